/*
 * Shows the signed-in user's medal screen: a list of medals under a header that holds the user's
 * photo, the medal total and a ranking button. onCreate builds the views and then sends three
 * MedalModel requests: list, brief and check. Each result comes back as an EventBus event, handled
 * by a @Subscribe method on the main thread. In each handler, code 1 shows the loading indicator,
 * code 2 hides it and applies the result, and code 3 only hides it. The list result refills the
 * list the adapter shares, the brief result fills the header texts, and a check result carrying
 * this screen's tag can open a MedalDialog.
 */
package com.module.mine.medal.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ScreenManager;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineMedalMainBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.login.bean.Account;
import com.module.mine.medal.bean.MedalCheckResp;
import com.module.mine.medal.bean.MedalResp;
import com.module.mine.medal.event.GetMedalBriefEvent;
import com.module.mine.medal.event.GetMedalCheckEvent;
import com.module.mine.medal.event.GetMedalListEvent;
import com.module.mine.medal.model.MedalModel;
import com.module.mine.medal.view.adapter.MedalAdapter;
import com.module.mine.medal.view.widget.MedalDialog;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的勋章
 */
@Route(path = "/mine/medal/MedalActivity")
public class MedalActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * Passed as the request tag to getMedalCheck and compared in onGetMedalCheckEvent, so check
     * results requested by other screens do not open this screen's dialog.
     */
    private static final String TAG = "MedalActivity";
    ActivityMineMedalMainBinding mBind;
    Account account;
    private MedalModel medalModel;
    private MedalAdapter adapter;
    /**
     * The adapter is given this same list instance, so handlers must clear and refill it in place
     * rather than assign a new list, or notifyDataSetChanged would not show the new data.
     */
    private List<MedalResp> medalResps = new ArrayList<>();
    private View headerView;
    private SimpleDraweeView mIvHead;
    private Button mBtnMedalRanking;//勋章排名按钮
    private RelativeLayout mRlMedalRanking;
    private TextView mTxtMedalSum;//勋章总数
    /**
     * Created on the first dialog and reused for later ones.
     */
    private MedalDialog medalDialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity,
     * such as the application context.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, MedalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated with no parent; its root is then passed to setCenterView
        // together with the title.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_medal_main, null, false);
        screenHotTitle = "我的勋章";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // The model gets the application context, so it keeps no reference to this activity.
        medalModel = new MedalModel(mContext.getApplicationContext());
        initUI();
        // Must run after initUI, because the result handlers write to the adapter, mTxtMedalSum
        // and mBtnMedalRanking, which initUI creates.
        getMedalData();

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章展示页", null));
    }

    private void initUI() {
        // May be null when no account is stored; then no photo is loaded and the ranking label
        // falls back to the region text.
        account = SharePreferenceHelper.GetAccount(this);
        headerView = getLayoutInflater().inflate(R.layout.layout_mine_medal_header, null);
        mIvHead = headerView.findViewById(R.id.iv_head);
        //头像显示
        if (account != null) {
            if (StringUtils.isNotEmpty(account.getUserResp().getPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(account.getUserResp().getPhoto(), mIvHead);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", mIvHead);
            }
        }
        mBtnMedalRanking = headerView.findViewById(R.id.btn_medal_ranking);
        mBtnMedalRanking.setOnClickListener(this);
        mRlMedalRanking = headerView.findViewById(R.id.rl_medal_ranking);
        mRlMedalRanking.setOnClickListener(this);
        mTxtMedalSum = headerView.findViewById(R.id.txt_medal_sum);
        adapter = new MedalAdapter(this, medalResps);
        // The header is added before setAdapter; on older Android versions a ListView rejects
        // headers added after the adapter is set.
        mBind.madelListView.addHeaderView(headerView);
        mBind.madelListView.setAdapter(adapter);
        // The adapter's callback passes the tapped MedalResp, and its id opens the detail screen.
        adapter.getMedalItemClickListener((position, name, medalResp) -> {
            //勋章点击事件
            startActivity(MedalDetailsActivity.makeIntent(mContext, medalResp.getId()));
        });
    }

    private void getMedalData() {
        showLoading();
        medalModel.getMedalList();
        medalModel.getMedalBrief();
        // TAG marks this check request so its result can be told apart from checks made by other
        // screens.
        medalModel.getMedalCheck(1, TAG);
    }

    //勋章弹窗
    private void showMedalDialog(MedalCheckResp checkResp) {
        if (medalDialog == null) {
            // The dialog is built on the activity that ScreenManager reports as current, not
            // directly on this one.
            medalDialog = new MedalDialog(ScreenManager.getScreenManager().currentActivity());
        }
        medalDialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = medalDialog.mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Sets the width to 70% of the screen width. For example, a 1080 px wide screen gives
        // (int) 756.0 = 756 px.
        params.width = (int) (d.getWidth() * 0.70); // 宽度设置为屏幕的0.70
        medalDialog.mDialog.getWindow().setAttributes(params);
        medalDialog.txt_name.setText(checkResp.getName());
        // Color.parseColor throws IllegalArgumentException on a malformed colour string such as
        // "#12G"; a null or empty one keeps the default colour.
        if (StringUtils.isNotEmpty(checkResp.getColor())) {
            medalDialog.txt_name.setTextColor(Color.parseColor(checkResp.getColor()));
        }
        // The cast assumes the popup layout's background is a GradientDrawable; only its fill
        // colour is replaced.
        GradientDrawable drawable = (GradientDrawable) medalDialog.rl_medal_pop.getBackground();
        if (StringUtils.isNotEmpty(checkResp.getPopBgColor())) {
            drawable.setColor(Color.parseColor(checkResp.getPopBgColor()));
        }
        medalDialog.txt_medal_memo.setText(checkResp.getOthers());
        medalDialog.txt_memo.setText("我知道了");
        //弹窗点击事件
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
        // A non-empty pop image is loaded through setControllerListener; otherwise lodingImage is
        // called with an empty address.
        if (StringUtils.isNotEmpty(checkResp.getPopImage())) {
            BeeFrameworkApp.getInstance();
            BeeFrameworkApp.setControllerListener(checkResp.getPopImage(), medalDialog.img_medal);

        } else {
            BeeFrameworkApp.getInstance().lodingImage("", medalDialog.img_medal);
        }
    }

    @Override
    public void onClick(View v) {
        // The header button and its surrounding layout both open the ranking screen.
        switch (v.getId()) {
            case R.id.btn_medal_ranking://勋章排名
            case R.id.rl_medal_ranking:
                startActivity(MedalRankingActivity.makeIntent(mContext));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalListEvent(GetMedalListEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // A success event with no payload leaves the current list as it is.
                if (event.getArg3() != null) {
                    List<MedalResp> medalListResp = event.getArg3();
                    medalResps.clear();
                    medalResps.addAll(medalListResp);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalBriefEvent(GetMedalBriefEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (event.getArg3() != null) {
                    // For example, 5 medals gives the text "已获得勋章5枚".
                    mTxtMedalSum.setText("已获得勋章" + event.getArg3().getMedals() + "枚");
                    //获取用户的组织类型
                    if (account == null || account.getOrganizings() == null || account.getOrganizings().isEmpty()
                            || !account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("3")) {
                        // Only a first organization whose organType equals "3", ignoring case,
                        // gets the headquarters label. A missing account, missing or empty
                        // organization list, or any other type gets the region label, e.g.
                        // "区域排名第12".
                        mBtnMedalRanking.setText("区域排名第" + event.getArg3().getRanking());
                    } else {
                        mBtnMedalRanking.setText("总部排名第" + event.getArg3().getRanking());
                    }

                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalCheckEvent(GetMedalCheckEvent event) {
        // Check results tagged for other screens are ignored; on success a medal that is due (arg3
        // not null) is shown in the dialog.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        // A null payload means no dialog is shown.
                        showMedalDialog(event.getArg3());
                    }
                    break;
                case 3:
                    hideLoading();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Residence time starts on each onResume and stops on each onStop, so every visit is timed
        // separately.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(
                new ZhuGeiIoEventParams("我的-勋章展示页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(
                new ZhuGeiIoEventParams("我的-勋章展示页", null), "stop");
    }
}
