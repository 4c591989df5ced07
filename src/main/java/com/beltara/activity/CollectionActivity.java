/*
 * Shows the signed-in user's collected items in a swipe-menu list, opens a detail screen chosen by
 * each item's collect type, and lets a swipe action cancel a collection. prepareView builds the
 * views and creates the list model and its single response listener, so it must run before
 * getCollectList, which reads the stored account and asks that model for the user's collections.
 * Each response replaces the list contents, closes whichever refresh indicator is running and
 * toggles the empty-state panel. Returning from a detail screen with RESULT_OK triggers the same
 * reload.
 */
package com.beltara.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.CollectModel;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.activity.WebViewActivity;
import com.ralvotra.activity.ScheduleDetailsActivity;
import com.ralvotra.activity.TaskDetailsActivity;
import com.home.activity.BipActivity;
import com.home.entry.JpushHeadquartDetailsResp;
import com.home.model.HeadquartModel;
import com.home.repository.RepositoryDetailsActivity;
import com.beltara.adapter.CollectionAdapter;
import com.beltara.entity.CollectionResp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.user.entity.Account;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * First page number; tempRequestPage is compared with it to tell a load-more response from a
     * refresh.
     */
    private static final int START_PAGE = 1;
    /**
     * Request codes for detail screens; onActivityResult does not check them, so any screen
     * returning RESULT_OK causes a reload.
     */
    private static final int INTENT_DETAILS = 1;
    private static final int INTENT_BIP_DETAILS = 3;

    private RelativeLayout mRlNoData;
    private TextView mTxtNoData;
    private Button mBtnBackPage;

    private TextView mTitle;
    private ImageView mBack;

    private RefreshLayout refreshLayout;
    private CollectModel model;

    /**
     * Separate model used only for cancel requests, created on the first cancel and reused
     * afterwards.
     */
    private CollectModel collectModel;

    private SwipeMenuListView mListView;
    private List<CollectionResp> collectionResps;
    private CollectionAdapter adapter;
    /**
     * Item picked from the swipe menu, read by CancelCollect and by its success callback; a second
     * swipe before the callback runs replaces it.
     */
    private CollectionResp collectionResp;

    private int page = START_PAGE;
    private int pagesize = 10;

    /**
     * Page number captured when a request is sent, e.g. load-more from page 1 sets page to 2, so
     * the response sees 2 > START_PAGE and treats itself as load-more.
     */
    private int tempRequestPage;
    private View fake_status_bar;

    /**
     * Created on the first type-4 tap and reused for later ones.
     */
    private HeadquartModel headquartModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_activity);

        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Only this first load shows the loading indicator; refresh, load-more and returns from
        // detail screens pass false.
        getCollectList(true);
        // Runs after prepareView, so it copies the title text set there.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {

        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("我的收藏");
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("空空如已");

        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setText("返回上一页");
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setOnClickListener(this);

        collectionResps = new ArrayList<CollectionResp>();
        adapter = new CollectionAdapter(this, collectionResps);

        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the list view, which resolves it via the adapter backed
                // by collectionResps.
                CollectionResp resp = (CollectionResp) mListView.getItemAtPosition(position);
                if (resp != null) {
                    // Collect types "1" to "4" pick the destination; any other value makes the tap
                    // do nothing.
                    if (resp.getCollectType().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(CollectionActivity.this, ScheduleDetailsActivity.class);
                        // Each detail screen started here receives a "type" extra of 2.
                        intent.putExtra("type", 2);
                        intent.putExtra("eventid", resp.getCollectId());
                        startActivityForResult(intent, INTENT_DETAILS);
                    } else if (resp.getCollectType().equalsIgnoreCase("2")) {

                        Intent intent = new Intent(CollectionActivity.this, TaskDetailsActivity.class);
                        intent.putExtra("taskId", resp.getCollectId());
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, INTENT_DETAILS);
                    } else if (resp.getCollectType().equalsIgnoreCase("3")) {
                        // Type 3 items whose file type is not supported only show a toast and open
                        // nothing.
                        if (!resp.getSupportType()) {
                            ToastUtil.toastShow(CollectionActivity.this, "暂不支持查看该文件类型");
                            return;
                        }
                        Intent intent = new Intent(CollectionActivity.this, RepositoryDetailsActivity.class);
                        // The collect id must parse as a long here, otherwise Long.parseLong
                        // throws NumberFormatException.
                        intent.putExtra("id", Long.parseLong(resp.getCollectId()));
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, INTENT_DETAILS);
                    } else if (resp.getCollectType().equalsIgnoreCase("4")) {
                        // Type 4 opens nothing directly; the screen starts only after the details
                        // request answers.
                        getHeadquartDetails(resp.getCollectId());
                    }
                }
            }
        });

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu position indexes collectionResps directly, the same list the adapter
                // shows.
                collectionResp = collectionResps.get(position);
                CancelCollect();
                return true;
            }
        });

        mListView.setAdapter(adapter);

        // Every row gets a single red item, 90 dp wide, that cancels the collection.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setBackground(new ColorDrawable(ContextCompat.getColor(CollectionActivity.this, R.color.red)));
                // set item width
                openItem.setWidth(Utils.dp2px(CollectionActivity.this, 90));
                // set item title
                openItem.setTitle("取消收藏");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };

        mListView.setMenuCreator(creator);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh stays off until the response listener turns it back on, so a
                // refresh cannot start while this load is running.
                refreshLayout.setEnableRefresh(false);
                // Advanced before the request; the listener steps it back if the load fails.
                page++;
                getCollectList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                // A refresh always restarts from the first page.
                page = START_PAGE;
                getCollectList(false);
            }
        });


        model = new CollectModel(this);
        // Registered once here; it handles every response started by getCollectList.
        model.getCollectionListener(new OnSuccessDataListener<List<CollectionResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<CollectionResp> data) {
                hideLoading();
                boolean isLoadMore;
                if (tempRequestPage > START_PAGE) {
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
                // On success the whole list is cleared and replaced by data; null data leaves it
                // empty.
                if (code == 0) {
                    collectionResps.clear();
                    if (data != null)
                        collectionResps.addAll(data);

                    adapter.notifyDataSetChanged();
                } else {
                    // Undoes the page++ from onLoadMore, e.g. a failed request for page 3 sets
                    // page back to 2.
                    if (isLoadMore) {
                        page--;
                    }
                }
                // Pull-to-refresh was switched off when the refresh or load-more began. It is
                // switched back on here after every response, whatever the code.
                refreshLayout.setEnableRefresh(true);
                // Closes the indicator that matches the request kind, worked out from
                // tempRequestPage.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                // An empty list, whether loaded or left after a failure, hides the list and shows
                // the no-data panel.
                if (collectionResps.size() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getHeadquartDetails(String id) {
        if (headquartModel == null) {
            headquartModel = new HeadquartModel(CollectionActivity.this);
        }
        // The request is sent first and the listener attached afterwards, and the listener is
        // attached again on every type-4 tap.
        headquartModel.getHeadquartDetails(id);
        headquartModel.getJpushHeadquartListener(new OnSuccessDataListener<JpushHeadquartDetailsResp>() {
            @Override
            public void onSuccessData(int code, String message, JpushHeadquartDetailsResp data) {
                // Success with data opens the web view with the returned url, the token as cookie,
                // the id and the collected flag, using INTENT_BIP_DETAILS so a RESULT_OK return
                // reloads the list.
                if (code == 0) {
                    if (data != null) {
                        Intent intent = new Intent(CollectionActivity.this, WebViewActivity.class);
                        intent.putExtra("url", data.getUrl());
                        intent.putExtra("title", "发文详情");
                        intent.putExtra("cookie", data.getLRToken());
                        intent.putExtra("id", id);
                        intent.putExtra("collected", data.isCollected());
                        startActivityForResult(intent, INTENT_BIP_DETAILS);
                    }
                } else if (code == -1) {
                    Intent intent = new Intent(CollectionActivity.this, BipActivity.class);
                    CollectionActivity.this.startActivity(intent);
                }
            }
        });
    }

    private void CancelCollect() {
        if (collectModel == null) {
            collectModel = new CollectModel(this);
        }
        // The id is sent as a string along with the item's collect type and an empty third
        // argument.
        collectModel.cancelCollect(collectionResp.getCollectId() + "", collectionResp.getCollectType(), "");
        collectModel.onCancelListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (code == 0) {
                    // The success path posts the toast and list change through runOnUiThread
                    // before touching the adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastShow(CollectionActivity.this, "已取消收藏");
                            // Removes the stored item from the list by object match, so the row
                            // goes away without a reload.
                            collectionResps.remove(collectionResp);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    ToastUtil.toastShow(CollectionActivity.this, message);
                }
            }
        });
    }

    private void getCollectList(boolean isShowLoading) {
        // With no stored account nothing is requested and no loading indicator is shown.
        Account account = SharePreferenceHelper.GetAccount(this);
        if (account != null) {
            if (isShowLoading)
                showLoading();
            // Saved so the response can tell which page it answers, since the request itself
            // carries only the user id.
            tempRequestPage = page;
            model.getCollectList(account.getUserResp().getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen returning RESULT_OK reloads the list without the loading indicator.
        if (resultCode == RESULT_OK) {
            getCollectList(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the "back to previous page" button both close this screen.
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.btn_refresh:
                finish();
                break;
        }
    }
}
