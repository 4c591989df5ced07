/*
 * Shows one team member's details, looked up by the "organId" and "accountId" extras of the
 * launching Intent. onCreate builds the views and registers the model's callback, and only then
 * sends the request. The callback stores the reply in memberResp, and preprarData fills the texts,
 * the avatar and the edit button from it. Taps on the phone icon place a call, taps on the avatar
 * open the image viewer, and taps on edit open CorrectActivity for a result. Result codes -1 and
 * 10 from CorrectActivity are passed back to this screen's caller, and then this screen closes.
 */
package com.beltara.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.PhoneCallHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.ImageViewpagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.TeamModel;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;

import java.util.ArrayList;

public class TeamDetailsActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mBack,mIvEdit;
    private SimpleDraweeView mImagePhoto;// 头像
    private TextView mTxtName, mTxtPhone,mTxtJob;

    private TeamModel model;
    private TeamMemberResp memberResp;
    private String organId, accountId;
    private View mIvPhone;
    private View fake_status_bar;
    /**
     * Request code for CorrectActivity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int INTENT_CORRECT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_details_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(TeamDetailsActivity.this, fake_status_bar,null);
        changeBar();
        // initData must run before getMemberDetails, because the request sends organId and
        // accountId as read from the Intent; a missing extra is sent as null.
        initData();
        getMemberDetails();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar,null);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        screenHotTitle = "团队详情";
    }

    private void initData() {
        organId = getIntent().getStringExtra("organId");
        accountId = getIntent().getStringExtra("accountId");
    }

    private void prepareView() {
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);

        mIvEdit= (ImageView) findViewById(R.id.iv_edit);
        mIvEdit.setOnClickListener(this);

        mImagePhoto = (SimpleDraweeView) findViewById(R.id.img_head);
        mImagePhoto.setOnClickListener(this);
        // The avatar stays unclickable until preprarData finds a photo URL, because the img_head
        // branch of onClick reads memberResp, which is still null before the reply arrives.
        mImagePhoto.setClickable(false);//头像没有设置时 不可点击

        fake_status_bar = findViewById(R.id.fake_status_bar);

        mTxtName = (TextView) findViewById(R.id.txt_name);
        mTxtPhone = (TextView) findViewById(R.id.txt_phone);
        mTxtJob = (TextView) findViewById(R.id.txt_job);
        mIvPhone = findViewById(R.id.iv_phone);
        mIvPhone.setOnClickListener(this);


        model = new TeamModel(this);
        // The loading dialog is hidden on every reply, but only code 0 with non-null data stores
        // memberResp and fills the views; any other reply leaves the layout's default texts in
        // place.
        model.teamMemberListener(new OnSuccessDataListener<TeamMemberResp>() {
            @Override
            public void onSuccessData(int code, String memo, TeamMemberResp data) {
                hideLoading();
                if (code == 0 && data != null) {
                    memberResp = data;
                    preprarData();
                }
            }
        });
    }

    private void getMemberDetails() {
        showLoading();
        model.getMemberDetails(organId, accountId);
    }

    private void preprarData() {
        mTxtName.setText(memberResp.getAccountName());//人名
        mTxtJob.setText(memberResp.getJobName());//岗位
        Account account= SharePreferenceHelper.GetAccount(TeamDetailsActivity.this);
        // The admin type and organization id come from the first organization of the account saved
        // in preferences, so the account must have at least one organization.
        int type=((OrganizingsResp) account.getOrganizings().get(0)).getAdminType();
        // Edit is shown for admin type 1 only when the member's organ type is 2 and the member
        // belongs to the account's first organization. Admin type 2 always sees it. Example: type
        // 1 with a member of organ type 1 leads to INVISIBLE, which hides the icon but keeps its
        // space.
        if (type==1&&memberResp.getOrganType()==2&&((OrganizingsResp) account.getOrganizings().get(0)).getOrganId().
                equals(memberResp.getOrganId())){
            mIvEdit.setVisibility(View.VISIBLE);
        }else if (type==2){
            mIvEdit.setVisibility(View.VISIBLE);
        }else {
            mIvEdit.setVisibility(View.INVISIBLE);
        }
        // When an organ name is present it overwrites the job text set above, so "经理" with organ
        // "A区" shows as "经理·A区".
        if (StringUtils.isNotEmpty(memberResp.getOrganName())) {
            mTxtJob.setText(memberResp.getJobName() + "·" + memberResp.getOrganName());
        }
        mTxtPhone.setText(memberResp.getMobile());

        if (StringUtils.isNotEmpty(memberResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(memberResp.getPhoto(), mImagePhoto);
            // Clicks are enabled only when there is a photo, so the viewer is never opened without
            // a URL.
            mImagePhoto.setClickable(true);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", mImagePhoto);
            mImagePhoto.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // The number comes from the shown text rather than memberResp. If the helper has
                // to ask for permission, the call goes on in onRequestPermissionsResult.
                PhoneCallHelper.makePermissionsPhoneCall(mTxtPhone.getText().toString(), TeamDetailsActivity.this, mIvPhone);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_head:
                // The viewer gets a one-item list and opens at index 0.
                ArrayList<String> mImageUrl=new ArrayList<>();
                mImageUrl.add(memberResp.getPhoto());
                Intent  intent = new Intent(TeamDetailsActivity.this, ImageViewpagerActivity.class);
                intent.putExtra("urls", mImageUrl);
                intent.putExtra("currentItem", 0);
                startActivity(intent);
                break;
            case R.id.iv_edit:
                intent=new Intent(TeamDetailsActivity.this,CorrectActivity.class);
                intent.putExtra("organId", memberResp.getOrganId());
                intent.putExtra("accountId", memberResp.getAccountId());
                // The whole member object is sent along with the two ids, and "isRight" is set to
                // true.
                intent.putExtra("teamResp", memberResp);
                intent.putExtra("isRight", true);
                startActivityForResult(intent,INTENT_CORRECT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==INTENT_CORRECT){
            // -1 is Activity.RESULT_OK. Both it and 10 are passed back before finishing, so the
            // list screens can reload or drop the member. Any other result, such as a cancel,
            // keeps this screen open without a reload.
            if (resultCode==-1){
                setResult(-1);
                finish();
            }else if (resultCode==10){
                setResult(10);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 123 is handled. The call is placed only if the first permission
            // was granted and the shown phone text is not empty.
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&StringUtils.isNotEmpty(mTxtPhone.getText().toString())) {
                    PhoneCallHelper.makePhoneCall(mTxtPhone.getText().toString(), TeamDetailsActivity.this, mIvPhone);
                }
                break;
        }
    }
}
