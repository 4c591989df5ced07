/*
 * Shows the signed-in user's profile page: name, job and organisation from the stored account, the
 * avatar, login-ranking and medal summaries, and rows that open other screens. The view is
 * inflated and wired once and cached in mView, so later onCreateView calls return the same view.
 * The ranking and medal models get their result listeners in prepareView, and each onResume for a
 * logged-in user reloads the account fields and asks both models for fresh summaries. Most
 * navigation rows first check the main activity's getApplyStatus and open their screen only when
 * it returns false. The profile, feedback and settings rows open directly, and the profile and
 * feedback screens return results handled in onActivityResult.
 */
package com.evlenor.propertybi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.activity.CollectionActivity;
import com.beltara.activity.FeedbackActivity;
import com.beltara.activity.InvitationColleagueActivity;
import com.beltara.activity.LoginRankingActivity;
import com.beltara.activity.MedalActivity;
import com.beltara.activity.PersonalActivity;
import com.beltara.activity.SettingActivity;
import com.beltara.activity.SwitchActivity;
import com.beltara.activity.TeamManagementActivity;
import com.beltara.entity.LoginRankingBriefResp;
import com.beltara.entity.MedalBriefResp;
import com.beltara.model.LoginRankingModel;
import com.beltara.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout mInvitationColleague;
    /**
     * These request codes let onActivityResult tell the profile screen's result from the feedback
     * screen's.
     */
    private static final int INTENT_PERSONAL = 1;
    private static final int INTENT_FEEDBOOK = 2;

    private LinearLayout mLineFeedbook;

    private LinearLayout mLineMyAccount;
    private LinearLayout mTeam;

    private LinearLayout mLineSwitch;

    private RelativeLayout mRloginRankingPro;
    private RelativeLayout mRlMedalPro;
    private LinearLayout mLineSetting;

    private TextView mTxtName;
    private TextView mTxtJob;
    private TextView mTxtDefaltOrgan;
    private TextView mTxtRankingPro;
    private TextView mTxtMedal;
    private TextView mTxtLoginRanking;

    private SimpleDraweeView mImgPhoto;
    private View mView;
    private RelativeLayout mRlPerson;

    private MedalModel medalModel;
    private LoginRankingModel rankingModel;

    private View fake_status_bar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflation and wiring happen only for the first call. Later calls, for example after the
        // fragment's view is recreated, reuse the cached view, so listeners and models are not set
        // up twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.my_fragment, null);
            // Setting even a null click listener makes the root clickable, so taps on empty areas
            // are consumed by this page.
            mView.setOnClickListener(null);
            prepareView();

            // fake_status_bar is looked up inside prepareView, so this call must come after it.
            StatusBarAdapter.updateStatusHeight(getActivity(), fake_status_bar, null);
            changeBar();
        }

        // The page-entry event is sent on every onCreateView, not only on the first inflate.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入我的页面", null));

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // For a user who is not logged in, the fields keep their previous contents and residence
        // timing is not started, while onPause still sends its stop event.
        if (SharePreferenceHelper.IsLogin(getActivity())) {

            prepareDate();

            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入我的页面", null), "start");
        }
    }

    private void prepareView() {
        fake_status_bar = mView.findViewById(R.id.fake_status_bar);

        mImgPhoto = (SimpleDraweeView) mView.findViewById(R.id.img_head);

        mInvitationColleague = (LinearLayout) mView.findViewById(R.id.line_invitation_colleague);
        mInvitationColleague.setOnClickListener(this);

        mLineFeedbook = (LinearLayout) mView.findViewById(R.id.line_feedbook);
        mLineFeedbook.setOnClickListener(this);

        mLineMyAccount = (LinearLayout) mView.findViewById(R.id.line_my_account);
        mLineMyAccount.setOnClickListener(this);


        mTeam = (LinearLayout) mView.findViewById(R.id.line_team);
        mTeam.setOnClickListener(this);

        mTxtLoginRanking = (TextView) mView.findViewById(R.id.txt_login_ranking);
        mTxtLoginRanking.setOnClickListener(this);


        mLineSwitch = (LinearLayout) mView.findViewById(R.id.line_switch);
        mLineSwitch.setOnClickListener(this);

        mTxtDefaltOrgan = (TextView) mView.findViewById(R.id.txt_defalt_organ);

        mRloginRankingPro = (RelativeLayout) mView.findViewById(R.id.rl_login_ranking_pro);
        mRloginRankingPro.setOnClickListener(this);

        mRlMedalPro = (RelativeLayout) mView.findViewById(R.id.rl_medal_pro);
        mRlMedalPro.setOnClickListener(this);

        mTxtMedal = (TextView) mView.findViewById(R.id.txt_medal);

        mLineSetting = (LinearLayout) mView.findViewById(R.id.line_setting);
        mLineSetting.setOnClickListener(this);

        mTxtName = (TextView) mView.findViewById(R.id.tv_name);
        mTxtJob = (TextView) mView.findViewById(R.id.tv_job);

        // This looks up the same txt_login_ranking view as mTxtLoginRanking, so the ranking
        // summary is written into the view that is also clickable.
        mTxtRankingPro = (TextView) mView.findViewById(R.id.txt_login_ranking);

        rankingModel = new LoginRankingModel(getActivity());

        // The listener is registered once and fires whenever getLoginRankingBrief gets a result;
        // it needs code 0 and non-null data. For example, count 12 and rank 3 show "累计登录12天
        // 区域第3".
        rankingModel.getLoginRankingBriefListener(new OnSuccessDataListener<LoginRankingBriefResp>() {
            @Override
            public void onSuccessData(int code, String message, LoginRankingBriefResp data) {

                if (code == 0 && data != null && mTxtRankingPro != null) {
                    mTxtRankingPro.setText("累计登录" + data.getCount() + "天  区域第" + data.getRank());
                }
            }
        });
        medalModel = new MedalModel(getActivity());
        medalModel.getMedalBriefListener(new OnSuccessDataListener<MedalBriefResp>() {
            @Override
            public void onSuccessData(int code, String message, MedalBriefResp data) {

                // As with the ranking, only code 0 with data updates the text; otherwise the old
                // medal count stays.
                if (code == 0 && data != null) {
                    mTxtMedal.setText("已获得勋章" + data.getMedals() + "枚");
                }
            }
        });
        mRlPerson = (RelativeLayout) mView.findViewById(R.id.rl_person);
        mRlPerson.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入我的页面", null), "stop");
    }

    public void prepareDate() {
        // When no account is stored, no profile field changes, but the ranking and medal summaries
        // are still requested at the end.
        Account account = SharePreferenceHelper.GetAccount(getActivity());

        if (account != null) {
            if (account.getUserResp() != null)
                mTxtName.setText(account.getUserResp().getName());

            // job starts empty, becomes the corporation name, and is replaced by "organ·job" when
            // the job name is not empty. For example, organ "A" and job "B" give "A·B".
            String job = "";

            if (account.getOrganizings() != null && !account.getOrganizings().isEmpty()) {
                job = account.getOrganizings().get(0).getCorpName();

                if (StringUtils.isNotEmpty(account.getOrganizings().get(0).getJobName()))
                    job = account.getOrganizings().get(0).getOrganName() + "·" + account.getOrganizings().get(0).getJobName();

                HashMap<String, Object> hashMap = new HashMap<>();

                // Also requires the user response, whose mobile number is read below.
                if (account.getOrganizings() != null && account.getUserResp() != null) {

                    // Only the first organization entry is used for the analytics profile and the
                    // displayed organization.
                    if (account.getOrganizings().get(0).getJobName() != null) {
                        hashMap.put("职位", account.getOrganizings().get(0).getJobName());
                    }

                    // The mobile number read here is also used below as the identity passed to the
                    // analytics identify call.
                    hashMap.put("姓名", account.getOrganizings().get(0).getAccountName());
                    hashMap.put("手机号码", account.getUserResp().getMobile());

                    if (account.getOrganizings().get(0).getOrganType() != null) {

                        // For organType "1", compared ignoring case, the organization name is
                        // recorded as the region. Otherwise the parent name becomes the region and
                        // the organization name the project.
                        if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                            hashMap.put("区域", account.getOrganizings().get(0).getOrganName());
                        } else {
                            hashMap.put("区域", account.getOrganizings().get(0).getParentName());
                            hashMap.put("项目", account.getOrganizings().get(0).getOrganName());
                        }

                        // The default-organization text changes only when organType is present;
                        // otherwise it keeps its previous value.
                        mTxtDefaltOrgan.setText(account.getOrganizings().get(0).getOrganName());
                    }

                    ZhugeSDK.getInstance().identify(getActivity(), account.getUserResp().getMobile(), hashMap);

                }
            }

            if (account.getUserResp() != null) {

                // With a non-empty photo URL the avatar loads from it; otherwise an empty string
                // is passed to the loader.
                if (StringUtils.isNotEmpty(account.getUserResp().getPhoto())) {
                    BeeFrameworkApp.getInstance().lodingImage(account.getUserResp().getPhoto(), mImgPhoto);
                } else {
                    BeeFrameworkApp.getInstance().lodingImage("", mImgPhoto);
                }
            }

            // job is set even when empty, which clears any previous job text.
            mTxtJob.setText(job);
        }

        // Runs whether or not an account was found, so the summaries refresh on every call.
        getLoginRankingBrief();
    }

    private void getLoginRankingBrief() {
        // Models created here have no result listeners, because listeners are registered only on
        // the instances created in prepareView.
        if (rankingModel == null)
            rankingModel = new LoginRankingModel(getActivity());
        if (medalModel == null)
            medalModel = new MedalModel(getActivity());
        rankingModel.getLoginRankingBrief(2);

        medalModel.getMedalBrief();

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_person: {
                Intent intent = new Intent(getActivity(), PersonalActivity.class);
                startActivityForResult(intent, INTENT_PERSONAL);
            }
            break;
            case R.id.rl_login_ranking_pro:
            case R.id.txt_login_ranking:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行", null));
                // For this row and the others that use it, the target screen opens only when
                // getApplyStatus returns false; the click event is logged either way.
                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                    Intent intent1 = new Intent(getActivity(), LoginRankingActivity.class);
                    startActivity(intent1);
                }
                break;
            // Unlike its neighbours, the medal row sends no click event before the apply-status
            // check.
            case R.id.rl_medal_pro:

                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                    Intent intent1 = new Intent(getActivity(), MedalActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.line_my_account:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击我的收藏", null));
                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                    Intent intent1 = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.line_team:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击我的团队", null));
                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                    Intent intent1 = new Intent(getActivity(), TeamManagementActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.line_invitation_colleague:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击邀请同事", null));
                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                    Intent intent1 = new Intent(getActivity(), InvitationColleagueActivity.class);
                    startActivity(intent1);
                }
                break;
            // Feedback opens without the apply-status check and for a result, so a successful
            // return can trigger the medal entry in onActivityResult.
            case R.id.line_feedbook: {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击我要吐槽", null));
                Intent intent1 = new Intent(getActivity(), FeedbackActivity.class);
                startActivityForResult(intent1, INTENT_FEEDBOOK);
            }
            break;
            case R.id.line_switch://切换区域/项目
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目", null));
                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                    Intent intent1 = new Intent(getActivity(), SwitchActivity.class);
                    startActivity(intent1);
                }
                break;
            // Settings opens without a click event or apply-status check.
            case R.id.line_setting: {

                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent1);

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Status-bar styling applies to the whole activity, so it is reapplied each time this
        // fragment becomes visible again.
        if (!hidden) {
            changeBar();
        }
        super.onHiddenChanged(hidden);
    }

    private void changeBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful return from the profile screen reloads the account fields. A successful
        // return from feedback asks the main activity for the medal entry with argument 1.
        if (requestCode == INTENT_PERSONAL) {
            if (resultCode == Activity.RESULT_OK) {
                prepareDate();
            }
        } else if (requestCode == INTENT_FEEDBOOK) {
            if (resultCode == Activity.RESULT_OK) {

                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
            }
        }
    }
}
