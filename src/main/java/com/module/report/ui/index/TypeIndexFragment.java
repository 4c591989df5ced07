/*
 * Shows one type of index as a paged list with pull-to-refresh and load-more, and lets the user
 * subscribe to or unsubscribe from each index. User actions call IndexModel, and results come back
 * as EventBus events handled on the main thread. Each handler drops results for other index types,
 * so several instances can share the bus. indexList is the shared backing list that the handlers
 * change before they notify the adapter. page tracks the last page requested. After a subscription
 * change, the fragment may broadcast an IndexSubscriberEvent so a "my subscriptions" list can
 * reload.
 */
package com.module.report.ui.index;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.activity.BaseFragment;
import com.base.util.GrowingIOHelper;
import com.base.util.ToastUtil;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentIndexPageBinding;
import com.module.report.bean.IndexBean;
import com.module.report.event.CancelSubscribeIndexEvent;
import com.module.report.event.IndexAllListEvent;
import com.module.report.event.IndexSubscriberEvent;
import com.module.report.event.MySubscriberEvent;
import com.module.report.event.SubscribeIndexEvent;
import com.module.report.model.IndexModel;
import com.module.report.ui.adapter.IndexAdapter;
import com.module.report.ui.dialog.IndexNoticeDialog;
import com.module.report.ui.dialog.SubscribeSucceedDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeIndexFragment extends BaseFragment {
    private final static String TAG = "TypeIndexFragment";
    private IndexModel          indexModel;

    /**
     * Argument keys that newFragment writes and init reads back; the two must stay in step.
     */
    private static String       FRAGMENT_FLAG = "FRAGMENT_FLAG";
    private static String       TYPE_KEY      = "INDEX_TYPE";
    /**
     * Index type from the arguments; every event handler compares incoming results against it.
     */
    private           String mType;
    private SubscribeSucceedDialog    mDialog;
    private IndexNoticeDialog         mCancelSubcribeDialog;
    private LayoutInflater            mInflater;

    private View                      mView;
    private FragmentIndexPageBinding  mBind;
    private IndexAdapter              indexAdapter;
    /**
     * Backing list owned by this fragment and handed to IndexAdapter, so it must be changed in
     * place and never replaced.
     */
    private List<IndexBean>           indexList     = new ArrayList<>();
    private int                       pagesize      = 20;
    /**
     * One-based page number of the latest request; refresh resets it to 1 and load-more advances
     * it.
     */
    private int                       page          = 1;
    /**
     * Row the user last tapped; the cancel dialog's button reads it when clicked, not when the
     * dialog opens.
     */
    private IndexBean                 operationIndex;

    /**
     * Defaults to -1 when the argument is absent. Only value 1 reacts to MySubscriberEvent, and
     * only values below 2 broadcast subscription changes.
     */
    private int                       flag;
    private View                      mFooterView;
    private TextView                  mTxtMoreHide;


    public TypeIndexFragment() {
    }


    /**
     * Creates the fragment the way init expects, with both arguments set, since init reads
     * getArguments() without a null check.
     */
    public static TypeIndexFragment newFragment(String type,int flag) {
        TypeIndexFragment fragment = new TypeIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        bundle.putInt(FRAGMENT_FLAG,flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_index_page, container, false);
        mView = mBind.getRoot();
        mView.setOnClickListener(null);

        // Must be created before init, because the refresh started there calls indexModel.
        indexModel = new IndexModel(getContext());
        init();
        return mView;
    }

    private void init() {
        mType = getArguments().getString(TYPE_KEY);
        flag = getArguments().getInt(FRAGMENT_FLAG,-1);

        indexAdapter = new IndexAdapter(getContext(), indexList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                operationIndex = indexList.get(position);

                switch (view.getId()) {
                    case R.id.btn_subscribe:
                        //订阅
                        if (operationIndex.getSubscribeStatus() != null && operationIndex.getSubscribeStatus() == 1) {
                            showCancelSubscribeDialog(operationIndex.getIndexName());
                        } else {
                            indexModel.subscribeIndex(operationIndex, mType);
                            GrowingIOHelper.subscribeIndexEvent(operationIndex.getIndexName(),operationIndex.getIndexClassification(),"列表查看订阅");

                        }
                        break;
                }

            }
        });
        //添加到底部文案
        mFooterView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = (TextView) mFooterView.findViewById(R.id.txt_morehide);
        // The "no more data" footer text stays hidden until the last page has loaded.
        mTxtMoreHide.setVisibility(View.GONE);


        mBind.listview.addFooterView(mFooterView);
        mBind.listview.setAdapter(indexAdapter);
        mBind.listview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int leftRight) {
                // A refresh restarts at page 1, so the success handler replaces the list instead
                // of appending to it.
                page = 1;
                indexModel.getAllIndexByPage(page, pagesize, mType);
            }

            @Override
            public void onLoadMore(int leftRight) {
                // page is advanced before the request; the failure handler steps it back so a
                // retry asks for the same page.
                page++;
                indexModel.getAllIndexByPage(page, pagesize, mType);
            }
        }, 0);
        mBind.listview.setPullRefreshEnable(true);
        // Starts the first load as a header refresh, so the list fills when the fragment opens.
        mBind.listview.startHeaderRefresh();
    }




    /**
     * Creates the dialog lazily and reuses it, only swapping its text on each call.
     */
    private void showSubscribeSucceedDialog(String content) {
        if (mDialog == null) {
            mDialog = new SubscribeSucceedDialog(getContext());
        }
        mDialog.setContent(content);
        mDialog.show();
    }

    private void showCancelSubscribeDialog(String indexName) {
        if (mCancelSubcribeDialog == null) {
            mCancelSubcribeDialog = new IndexNoticeDialog(getContext());
        }
        String content = "确定不再订阅【" + indexName + "】指标报告吗？";
        mCancelSubcribeDialog.setContent(content);
        mCancelSubcribeDialog.show();
        // The listener is set again on every show. It uses operationIndex and TAG so that only
        // this fragment's cancel handler accepts the result.
        mCancelSubcribeDialog.setOnBtnListener(v -> {
            indexModel.cancelSubscribeIndex(operationIndex, operationIndex.getSubscribeId(), mType,TAG);
            GrowingIOHelper.cancelSubscribeIndexEvent(operationIndex);

        });
    }


    /**
     * 获取全部指标列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexAllListEvent(IndexAllListEvent event) {
        // what 1 is a start notice, 2 carries the result, 3 reports a failure; this handler
        // ignores the start notice.
        switch (event.getWhat()) {
            case 1:
                break;
            case 2:
                hideLoading();
                if (event.getArg3() == null) {
                    return;
                }

                // Pages loaded for another index type belong to a different instance and are
                // skipped.
                if (!TextUtils.equals(event.getArg3().getIndexType(), mType)) {
                    return;
                }
                // On page 1 the new rows replace the list; on later pages they are appended.
                if (page == 1) {
                    indexList.clear();
                }

                indexList.addAll(event.getArg3().getData());//添加新的
                indexAdapter.notifyDataSetChanged();


                mBind.listview.stopRefresh();
                mBind.listview.stopLoadMore();

                // Example: page 3 of 3 loaded (3 >= 3) turns off load-more and shows the footer
                // text; page 2 of 3 keeps load-more on.
                if (page >= event.getArg3().getPages()) {
                    mBind.listview.setPullLoadEnable(false);
                    mTxtMoreHide.setVisibility(View.VISIBLE);
                    mBind.listview.loadMoreHide();
                } else {
                    mBind.listview.setPullLoadEnable(true);
                    mTxtMoreHide.setVisibility(View.GONE);
                    mBind.listview.loadMoreShow();
                }

                // The empty-state view shows only when no rows remain after the merge.
                mBind.viewNoData.setVisibility(indexList.size()>0?View.GONE:View.VISIBLE);
                break;
            case 3:
                hideLoading();
                // Undoes the increment from onLoadMore. Example: page 3 fails, page returns to 2,
                // and the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                mBind.listview.stopRefresh();
                mBind.listview.stopLoadMore();
                ToastUtil.toastShow(getContext(), "加载失败");
                break;
        }
    }

    /**
     * 订阅指标
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIndexEvent(SubscribeIndexEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading(getActivity());
                break;
            case 2:
                hideLoading();
                // The broadcast goes out before the null and type checks, so any successful
                // subscribe triggers it.
                sendRefreshSubscribeEvent();
                if (event.getArg3() == null) {
                    return;
                }

                IndexBean indexBean = event.getArg3();

                if (!TextUtils.equals(indexBean.getIndexType(), mType)) {
                    return;
                }

                // Blank frequency and hour are normalised to "" so the message built below never
                // contains "null".
                if (TextUtils.isEmpty(indexBean.getUpdateFrequencyName())) {
                    indexBean.setUpdateFrequencyName("");
                }
                // The day and hour get their unit suffixes only when present. Example: sendDay "5"
                // and an empty hour add "5" plus the day suffix and nothing for the hour.
                String sendDay = !TextUtils.isEmpty(indexBean.getSendDay()) ? indexBean.getSendDay() + "号" : "";

                if (TextUtils.isEmpty(indexBean.getSendHour())) {
                    indexBean.setSendHour("");
                }
                String sendHour = !TextUtils.isEmpty(indexBean.getSendHour()) ? indexBean.getSendHour() + "点" : "";

                String descri = indexBean.getIndexName() + "指标报告于" + indexBean.getUpdateFrequencyName() + sendDay + sendHour + "进行推送" + " ，敬请关注！";

                showSubscribeSucceedDialog(descri);


                // Copies the new status and subscribeId onto the matching row by id and stops at
                // the first match, so the button reflects the subscription.
                for (int i = 0; i < indexList.size(); i++) {
                    IndexBean bean = indexList.get(i);

                    if (indexBean.getId() == bean.getId()) {
                        bean.setSubscribeStatus(indexBean.getSubscribeStatus());
                        bean.setSubscribeId(indexBean.getSubscribeId());

                        indexAdapter.notifyDataSetChanged();

                        break;
                    }
                }

                break;
            case 3:
                hideLoading();
                // On failure arg4 holds the message text shown to the user.
                ToastUtil.toastShow(getContext(), event.getArg4());
                break;
        }
    }

    /**
     * 取消订阅指标
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSubscribeIndexEvent(CancelSubscribeIndexEvent event) {
        // Cancel results are tagged with the requester, and this fragment passes TAG, so other
        // requesters' results are ignored before any loading UI changes.
        if (!TAG.equals(event.getRequestTag())) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                showLoading(getActivity());
                break;
            case 2:
                hideLoading();

                ToastUtil.toastShow(getContext(), "取消订阅成功");
                sendRefreshSubscribeEvent();

                if (event.getArg3() == null) {
                    return;
                }

                if (!TextUtils.equals(event.getArg3().getIndexType(), mType)) {
                    return;
                }

                // Clears status and id on the bean carried by the event, then redraws the list.
                IndexBean result = event.getArg3().getIndexBean();
                result.setSubscribeStatus(null);
                result.setSubscribeId(null);


                Log.e("==============","indexBean = " +result);
                Log.e("==============","operationIndex = " +operationIndex);

                indexAdapter.notifyDataSetChanged();
                break;
            case 3:
                hideLoading();
                ToastUtil.toastShow(getContext(), event.getArg4());
                break;
        }
    }

    /**
     * 我已订阅返回的通信
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMySubscriberEvent(MySubscriberEvent event) {
        // Only the instance created with flag 1 reloads when the subscription list changes.
        if (flag != 1) {
            return;
        }
        switch (event.getWhat()) {
            case 2:
                Log.e("========","指标， 收到消息刷新列表 "+flag);
                page = 1;
                // Restarts paging and requests the subscribed indexes instead of the full list for
                // the type.
                indexModel.getSubscribedIndexByPage(page, pagesize);
                break;
        }
    }

    public void sendRefreshSubscribeEvent() {
        Log.e("============","flag = "+flag);
        // Broadcasts only when flag is below 2 and the fragment is both marked user-visible and
        // attached and shown, so hidden pages do not trigger reloads.
        if (flag < 2 && getUserVisibleHint() && isVisible()) {// 指标示通知我已关注的指标更新了，此处做个限制。只有展示了才让更新
            IndexSubscriberEvent subscriberEvent = new IndexSubscriberEvent();
            subscriberEvent.setWhat(2);
            EventBus.getDefault().post(subscriberEvent);
        }
    }



    /**
     * Dismisses any dialog still open so none outlives the fragment's context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mCancelSubcribeDialog != null && mCancelSubcribeDialog.isShowing()) {
            mCancelSubcribeDialog.dismiss();
        }
    }
}
