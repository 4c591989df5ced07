/*
 * Shows the home recommendation list. On view creation it fills the list from a per-account cache
 * in shared preferences. Pages are then fetched through RecommendModel, whose progress arrives as
 * GetRecommendListEvent on the main thread. page and isShowLoading are shared state:
 * getRecommendList and the pull listeners set them, and the event handler reads them to decide on
 * the loading indicator, whether to replace or append, and whether to allow more loading. Item
 * taps log a statistics event, then open a web or detail activity for h5 items or route through
 * RouterActionJump for native ones. A no-data panel and an error layer each offer a retry.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.GsonTypeAdapter;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentRecommendBinding;
import com.evlenor.router.RouterActionJump;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.home.recommend.bean.RecommendListResp;
import com.module.home.recommend.bean.RecommendResp;
import com.module.home.recommend.event.GetRecommendListEvent;
import com.module.home.recommend.model.RecommendModel;
import com.module.home.recommend.view.adapter.RecommendAdapter;
import com.module.main.view.activity.MainActivity;
import com.module.main.view.activity.RecomandationDetailActivity;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {
    private FragmentRecommendBinding mBinding;
    private Account account;
    /**
     * The adapter wraps this same list instance, so every change goes through it followed by
     * notifyDataSetChanged.
     */
    private List<RecommendResp> recommendRespList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private RecommendModel recommendModel;
    /**
     * 1-based page requested next. Refresh and reloadData reset it to 1, load-more increments it,
     * and the retry buttons reuse the current value.
     */
    private int page = 1;
    /**
     * Three items are requested per page.
     */
    private int pageSize = 3;
    /**
     * Set by each request and read only by the started event, so pull gestures never show the
     * loading indicator.
     */
    private boolean isShowLoading;

    private ImageView mImageNoData;
    private Button mBtnRefresh;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, container, false);

        // Used only by initView's button check. initRecommendCatch reads its own account.
        account = SharePreferenceHelper.GetAccount(getActivity().getApplicationContext());

        initView();
        initData();

        return mBinding.getRoot();
    }

    private void initView() {
        // Only the first organization is checked. An empty organization list leaves the button
        // visible.
        if (account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty() &&
                    account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("3")) {
            mBinding.btnAsr.setVisibility(View.GONE);
        } else {
            mBinding.btnAsr.setVisibility(View.VISIBLE);
        }

        // The no-data panel's views are found by id from the root rather than through binding
        // fields.
        mRlNodataView = (RelativeLayout)mBinding.getRoot().findViewById(R.id.rl_no_data);

        mTxtNoData = (TextView) mBinding.getRoot().findViewById(R.id.txt_no_data);
        // Text and image are set once here, so the same panel also appears when a successful
        // response leaves the list empty.
        mTxtNoData.setText("数据加载失败，请刷新页面重试");

        mImageNoData = (ImageView) mBinding.getRoot().findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mBtnRefresh = (Button) mBinding.getRoot().findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        mBinding.layoutError.btnReset.setOnClickListener(this);

        recommendAdapter = new RecommendAdapter(getActivity(), recommendRespList);

        mBinding.recommendList.setPullLoadEnable(true);
        mBinding.recommendList.setPullRefreshEnable(true);
        mBinding.recommendList.loadMoreHide();
        mBinding.recommendList.setAdapter(recommendAdapter);
        // Both gestures request without the loading indicator. Refresh restarts at page 1, and
        // load-more moves one page ahead.
        mBinding.recommendList.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getRecommendList(false);
            }

            @Override
            public void onLoadMore(int id) {
                page++;
                getRecommendList(false);
            }

        }, 0);

        recommendAdapter.setOnItemClickListener((view, position) -> {
            // Shifted by one because the list's positions count one row ahead of the adapter's
            // items. Adapter position 0 reads list position 1.
            RecommendResp recommendResp = (RecommendResp) mBinding.recommendList.getItemAtPosition(position + 1);

            JSONObject json = new JSONObject();
            // A JSONException is only logged, and the statistics event is still sent.
            try {
                json.put("图表名称",recommendResp.getTitle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-推荐-点击图表",json));

            // Items that are neither h5 nor native do nothing beyond the statistics event.
            if (recommendResp.getContinerType().equalsIgnoreCase("h5")) {
                // With a URL the item opens in WebViewActivity. Without one, its id, route name,
                // date and title go to the detail activity.
                if (StringUtils.isNotEmpty(recommendResp.getUrl())) {

                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", recommendResp.getUrl());
                    intent.putExtra("title", recommendResp.getTitle());
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), RecomandationDetailActivity.class);
                    intent.putExtra("dataId", recommendResp.getId());
                    intent.putExtra("routeName", recommendResp.getRouteName());
                    intent.putExtra("date", recommendResp.getDate());
                    intent.putExtra("title", recommendResp.getTitle());
                    startActivity(intent);
                }
            } else if (recommendResp.getContinerType().equalsIgnoreCase("native")) {

                if (StringUtils.isEmpty(recommendResp.getAndroidActivity())) {
                    return;
                }

                // Requires the host activity to be MainActivity. When getApplyStatus returns true,
                // the jump is skipped.
                if (recommendResp.getAndroidActivity().contains("ApplyActivity")) {
                    if (((MainActivity)getActivity()).getApplyStatus(getActivity(), true)){
                        return;
                    }
                }

                // Stays null when there is no extra parameter or parsing fails, and the route is
                // still called with null.
                Map<String, Object> params = null;
                if (StringUtils.isNotEmpty(recommendResp.getExtraParameter())) {
                    try {
                        Gson gson ;
                        // GsonTypeAdapter is registered for the same Map<String, Object> type used
                        // to parse below.
                        gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {}.getType(),new GsonTypeAdapter()).create();
                        Type type = new TypeToken<Map<String, Object>>() {}.getType();
                        params = gson.fromJson(recommendResp.getExtraParameter(), type);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                RouterActionJump.actionJump(recommendResp.getAndroidActivity(), 0, recommendResp.getTitle(), params);
            }
        });

    }

    private void initData() {
        initRecommendCatch();
    }

    /**
     * The cache is keyed by the first organization's account id. Only a non-empty cache replaces
     * the list. Otherwise the current items are left as they are.
     */
    private void initRecommendCatch() {
        if (SharePreferenceHelper.IsLogin(BeeFrameworkApp.getInstance().mainActivity)) {
            Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
            if (account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty()) {
                List<RecommendResp> cacheRes = SharePreferenceHelper.GetRecommendList(BeeFrameworkApp.getInstance().mainActivity, account.getOrganizings().get(0).getAccountId());
                if (cacheRes != null && cacheRes.size() > 0) {
                    recommendRespList.clear();
                    recommendRespList.addAll(cacheRes);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The model is created on first use and reused, and each call requests the current page and
     * pageSize.
     */
    private void getRecommendList(boolean showLoading) {
        isShowLoading = showLoading;
        if (recommendModel == null) {
            recommendModel = new RecommendModel(getActivity());
        }
        recommendModel.getRecommendList(page, pageSize);
    }


    @Override
    public void onClick(View v) {
        // Each retry hides its own view and requests the current page with loading. After a failed
        // load-more of page 3, retry asks for page 3 again and appends it.
        switch (v.getId()) {
            case R.id.btn_refresh:
                mRlNodataView.setVisibility(View.GONE);
                getRecommendList(true);
                break;
            case R.id.btnReset:
                mBinding.layoutError.lltErrorView.setVisibility(View.GONE);
                getRecommendList(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecommendListEvent(GetRecommendListEvent event) {
        // Values other than 1, 2 and 3 are ignored.
        switch (event.getWhat()) {
            case 1: // request started
                if (getUserVisibleHint()
                        && isVisible() && isShowLoading) {
                    showLoading(getActivity());
                }
                break;
            case 2: // request succeeded
                hideLoading();
                mBinding.recommendList.stopRefresh();
                mBinding.recommendList.stopLoadMore();
                // Page 1 replaces the list and later pages append. Example: with getPages()
                // returning 4, page 2 keeps load-more enabled, and page 4 disables it.
                if (page == 1) {
                    recommendRespList.clear();
                }
                // A null payload adds nothing. On page 1 that leaves the list empty, so the
                // no-data panel appears.
                if (event.getArg3() != null) {
                    RecommendListResp recommendListResp = event.getArg3();
                    recommendRespList.addAll(recommendListResp.getData());
                    if (page >= recommendListResp.getPages()) {
                        mBinding.recommendList.setPullLoadEnable(false);
                    } else {
                        mBinding.recommendList.setPullLoadEnable(true);
                    }
                }
                recommendAdapter.notifyDataSetChanged();

                if (recommendRespList.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;
            case 3: // request failed
                // Failure shows the error layer while keeping the current items, and ends the
                // refresh or load-more.
                mBinding.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                hideLoading();
                mBinding.recommendList.stopRefresh();
                mBinding.recommendList.stopLoadMore();
                break;
        }
    }

    /**
     * Shows cached items at once, then requests page 1 without loading. On success that page
     * replaces the cached items.
     */
    public void reloadData() {
        initRecommendCatch();
        page = 1;
        getRecommendList(false);
    }
}
