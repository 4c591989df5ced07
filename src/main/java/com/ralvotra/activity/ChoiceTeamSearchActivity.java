/*
 * Searches organization members by keyword as the user types, and ends on the first tap that picks
 * or unpicks a member. Text changes and pull gestures call getSearchResult, which asks
 * TeamModel.searchOrganMember for one page. One listener registered in prepareView turns each
 * response into ChoiceChildTeamResp rows. Those rows are pre-flagged from the participant mobiles
 * passed in the intent. A tap updates the participant list and returns it, together with the
 * tapped mobile, as the result.
 */
package com.ralvotra.activity;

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
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ChoiceMemberAdapter;
import com.ralvotra.entity.ChoiceChildTeamResp;
import com.beltara.entity.MemberResp;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.TeamModel;
import com.user.entity.Account;

import java.util.ArrayList;

//------团队任务成员搜索界面------

public class ChoiceTeamSearchActivity extends BaseActivity implements View.OnClickListener {
    private View fake_status_bar;
    private static final int INTENT__DETAIL = 0x01;
    private EditText mEditContent;
    private RelativeLayout mRlNodataView;
    private Button btnBack;
    private Button mBtnBackPage;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private ArrayList<ChoiceChildTeamResp> memberResps;
    /**
     * Selected mobile numbers, seeded from the "participant" extra and returned with every pick.
     */
    private ArrayList<String> participantResps; //负责人参与人
    private RelativeLayout mRiTeamSearch;
    private XListView xListView;
    private int page = 1;
    private int pageSize = 10;
    /**
     * The latest text from the search box, reused by refresh and load more so that they page the
     * same query.
     */
    private String keyword;
    private Account account;
    private ChoiceMemberAdapter choiceMemberAdapter;
    private TeamMemberResp memberResp;
    private TeamModel model;
    /**
     * Defaults to true when the extra is absent, which locks the user's own row.
     */
    private boolean isChoiceOwn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_search_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        screenHotTitle =  "搜索";
    }

    private void initData() {
        participantResps = getIntent().getStringArrayListExtra("participant");
        // Same default as the member list screen, so both screens treat the user's own row alike.
        isChoiceOwn =getIntent().getBooleanExtra("isChoiceOwn",true);
        choiceMemberAdapter.setChoiceOwn(isChoiceOwn);
        if (participantResps==null){
            participantResps = new ArrayList<>();
        }
    }

    private void prepareView() {
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRiTeamSearch = (RelativeLayout)findViewById(R.id.rl_empty);
        mRiTeamSearch.setOnClickListener(this);
        mRlNodataView = (RelativeLayout)findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView)findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView)findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);
        mBtnBackPage = (Button)findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        account = SharePreferenceHelper.GetAccount(this);
        mEditContent = (EditText) findViewById(R.id.edit_search);
        // The keyboard opens together with the screen, so the user can type at once.
        showSoftKeyboard(mEditContent);
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                  // Each keystroke starts a new search from page 1. Clearing the box empties the
                  // rows locally and sends no request.
                  keyword = s.toString();
                  if (StringUtils.isEmpty(keyword)){
                      memberResps.clear();
                      choiceMemberAdapter.notifyDataSetChanged();
                  }else {
                      page = 1;
                      getSearchResult(false);
                  }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        memberResps = new ArrayList<>();
        choiceMemberAdapter = new ChoiceMemberAdapter(this,memberResps,true);
        xListView = (XListView)findViewById(R.id.xlistview);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(choiceMemberAdapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Refresh repeats the current keyword from page 1; load more asks for the next
                // page of the same keyword.
                page = 1;
                getSearchResult(false);
            }

            @Override
            public void onLoadMore(int id) {
                page = page + 1;
                getSearchResult(false);
            }
        },0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChoiceChildTeamResp teamMemberResp = (ChoiceChildTeamResp) xListView.getItemAtPosition(position);
                if (teamMemberResp!=null){
                    // The user's own row, found by matching the account mobile, is ignored when
                    // isChoiceOwn is set, and the screen stays open.
                    if (teamMemberResp.getMemberResp().getMobile().equals(account.getUserResp().getMobile())&&isChoiceOwn){
                        return;
                    }else {
                        teamMemberResp.setChouce(!teamMemberResp.isChouce());
                        choiceMemberAdapter.notifyDataSetChanged();
                        // Same bookkeeping as the member list: with ["A"] selected, tapping B
                        // compares B to "A", and because they differ B is appended.
                        if (teamMemberResp.isChouce()){
                            if (participantResps.size()>0){
                                for (String mobile:participantResps){
                                    if (!mobile.equals(teamMemberResp.getMemberResp().getMobile())){
                                        participantResps.add(teamMemberResp.getMemberResp().getMobile());
                                        break;
                                    }
                                }
                            }else {
                                participantResps.add(teamMemberResp.getMemberResp().getMobile());
                            }
                        }else {
                            if (participantResps.size()>0){
                                for (String mobile:participantResps){
                                    if (mobile.equals(teamMemberResp.getMemberResp().getMobile())){
                                        participantResps.remove(teamMemberResp.getMemberResp().getMobile());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Runs after any toggle, so a single tap ends the search and returns the
                    // updated list plus the tapped mobile with RESULT_OK.
                    Intent intents = new Intent();
                    intents.putExtra("participant",participantResps);
                    intents.putExtra("mobile",teamMemberResp.getMemberResp().getMobile());
                    setResult(RESULT_OK,intents);
                    finish();
                }
            }
        });

        model = new TeamModel(this);
        model.projectMemberListener(new OnSuccessDataListener<MemberResp>() {
            @Override
            public void onSuccessData(int code, String msg, MemberResp memberResp) {
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (code == 0){
                    // A page-1 response replaces the old results, so hits from an earlier keyword
                    // do not stay on screen.
                    if (page==1){
                        memberResps.clear();
                    }
                    if (memberResp!=null){
                        for (TeamMemberResp respn:memberResp.getItems()){
                            ChoiceChildTeamResp teamResp = new ChoiceChildTeamResp();
                            teamResp.setChouce(false);
                            // Members who are already selected show as checked in the results.
                            for (String mobile:participantResps){
                                if (mobile.equals(respn.getMobile())){
                                    teamResp.setChouce(true);
                                }
                            }
                            teamResp.setMemberResp(respn);
                            memberResps.add(teamResp);
                        }
                    }
                    choiceMemberAdapter.notifyDataSetChanged();
                    // Load more turns off once the page reaches the server's page count, or when
                    // the body is null.
                    if (memberResp == null || page >= memberResp.getPages()) {
                        xListView.setPullLoadEnable(false);
                    } else {
                        xListView.setPullLoadEnable(true);
                    }
                } else if (page > 1) {
                    // A failed later page is rolled back, so the next load more requests the same
                    // page again.
                    page--;
                }
                // The "no results" view shows whenever no rows remain, including after a failed
                // first page.
                if (memberResps.size()>0){
                    mRlNodataView.setVisibility(View.GONE);
                }else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getSearchResult(boolean isLoad){
            if (isLoad){
               showLoading();
            }
            // Each call requests pageSize (10) members for the current keyword and page.
            model.searchOrganMember(keyword,page,pageSize);
    }
    @Override
    public void onClick(View v) {
        // Both back buttons finish without setting a result, so the caller gets the default
        // cancelled result.
        switch (v.getId()) {
            case R.id.btn_refresh:
            case R.id.btnBack:
                dismissSoftKeyboard(this);
                finish();
                break;
            case R.id.rl_empty:
                // Tapping the empty area only hides the keyboard; the screen stays open.
                dismissSoftKeyboard(this);
            break;
        }
    }
}
