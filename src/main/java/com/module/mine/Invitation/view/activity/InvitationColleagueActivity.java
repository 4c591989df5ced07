/*
 * Shows the invite-colleagues screen: three ways to invite (WeChat share, a QR code page, an SMS
 * page), an applicant-list entry for organisation admins, and two tabs that swap the user's own
 * invitations for a national ranking list. The stored account, read once in initUI, gates the
 * list, count and ranking requests made through InvitationModel. Results are handled by the
 * @Subscribe methods on the main thread, each keyed by a what code: 1 shows loading, 2 applies the
 * data and hides loading, and 3 only hides loading. A completed WeChat share leads, through
 * getWechatInvitation and its what-2 event, to the same getMedalEntry(1) call that an SMS page
 * returning RESULT_OK makes.
 */
package com.module.mine.Invitation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationColleagueBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.main.bean.TabEntity;
import com.module.mine.Invitation.bean.CountryRankingResp;
import com.module.mine.Invitation.bean.InvitaionResp;
import com.module.mine.Invitation.event.GetCountryRankingEvent;
import com.module.mine.Invitation.event.GetMyInvitationEvent;
import com.module.mine.Invitation.event.GetProposerCountEvent;
import com.module.mine.Invitation.event.GetWechatInvitationEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.Invitation.view.adapter.CountryRankingAdapter;
import com.module.mine.Invitation.view.adapter.InvitaionAdapter;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请同事
 */
