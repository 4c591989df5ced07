/*
 * Shows the invite-colleagues screen, where two tabs swap a container between the user's
 * invitations and a nationwide ranking. Each tab has its own list and adapter, and InvitationModel
 * callbacks refill them. prepareView must run before prepareDate, because it creates the model and
 * lists and registers the callbacks the requests report to. Invitations and the applicant count
 * load on create, while the ranking loads the first time its tab is picked while its list is
 * empty. A finished WeChat share (reported to the server first) or an SMS result of RESULT_OK
 * calls getMedalEntry(1) on the main activity.
 */
package com.beltara.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beltara.adapter.CountryRankingAdapter;
import com.beltara.adapter.InvitaionAdapter;
import com.beltara.entity.CountryRankingResp;
import com.beltara.entity.InvitaionResp;
import com.beltara.model.InvitationModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请同事
 */

public class InvitationColleagueActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;//返回
    private TextView mTitle;//标题
    private ImageView mImageRight;//帮助
    private InvitaionAdapter invitaionAdapter;//我的邀请adapter
    private ListView mInvitationListView;//我的邀请listview
    private RelativeLayout mRlApply;//申请成员布局
    private TextView mTextApply;//展示申请成员的条数信息
    private InvitationModel model;//获取我的邀请，以及申请成员的条数
    /**
     * Insertion order fixes the tab positions: index 0 is the invitations tab and index 1 the
     * ranking tab, matching the cases in onTabSelect.
     */
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();//我的邀请和全国排名的选项卡标题
    private CommonTabLayout mTabLayout;//我的邀请和全国排名类
    /**
     * Backing list for invitaionAdapter; the model callback clears and refills it in place rather
     * than assigning a new list, then notifies the adapter.
     */
    private List<InvitaionResp> mInvitaionResps;//我的邀请集合
    private Account account;//当前账号
    private LinearLayout mShareWechat;//微信邀请
    private LinearLayout mShareQR;//二维码
    private View fake_status_bar;
    private CountryRankingAdapter countryRankingAdapter;//全国排名adapter
    /**
     * Backing list for countryRankingAdapter, filled the same way; it stays empty until the
     * ranking tab is first selected.
     */
    private List<CountryRankingResp> mCountryRankings;//全国排名集合
    private ListView mRankingListView;//全国排名listview
    private LayoutInflater mInflater;
    private RelativeLayout mContainer;
    private View mInvitationView;
    private View mRankingView;
    private LinearLayout mShareSms;
    /**
     * Request code for the SMS invite screen, passed to startActivityForResult and matched again
     * in onActivityResult.
     */
    private static final int INTENT_SMSINVITAION = 1;
    private RelativeLayout mInvitationNodata;//没有邀请时展示
    private TextView mInvitationTxtNoData;//详情
    private ImageView mInvitationImageNoData;//图片
    private RelativeLayout mRankNodata;//没有邀请时展示
    private TextView mRankTxtNoData;//详情
    private ImageView mRankImageNoData;//图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_colleague_activity);
        prepareView();
        prepareDate();
        // Runs after prepareView because fake_status_bar is only looked up there.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Entry event; the same event name is reused by onResume and onStop for residence-time
        // start and stop.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入邀请同事页面", null));
        // Inherited field, read after prepareView has set the title text.
        screenHotTitle = mTitle.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A start is sent on every resume and a stop on every stop, both under the entry event
        // name.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入邀请同事页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入邀请同事页面", null), "stop");
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);

        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("邀请同事");

        fake_status_bar = findViewById(R.id.fake_status_bar);

        mImageRight = (ImageView) findViewById(R.id.img_right);
        mImageRight.setImageResource(R.mipmap.img_helper);
        mImageRight.setOnClickListener(this);

        // May be null; prepareDate and getCountryRanking then send no requests.
        account = SharePreferenceHelper.GetAccount(this);

        mShareWechat = (LinearLayout) findViewById(R.id.li_wechat);
        mShareWechat.setOnClickListener(this);

        mShareQR = (LinearLayout) findViewById(R.id.li_qr);
        mShareQR.setOnClickListener(this);

        mTextApply = (TextView) findViewById(R.id.text_apply);
        mTextApply.setOnClickListener(this);

        mRlApply = (RelativeLayout) findViewById(R.id.li_apply);
        mRlApply.setOnClickListener(this);

        mShareSms = (LinearLayout) findViewById(R.id.ll_sms);
        mShareSms.setOnClickListener(this);


        mTabLayout = (CommonTabLayout) findViewById(R.id.tabs);
        mTitleList.add(new TabEntity("我的邀请"));
        mTitleList.add(new TabEntity("全国排名"));
        mTabLayout.setTabData(mTitleList);

        // Both pages inflate the same list layout with no parent, so each gets its own ListView
        // and no-data views, looked up through that page's root; only the invitations page is
        // attached at first.
        mInflater = LayoutInflater.from(InvitationColleagueActivity.this);
        mContainer = (RelativeLayout) findViewById(R.id.rlout_view);
        mInvitationView = mInflater.inflate(com.zhihu.matisse.R.layout.listview, null);
        mRankingView = mInflater.inflate(com.zhihu.matisse.R.layout.listview, null);
        mContainer.addView(mInvitationView);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch replaces the container's single child, and a still-empty list
                // triggers a fetch first, so an empty result is fetched again on every return to
                // that tab; for tab 0, prepareDate also re-requests the applicant count.
                switch (position) {
                    case 0:
                        if (mInvitaionResps.size() == 0) {
                            prepareDate();
                        }
                        mContainer.removeAllViews();
                        mContainer.addView(mInvitationView);
                        break;
                    case 1:
                        if (mCountryRankings.size() == 0) {
                            getCountryRanking();
                        }
                        mContainer.removeAllViews();
                        mContainer.addView(mRankingView);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Lists are created before the adapters that show them and before the model callbacks that
        // refill them.
        mInvitaionResps = new ArrayList<>();
        mCountryRankings = new ArrayList<>();
        invitaionAdapter = new InvitaionAdapter(this, mInvitaionResps);
        mInvitationListView = (ListView) mInvitationView.findViewById(com.zhihu.matisse.R.id.listview);
        mInvitationNodata = (RelativeLayout) mInvitationView.findViewById(R.id.rl_no_data);
        mInvitationTxtNoData = (TextView) mInvitationView.findViewById(R.id.txt_no_data);
        mInvitationTxtNoData.setText("暂无邀请");
        mInvitationImageNoData = (ImageView) mInvitationView.findViewById(R.id.img_no_data);
        mInvitationImageNoData.setImageResource(R.mipmap.img_invitation_no_data);
        mRankNodata = (RelativeLayout) mRankingView.findViewById(R.id.rl_no_data);
        mRankTxtNoData = (TextView) mRankingView.findViewById(R.id.txt_no_data);
        // The ranking page shows the same no-data text and image as the invitations page.
        mRankTxtNoData.setText("暂无邀请");
        mRankImageNoData = (ImageView) mRankingView.findViewById(R.id.img_no_data);
        mRankImageNoData.setImageResource(R.mipmap.img_invitation_no_data);
        mInvitationListView.setAdapter(invitaionAdapter);
        countryRankingAdapter = new CountryRankingAdapter(this, mCountryRankings);
        mRankingListView = (ListView) mRankingView.findViewById(com.zhihu.matisse.R.id.listview);
        mRankingListView.setAdapter(countryRankingAdapter);

        // Only the first organization's admin type is checked, and an admin type of 0 hides the
        // applicant entry. A missing account or an empty organization list also hides it.
        if (account == null || account.getOrganizings() == null || account.getOrganizings().isEmpty() || account.getOrganizings().get(0).getAdminType() == 0) {
            mRlApply.setVisibility(View.GONE);
        } else {
            mRlApply.setVisibility(View.VISIBLE);
        }
        // Listeners below are all registered here, before onCreate calls prepareDate to issue the
        // first requests.
        model = new InvitationModel(this);
        model.OnSuccessDataListener(new OnSuccessDataListener<List<InvitaionResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<InvitaionResp> data) {
                // Ends the loading indicator that prepareDate started.
                hideLoading();
                // Only code 0 replaces the rows; with any other code the earlier rows stay and
                // only the empty view is re-checked.
                if (code == 0) {
                    mInvitaionResps.clear();
                    // Code 0 with null data leaves the list empty, which then shows the no-data
                    // view.
                    if (null != data) {
                        mInvitaionResps.addAll(data);
                    }
                    invitaionAdapter.notifyDataSetChanged();

                }
                // The empty view follows the list size after the update, e.g. code 0 with 3 rows
                // hides it, while a failure with no earlier rows shows it.
                if (mInvitaionResps.size() > 0) {
                    mInvitationNodata.setVisibility(View.GONE);
                } else {
                    mInvitationNodata.setVisibility(View.VISIBLE);
                }
            }
        });
        model.getProposerCountListener(new OnSuccessDataListener<Integer>() {
            @Override
            public void onSuccessData(int code, String message, Integer data) {
                // The label changes only for code 0 and a positive count, e.g. 5 becomes "5条新申请";
                // zero or a failure leaves the current text.
                if (code == 0 && data > 0) {
                    mTextApply.setText(data + "条新申请");
                }
            }
        });
        model.getCountryRankingListener(new OnSuccessDataListener<List<CountryRankingResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<CountryRankingResp> data) {
                // Same replace-on-code-0 and empty-view rules as the invitations callback, applied
                // to the ranking list.
                hideLoading();
                if (code == 0) {
                    mCountryRankings.clear();
                    if (null != data) {
                        mCountryRankings.addAll(data);
                    }
                    countryRankingAdapter.notifyDataSetChanged();

                }
                if (mCountryRankings.size() > 0) {
                    mRankNodata.setVisibility(View.GONE);
                } else {
                    mRankNodata.setVisibility(View.VISIBLE);
                }
            }
        });
        // Receives the response to model.getWechat after a completed share; the code is not
        // checked, so any response calls getMedalEntry(1).
        model.weChatListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {

                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);

            }
        });
    }

    /**
     * This is skipped entirely when there is no stored account.
     */
    private void prepareDate() {
        if (null != account) {
            showLoading();
            model.getMyInviter();
            model.getProposerCount();
        }

    }

    /**
     * Shows no loading indicator; the result arrives in the ranking callback registered in
     * prepareView.
     */
    private void getCountryRanking() {
        if (null != account) {
            model.getCountryRanking();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.img_right://帮助
                Intent intent_help = new Intent(InvitationColleagueActivity.this, InvitationHelperActivity.class);
                startActivity(intent_help);
                break;
            // Each invite method records the same event name with the chosen method as a property
            // before acting.
            case R.id.li_wechat://微信邀请
                JSONObject jsonObject = new JSONObject();
                // JSONObject.put declares JSONException, so the call needs this catch even with
                // fixed string keys and values.
                try {
                    jsonObject.put("邀请方式", "微信邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-选择邀请方式", jsonObject));
                showShare();
                break;
            case R.id.ll_sms://短信邀请
                JSONObject itemJsonObject = new JSONObject();
                try {
                    itemJsonObject.put("邀请方式", "短信邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-选择邀请方式", itemJsonObject));
                Intent sms = new Intent(InvitationColleagueActivity.this, InvitationSmsActivity.class);
                // Started for a result so onActivityResult can react when the SMS screen returns
                // RESULT_OK.
                startActivityForResult(sms, INTENT_SMSINVITAION);
                break;
            case R.id.li_qr://二维码
                JSONObject itemJsonObject1 = new JSONObject();
                try {
                    itemJsonObject1.put("邀请方式", "二维码邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-选择邀请方式", itemJsonObject1));
                Intent intent_qr = new Intent(InvitationColleagueActivity.this, InvitationQrActivity.class);
                startActivity(intent_qr);
                break;
            // Tapping the count text or the surrounding layout both record the same event and open
            // ApplyMembersActivity.
            case R.id.text_apply://点击申请展示布局
            case R.id.li_apply://申请成员布局
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("邀请同事-点击申请成员列表", null));
                Intent apply = new Intent(InvitationColleagueActivity.this, ApplyMembersActivity.class);
                startActivity(apply);
                break;
            default:
                break;
        }
    }

    //微信分享
    private void showShare() {

        // Builds a web-page share card; the account, its user and its first organization are read
        // directly for the text and link.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // 分享类型
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setText("同事" + account.getUserResp().getName() + "丰邀请您加入凤凰芯，快来体验吧");
        shareParams.setTitle("邀请您加入凤凰芯，开启AI办公之旅");
        shareParams.setImageData(bitmap);
        // The link carries inviter name, type=0, user id and the first organization's corp id as
        // query parameters, in the same format InvitationQrActivity encodes into its QR code.
        shareParams.setUrl(Constants.INVITER_URL + "?inviter=" + account.getUserResp().getName() + "&type=0&userId=" + account.getUserResp().getId()
                + "&corpId=" + account.getOrganizings().get(0).getCorpId());
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // Each callback switches to the UI thread with runOnUiThread before showing its toast.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                InvitationColleagueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a completed share notifies the server; error and cancel just show a
                        // toast.
                        getWechat();
                        ToastUtil.toastShow(InvitationColleagueActivity.this, "分享成功");
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                InvitationColleagueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShow(InvitationColleagueActivity.this, "分享失败");
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                InvitationColleagueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShow(InvitationColleagueActivity.this, "取消分享");
                    }
                });

            }
        });

        weChat.share(shareParams);

    }

    //通知服务端微信分享成功
    private void getWechat() {
        // The response goes to the weChatListener registered in prepareView.
        model.getWechat();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SMS request returning RESULT_OK triggers the medal refresh; other codes or a
        // cancelled screen do nothing.
        if (requestCode == INTENT_SMSINVITAION && resultCode == RESULT_OK) {
            BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
        }
    }
}
