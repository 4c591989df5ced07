/*
 * Shows one team member's profile and decides whether the signed-in user may edit it. onCreate
 * reads the organ and account ids from the intent and asks TeamModel for the member's details. The
 * answer comes back as a GetMemberDetailsEvent, whose success case stores memberResp and fills the
 * views in setMemberData. The edit action opens CorrectActivity for a result, and an OK or 10
 * result is passed back to this screen's caller before it closes. The phone icon and the header
 * image act on the loaded memberResp, so they only make sense after a successful load.
 */
package com.module.mine.team.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ImageShowActivity;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.PhoneCallHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineTeamDetailsActivityBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.TeamMemberResp;
import com.module.mine.team.event.GetMemberDetailsEvent;
import com.module.mine.team.model.TeamModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/team/TeamDetailsActivity")
public class TeamDetailsActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Data-binding object for the inflated layout; it is created in onCreate before any view is
     * touched.
     */
    ActivityMineTeamDetailsActivityBinding mBind;
    /**
     * 编辑成员信息
     */
    public static final int INTENT_CORRECT = 1;

    /**
     * Read from the intent extras in initUI and sent unchanged to TeamModel.getMemberDetails
     * together with accountId.
     */
    private String organId;
    private String accountId;
    private TeamModel teamModel;
    private static final String TAG = TeamDetailsActivity.class.getSimpleName();
    /**
     * Member from the last successful details event; it is null until then, and the click handlers
     * and the edit action read it.
     */
    private TeamMemberResp memberResp;


    /**
     * The two extra keys must match the ones initUI reads back.
     */
    public static Intent makeIntent(Context context, String organId, String accountId) {
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        intent.putExtra("organId", organId);
        intent.putExtra("accountId", accountId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_team_details_activity, null, false);
        screenHotTitle = "个人信息";
        setCenterView(mBind.getRoot(), screenHotTitle);
        teamModel = new TeamModel(this.mContext.getApplicationContext());
        initUI();
    }

    private void initUI() {
        organId = getIntent().getStringExtra("organId");
        accountId = getIntent().getStringExtra("accountId");

        mBind.ivPhone.setOnClickListener(this);
        mBind.ivHeader.setOnClickListener(this);
        // The header image stays unclickable until setMemberData finds a photo, so a tap cannot
        // open the viewer with no image.
        mBind.ivHeader.setClickable(false);

        // The loading view stays up until the details event reports success or failure.
        showLoading();
        teamModel.getMemberDetails(organId, accountId);
    }

    private void setMemberData() {
        mBind.tvName.setText(memberResp.getAccountName());
        mBind.tvJob.setText(memberResp.getJobName());
        // Rights come from the first organizing entry of the stored account, so the account must
        // hold at least one. The local organId below is the account's organ, not the one from the
        // intent.
        Account account = SharePreferenceHelper.GetAccount(this);
        String adminType = String.valueOf(account.getOrganizings().get(0).getAdminType());
        String organType = account.getOrganizings().get(0).getOrganType();
        String organgType = String.valueOf(memberResp.getOrganType());
        String organId = account.getOrganizings().get(0).getOrganId();
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;

        // flag1: any admin type except "0", when both the user's organ and the member's organ are
        // of type "3".
        if (!adminType.equals("0")) {
            if (organType.equals("3")) {
                if (organgType.equals("3")) {
                    flag1 = true;
                }
            }
        }
        // flag2: admin type "2" outside type "3" organs, limited to members of the user's own
        // organ or members whose parent id equals it. Example: user organ "A" and member organ "B"
        // with parent "A" give flag2 true.
        if (adminType.equals("2")) {
            if (!organType.equals("3")) {
                if (!organgType.equals("3")) {
                    if (organId.equals(memberResp.getOrganId()) || organId.equals(memberResp.getParentId())) {
                        flag2 = true;
                    }
                }
            }
        }
        // flag3: admin type "1" in an organ of type "2", limited to members whose organ id equals
        // the user's.
        if (adminType.equals("1")) {
            if (organType.equals("2")) {
                if (organId.equals(memberResp.getOrganId())) {
                    flag3 = true;
                }
            }
        }
        boolean isClick = flag1 || flag2 || flag3;
        // Any one of the three flags adds the edit action, which hands the loaded member to
        // CorrectActivity.
        if (isClick) setHeaderRightText("编辑", item -> {
            startActivityForResult(CorrectActivity.makeIntent(mContext, null, memberResp, true), INTENT_CORRECT);
            return false;
        });

        // Without a parent name, the company name fills the parent line.
        if (TextUtils.isEmpty(memberResp.getParentName())) {
            mBind.tvDepartmentParentName.setText(memberResp.getCorpName());
        } else {
            mBind.tvDepartmentParentName.setText(memberResp.getParentName());
        }

        if (StringUtils.isNotEmpty(memberResp.getOrganName())) {
            mBind.tvJob.setText(memberResp.getJobName());
        }

        if (StringUtils.isNotEmpty(memberResp.getOrganName())) {
            mBind.txtDepartmentName.setText(memberResp.getOrganName());
        }

        // With no photo, the loader gets an empty path and the header stays unclickable.
        if (StringUtils.isNotEmpty(memberResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(memberResp.getPhoto(), mBind.ivHeader);
            mBind.ivHeader.setClickable(true);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", mBind.ivHeader);
            mBind.ivHeader.setClickable(false);
        }

        // A blocked number is shown as a fixed mask, and the call icon is hidden but keeps its
        // space.
        if (memberResp.isBlockMobile()) {
            mBind.tvPhone.setText("***********");
            mBind.ivPhone.setVisibility(View.INVISIBLE);
        } else {
            if (StringUtils.isNotEmpty(memberResp.getMobile())) {
                // Splits the number as 3-4-rest, e.g. "13812345678" becomes "138 1234 5678"; a
                // number shorter than 7 characters is shown as it is.
                if (memberResp.getMobile().length() >= 7) {
                    mBind.tvPhone.setText(memberResp.getMobile().substring(0, 3) + " " +
                            memberResp.getMobile().substring(3, 7) + " " +
                            memberResp.getMobile().substring(7, memberResp.getMobile().length()));
                } else {
                    mBind.tvPhone.setText(memberResp.getMobile());
                }
            }
            // The call icon shows whenever the number is not blocked, even if the mobile field is
            // empty and the text stays unset.
            mBind.ivPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ivHeader:
                // Reachable only when a photo was loaded, since the header is clickable only then.
                ImageShowActivity.startImageActivity(TeamDetailsActivity.this, mBind.ivHeader, memberResp.getPhoto());
                break;

            case R.id.ivPhone:
                // Passes the displayed text, which contains the grouping spaces, not the raw
                // mobile value.
                PhoneCallHelper.makePermissionsPhoneCall(mBind.tvPhone.getText().toString(), TeamDetailsActivity.this, mBind.ivPhone);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_CORRECT:
                // RESULT_OK and the custom code 10 are forwarded to the caller and this screen
                // closes; TeamMemberActivity reloads its list on OK and drops the member on 10.
                // Other results leave the screen open unchanged.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else if (resultCode == 10) {
                    setResult(10);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 123 is handled; a call is placed once the first requested permission
        // is granted and a number is on screen.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                if (StringUtils.isNotEmpty(mBind.tvPhone.getText().toString())) {
                    PhoneCallHelper.makePhoneCall(mBind.tvPhone.getText().toString(), TeamDetailsActivity.this, mBind.ivPhone);
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMemberDetailsEvent(GetMemberDetailsEvent event) {
        switch (event.getWhat()) {
            case 1:// 开始请求
                showLoading();
                break;

            case 2: // 请求成功
                hideLoading();
                // A success without a payload only hides the loading view and leaves the fields
                // empty.
                if (event.getArg3() != null) {
                    memberResp = event.getArg3();
                    setMemberData();
                }
                break;

            case 3: // 请求失败
                hideLoading();
                // The event's fourth argument is the failure text shown in the toast.
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

}