@Route(path = "/mine/invitation/InvitationColleagueActivity")
public class InvitationColleagueActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = InvitationColleagueActivity.class.getSimpleName();
    /**
     * Its root is inflated without a parent and handed to setCenterView together with the screen
     * title.
     */
    ActivityMineInvitationColleagueBinding mBind;

    /**
     * Tab titles in display order; index 0 and 1 here must match the positions handled in
     * onTabSelect.
     */
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Only one of the two tab views is attached to rlContainer at any time.
     */
    private View mInvitationView, fake_status_bar;
    /**
     * Shared by reference with InvitaionAdapter, so the event handlers clear and refill this same
     * list and then notify the adapter; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<InvitaionResp> mInvitationResps = new ArrayList<>();

    private View mRankingView;
    /**
     * Backing list for CountryRankingAdapter, refilled in place under the same rule as
     * mInvitationResps.
     */
    private List<CountryRankingResp> mCountryRankings = new ArrayList<>();

    private ImageView mInvitationImageNoData;
    private RelativeLayout mInvitationNodata;
    private TextView mInvitationTxtNoData;
    private ImageView mRankImageNoData;
    private RelativeLayout mRankNodata;
    private TextView mRankTxtNoData;
    private ListView mRankingListView;
    private ListView mInvitationListView;
    private InvitaionAdapter invitaionAdapter;
    private CountryRankingAdapter countryRankingAdapter;
    private Account account;
    private InvitationModel model;
    /**
     * Request code for the SMS page, matched in onActivityResult.
     */
    private static final int INTENT_SMSINVITAION = 1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
     */
    public static Intent makeIntent(Context context) {
        Intent i = new Intent(context, InvitationColleagueActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_colleague, null, false);
        screenHotTitle = "邀请同事";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // Must exist before initUI and initData, because both paths can reach the model.
        model = new InvitationModel(mContext.getApplicationContext());
        // initUI has to run first: it loads the account that initData checks before requesting
        // anything.
        initUI();
        initData();
        // Logs entry once per creation; time spent on the screen is tracked separately in onResume
        // and onStop.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入邀请同事页面", null));
    }

    private void initUI() {
        setHeaderRightIcon(R.mipmap.common_ic_helper, item -> {
            startActivity(InvitationHelperActivity.makeIntent(mContext));
            return false;
        });

        // The account may be null here. initData, the ranking tab and the admin check below check
        // for null, but the share URL uses it directly.
        account = SharePreferenceHelper.GetAccount(this);
        mBind.llWechat.setOnClickListener(this);
        mBind.llQr.setOnClickListener(this);
        mBind.tvApply.setOnClickListener(this);
        mBind.llApply.setOnClickListener(this);
        mBind.llSms.setOnClickListener(this);

        mTitleList.add(new TabEntity("我的邀请"));
        mTitleList.add(new TabEntity("全国排名"));

        mBind.tabs.setTabData(mTitleList);
        mInflater = LayoutInflater.from(this);
        // The same layout is inflated twice, so each tab gets its own listview and no-data views.
        // That is why the lookups below go through each inflated view rather than the activity.
        // The invitation view starts attached to match tab 0.
        mInvitationView = mInflater.inflate(R.layout.layout_common_listview, null);
        mRankingView = mInflater.inflate(R.layout.layout_common_listview, null);
        mBind.rlContainer.addView(mInvitationView);
        mBind.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // An empty list, whether never loaded or loaded with no rows, triggers a
                        // fresh request each time this tab is selected.
                        if (mInvitationResps.size() == 0) {
                            initData();
                        }
                        // Removing first matters: adding a view that still has a parent throws
                        // IllegalStateException, and the container should hold exactly one tab
                        // view.
                        mBind.rlContainer.removeAllViews();
                        mBind.rlContainer.addView(mInvitationView);
                        break;

                    case 1:
                        // The ranking is fetched lazily on the first selection of this tab, and
                        // only when an account exists.
                        if (mCountryRankings.size() == 0 && account != null) {
                            model.getCountryRanking();
                        }
                        mBind.rlContainer.removeAllViews();
                        mBind.rlContainer.addView(mRankingView);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        invitaionAdapter = new InvitaionAdapter(this, mInvitationResps);
        mInvitationListView = mInvitationView.findViewById(R.id.listview);
        mInvitationNodata = mInvitationView.findViewById(R.id.rl_no_data);
        mInvitationTxtNoData = mInvitationView.findViewById(R.id.txt_no_data);
        mInvitationTxtNoData.setText("暂无邀请");
        mInvitationImageNoData = mInvitationView.findViewById(R.id.img_no_data);
        mInvitationImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mRankNodata = mRankingView.findViewById(R.id.rl_no_data);
        mRankTxtNoData = mRankingView.findViewById(R.id.txt_no_data);
        // The ranking tab uses the same empty-state text and image as the invitation tab.
        mRankTxtNoData.setText("暂无邀请");
        mRankImageNoData = mRankingView.findViewById(R.id.img_no_data);
        mRankImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mInvitationListView.setAdapter(invitaionAdapter);

        countryRankingAdapter = new CountryRankingAdapter(this, mCountryRankings);
        mRankingListView = mRankingView.findViewById(R.id.listview);
        mRankingListView.setAdapter(countryRankingAdapter);
        // Only the first organisation's admin type is checked. A value of 0 hides the
        // applicant-list entry, and any other value shows it. A missing account or an empty
        // organisation list also hides it.
        if (account == null || account.getOrganizings() == null || account.getOrganizings().isEmpty()
                || account.getOrganizings().get(0).getAdminType() == 0) {
            mBind.llApply.setVisibility(View.GONE);
        } else {
            mBind.llApply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires two independent requests that share one loading indicator, so whichever answers first
     * hides it. Without an account nothing is requested and the lists stay empty.
     */
    private void initData() {
        if (account != null) {
            showLoading();
            model.getMyInviter();
            model.getProposerCount();
        }
    }

    @Override
    public void onClick(View v) {
        // Each invite option records the same analytics event name with a different method value
        // before it acts.
        switch (v.getId()) {
            case R.id.llWechat://微信邀请
                JSONObject obj = new JSONObject();
                try {
                    // The property key means "invitation method"; only the value changes between
                    // the three options.
                    obj.put("邀请方式", "微信邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-选择邀请方式", obj));
                showShare();
                break;

            case R.id.llQr://二维码
                JSONObject qrObj = new JSONObject();
                try {
                    qrObj.put("邀请方式", "二维码邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-选择邀请方式", qrObj));
                startActivity(InvitationQrActivity.makeIntent(mContext));
                break;

            // The row and its count text open the same applicant list.
            case R.id.llApply:
            case R.id.tvApply:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-点击申请成员列表", null));
                startActivity(ApplyMembersActivity.makeIntent(mContext));
                break;

            case R.id.llSms:
                JSONObject smsObj = new JSONObject();
                try {
                    smsObj.put("邀请方式", "短信邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-选择邀请方式", smsObj));
                // Started for a result so that onActivityResult can react when the SMS page
                // finishes with RESULT_OK.
                startActivityForResult(InvitationSmsActivity.makeIntent(mContext), INTENT_SMSINVITAION);
                break;
        }
    }

    private void showShare() {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // The launcher icon becomes the thumbnail of the shared web page.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setText("同事" + account.getUserResp().getName() + "丰邀请您加入凤凰芯，快来体验吧");
        shareParams.setTitle("邀请您加入凤凰芯，开启AI办公之旅");
        shareParams.setImageData(bitmap);
        // For example, a user named X with id 42 whose first organisation has corpId 7 gives
        // INVITER_URL + "?inviter=X&type=0&userId=42&corpId=7". It is the same link that
        // InvitationQrActivity encodes.
        shareParams.setUrl(Constants.INVITER_URL + "?inviter=" + account.getUserResp().getName() + "&type=0" + "&userId=" + account.getUserResp().getId()
                + "&corpId=" + account.getOrganizings().get(0).getCorpId());
        // The share outcome arrives asynchronously in mPlatActionListener rather than as a return
        // value.
        JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
    }

    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // Every callback is posted to the UI thread, so the toasts and the model call run
            // there whatever thread the share library calls back on.
            InvitationColleagueActivity.this.runOnUiThread(() -> {
                // Only a completed share is reported to the model; errors and cancels just show a
                // toast.
                model.getWechatInvitation();
                ToastUtil.toastShow(InvitationColleagueActivity.this, "分享成功");

            });
        }

        @Override
        public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
            InvitationColleagueActivity.this.runOnUiThread(() ->
                    ToastUtil.toastShow(InvitationColleagueActivity.this, "分享失败")
            );

        }

        @Override
        public void onCancel(Platform platform, int i) {
            InvitationColleagueActivity.this.runOnUiThread(() ->
                    ToastUtil.toastShow(InvitationColleagueActivity.this, "取消分享")
            );

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other request codes, and a cancelled SMS page, leave the medal
        // entry untouched.
        if (requestCode == INTENT_SMSINVITAION && resultCode == RESULT_OK) {
            BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the "stop" call in onStop rather than onPause, so a pause that is not
        // followed by a stop keeps the timer running.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入邀请同事页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入邀请同事页面", null), "stop");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMyInvitationEvent(GetMyInvitationEvent event) {
        // The what codes are 1 for loading started, 2 for success with the rows in getArg3, and 3
        // for finished without data.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // The list is cleared before the copy, so a null payload leaves it empty and the
                // no-data view is shown.
                mInvitationResps.clear();
                if (event.getArg3() != null) {
                    mInvitationResps.addAll(event.getArg3());
                }
                invitaionAdapter.notifyDataSetChanged();
                if (mInvitationResps.size() > 0) {
                    mInvitationNodata.setVisibility(View.GONE);
                } else {
                    mInvitationNodata.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProposerCountEvent(GetProposerCountEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // For example, a count of 3 shows "3条新申请" ("3 new applications").
                mBind.tvApply.setText(event.getArg3().getCount() + "条新申请");
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountryRankingEvent(GetCountryRankingEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // A refresh replaces the ranking rather than appending, and a null payload leaves
                // it empty.
                mCountryRankings.clear();
                if (event.getArg3() != null) {
                    mCountryRankings.addAll(event.getArg3());
                }
                countryRankingAdapter.notifyDataSetChanged();
                if (mCountryRankings.size() > 0) {
                    mRankNodata.setVisibility(View.GONE);
                } else {
                    mRankNodata.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWechatInvitationEvent(GetWechatInvitationEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // This makes the same medal call as a successful SMS invitation in
                // onActivityResult.
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);

                break;
            case 3:
                hideLoading();
                break;
        }
    }
}
