/*
 * Shows the user's subscribed indexes as a paged, pull-to-refresh list grouped by classification.
 * Requests go through IndexModel, and answers arrive as EventBus events on the main thread:
 * SubscribedIndexByPageEvent fills indexList, CancelSubscribeIndexEvent removes an item, and
 * IndexSubscriberEvent triggers a reload. The page field is shared by request and response, so
 * each response is read against the page last requested. Cancelling goes through
 * IndexNoticeDialog, and operationIndex carries the chosen item from the tap to the confirm
 * handler and on to the result handler.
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
import com.evlenor.propertybi.databinding.FragmentSubsribeIndexPageBinding;
import com.module.report.bean.IndexBean;
import com.module.report.bean.MySubscribedIndexBean;
import com.module.report.event.CancelSubscribeIndexEvent;
import com.module.report.event.IndexSubscriberEvent;
import com.module.report.event.MySubscriberEvent;
import com.module.report.event.SubscribedIndexByPageEvent;
import com.module.report.model.IndexModel;
import com.module.report.ui.adapter.SubscribeIndexAdapter;
import com.module.report.ui.dialog.IndexNoticeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubsribeIndexFragment extends BaseFragment {

    private final String indexType = "我的订阅";
    private static final String TAG = "SubsribeIndexFragment";
    private FragmentSubsribeIndexPageBinding mBind;
    private View mView;
    private IndexModel indexModel;
    private LayoutInflater mInflater;
    /**
     * The 1-based page last requested: reset to 1 on refresh, raised by load-more, and stepped
     * back if that request fails.
     */
    private int page = 1;
    private int pagesize = 20;
    private List<IndexBean> indexList = new ArrayList<>();
    private SubscribeIndexAdapter subscribeIndexAdapter;
    private TextView mTxtMoreHide;
    private View mFooterView;
    /**
     * The item whose row was tapped last. It is read again when confirm is pressed and when the
     * cancel result arrives, so a newer tap replaces it.
     */
    private IndexBean operationIndex;
    /**
     * Created on first use and reused; its text and listener are set again on every show.
     */
    private IndexNoticeDialog mCancelSubcribeDialog;

    public static SubsribeIndexFragment newFragment() {
        return new SubsribeIndexFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;

        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_subsribe_index_page, container, false);

        mView = mBind.getRoot();
        mView.setOnClickListener(null);
        indexModel = new IndexModel(getContext());
        init();
        return mView;
    }

    private void init() {
        mFooterView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = (TextView) mFooterView.findViewById(R.id.txt_morehide);
        mTxtMoreHide.setVisibility(View.GONE);
        // The footer holds the end-of-list text, which stays hidden until the last page has
        // loaded.
        mBind.listview.addFooterView(mFooterView);

        subscribeIndexAdapter = new SubscribeIndexAdapter(getContext(), indexList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes indexList directly. Any tap records the item, but only a tap on
                // the subscribe button opens the cancel prompt.
                operationIndex = indexList.get(position);
                if (view.getId() == R.id.btn_subscribe) {
                    showCancelSubscribeDialog(operationIndex.getIndexName());
                }
            }
        });
        mBind.listview.setAdapter(subscribeIndexAdapter);
        mBind.listview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                indexModel.getSubscribedIndexByPage(page, pagesize);
            }

            @Override
            public void onLoadMore(int id) {
                page++;
                indexModel.getSubscribedIndexByPage(page, pagesize);
            }
        }, 0);
        mBind.listview.setPullRefreshEnable(true);
        mBind.listview.startHeaderRefresh();
    }

    private void showCancelSubscribeDialog(String name) {
        if (mCancelSubcribeDialog == null) {
            mCancelSubcribeDialog = new IndexNoticeDialog(getContext());
        }
        String cnacelText = "确定不再订阅【%s】指标报告吗？";
        // The index name fills the %s; for example, the name X gives "确定不再订阅【X】指标报告吗？".
        cnacelText = String.format(cnacelText, name);
        mCancelSubcribeDialog.setContent(cnacelText);
        mCancelSubcribeDialog.show();
        mCancelSubcribeDialog.setOnBtnListener(v -> {
            // TAG goes with the request so that onCancelSubscribeIndexEvent can ignore cancel
            // results started elsewhere.
            indexModel.cancelSubscribeIndex(operationIndex, operationIndex.getId(), indexType, TAG);
            GrowingIOHelper.cancelSubscribeIndexEvent(operationIndex);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can run before onCreateView while indexModel is still null, and then no request
            // is made. Later, each time the page becomes visible, the list reloads from page 1.
            if (indexModel != null) {
                page = 1;
                indexModel.getSubscribedIndexByPage(page, pagesize);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribedIndexByPageEvent(SubscribedIndexByPageEvent event) {
        switch (event.getWhat()) {
            case 2:
                hideLoading();
                if (event.getArg3() != null) {
                    // Page 1 replaces the list and later pages append to it; group headers are
                    // then recomputed over the whole list.
                    if (page == 1) {
                        indexList.clear();
                    }
                    indexList.addAll(event.getArg3().getData());
                    formatData();
                    subscribeIndexAdapter.notifyDataSetChanged();
                    mBind.listview.stopRefresh();
                    mBind.listview.stopLoadMore();
                    // The last page has been reached, for example page 3 of 3, or page 1 when
                    // pages is 0. Load-more is turned off and the footer text is shown; otherwise
                    // load-more stays available.
                    if (page >= event.getArg3().getPages()) {
                        mBind.listview.setPullLoadEnable(false);
                        mTxtMoreHide.setVisibility(View.VISIBLE);
                        mBind.listview.loadMoreHide();
                    } else {
                        mBind.listview.setPullLoadEnable(true);
                        mTxtMoreHide.setVisibility(View.GONE);
                        mBind.listview.loadMoreShow();
                    }
                    mBind.viewNoData.setVisibility(indexList.size() > 0 ? View.GONE : View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                // A failed load-more is undone so the next attempt asks for the same page. For
                // example, a failure on page 3 leaves page at 2, and the retry requests 3 again;
                // page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                mBind.listview.stopRefresh();
                mBind.listview.stopLoadMore();
                ToastUtil.toastShow(getContext(), event.getArg4());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSubscribeIndexEvent(CancelSubscribeIndexEvent event) {
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 1:
                    showLoading(getActivity());
                    break;
                case 2:
                    hideLoading();
                    ToastUtil.toastShow(getContext(), "取消订阅成功");
                    // The refresh event is posted as soon as the cancel succeeds, even when the
                    // local list below is left unchanged.
                    sendRefreshSubscribeEvent();
                    if (event.getArg3() != null) {
                        // The local list is edited only for results of the "我的订阅" type.
                        // operationIndex is removed by list equality, and headers are recomputed
                        // afterwards.
                        if (!TextUtils.equals(event.getArg3().getIndexType(), "我的订阅")) return;
                        indexList.remove(operationIndex);
                        formatData();
                        subscribeIndexAdapter.notifyDataSetChanged();

                        // An emptied list shows the no-data view and hides the end-of-list footer
                        // text.
                        if (indexList.size() == 0) {
                            mBind.viewNoData.setVisibility(View.VISIBLE);
                            mTxtMoreHide.setVisibility(View.GONE);
                        } else {
                            mBind.viewNoData.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtil.toastShow(getContext(), event.getArg4());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexSubscriberEvent(IndexSubscriberEvent event) {
        switch (event.getWhat()) {
            // Only what 2 reloads, and it restarts from page 1 so that a changed subscription set
            // is fetched from the start.
            case 2:
                Log.e("========", "收到消息刷新列表");
                page = 1;
                indexModel.getSubscribedIndexByPage(page, pagesize);
                break;
            default:
                break;
        }
    }

    public void sendRefreshSubscribeEvent() {
        // Posts a MySubscriberEvent with what 2 on the default bus for its subscribers.
        MySubscriberEvent event = new MySubscriberEvent();
        event.setWhat(2);
        EventBus.getDefault().post(event);
    }

    // Marks the first item of each classification group as a group header
    private void formatData() {
        // Each item is compared only with the one before it, so groups must be contiguous; for
        // example, classifications A, A, B, A mark items 0, 2 and 3 as headers.
        for (int i = 0; i < indexList.size(); i++) {
            if (i == 0) {
                indexList.get(i).isTypeHead = true;
            } else {
                if (!TextUtils.equals(indexList.get(i - 1).getIndexClassification(), indexList.get(i).getIndexClassification())) {
                    indexList.get(i).isTypeHead = true;
                }
            }
        }
    }
}
