/*
 * Screen that lists the current user's favourites. A tap opens the detail screen for the entry's
 * collect type, a swipe cancels the favourite, and pull gestures reload the list. Requests go
 * through CollectionModel and AppBipModel, and results come back as EventBus events handled on the
 * main thread. page and tempRequestPage record whether the reply in flight came from a refresh or
 * a load-more, and collectionResp holds the row whose cancel is pending. Coming back from a detail
 * screen with RESULT_OK reloads the list.
 */
package com.module.mine.collection.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.Utils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineCollectionBinding;
import com.module.home.app.bean.JpushHeadquartDetailsResp;
import com.module.home.app.event.GetHeadquartersDetailEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.activity.BaseCaseDetailsActivity;
import com.module.home.app.view.activity.BipActivity;
import com.module.home.app.view.activity.RepositoryDetailsActivity;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.mine.collection.bean.CollectionResp;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.event.GetCollectionListEvent;
import com.module.mine.collection.model.CollectionModel;
import com.module.mine.collection.view.adapter.CollectionAdapter;
import com.module.mine.login.bean.Account;
import com.module.operate.schedule.view.activity.ScheduleDetailsActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：我的收藏
 */
@Route(path = "/mine/collection/CollectionActivity")
public class CollectionActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = "CollectionActivity";
    /**
     * A request page above this value counts as a load-more when the reply is handled.
     */
    private static final int START_PAGE = 1;
    /**
     * Request code for the schedule, task, knowledge-base and case detail screens;
     * onActivityResult does not check it.
     */
    private static final int INTENT_DETAILS = 1;
    /**
     * Request code for the headline web view opened after its detail loads.
     */
    private static final int INTENT_BIP_DETAILS = 3;

    ActivityMineCollectionBinding mBind;

    private ImageView mBack;
    private TextView mTitle;
    private RelativeLayout mRlNoData;
    private TextView mTxtNoData;
    private Button mBtnBackPage;//返回上一页

    private List<CollectionResp> collectionResps = new ArrayList<>();
    private CollectionAdapter adapter;

    /**
     * Incremented by load-more, reset to 1 by refresh, and stepped back when a load-more fails.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Copy of page taken when a list request is sent; reply handlers read it because page may have
     * changed since then.
     */
    private int tempRequestPage;

    private CollectionModel collectionModel;
    /**
     * Row chosen by the last swipe; it is removed from the list when the cancel succeeds.
     */
    private CollectionResp collectionResp;
    private AppBipModel appBipModel;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated unattached and handed to setCenterView, so the toolbar base
        // screen hosts it under the title.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_collection, null, false);

        screenHotTitle = "我的收藏";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // Both models get the application context rather than this activity.
        collectionModel = new CollectionModel(mContext.getApplicationContext());
        appBipModel = new AppBipModel(mContext.getApplicationContext());

        initUI();

        // The first load passes true so the loader shows at once.
        getCollectList(true);
    }

    //初始化Ui
    private void initUI() {
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        // The shared no-data panel is relabelled for this screen, and its button becomes a back
        // button.
        mTxtNoData.setText("空空如已");
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setText("返回上一页");
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setOnClickListener(this);

        // The adapter is given collectionResps itself, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new CollectionAdapter(this, collectionResps);

        mBind.listView.setOnItemClickListener((parent, view, position, id) -> {
            CollectionResp item = (CollectionResp) mBind.listView.getItemAtPosition(position);
            if (item != null) {
                // Collect types follow CollectionResp: 1 schedule, 2 task, 3 knowledge base, 4
                // headline, 5 case; any other value does nothing.
                if (item.getCollectType().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, ScheduleDetailsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("eventid", item.getCollectId());
                    startActivityForResult(intent, INTENT_DETAILS);
                } else if (item.getCollectType().equalsIgnoreCase("2")) {
                    Intent intent = new Intent(this, TaskDetailActivity.class);
                    intent.putExtra("taskId", item.getCollectId());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, INTENT_DETAILS);
                } else if (item.getCollectType().equalsIgnoreCase("3")) {
                    //不支持的类型赶紧返回
                    if(!item.getSupportType()){
                        ToastUtils.showLong(this,"暂不支持查看该文件类型");
                        return;
                    }

                    Intent intent = new Intent(this, RepositoryDetailsActivity.class);
                    intent.putExtra("fileId", item.getCollectId());
                    intent.putExtra("type", 2);

                    startActivityForResult(intent, INTENT_DETAILS);
                } else if (item.getCollectType().equalsIgnoreCase("4")) {
                    // Headlines are not opened directly: the detail request is tagged with TAG,
                    // and onGetHeadquartersDetailEvent opens the web view once it arrives.
                    appBipModel.getHeadquartersDetail(item.getCollectId(), TAG);
                } else if (item.getCollectType().equalsIgnoreCase("5")) {
                    Intent intent = new Intent(this,BaseCaseDetailsActivity.class);
                    intent.putExtra("fileId", item.getCollectId());
                    intent.putExtra("functionType", 4);
                    intent.putExtra("enterFrom", "3");
                    intent.putExtra("collection",1);
                    startActivityForResult(intent, INTENT_DETAILS);
                }
            }
        });

        mBind.listView.setOnMenuItemClickListener((position, menu, direction) -> {
            // The menu position indexes collectionResps, the same list the adapter shows, so it
            // points to the swiped row.
            collectionResp = collectionResps.get(position);
            // The title is sent empty, and the id is concatenated into a string, so a null id is
            // sent as "null".
            collectionModel.cancelCollect("" + collectionResp.getCollectId(), collectionResp.getCollectType(), "", TAG);
            return true;
        });

        mBind.listView.setAdapter(adapter);

        // Every row gets one red swipe item, 90 dp wide, labelled for cancelling the favourite.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(ContextCompat.getColor(CollectionActivity.this, R.color.red)));
                deleteItem.setWidth(Utils.dp2px(CollectionActivity.this, 90));
                deleteItem.setTitle("取消收藏");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(deleteItem);
            }
        };
        mBind.listView.setMenuCreator(creator);

        mBind.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Refresh is turned off until a list reply arrives, so refresh and load-more
                // cannot overlap.
                refreshLayout.setEnableRefresh(false);
                page++;
                getCollectList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                // A refresh goes back to page 1, so its reply finishes the refresh and not a
                // load-more.
                page = 1;
                getCollectList(false);
            }
        });

    }


    /**
     * 获取收藏列表
     */
    private void getCollectList(boolean show) {
        Account account = SharePreferenceHelper.GetAccount(this);
        // With no saved account nothing is requested and no loader appears.
        if (account == null) {
            return;
        }

        // Later reloads pass false, but the model's start event still calls showLoading in
        // onGetCollectionListEvent.
        if (show) {
            showLoading();
        }

        // The snapshot is taken before sending, so the reply is matched to the page that caused
        // it.
        tempRequestPage = page;
        collectionModel.getCollectList(account.getUserResp().getId());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child screen that returns RESULT_OK triggers a reload, whatever its request code.
        if (resultCode == RESULT_OK) {
            getCollectList(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The relabelled no-data button and the back image both close the screen.
            case R.id.btn_refresh:
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * 获取收藏列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCollectionListEvent(GetCollectionListEvent event) {
        // what 1 is request start, 2 is success, 3 is failure, as posted by CollectionModel.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();

                // For example, load-more from page 1 makes page 2, so tempRequestPage is 2, which
                // is above START_PAGE, and the load-more spinner is finished.
                boolean isLoadMore = tempRequestPage > START_PAGE;//是否上拉加载
                // The list is cleared before the reply is added, so each reply replaces the shown
                // rows instead of appending to them.
                collectionResps.clear();

                if (event.getArg3() != null) {
                    collectionResps.addAll(event.getArg3());
                }

                // Re-enables the refresh that the listener turned off when the request was sent.
                mBind.refreshLayout.setEnableRefresh(true);
                adapter.notifyDataSetChanged();
                if (isLoadMore) {
                    mBind.refreshLayout.finishLoadMore();
                } else {
                    mBind.refreshLayout.finishRefresh();
                }
                // An empty reply hides the list and shows the no-data panel.
                if (collectionResps.size() == 0) {
                    //没有数据
                    mRlNoData.setVisibility(View.VISIBLE);
                    mBind.listView.setVisibility(View.GONE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                    mBind.listView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                mBind.refreshLayout.setEnableRefresh(true);
                // A failed load-more steps page back, so page 2 failing returns it to 1 and the
                // next load-more asks for page 2 again.
                if (tempRequestPage > START_PAGE) {//是否上拉加载
                    page--;
                    mBind.refreshLayout.finishLoadMore();
                } else {
                    mBind.refreshLayout.finishRefresh();
                }
                break;
        }
    }


    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // The tag check drops cancel events started by other screens.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    ToastUtils.showLong(this, "已取消收藏");
                    // CollectionResp has no equals of its own, so this removes the same instance
                    // the swipe stored.
                    collectionResps.remove(collectionResp);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHeadquartersDetailEvent(GetHeadquartersDetailEvent event) {
        // The tag check keeps only headline details requested from this screen.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        JpushHeadquartDetailsResp resp = event.getArg3();

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", resp.getUrl());
                        intent.putExtra("title", "发文详情");
                        intent.putExtra("cookie", resp.getLRToken());
                        // The web view gets the headline id from arg4, and the collected flag from
                        // the reply.
                        intent.putExtra("id", event.getArg4());

                        intent.putExtra("collected", resp.isCollected());

                        // Opened for a result, so returning with RESULT_OK reloads the list.
                        startActivityForResult(intent, INTENT_BIP_DETAILS);
                    }
                    break;
                case 3:
                    hideLoading();

                    // A failure with code -1 opens BipActivity; any other failure only hides the
                    // loader.
                    if (event.getCode() == -1) {
                        Intent intent = new Intent(mContext, BipActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }

}
