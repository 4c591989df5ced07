/*
 * Shows a paged list of repository files for one functionType, requested through RepositoryModel
 * and answered later by a GetRepositoryFileListEvent that is matched on TAG. The page field is
 * shared state across these steps. Refresh resets it to 1 and load-more raises it before each
 * request. The success branch clears the list only on page 1, and the failure branch takes back a
 * raised page. Tapping an item opens BaseCaseDetailsActivity and keeps that item, so an
 * EbusCollection event posted later can update its collection flag. Statistics calls record entry,
 * search, article views, and the time between onResume and onStop.
 */
package com.module.home.app.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppBasecaseBinding;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryFileListResp;
import com.module.home.app.event.EbusCollection;
import com.module.home.app.event.GetRepositoryFileListEvent;
import com.module.home.app.model.RepositoryModel;
import com.module.home.app.view.adapter.BaseCaseAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/home/app/BaseCaseActivity")
public class BaseCaseActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private RepositoryModel repositoryModel;
    /**
     * The adapter is given this same list, which is changed in place and followed by
     * notifyDataSetChanged. Replacing the list object would leave the adapter showing the old one.
     */
    private List<RepositoryFileInfo> repositoryFileInfos = new ArrayList<RepositoryFileInfo>();
    private RelativeLayout mRlNoData;
    private TextView mTxtNoData;
    /**
     * Holds the last tapped item, so getCollection knows which item to update when the details
     * screen reports a change.
     */
    private RepositoryFileInfo repositoryFileInfo;
    private BaseCaseAdapter adapter;
    /**
     * page is 1-based and sent with a fixed size of 10 per request.
     */
    private int functionType, page = 1, pagesize = 10;
    private String rootFile,rootFileName;

    /**
     * Each request is sent with this tag, and events carrying any other tag are ignored by
     * onGetRepositoryFileListEvent.
     */
    private final static String TAG = BaseCaseActivity.class.getSimpleName();
    ActivityHomeAppBasecaseBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_basecase,
                null,
                false);
        setCenterView(mBind.getRoot());

        repositoryModel = new RepositoryModel(mContext.getApplicationContext());
        initData();
        initUI();
        
        //社区经营PV 
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-应用-社区经营案例库",null));

        // The first load shows the loading dialog. Refresh and load-more pass false, and their own
        // list indicators are stopped in the event handler.
        getRepositoryFileList(true);
    }

    private void initData() {
        // functionType falls back to 4 when the extra is absent. The same value is sent with every
        // list request and passed on to search and details.
        functionType = getIntent().getIntExtra("functionType", 4);
        rootFile = getIntent().getStringExtra("rootFile");
        rootFileName = getIntent().getStringExtra("rootFileName");
        screenHotTitle = rootFileName;
        setHeaderTitle(screenHotTitle);
    }

    private void initUI() {

        setHeaderRightIcon(R.mipmap.common_contact_search, item -> {
            //社区经营搜索点击事件
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("搜索应用-社区经营案例库文章",null));

            Intent intent = new Intent(mContext, BaseCaseSearchActivity.class);
            intent.putExtra("functionType", functionType);
            startActivity(intent);
            return false;
        });


        mRlNoData = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无消息");

        adapter = new BaseCaseAdapter(this, repositoryFileInfos);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Restarting at page 1 makes the success branch clear the old rows before adding
                // the new ones.
                page = 1;
                getRepositoryFileList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is raised before the request. If the request fails, case 3 lowers it
                // again, so a failed page 3 returns to 2 and the next load-more asks for 3 again.
                page++;
                getRepositoryFileList(false);
            }

        }, 0);
        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            // The item is stored in a field, not a local, because getCollection writes the new
            // collection state into it later.
            repositoryFileInfo = (RepositoryFileInfo) mBind.xlistview.getItemAtPosition(position);
            if (null != repositoryFileInfo) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("选择类型", repositoryFileInfo.getPublishTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //进入到社区经营文章详情
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入应用-社区经营案例库-查看文章", jsonObject));

                Intent intent = new Intent(this, BaseCaseDetailsActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("fileId", repositoryFileInfo.getId());
                intent.putExtra("functionType", functionType);
                intent.putExtra("enterFrom", "1");
                // The current collection flag is passed along with the id. The details screen sets
                // its own icon from the details response.
                intent.putExtra("collection", repositoryFileInfo.getCollection());
                startActivity(intent);
            }
        });

    }

    @SuppressWarnings("unchecked")
    private void getRepositoryFileList(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        // Sends an empty keyword. The result arrives as a GetRepositoryFileListEvent tagged with
        // TAG.
        repositoryModel.getRepositoryFileList(page, pagesize, "", functionType, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCollection(EbusCollection ebusCollection) {
        if (null != ebusCollection) {
            if (null != repositoryFileInfo) {
                repositoryFileInfo.setCollection(ebusCollection.getCollection());
            }
        }
    }

    protected void onResume() {
        super.onResume();

        // Starts the residence-time measurement, and onStop sends the matching stop with the same
        // event name.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-应用-社区经营案例库", null), "start");
    }

    protected void onStop() {
        super.onStop();

        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-应用-社区经营案例库", null), "stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRepositoryFileListEvent(GetRepositoryFileListEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            // what is 1 when the request starts, 2 on a response, and 3 on failure.
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    // Both refresh and load-more indicators are stopped on every response, because
                    // either one may have started the request.
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // On later pages the rows are appended instead. For example, a second page of
                    // 10 after a first page of 10 gives 20 rows.
                    if (page == 1) {
                        repositoryFileInfos.clear();
                    }
                    if (null != event.getArg3()) {
                        RepositoryFileListResp data = event.getArg3();
                        repositoryFileInfos.addAll(data.getData());

                        // With pages = 3, loading page 3 turns load-more off. A refresh sets page
                        // back to 1, and that response turns it on again.
                        if (page >= data.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // The empty view is shown when the list is still empty after a response. This
                    // includes page 1 returning no data, since that page was cleared first.
                    if (repositoryFileInfos.size() == 0) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // Undoes the increment from onLoadMore. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    break;
            }
        }

    }
}
