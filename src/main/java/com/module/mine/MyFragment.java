/*
 * The fragment shows the signed-in user's profile, organisation, login-ranking position and badge
 * count, and links each tile to another screen. onCreateView binds the layout, starts the ranking
 * and badge requests, wires the click listeners and adjusts the status bar. The two request
 * results arrive later through the event handlers at the bottom, which fill the ranking and badge
 * labels. Profile fields are read from the stored account in onResume and again after the personal
 * screen returns OK, and screen dwell time is recorded in pairs between onResume and onPause.
 */
package com.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentMineBinding;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.mine.Invitation.view.activity.InvitationColleagueActivity;
import com.module.mine.area.view.activity.SwitchActivity;
import com.module.mine.collection.view.activity.CollectionActivity;
import com.module.mine.feedback.view.activity.FeedbackActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.medal.event.GetMedalBriefEvent;
import com.module.mine.medal.model.MedalModel;
import com.module.mine.medal.view.activity.MedalActivity;
import com.module.mine.person.view.activity.PersonalActivity;
import com.module.mine.ranking.event.GetLoginRankingBriefEvent;
import com.module.mine.ranking.model.LoginRankingModel;
import com.module.mine.ranking.view.activity.LoginRankingActivity;
import com.module.mine.setting.view.activity.SettingActivity;
import com.module.mine.team.view.activity.TeamOrganizationActivity;
import com.calsario.ZhuGeiIoEventParams;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的
 */
