/*
 * Lets the user pick participants from one organization's member list and hands the picks back to
 * the screen that opened it. The selection is kept as mobile numbers in participantResps, seeded
 * from the "participant" extra. Each ChoiceChildTeamResp row carries a flag that mirrors that
 * list. Rows come either from paged TeamModel requests for organId, handled by one listener
 * registered in prepareView, or from a "shortCutResps" extra, in which case no request is made and
 * paging is turned off. prepareView must run before initData, because initData uses the adapter,
 * row list and views that prepareView creates.
 */
package com.ralvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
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

//------团队任务选择成员------
public class ChoiceTeamMemberActivity extends BaseActivity implements View.OnClickListener{
    private XListView xListView;
    private View fake_status_bar;
    /**
     * Rows backing the adapter; replaced on a page-1 response and appended to on later pages.
     */
    private ArrayList<ChoiceChildTeamResp> memberResps;
    private ArrayList<String> participantResps; //负责人参与人
    /**
     * Non-null only when the caller passed ready-made rows; then the list stays fixed and the
     * edited rows are sent back on exit.
     */
    private ArrayList<ChoiceChildTeamResp> shortCutResps; //快捷选择
    private ChoiceMemberAdapter choiceMemberAdapter;
    private TeamModel model;
    private ImageView mBack;
    private TextView mTitle;
    private String organId;
    /**
     * One-based page for the next request; load more raises it, refresh resets it to 1, and a
     * failed later page rolls it back.
     */
    private int page = 1;
    private int pagesize = 10;
    private Account account;
    private RelativeLayout mRlNodataView;
    private Button mBtnBackPage;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private TextView mTxtChoiceSum;
    private Button mBtnChoice;
    /**
     * Defaults to true when the caller leaves the extra out, so the user's own row is locked
     * unless the caller allows it.
     */
    private boolean isChoiceOwn; //为true时不能选择自己
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_team_member_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        // Read after initData has set the title, so it holds the organization name from the
        // intent.
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData() {
        organId = getIntent().getStringExtra("organId");
        mTitle.setText(getIntent().getStringExtra("organName"));
        participantResps = getIntent().getStringArrayListExtra("participant");
        isChoiceOwn =getIntent().getBooleanExtra("isChoiceOwn",true);
        choiceMemberAdapter.setChoiceOwn(isChoiceOwn);
        if (participantResps==null){
            participantResps = new ArrayList<>();
        }
        shortCutResps = (ArrayList<ChoiceChildTeamResp>)getIntent().getSerializableExtra("shortCutResps");
        if (shortCutResps==null){
            // Only this first fetch passes true and shows the loading indicator; pull gestures
            // rely on the list's own header and footer.
            getMemberList(true);
        }else {
            memberResps.clear();
            memberResps.addAll(shortCutResps);
            xListView.setPullLoadEnable(false);
            xListView.setPullRefreshEnable(false);
            // The counter counts selected mobiles, not rows, so it also includes picks that have
            // no row on this screen.
            mTxtChoiceSum.setText(""+participantResps.size());
            choiceMemberAdapter.notifyDataSetChanged();
        }
    }

