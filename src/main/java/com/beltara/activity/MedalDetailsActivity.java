/*
 * Shows the details of one medal: it reads the medal id from the launching intent, asks MedalModel
 * for the details, and fills in the icon, the texts and the icon background when the reply
 * arrives. prepareView creates the model and registers the reply listener before getMedalDetails
 * sends the request, so the reply always has a handler. The loading indicator shown before the
 * request is hidden in that listener whatever the outcome.
 */
package com.beltara.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.MedalDetailsResp;
import com.beltara.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;

public class MedalDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mImgBack;

    private RelativeLayout mRlIcon, mRlMedalDetails;

    private ScrollView mScrollView;

    private SimpleDraweeView mIvMedal;

    private TextView mTxtObtain, mTxtContent, mTxtOtainedBrief;

    private MedalModel model;

    private View fake_status_bar;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medal_details_activity);
        // prepareView must come first because it assigns fake_status_bar for the status bar
        // adjustment and creates the model that getMedalDetails uses.
        prepareView();
        // 设置沉浸式全屏
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // initDate has to run before getMedalDetails, because the request uses the id it reads.
        initDate();
        getMedalDetails();
        //启动助手统计
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章-勋章详情页", null));
    }

    private void initDate() {
        id = getIntent().getStringExtra("id");
        // A missing or empty "id" extra closes the screen, since there is no medal to ask for.
        if (StringUtils.isEmpty(id)) {
            finish();
        }
    }

    private void getMedalDetails() {
        showLoading();
        model.getMedalDetails(id);
    }

    /**
     * 设置控件
     */
    private void prepareView() {

        mImgBack = findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);

        mRlIcon = findViewById(R.id.rl_icon);

        mRlMedalDetails = findViewById(R.id.rl_medal_details);
        mRlMedalDetails.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mIvMedal = findViewById(R.id.iv_medal);

        mTxtObtain = findViewById(R.id.txt_obtain);
        mTxtContent = findViewById(R.id.txt_content);
        mTxtOtainedBrief = findViewById(R.id.txt_obtained_brief);

        mScrollView = findViewById(R.id.scroll_view);
        mScrollView.setOnClickListener(this);

        model = new MedalModel(this);
        model.getMedalDetailsListener(new OnSuccessDataListener<MedalDetailsResp>() {
            @Override
            public void onSuccessData(int code, String message, MedalDetailsResp data) {
                hideLoading();
                // Only a zero code with a non-null body updates the views. On any other reply the
                // loading indicator is still hidden and the views keep their layout contents.
                if (code == 0 && data != null) {
                    if (StringUtils.isNotEmpty(data.getImage())) {
                        BeeFrameworkApp.getInstance().setControllerListener(data.getImage(), mIvMedal);
                    } else {
                        BeeFrameworkApp.getInstance().lodingImage("", mIvMedal);
                    }
                    // The obtained text and the name are joined with no separator.
                    mTxtObtain.setText(data.getObtained() + data.getName());
                    mTxtContent.setText(data.getContent());
                    mTxtOtainedBrief.setText(data.getObtainedBrief());
                    //1为color 0 为gray
                    if (data.getObtainedType().equalsIgnoreCase("0")) {
                        mRlIcon.setBackgroundColor(ContextCompat.getColor(MedalDetailsActivity.this, R.color.white));
                    } else {
                        mRlIcon.setBackgroundResource(R.mipmap.img_coloured_ribbon_big);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // img_back, schedule_view and rl_medal_details fall through to one finish(), so tapping
        // any of them closes the screen.
        switch (v.getId()) {
            case R.id.img_back:

            case R.id.schedule_view:

            case R.id.rl_medal_details:
                finish();
                break;
        }
    }

}