@Route(path = "/mine/MyFragment")
public class MyFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Binding for the inflated layout, created in onCreateView; every handler below writes to its
     * views through it.
     */
    FragmentMineBinding mBind;
    private View mView;
    /**
     * Assigned in initUI, so it stays null until initUI has run.
     */
    private View fake_status_bar;
    /**
     * Replaced by the stored account on every call to initLocalData.
     */
    Account account;

    /**
     * 跳转请求码
     */
    private static final int INTENT_PERSONAL = 1;
    /**
     * Both request codes are matched in onActivityResult to choose what to refresh when the
     * started screen finishes.
     */
    private static final int INTENT_FEEDBOOK = 2;

    /**
     * 登录排行和徽章数据
     */
    private LoginRankingModel rankingModel;
    /**
     * Both models are created on first use and kept in fields, so a later onCreateView reuses the
     * same instances instead of building new ones.
     */
    private MedalModel medalModel;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        mView = mBind.getRoot();
        getLoginRankingBrief();
        // initUI has to run before the next line, because it assigns fake_status_bar; calling them
        // the other way round would pass null to the status-bar adapter.
        initUI();
        StatusBarAdapter.updateStatusHeight(getActivity(), fake_status_bar, null);
        changeBar();
        // Records a page-entry click event each time the view is created, separately from the
        // dwell-time events in onResume and onPause.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入我的页面", null));
        return mView;
    }

    private void getLoginRankingBrief() {
        if (rankingModel == null) {
            rankingModel = new LoginRankingModel(getContext());
        }
        if (medalModel == null) {
            medalModel = new MedalModel(getContext());
        }
        // Both requests only start here; their results reach onGetLoginRankingBriefEvent and
        // onGetMedalBriefEvent as events, not as return values.
        rankingModel.getLoginRankingBrief(2);
        medalModel.getMedalBrief();
    }

    private void initUI() {
        // The placeholder view is found by id from the root view rather than through the binding.
        fake_status_bar = mView.findViewById(R.id.fake_status_bar);
        mBind.llInvitation.setOnClickListener(this);
        mBind.llFeedbook.setOnClickListener(this);
        mBind.llFav.setOnClickListener(this);
        mBind.llTeam.setOnClickListener(this);
        mBind.llSwitch.setOnClickListener(this);
        mBind.rlLoginRankingPro.setOnClickListener(this);//登录排行榜
        mBind.rlMedalPro.setOnClickListener(this);//徽章组件
        mBind.llSetting.setOnClickListener(this);
        mBind.rlPerson.setOnClickListener(this);
        mBind.llHelper.setOnClickListener(this);

    }

    /**
     * 初始化数据
     */
    public void initLocalData() {
        // Reads the account saved in shared preferences; when it is null, nothing on screen
        // changes.
        account = SharePreferenceHelper.GetAccount(getActivity());
        String organName = "";
        String jobName = "";
        if (account != null) {
            mBind.tvName.setText(account.getUserResp().getName());
            if (account.getOrganizings() != null && !account.getOrganizings().isEmpty()) {
                // Only the first organisation entry is used. The label defaults to its corporate
                // name, e.g. a job name "Manager" switches the label to the organ name and sets
                // the job text, while an empty job name keeps the corporate name and leaves the
                // job text empty.
                organName = account.getOrganizings().get(0).getCorpName();
                if (StringUtils.isNotEmpty(account.getOrganizings().get(0).getJobName())) {
                    organName = account.getOrganizings().get(0).getOrganName();
                    jobName = account.getOrganizings().get(0).getJobName();
                }
                // Builds the user properties sent with the analytics identify call; keys are added
                // only when their source value is present.
                HashMap<String, Object> property = new HashMap<String, Object>();
                if (account.getOrganizings()!=null){
                    if (account.getOrganizings().get(0).getJobName()!=null){
                        property.put("职位", account.getOrganizings().get(0).getJobName()); //呈现职位
                    }
                    property.put("姓名", account.getOrganizings().get(0).getAccountName()); //呈现姓名
                    property.put("手机号码", account.getUserResp().getMobile()); //呈现手机号码
                    if(account.getOrganizings().get(0).getOrganType()!=null){
                        // An organ type of "2" (case-insensitive comparison) reports the parent
                        // name as the region and the organ name as the project; any other non-null
                        // type reports the organ name as the region.
                        if (!account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("2")){
                            property.put("区域",account.getOrganizings().get(0).getOrganName()); //呈现区域
                        }else {
                            property.put("区域",account.getOrganizings().get(0).getParentName()); //呈现父区域
                            property.put("项目",account.getOrganizings().get(0).getOrganName()); //呈现项目
                        }
                         // The organisation label is set only when the organ type is non-null, so
                         // with a null type it keeps whatever text it had before.
                         mBind.tvOrgan.setText(account.getOrganizings().get(0).getOrganName());
                    }

                    // The mobile number is used as the analytics user id, with the properties
                    // gathered above attached.
                    ZhugeSDK.getInstance().identify(getActivity(),account.getUserResp().getMobile(),property);
                }
            }
            // The avatar loads from the photo URL when one is set; otherwise the loader receives
            // an empty string for the same image view.
            if (account.getUserResp()!=null){
                if (StringUtils.isNotEmpty(account.getUserResp().getPhoto())) {      //加载头像
                    BeeFrameworkApp.getInstance().lodingImage(account.getUserResp().getPhoto(), mBind.ivHeader);
                }else {
                    BeeFrameworkApp.getInstance().lodingImage("", mBind.ivHeader);

                }
            }

            // Uses the values chosen above, which stay empty when the account has no organisation
            // entries.
            mBind.tvJob.setText(organName);
            mBind.tvOrganName.setText(jobName);
        }
    }

    public MyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile data and the dwell-time start event are sent only when logged in, while onPause
        // sends the stop event every time.
        if (SharePreferenceHelper.IsLogin(getActivity())) {
            initLocalData();
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入我的页面", null), "start");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入我的页面", null), "stop");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llFav:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击我的收藏", null));
                // The click has already been recorded; when getApplyStatus returns true, the
                // handler returns before starting the collection screen. The same guard precedes
                // the invitation, switch, team, ranking and badge screens.
                if(BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)){
                    return;
                }
                Intent intent = new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
                break;

            case R.id.llFeedbook:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击我要吐槽", null));
                Intent intentFeedbook = new Intent(getActivity(), FeedbackActivity.class);
                // Started for a result so that an OK from the feedback screen can trigger the
                // badge entry call in onActivityResult.
                startActivityForResult(intentFeedbook, INTENT_FEEDBOOK);
                break;

            case R.id.llHelper:
                Intent intentHelper = new Intent(getActivity(), WebViewActivity.class);
                intentHelper.putExtra("navTitle","帮助中心");
                intentHelper.putExtra("url","http://helpdesk.example");
                startActivity(intentHelper);
                break;

            case R.id.llInvitation:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击邀请同事", null));
                if(BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)){
                    return;
                }
                // The invitation and ranking screens build their intents through their own
                // makeIntent factories instead of an explicit class intent.
                Intent intentInvitation = InvitationColleagueActivity.makeIntent(getActivity());
                startActivity(intentInvitation);
                break;

            case R.id.llSetting:
                Intent intentSetting = new Intent(getActivity(), SettingActivity.class);
                startActivity(intentSetting);
                break;

            case R.id.llSwitch:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目", null));
                if(BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)){
                    return;
                }
                Intent intentSwitch = new Intent(getActivity(), SwitchActivity.class);
                startActivity(intentSwitch);
                break;

            case R.id.llTeam:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击我的团队", null));
                if(BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)){
                    return;
                }
                Intent intentTeam = new Intent(getActivity(), TeamOrganizationActivity.class);
                startActivity(intentTeam);
                break;

            case R.id.rlLoginRankingPro:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行", null));
                if(BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)){
                    return;
                }
                //累计登录排行
                Intent loginRankingIntent = LoginRankingActivity.makeIntent(
                        getActivity());
                startActivity(loginRankingIntent);
                break;
            case R.id.rlMedalPro://徽章
                if(BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)){
                    return;
                }
                Intent medalIntent = MedalActivity.makeIntent(
                        getActivity());
                startActivity(medalIntent);

                break;
            case R.id.rlPerson:
                Intent intentPersonal = new Intent(getActivity(), PersonalActivity.class);
                // Started for a result so that an OK result reloads the profile fields through
                // initLocalData.
                startActivityForResult(intentPersonal, INTENT_PERSONAL);
                break;

            default:
                break;
        }
    }


        /**
         * 切回显示时重新设置状态栏
         * @param hidden
         */
        @Override
        public void onHiddenChanged (boolean hidden){
            // A fragment shown again after being hidden reapplies the translucent, light-mode
            // status bar, because another fragment may have changed it in the meantime.
            if (!hidden) {
                changeBar();
            }
            super.onHiddenChanged(hidden);
        }

        private void changeBar () {
            // Makes the status bar translucent with alpha 0 over the fragment, then switches its
            // icons to light mode.
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
            StatusBarUtil.setLightMode(getActivity());
        }

        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent intent){
            super.onActivityResult(requestCode, resultCode, intent);
            switch (requestCode) {
                // Any result other than OK, including a cancel, leaves the displayed profile
                // unchanged.
                case INTENT_PERSONAL:
                    if (resultCode == Activity.RESULT_OK) {
                        initLocalData();
                    }
                    break;
                case INTENT_FEEDBOOK:
                    if (resultCode == Activity.RESULT_OK) {
                        // After an OK feedback result, the main activity's getMedalEntry is called
                        // with 1.
                        BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
                    }
                    break;
                default:
                    break;
            }
        }


        /**
         * 事件bus通知徽章事件
         * @param medalBriefEvent
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetMedalBriefEvent (GetMedalBriefEvent medalBriefEvent){
            // The event's what value gives the request stage: 1 start, 2 success, 3 error; any
            // other value is ignored.
            switch (medalBriefEvent.getWhat()) {
                case 1: // 开始
                    // The loading indicator appears only while the fragment is visible to the
                    // user, so a background request does not block another tab.
                    if (getUserVisibleHint()) {
                        showLoading(getActivity());
                    }
                    break;
                case 2: // 成功
                    hideLoading();
                    if (medalBriefEvent.getArg3() != null) {
                        // The count is joined with the badge suffix, e.g. 3 medals shows "3个徽章"; a
                        // success without data leaves the label unchanged.
                        mBind.tvMedal.setText(medalBriefEvent.getArg3().getMedals() + "个徽章");
                    }

                    break;
                case 3: // 出错
                    hideLoading();
                    break;
                default:
                    break;
            }
        }

        /**
         * 事件bus通知登录排名事件
         * @param loginRankingBriefEvent
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetLoginRankingBriefEvent (GetLoginRankingBriefEvent loginRankingBriefEvent){
            switch (loginRankingBriefEvent.getWhat()) {
                // No loading indicator is shown at the start of the ranking request, although
                // success and error both call hideLoading.
                case 1: // 开始
                    break;
                case 2: // 成功
                    hideLoading();
                    // Shows the rank after the region-ranking prefix, e.g. rank 5 gives "区域排名：5".
                    mBind.tvLoginRanking.setText("区域排名：" + loginRankingBriefEvent.getArg3().getRank());
                    break;
                case 3: // 出错
                    hideLoading();
                    break;
                default:
                    break;
            }
        }

    }
