/*
 * Shows the user's medals in a list under a header holding the account avatar, medal count and
 * regional ranking, and opens the details or ranking screens on tap. MedalModel serves three
 * requests: the medal list, a brief summary for the header, and a check whose result pops a
 * MedalDialog. The list and brief listeners are registered in prepareView before onCreate sends
 * their requests. Page statistics record a view on create, a residence-time start in onResume and
 * a stop in onStop.
 */
package com.beltara.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ScreenManager;
import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.MedalDialog;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.adapter.MedalAdapter;
import com.beltara.entity.MedalBriefResp;
import com.beltara.entity.MedalCheckResp;
import com.beltara.entity.MedalChildrenResp;
import com.beltara.entity.MedalResp;
import com.beltara.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章
 */

public class MedalActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ListView mMadelList;
    private MedalAdapter adapter;
    private List<MedalResp> medalResps;
    private MedalModel model;
    private View headerView, fake_status_bar;
    private SimpleDraweeView mIvHead;
    private TextView mTxtMedalSum;
    private Button mBtnMedalRanking;
    private RelativeLayout mRlMedalRanking;
    /**
     * Created on first use and reused for later checks.
     */
    private MedalDialog medalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medal_activity);
        prepareView();
        getMedalList();
        getMedalEntry();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章展示页", null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same event name as the stop mark in onStop.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-勋章展示页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-勋章展示页", null), "stop");
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("我的勋章");
        fake_status_bar = findViewById(R.id.fake_status_bar);

        Account account = SharePreferenceHelper.GetAccount(this);
        headerView = getLayoutInflater().inflate(R.layout.medal_header, null);
        mIvHead = (SimpleDraweeView) headerView.findViewById(R.id.iv_head);
        // Without a stored account no avatar load is requested. With one, the stored photo address
        // is used when present, and an empty address is passed otherwise.
        if (account != null) {
            if (StringUtils.isNotEmpty(account.getUserResp().getPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(account.getUserResp().getPhoto(), mIvHead);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", mIvHead);
            }
        }
        mBtnMedalRanking = (Button) headerView.findViewById(R.id.btn_medal_ranking);
        mBtnMedalRanking.setOnClickListener(this);
        mRlMedalRanking = (RelativeLayout) headerView.findViewById(R.id.rl_medal_ranking);
        mRlMedalRanking.setOnClickListener(this);
        mTxtMedalSum = (TextView) headerView.findViewById(R.id.txt_medal_sum);

        medalResps = new ArrayList<>();
        adapter = new MedalAdapter(this, medalResps);
        mMadelList = (ListView) findViewById(R.id.madel_list);
        // The header is added before setAdapter, which platform versions before KitKat require.
        mMadelList.addHeaderView(headerView);
        mMadelList.setAdapter(adapter);
        // A tapped medal opens MedalDetailsActivity, passing its id under the "id" extra.
        adapter.getMedalItemClickListener(new OnSuccessDataListener<MedalChildrenResp>() {
            @Override
            @RequiresApi(api = 21)
            public void onSuccessData(int state, String message, MedalChildrenResp response) {
                Intent intent = new Intent(MedalActivity.this, MedalDetailsActivity.class);
                intent.putExtra("id", response.getId());
                startActivity(intent);
            }
        });

        model = new MedalModel(this);
        model.getMedalListener(new OnSuccessDataListener<List<MedalResp>>() {
            @Override
            public void onSuccessData(int state, String message, List<MedalResp> response) {
                // One loading indicator covers both requests sent by getMedalList, and only this
                // listener hides it.
                hideLoading();
                if (state == 0) {
                    medalResps.clear();
                    if (response != null) {
                        medalResps.addAll(response);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        model.getMedalBriefListener(new OnSuccessDataListener<MedalBriefResp>() {
            @Override
            public void onSuccessData(int state, String message, MedalBriefResp response) {
                // Fills the header with the medal count and regional rank from the summary; other
                // states leave the header text as it was.
                if (state == 0 && response != null) {
                    mTxtMedalSum.setText("已获得勋章" + response.getMedals() + "枚");
                    mBtnMedalRanking.setText("区域排名第" + response.getRanking());
                }
            }
        });
    }

    /**
     * Sends the list and summary requests together under one loading indicator.
     */
    private void getMedalList() {
        showLoading();
        model.getMedalList();
        model.getMedalBrief();
    }

    private void getMedalEntry() {
        // model already exists once prepareView has run, so a new one is created only if this is
        // called earlier.
        if (model == null)
            model = new MedalModel(this);
        // A state-0 check result with a body pops the medal dialog.
        model.getMedalCheck(1);
        model.getMedalCheckListener(new OnSuccessDataListener<MedalCheckResp>() {
            @Override
            public void onSuccessData(int state, String message, MedalCheckResp response) {
                if (state == 0 && response != null) {
                    showMedalDialog(response);
                }
            }
        });
    }

    private void showMedalDialog(MedalCheckResp medalCheckResp) {
        // The dialog is attached to the activity that ScreenManager reports as current.
        if (medalDialog == null)
            medalDialog = new MedalDialog(ScreenManager.getScreenManager().currentActivity());
        // The window width is set after show(), to 70% of the display width; a display 1080 pixels
        // wide gives 756.
        medalDialog.show();
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = medalDialog.mDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.7);
        medalDialog.mDialog.getWindow().setAttributes(lp);

        medalDialog.txt_name.setText(medalCheckResp.getName());
        // Colors arrive as strings for Color.parseColor and are applied only when present;
        // otherwise the layout's colors stay.
        if (StringUtils.isNotEmpty(medalCheckResp.getColor())) {
            medalDialog.txt_name.setTextColor(Color.parseColor(medalCheckResp.getColor()));
        }
        // The popup background must be a GradientDrawable so its fill can be recolored.
        GradientDrawable background = (GradientDrawable) medalDialog.rl_medal_pop.getBackground();
        if (StringUtils.isNotEmpty(medalCheckResp.getPopBgColor())) {
            background.setColor(Color.parseColor(medalCheckResp.getPopBgColor()));
        }
        medalDialog.txt_medal_memo.setText(medalCheckResp.getOthers());
        medalDialog.txt_memo.setText("我知道了");
        // Both the confirm text and the close icon only dismiss the dialog.
        medalDialog.txt_memo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medalDialog.dismiss();
            }
        });
        medalDialog.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medalDialog.dismiss();
            }
        });
        // A pop image is loaded through setControllerListener; without one, lodingImage gets an
        // empty address.
        if (StringUtils.isNotEmpty(medalCheckResp.getPopImage())){
            BeeFrameworkApp.getInstance().setControllerListener(medalCheckResp.getPopImage(),medalDialog.img_medal);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("",medalDialog.img_medal);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Both the ranking row and its button open MedalRankingActivity.
            case R.id.rl_medal_ranking:
            case R.id.btn_medal_ranking:
                Intent intent = new Intent(this, MedalRankingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
