/*
 * Shows one person's medal profile for the account id passed in the launching intent: photo, name,
 * organisation and job, plus a grid of their medals. prepareView creates MedalModel and registers
 * the reply listener, then getMedalRankingDetails sends the request. The listener fills the header
 * views and replaces the grid's backing list. onResume and onStop send matching start and stop
 * residence-time events to the statistics helper, and tapping the photo opens it in
 * ImageViewpagerActivity.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.ImageViewpagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.adapter.MedaRankingDetailsAdapter;
import com.beltara.entity.MedalChildrenResp;
import com.beltara.entity.MedalRankingDetailsResp;
import com.beltara.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

public class MedalRankingDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private SimpleDraweeView mIvHead;
    private GridView mGridView;
    private TextView mTxtName, mTxtJob;

    private List<MedalChildrenResp> list;

    private MedaRankingDetailsAdapter adapter;

    private View fake_status_bar;

    private MedalModel model;

    private String accountId;

    /**
     * 头像地址
     */
    private String photo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medal_ranking_details_activity);
        // prepareView must run first because it assigns fake_status_bar for the status bar
        // adjustment and builds the model that getMedalRankingDetails uses.
        prepareView();
        // 设置沉浸式全屏
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // initData reads the account id before the request that sends it.
        initData();
        getMedalRankingDetails();
        //启动助手统计
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章-排名详情页", null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-勋章-排名详情页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-勋章-排名详情页", null), "stop");
    }


    private void initData() {
        // MedalRankingActivity sets this extra under the same key when a ranking row is tapped.
        accountId = getIntent().getStringExtra("accountId");
    }

    private void prepareView() {

        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new MedaRankingDetailsAdapter(this, list);
        mGridView = findViewById(R.id.gridview);
        mGridView.setAdapter(adapter);

        fake_status_bar = findViewById(R.id.fake_status_bar);

        mIvHead = findViewById(R.id.iv_head);
        mIvHead.setOnClickListener(this);
        mTxtName = findViewById(R.id.txt_name);
        mTxtJob = findViewById(R.id.txt_job);

        model = new MedalModel(this);
        model.getMedalRankingDetailsListener(new OnSuccessDataListener<MedalRankingDetailsResp>() {
            @Override
            public void onSuccessData(int code, String message, MedalRankingDetailsResp data) {
                hideLoading();
                if (code == 0 && data != null) {
                    // The photo address is kept so that a later tap on the head image can open it.
                    // It stays null until a successful reply arrives.
                    photo = data.getPhoto();
                    if (StringUtils.isNotEmpty(data.getPhoto())) {
                        BeeFrameworkApp.getInstance().lodingImage(data.getPhoto(), mIvHead);
                    } else {
                        BeeFrameworkApp.getInstance().lodingImage("", mIvHead);
                    }
                    mTxtName.setText(data.getName());
                    // Organisation and job are shown joined by a middle dot.
                    mTxtJob.setText(data.getOrgan() + "·" + data.getJob());
                    // The grid list is replaced only when the reply carries a medal list; a null
                    // list leaves the previous items in place.
                    if (data.getMedalsList() != null) {
                        list.clear();
                        list.addAll(data.getMedalsList());
                    }
                }
                // Called on every reply, including failures, after the loading indicator has been
                // hidden.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getMedalRankingDetails() {
        showLoading();
        model.getMedalRankingDetails(accountId);
    }

    @Override
    public void onClick(View v) {
        // img_back, schedule_view and rl_medal_details fall through to one finish(), so any of
        // them closes the screen.
        switch (v.getId()) {
            case R.id.img_back:

            case R.id.schedule_view:

            case R.id.rl_medal_details:
                finish();
                break;

            case R.id.iv_head:
                // Nothing opens until a reply has supplied a non-empty photo. The viewer gets a
                // one-item list with position 0 selected.
                if (StringUtils.isNotEmpty(photo)) {
                    ArrayList<String> mImageUrl = new ArrayList<>();
                    mImageUrl.add(photo);
                    Intent intent = new Intent(this, ImageViewpagerActivity.class);
                    intent.putExtra("urls", mImageUrl);
                    intent.putExtra("currentItem", 0);
                    startActivity(intent);
                }
                break;
        }
    }
}