    private void prepareView(){
        mBack = (ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView)findViewById(R.id.txt_title);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout)findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView)findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mImageNoData = (ImageView)findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);
        mBtnBackPage = (Button)findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");
        account = SharePreferenceHelper.GetAccount(this);
        mTxtChoiceSum = (TextView) findViewById(R.id.txt_choice_sum);
        mBtnChoice = (Button) findViewById(R.id.btn_choice);
        mBtnChoice.setOnClickListener(this);
        memberResps = new ArrayList<>();
        choiceMemberAdapter = new ChoiceMemberAdapter(this,memberResps,false);
        xListView = (XListView)findViewById(R.id.xlistview);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(choiceMemberAdapter);
        // Both gestures reuse the shared response listener, which checks page to decide between
        // replacing and appending rows.
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getMemberList(false);
            }

            @Override
            public void onLoadMore(int id) {
                page = page + 1;
                getMemberList(false);
            }
        },0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  ChoiceChildTeamResp teamMemberResp = (ChoiceChildTeamResp) xListView.getItemAtPosition(position);
                  if (teamMemberResp!=null){
                      // The row is matched to the logged-in account by mobile number; with
                      // isChoiceOwn set, tapping your own row changes nothing.
                      if (teamMemberResp.getMemberResp().getMobile().equals(account.getUserResp().getMobile())&&isChoiceOwn){
                          return;
                      }else {
                          // The row flag is flipped first, and the participant list is then
                          // updated to match the new flag.
                          teamMemberResp.setChouce(!teamMemberResp.isChouce());
                          choiceMemberAdapter.notifyDataSetChanged();
                          if (teamMemberResp.isChouce()){
                              if (participantResps.size()>0){
                                  // Trace: with ["A","B"] selected, tapping C compares C to "A"
                                  // first; they differ, so C is appended. The break is needed
                                  // because the list was just changed during the for-each loop.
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
                                          // remove(Object) drops the first equal entry, and the
                                          // break stops the loop before it iterates over the
                                          // changed list.
                                          participantResps.remove(teamMemberResp.getMemberResp().getMobile());
                                          break;
                                      }
                                  }
                              }
                          }
                          mTxtChoiceSum.setText(""+participantResps.size());
                      }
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
                // Any non-zero code keeps the current rows and leaves paging as it was, apart from
                // the page rollback below.
                if (code == 0){
                   if (page==1){
                       memberResps.clear();
                   }
                   if (memberResp!=null&&memberResp.getItems()!=null){
                       for (TeamMemberResp respn:memberResp.getItems()){
                           ChoiceChildTeamResp teamResp = new ChoiceChildTeamResp();
                           teamResp.setChouce(false);
                           // Rows whose mobile is already selected come back pre-flagged, so picks
                           // survive refresh and paging.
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
                    // Example: with getPages() returning 3, load more stays on after pages 1 and 2
                    // and is switched off once page 3 arrives.
                    if (memberResp == null || page >= memberResp.getPages()) {
                        xListView.setPullLoadEnable(false);
                    } else {
                        xListView.setPullLoadEnable(true);
                    }
                } else if (page > 1) {
                    // Example: if page 2 fails, page returns to 1, so the next load more asks for
                    // page 2 again.
                    page--;
                }
                if (memberResps.size()>0){
                    mRlNodataView.setVisibility(View.GONE);
                }else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getMemberList(boolean isLoad){
        if (isLoad){
            showLoading();
        }
        // The empty keyword lists every member of organId rather than filtering them.
        model.getTeamMemberList(organId,"",page,pagesize);
    }

    /**
     * Returns true only when every row is flagged, and also when the list is empty. For example,
     * three rows with one unflagged give false.
     */
    private boolean isChoice(){
        boolean isChoice = false;
        for (ChoiceChildTeamResp resp:memberResps){
            if (!resp.isChouce()){
                isChoice = true;
                break;
            }
        }
        return !isChoice;
    }
    @Override
    public void onClick(View v) {
            // The back image returns RESULT_OK with the full state. The confirm button returns
            // code 6 with only the participant list. The refresh button, shown here as "go back",
            // finishes without setting a result.
            switch (v.getId()){
                case R.id.img_back:
                    Intent intent=new Intent();
                    intent.putExtra("ischoice",isChoice());
                    intent.putExtra("participant",participantResps);
                    if (shortCutResps!=null){
                        intent.putExtra("shortCutResps",memberResps);
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                case R.id.btn_refresh:
                    finish();
                    break;
                case R.id.btn_choice:
                    Intent intents = new Intent();
                    intents.putExtra("participant",participantResps);
                    // Code 6 lets the caller tell a confirmed choice apart from a plain back
                    // navigation, which uses RESULT_OK.
                    setResult(6,intents);
                    finish();
                    break;
            }
    }

    @Override
    public void onBackPressed() {
        // System back sends the same extras as the back image, so both exits report the same
        // selection.
        Intent intent=new Intent();
        intent.putExtra("ischoice",isChoice());
        intent.putExtra("participant",participantResps);
        if (shortCutResps!=null){
            intent.putExtra("shortCutResps",memberResps);
        }
        setResult(RESULT_OK,intent);
        finish();
        super.onBackPressed();
    }
}
