/*
 * Shows one account's medal ranking details: the header photo, name, organisation and job, and a
 * grid of that account's medals. initUI reads the account id from the launch intent, shows the
 * loading state and asks MedalModel for the details. The answer arrives later as a
 * GetMedalRankingDetailEvent on the main thread, which fills the header and refills the medal list
 * behind the grid adapter. The photo path is kept in a field so a later header tap can open it
 * full screen, and statistics are sent from onCreate, onResume and onStop.
 */
package com.module.mine.medal.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ImageShowActivity;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineMedalRankingDetailsBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.medal.bean.MedalChildrenResp;
import com.module.mine.medal.bean.MedalRankingDetailsResp;
import com.module.mine.medal.event.GetMedalRankingDetailEvent;
import com.module.mine.medal.model.MedalModel;
import com.module.mine.medal.view.adapter.MedaRankingDetailsAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/medal/MedalRankingDetailsActivity")
public class MedalRankingDetailsActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private View fake_status_bar;
    private GridView mGridView;
    private SimpleDraweeView mIvHead;
    private TextView mTxtName;
    private TextView mTxtJob;
    private MedaRankingDetailsAdapter adapter;
    private List<MedalChildrenResp> list = new ArrayList<>();
    private String accountId;
    private String photo;
    private MedalModel medalModel;

    ActivityMineMedalRankingDetailsBinding mBind;

    /**
     * Builds the launch intent with the account id under the key that initUI reads back;
     * FLAG_ACTIVITY_NEW_TASK lets callers start the page from a context that is not an Activity.
     */
    public static Intent makeIntent(Context context, String accountId) {
        Intent img = new Intent(context, MedalRankingDetailsActivity.class);
        img.putExtra("accountId", accountId);
        img.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and handed to setCenterView; hideToolbar then
        // hides the base toolbar, so the layout's own ivBack is the way back.
        mBind = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_mine_medal_ranking_details, null, false);
        screenHotTitle = "我的勋章";
        setCenterView(mBind.getRoot(), screenHotTitle);
        hideToolbar();

        // The model must exist before initUI runs, because initUI sends the request straight away.
        medalModel = new MedalModel(mContext.getApplicationContext());
        initUI();

        BeeFrameworkApp.mAppStatistic
                .clickEvent(new ZhuGeiIoEventParams("我的-勋章-排名详情页",
                        null));
    }

    private void initUI() {
        // A missing extra leaves accountId null, and it is still passed on to the request.
        accountId = getIntent().getStringExtra("accountId");

        // The adapter gets the list field, which the success event later clears and refills before
        // calling notifyDataSetChanged.
        adapter = new MedaRankingDetailsAdapter(this, list);
        mBind.ivBack.setOnClickListener(this);
        mBind.gridview.setAdapter(adapter);
        mIvHead = mBind.ivHeader;
        mBind.ivHeader.setOnClickListener(this);
        // Loading is shown before the request so that the success or failure event that follows
        // can hide it.
        showLoading();
        medalModel.getMedalRankingDetails(accountId);

    }


    @Override
    public void onClick(View v) {
        // ivBack, schedule_view and rlMedalDetails all close the page, but of those three only
        // ivBack is given this listener here.
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.schedule_view:
            case R.id.rlMedalDetails:
                finish();
                break;
            case R.id.ivHeader:
                // photo is set only by a successful response, so the viewer opens only once a
                // non-empty photo path has arrived.
                if (StringUtils.isNotEmpty(photo)) {
                    ImageShowActivity.startImageActivity(this, mIvHead, photo);
                }

                break;
            default:
                break;
        }
    }

    // what: 1 = request in progress, 2 = success, 3 = failed
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void onGetMedalRankingDetailEvent(GetMedalRankingDetailEvent event) {
        switch (event.getWhat()) {
            case 2:
                hideLoading();
                // A success with no payload still hides loading and refreshes the grid, leaving
                // the earlier header and medals in place.
                if (event.getArg3() != null) {
                    MedalRankingDetailsResp resp = event.getArg3();
                    photo = resp.getPhoto();
                    if (StringUtils.isNotEmpty(resp.getPhoto())) {
                        BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), mBind.ivHeader);
                    } else {
                        BeeFrameworkApp.getInstance().lodingImage("", mBind.ivHeader);
                    }
                    mBind.tvName.setText(resp.getName());
                    // Organisation and job are joined with a middle dot, e.g. organ "A" and job
                    // "B" show as "A·B".
                    mBind.tvJob.setText(resp.getOrgan() + "·" + resp.getJob());
                    // A null medal list keeps the medals already shown instead of emptying the
                    // grid.
                    if (resp.getMedalsList() != null) {
                        list.clear();
                        list.addAll(resp.getMedalsList());
                    }
                }
                adapter.notifyDataSetChanged();

                break;
            case 3:
                hideLoading();
                break;
            case 1:

                showLoading();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The start sent here pairs with the stop sent in onStop, under the same page label used
        // in onCreate, so time on the page is measured between the two.
        BeeFrameworkApp.mAppStatistic
                .residenceTimeEvent(new ZhuGeiIoEventParams("我的-勋章-排名详情页",
                        null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic
                .residenceTimeEvent(new ZhuGeiIoEventParams("我的-勋章-排名详情页",
                        null), "stop");
    }
}
