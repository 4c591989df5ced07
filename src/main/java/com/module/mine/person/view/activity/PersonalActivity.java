/*
 * Shows the signed-in user's profile from the account saved in shared preferences and lets the
 * user replace the avatar. A tap on the header row opens a camera-or-gallery dialog. MediaHelper
 * does the pick and receives the forwarded activity result, and its choice listener uploads the
 * file through PersonModel under this class's tag. The ActionUploadEvent that comes back supplies
 * the uploaded URL, which goes to PersonModel.updateHead. A successful UpdateHeadEvent writes that
 * URL into the saved account, and leaving the screen then returns RESULT_OK.
 */
package com.module.mine.person.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.MediaHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.ChoosePicDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMinePersonalBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.person.event.ActionUploadEvent;
import com.module.mine.person.event.UpdateHeadEvent;
import com.module.mine.person.model.PersonModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 个人资料
 */

@Route(path = "/mine/PersonalActivity")
public class PersonalActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Request tag passed to the upload call and compared in onActionUploadEvent, so only upload
     * events started from here are handled.
     */
    private static final String TAG = "PersonalActivity";
    ActivityMinePersonalBinding mBind;
    private MediaHelper mMediaHelper;
    private ChoosePicDialog mChoosePicDialog;
    private PersonModel personModel;
    private  Account account;
    /**
     * URL of the last uploaded avatar. It is set in onActionUploadEvent and read in
     * onUpdateHeadEvent to update the saved account, so it only matters between those two events.
     */
    private String imageUrl;
    /**
     * Becomes true only after a head update succeeds while a non-empty URL is held. Both back
     * paths then set RESULT_OK.
     */
    private boolean isChangeImage = false;//图片是否改变过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_personal, null, false);
        screenHotTitle = "我的资料";
        setCenterView(mBind.getRoot(), screenHotTitle);
        personModel = new PersonModel(mContext.getApplicationContext());
        initUI();
        initData(savedInstanceState);
    }

    private void initUI() {
        setHeaderLeftClick(view -> {
            if(isChangeImage){
                setResult(Activity.RESULT_OK);
            }
            onBackPressed();
        });

        // Account may be null when nothing is stored. initData then returns early and mMediaHelper
        // stays null, which is why later callers check it for null.
        account = SharePreferenceHelper.GetAccount(this);
        mBind.rlHeader.setOnClickListener(this);
    }

    private void initData(Bundle savedInstanceState) {
        if(account == null){
            return;
        }
        // Here and below only the first organizing entry is read, so that list is expected to hold
        // at least one entry.
        mBind.tvName.setText(account.getOrganizings().get(0).getAccountName());
        mBind.tvPhone.setText(account.getUserResp().getMobile());
        // Organ type "1" shows the organ name in the organ field. Any other non-empty type shows
        // the organ name as project and the parent name as organ, so organName A with parentName B
        // gives project A and organ B. An empty type shows "--".
        if(StringUtils.isNotEmpty(account.getOrganizings().get(0).getOrganType())){
            if(account.getOrganizings().get(0).getOrganType().equals("1")){
                mBind.tvOrgan.setText(account.getOrganizings().get(0).getOrganName());
            }else{
                mBind.tvProject.setText(account.getOrganizings().get(0).getOrganName());
                mBind.tvOrgan.setText(account.getOrganizings().get(0).getParentName());
            }
        }else{
            mBind.tvOrgan.setText("--");
        }

        mBind.tvJob.setText(account.getOrganizings().get(0).getJobName());//先默认第一项

        mMediaHelper = new MediaHelper(this);
        mMediaHelper.setTagView(mBind.ivHeader);
        mMediaHelper.onCreate(savedInstanceState, R.mipmap.common_ic_head, true);
        mMediaHelper.getImageChoiceListener((responseCode, imageUrl) -> {
            //上传头像
            doUploadImage();
        });

        if(StringUtils.isNotEmpty(account.getUserResp().getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(account.getUserResp().getPhoto(), mBind.ivHeader);
        }else{
            BeeFrameworkApp.getInstance().lodingImage("", mBind.ivHeader);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mMediaHelper != null) {
            mMediaHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result the helper consumes (it returns true) stops here. Every other result, and every
        // result while the helper is null, reaches the superclass.
        if (mMediaHelper == null || !mMediaHelper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传头像
     */
    private void doUploadImage() {
        // Without a chosen file path no upload starts. Otherwise the loader is shown and a
        // one-element path list goes to PersonModel tagged with TAG.
        if (StringUtils.isEmpty(mMediaHelper.getAvatarFile())) return;
        showLoading();
        List<String> filePathList = new ArrayList<>();
        filePathList.add(mMediaHelper.getAvatarFile());
        personModel.doUpload(filePathList, TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlHeader:
                // A true result from getApplyStatus keeps the dialog from opening.
                if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false))
                    return;
                showChoosePicDialog();
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        if(isChangeImage){
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * 展示 选择照片的弹框
     */
    private void showChoosePicDialog() {
        // The dialog is created once and reused, and a tap while it is already showing does
        // nothing.
        if (mChoosePicDialog == null) {
            mChoosePicDialog = new ChoosePicDialog(this);
        }

        if (mChoosePicDialog.isShowing()) {
            return;
        }

        // The listener is set again on every show. Each choice starts the pick through the helper
        // and then dismisses the dialog.
        mChoosePicDialog.setClickCallbackListener(new ChoosePicDialog.ItemClickCallbackListener() {
            @Override
            public void fromCamera(ChoosePicDialog dialog) {
                if (mMediaHelper != null) {
                    mMediaHelper.getPicFromCamera(PersonalActivity.this);
                }
                dialog.dismiss();
            }

            @Override
            public void fromPhoto(ChoosePicDialog dialog) {
                if (mMediaHelper != null) {
                    mMediaHelper.getPicFromPhoto(PersonalActivity.this);
                }
                dialog.dismiss();
            }
        });
        mChoosePicDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHeadEvent(UpdateHeadEvent event) {
        // Stage 1 shows the loader, 2 is a successful head update, and 3 shows the failure text
        // carried in arg4.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // The account is rewritten to shared preferences only when an uploaded URL is
                // held, and only then is isChangeImage set.
                if(StringUtils.isNotEmpty(imageUrl)){
                    account.getUserResp().setPhoto(imageUrl);
                    SharePreferenceHelper.saveAccount(mContext, account);
                    isChangeImage = true;
                }
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
                ToastUtils.showLong(mContext, "更新头像成功");
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionUploadEvent(ActionUploadEvent event) {
        // Upload events with any other request tag are ignored here.
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // A success without a body only hides the loader. Otherwise the first returned URL
                // is kept in imageUrl and sent as the new head image.
                if (event.getArg3() == null) {
                    return;
                }
                imageUrl= event.getArg3().getURL().get(0);
                personModel.updateHead(imageUrl);
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both helpers are released and nulled, so the null checks elsewhere skip them afterwards.
        if (mMediaHelper != null) {
            mMediaHelper.onDestroy();
            mMediaHelper = null;
        }

        if (mChoosePicDialog != null) {
            mChoosePicDialog.dismiss();
            mChoosePicDialog.destroy();
            mChoosePicDialog = null;
        }
        super.onDestroy();
    }

}
