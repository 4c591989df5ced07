/*
 * Shows the details of one medal, identified by the id that makeIntent puts in the intent.
 * initUIData reads that id. If the id is empty, the screen closes; otherwise it shows loading and
 * asks MedalModel for the details. The GetMedalDetailEvent handler, running on the main thread,
 * then fills the image and texts and chooses the icon background from the obtained type.
 */
package com.module.mine.medal.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineMedalDetailsBinding;
import com.module.mine.medal.bean.MedalDetailsResp;
import com.module.mine.medal.event.GetMedalDetailEvent;
import com.module.mine.medal.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的勋章-勋章详情页
 */
@Route(path = "/mine/medal/MedalDetailsActivity")
public class MedalDetailsActivity extends ToolbarBaseActivity {

    ActivityMineMedalDetailsBinding mBind;
    private MedalModel medalModel;
    private String id;

    public static Intent makeIntent(Context context, String id) {
        Intent intent = new Intent(context, MedalDetailsActivity.class);
        // The "id" key must match the getStringExtra call in initUIData.
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_medal_details, null, false);
        screenHotTitle = "我的勋章";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // The toolbar is hidden, so the layout's ivBack view gives the back action instead.
        hideToolbar();
        medalModel = new MedalModel(mContext.getApplicationContext());
        initUIData();

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章-勋章详情页", null));
    }

    private void initUIData() {
        // The back listener is set before the id check, so it is in place even if the screen is
        // about to close.
        mBind.ivBack.setOnClickListener(view -> finish());
        id = getIntent().getStringExtra("id");
        // A null or empty id closes the screen at once; the return skips showLoading and the
        // request.
        if (StringUtils.isEmpty(id)) {
            finish();
            return;
        }
        showLoading();
        medalModel.getMedalDetails(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalDetailEvent(GetMedalDetailEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (event.getArg3() != null) {
                    MedalDetailsResp medalDetailsResp = event.getArg3();
                    if (StringUtils.isNotEmpty(medalDetailsResp.getImage())) {
                        BeeFrameworkApp.getInstance();
                        BeeFrameworkApp.setControllerListener(medalDetailsResp.getImage(), mBind.ivMedal);
                    } else {
                        BeeFrameworkApp.getInstance().lodingImage("", mBind.ivMedal);
                    }
                    // The obtained text and the name are joined with no separator between them.
                    mBind.tvObtain.setText(medalDetailsResp.getObtained() + medalDetailsResp.getName());
                    mBind.tvContent.setText(medalDetailsResp.getContent());
                    mBind.tvObtainedBrief.setText(medalDetailsResp.getObtainedBrief());
                    // An obtainedType of "0", ignoring case, gets a plain white background; any
                    // other value gets the large ribbon image.
                    if (medalDetailsResp.getObtainedType().equalsIgnoreCase("0")) {
                        mBind.rlIcon.setBackgroundColor(ContextCompat.getColor(mContext, com.evlenor.router.R.color.white));
                    } else {
                        mBind.rlIcon.setBackgroundResource(R.mipmap.mine_medal_coloured_ribbon_big);
                    }
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

}
