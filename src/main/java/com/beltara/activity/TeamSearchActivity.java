/*
 * Searches members by keyword as the user types and shows paged results in a list, with an
 * empty-state panel when nothing is found. Each text change resets to page 1 and asks TeamModel
 * for that page. The model answers through the listener registered in prepareView, which replaces
 * or appends items and decides whether more pages can be pulled. The shared page field is advanced
 * before a load-more request and stepped back if that request fails. Tapping a row opens a detail
 * screen whose result can close this search or remove the tapped row.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.beltara.adapter.TeamProjectAdapter;
import com.beltara.entity.MemberResp;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.TeamModel;

import java.util.ArrayList;
import java.util.List;

public class TeamSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Decides whether leaving through the back button or the back key reports RESULT_OK to the
     * caller.
     */
    private boolean isChange = false;
    private EditText et_content;
    private XListView xListView;
    private TeamProjectAdapter adapter;
    private List<TeamMemberResp> list;
    private TeamModel model;
    /**
     * 1-based page index shared by the request methods and the response listener, which reads it
     * to tell a first page from later pages.
     */
    private int page = 1;
    private int pageSize = 10;
    private String keyword;
    private static final int INTENT__DETAIL = 1;
    /**
     * The row last tapped, kept so a detail result code of 10 can remove that same object from the
     * list.
     */
    private TeamMemberResp memberResp;

    private RelativeLayout mRlNodataView;
    private Button mBtnBackPage;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private RelativeLayout mRiTeamSearch;
    private Button btnBack;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.team_search_activity);

        // Must run before the status bar call, because it is what looks up fake_status_bar.
        prepareView();
        // 兼容状态栏
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();

        screenHotTitle = "搜索";
    }

    private void prepareView() {
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        mRiTeamSearch = (RelativeLayout) findViewById(R.id.rl_empty);
        mRiTeamSearch.setOnClickListener(this);

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);

        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        et_content = (EditText) findViewById(R.id.edit_search);
        showSoftKeyboard(et_content);

        et_content.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // An empty box clears the list locally without a request; any other text restarts
                // at page 1, so each keystroke searches again with the full current text.
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    page = 1;
                    getSearchResult(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });

        list = new ArrayList<TeamMemberResp>();
        adapter = new TeamProjectAdapter(this, list, true);
        xListView = (XListView) findViewById(R.id.xlistview);
        // Both pull gestures start disabled; load more is switched on only by the response
        // listener when the server reports further pages.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.loadMoreHide();
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getSearchResult(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is advanced before the request; if it fails the listener steps it back,
                // so a failed page 2 returns page to 1 and the next pull asks for 2 again.
                page++;
                getSearchResult(false);
            }
        }, 0);

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in memberResp so onActivityResult knows which row the detail screen was
                // opened for.
                memberResp = (TeamMemberResp) xListView.getItemAtPosition(position);
                Intent intent = new Intent(TeamSearchActivity.this, TeamDetailsActivity.class);
                intent.putExtra("organId", memberResp.getOrganId());
                intent.putExtra("accountId", memberResp.getAccountId());
                startActivityForResult(intent, INTENT__DETAIL);
            }
        });
        model = new TeamModel(this);
        // Registered once here; every searchOrganMember call reports back through this listener.
        model.projectMemberListener(new OnSuccessDataListener<MemberResp>() {

            @Override
            public void onSuccessData(int code, String message, MemberResp data) {
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (code == 0) {
                    // Page 1 replaces the previous results, while later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data != null) {
                        list.addAll(data.getItems());
                    }
                    adapter.notifyDataSetChanged();
                    // With pages = 3, receiving page 3 turns load more off and receiving page 2
                    // leaves it on; a null body is treated as the last page.
                    if (data == null || page >= data.getPages()) {
                        xListView.setPullLoadEnable(false);
                    } else {
                        xListView.setPullLoadEnable(true);
                    }
                } else if (page > 1) {
                    page--;
                }
                // The empty-state panel follows the list size after every response, including
                // failed ones.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * isLoading only controls the spinner; results arrive later through the listener set in
     * prepareView.
     */
    private void getSearchResult(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        model.searchOrganMember(keyword, page, pageSize);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                dismissSoftKeyboard();
                if (isChange) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            // This button is labelled to return to the previous page and closes the screen without
            // setting a result.
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.rl_empty:
                dismissSoftKeyboard(this);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // RESULT_OK from the detail screen is passed on and closes the search; code 10 removes the
        // tapped member from the list and also closes it.
        if (requestCode == INTENT__DETAIL) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 10) {
                list.remove(memberResp);
                adapter.notifyDataSetChanged();
                finish();
            }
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
}
