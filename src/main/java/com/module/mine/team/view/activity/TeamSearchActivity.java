/*
 * Searches organization members by keyword and lists the results page by page. Typing only records
 * the keyword and resets paging. A request goes out through TeamModel.searchOrganization when the
 * keyboard's search key is pressed or when the list asks to refresh or load more. Answers arrive
 * as SearchOrganzationEvent on the main thread, where page 1 replaces the list and later pages are
 * appended. Tapping a row opens the detail screen, and that screen's result can close this one
 * too.
 */
package com.module.mine.team.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineTeamSearchBinding;
import com.module.mine.team.bean.OrganizationResp;
import com.module.mine.team.bean.SearchOrganizationResp;
import com.module.mine.team.event.SearchOrganzationEvent;
import com.module.mine.team.model.TeamModel;
import com.module.mine.team.view.adapter.TeamSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path, so the screen can be opened by path as well as through
 * makeIntent.
 */
@Route(path = "/mine/team/TeamSearchActivity")
public class TeamSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = TeamSearchActivity.class.getSimpleName();
    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    private static final int INTENT__DETAIL = 1;

    ActivityMineTeamSearchBinding mBind;
    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private TextView mTxtNoData;
    private Button mBtnBackPage;

    /**
     * 跳转搜索界面
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, TeamSearchActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private TeamModel teamModel;

    /**
     * The adapter shares this list, so it is cleared and refilled in place rather than replaced.
     */
    private List<OrganizationResp> list = new ArrayList<>();
    private TeamSearchAdapter adapter;
    /**
     * When true, the layout's back button sets RESULT_OK before finishing.
     */
    private boolean isChange = false;

    /**
     * Sent with every request: the last typed text, then a 1-based page and a fixed page size of
     * 100.
     */
    private String keyword;
    private int page = 1;
    private int pageSize = 100;
    /**
     * The row last opened in the detail screen, kept so a result code of 10 can remove it from the
     * list.
     */
    private OrganizationResp memberResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and handed to setCenterView, and the base
        // toolbar is hidden because the layout has its own back button.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_team_search, null, false);
        setCenterView(mBind.getRoot());
        hideToolbar();
        teamModel = new TeamModel(mContext.getApplicationContext());
        initUI();
        screenHotTitle = "搜索";
    }

    private void initUI() {
        //返回
        mBind.btnBack.setOnClickListener(this);
        //阴影
        mBind.rlEmpty.setOnClickListener(this);

        // These no-data views are looked up by id outside the binding, and
        // onSearchOrganzationEvent shows them when the list ends up empty.
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");

        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);

        // The no-data view's refresh button is relabelled, and onClick simply finishes when it is
        // tapped.
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");


        // The keyboard opens at once with a search action key, which the listener below turns into
        // a request for the current page.
        showSoftKeyboard(mBind.etSearch);
        mBind.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResult(false);
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });

        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the keyword is stored here; no request is made until the search key is
                // pressed.
                keyword = s.toString();
                if (StringUtils.isEmpty(keyword)) {
                    // Clearing the field empties the results immediately, without a request.
                    list.clear();
                    mBind.xlistview.hideFooter();
                    adapter.notifyDataSetChanged();
                } else {
                    // A new keyword starts again at page 1, and load-more stays off until a
                    // response sets it from the page count.
                    page = 1;
                    mBind.xlistview.setPullLoadEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new TeamSearchAdapter(this, list, true);
        // Pull-to-refresh and load-more start off; only a response with more pages turns load-more
        // on.
        mBind.xlistview.setPullLoadEnable(false);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getSearchResult(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is advanced before the request, and a failed request steps it back in
                // the event handler.
                page++;
                getSearchResult(false);
            }
        }, 0);
        mBind.xlistview.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            // The tapped row is kept in memberResp so onActivityResult can remove it.
            memberResp = (OrganizationResp) mBind.xlistview.getItemAtPosition(position);
            startActivityForResult(TeamDetailsActivity.makeIntent(mContext,memberResp.getOrganId(),memberResp.getAccountId()),INTENT__DETAIL);
        });
    }

    /**
     * Only sends the request; results and errors arrive later through onSearchOrganzationEvent.
     */
    private void getSearchResult(boolean showProgress) {
        if (showProgress) {
            showLoading();
        }
        teamModel.searchOrganization(keyword,page,pageSize);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                dismissSoftKeyboard();
                if (isChange){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.rlEmpty:
                dismissSoftKeyboard(this);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case INTENT__DETAIL:
                // RESULT_OK from the detail screen is passed on to this screen's caller and this
                // screen closes. A result code of 10 removes the opened row before closing.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else if (resultCode == 10) {
                    list.remove(memberResp);
                    adapter.notifyDataSetChanged();
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isChange) {
            setResult(RESULT_OK);
        }
    }



    /*********************************  EventBus通信接收  所有通信均在此处解析**********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOrganzationEvent(SearchOrganzationEvent event) {
        // The event's what value picks the branch: 1 shows loading, 2 carries a page of results in
        // arg3, and 3 carries a message in arg4.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                dismissSoftKeyboard();
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Page 1 replaces the list, and any later page is added to the end.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }

                SearchOrganizationResp o = event.getArg3();
                if (o != null) {
                    list.addAll(o.getData());
                    adapter.notifyDataSetChanged();

                    // Load-more stays on while pages remain. With getPages() of 3, pages 1 and 2
                    // enable it and page 3 turns it off.
                    if (page >= o.getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                }
                // The no-data view follows the whole list, not just this page, so an empty later
                // page keeps earlier results visible.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopLoadMore();
                // A failed load-more steps back so the next attempt asks for the same page. If
                // loading page 2 fails, page returns to 1, and the next pull moves it to 2 again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }

    }
}
