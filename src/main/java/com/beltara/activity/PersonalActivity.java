/*
 * Shows the signed-in user's profile from the locally saved account and lets the user replace the
 * avatar. Tapping the avatar row opens a camera or gallery chooser. MediaHelper handles the
 * capture and returns the picked file through onActivityResult and its image-choice listener,
 * which starts doUploadImage. PersonalModel then uploads the file, and its first callback sends
 * the returned URL to updateHead. The second callback writes that URL into the saved account and
 * flags the change, so both back paths report RESULT_OK to the caller.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.CheckPermissionsActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.MediaHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ChoosePicDialog;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.model.PersonalModel;
import com.user.entity.Account;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends CheckPermissionsActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    /**
     * Created lazily on the first tap of the avatar row, then reused; dismissed, destroyed and
     * nulled in onDestroy.
     */
    private ChoosePicDialog mChoosePicDialog;
    private MediaHelper mMediaHelper;
    private SimpleDraweeView mImgHead;
    private View fake_status_bar;
    private TextView mTxtName;
    private TextView mTxtPhone;
    private TextView mTxtOrgan;
    private TextView mTxtProject;
    private TextView mTxtJob;
    private Account account;
    /**
     * URL returned by the last successful upload; the update callback reads it again, so it must
     * be set before updateHead is called.
     */
    private String imageUrl;
    private PersonalModel model;
    private RelativeLayout mRlSubmiHead;
    /**
     * Set once a new avatar is saved, so the back paths call setResult(RESULT_OK).
     */
    private boolean isChangeImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        // prepareView must run first: it looks up mImgHead, loads account and creates model, and
        // the MediaHelper setup and prepareDate below use all three.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        mMediaHelper = new MediaHelper(this);
        mMediaHelper.setTagView(mImgHead);
        mMediaHelper.onCreate(savedInstanceState, R.mipmap.img_head, true);
        // Fires once MediaHelper has a chosen image from camera or gallery, starting the upload
        // chain.
        mMediaHelper.getImageChoiceListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String result) {
                doUploadImage();

            }
        });
        prepareDate();
        // Reads the title text set in prepareView, so it has to stay after that call.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {

        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("我的资料");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        account = SharePreferenceHelper.GetAccount(this);
        mRlSubmiHead = (RelativeLayout) findViewById(R.id.rl_submit_head);
        mRlSubmiHead.setOnClickListener(this);
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mImgHead = (SimpleDraweeView) findViewById(R.id.img_head);
        mTxtPhone = (TextView) findViewById(R.id.txt_phone);
        mTxtOrgan = (TextView) findViewById(R.id.txt_organ);
        mTxtProject = (TextView) findViewById(R.id.txt_project);
        mTxtJob = (TextView) findViewById(R.id.txt_job);
        model = new PersonalModel(this);
        // Upload result: on code 0 only the first returned URL is used, so a list [u1, u2] sends
        // u1 to updateHead, and the loading indicator stays on until the update callback. On any
        // other code loading is hidden here and the server message is shown.
        model.getImagesListLisnener(new OnSuccessDataListener<List<String>>() {
            @Override
            public void onSuccessData(int code, String message, List<String> imagesListResps) {
                if (code == 0) {
                    imageUrl = imagesListResps.get(0);
                    model.updateHead(imageUrl);

                } else {
                    hideLoading();
                    ToastUtil.toastShow(PersonalActivity.this, message);
                }
            }
        });
        // Result of updateHead: loading is hidden in every case. On code 0 the saved account gets
        // the new photo URL only if imageUrl is non-empty, and then isChangeImage is set so the
        // caller is told on exit.
        model.updateListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String imagesListResps) {
                hideLoading();
                if (code == 0) {
                    if (StringUtils.isNotEmpty(imageUrl)) {
                        account.getUserResp().setPhoto(imageUrl);
                        SharePreferenceHelper.saveAccount(PersonalActivity.this, account);
                        isChangeImage = true;
                    }
                    // getMedalEntry(1) on the main activity runs on every successful update, even
                    // when imageUrl was empty.
                    BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
                    ToastUtil.toastShow(PersonalActivity.this, "更新头像成功");
                } else {
                    ToastUtil.toastShow(PersonalActivity.this, imagesListResps);
                }

            }
        });
    }

    /**
     * Fills the fields from the saved account; when no account is stored the fields are left as
     * laid out. Only the first organizing entry is read.
     */
    private void prepareDate() {
        if (account != null) {
            mTxtName.setText(account.getUserResp().getName());
            if (StringUtils.isNotEmpty(account.getUserResp().getPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(account.getUserResp().getPhoto(), mImgHead);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", mImgHead);
            }
            mTxtPhone.setText(account.getUserResp().getMobile());
            // Organ type "1" puts the organ name in the organ field. Any other non-empty type puts
            // the organ name in the project field and the parent name in the organ field. An empty
            // type shows "--" and leaves the project field unset.
            if (StringUtils.isNotEmpty(account.getOrganizings().get(0).getOrganType())) {
                if (account.getOrganizings().get(0).getOrganType().equals("1")) {
                    mTxtOrgan.setText(account.getOrganizings().get(0).getOrganName());
                } else {
                    mTxtProject.setText(account.getOrganizings().get(0).getOrganName());
                    mTxtOrgan.setText(account.getOrganizings().get(0).getParentName());
                }
            } else {
                mTxtOrgan.setText("--");
            }

            mTxtJob.setText(account.getOrganizings().get(0).getJobName());
        }
    }

    @Override
    protected void onResumeCheckPermission(boolean isNeedCheck) {

    }

    /**
     * Called once permissions are granted; starts the camera through MediaHelper unless onDestroy
     * has already released it.
     */
    protected void onSuccPermissionsResult() {
        if (mMediaHelper != null)
            mMediaHelper.startCamera(this, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // MediaHelper stores its state in the bundle that onCreate later hands back to
        // mMediaHelper.onCreate.
        if (mMediaHelper != null) {
            mMediaHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {

        // Fields are nulled after release so the null checks in the dialog callbacks,
        // onActivityResult and onSuccPermissionsResult skip them.
        if (mMediaHelper != null) {
            mMediaHelper.onDestroy();
            mMediaHelper = null;
        }
        if (null != mChoosePicDialog) {
            mChoosePicDialog.dismiss();
            mChoosePicDialog.destroy();
            mChoosePicDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MediaHelper gets each result first. Only results it does not consume (it returns false)
        // reach the superclass, and once the helper is released every result does.
        if (mMediaHelper == null || !mMediaHelper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void doUploadImage() {
        // Uploads only when MediaHelper holds a non-empty avatar path; the single path is wrapped
        // in a list because doUpload takes a list.
        if (!StringUtils.isEmpty(mMediaHelper.getAvatarFile())) {
            showLoading();
            List<String> list = new ArrayList<>();
            list.add(mMediaHelper.getAvatarFile());
            model.doUpload(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (isChangeImage) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.rl_submit_head:
                // The chooser opens only when the main activity's getApplyStatus returns false for
                // this context.
                if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false)) {
                    showChoosePicDialog();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isChangeImage) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void showChoosePicDialog() {
        if (mChoosePicDialog == null) {
            mChoosePicDialog = new ChoosePicDialog(this);
        }
        // A dialog already on screen is left as is; otherwise the callbacks are set again before
        // each show.
        if (!mChoosePicDialog.isShowing()) {
            //设置按钮点击事件
            ChoosePicDialog.ItemClickCallbackListener clickCallbackListener = new ChoosePicDialog.ItemClickCallbackListener() {
                @Override
                public void fromCamera(ChoosePicDialog aDialogHelp) {
                    if (mMediaHelper != null) {
                        mMediaHelper.getPicFromCamera(PersonalActivity.this);
                    }
                    // Each choice hands off to MediaHelper, whose result later arrives through
                    // onActivityResult, and then closes the dialog.
                    aDialogHelp.dismiss();
                }

                @Override
                public void fromPhoto(ChoosePicDialog aDialogHelp) {
                    if (mMediaHelper != null) {
                        mMediaHelper.getPicFromPhoto(PersonalActivity.this);
                    }
                    aDialogHelp.dismiss();
                }
            };
            mChoosePicDialog.setClickCallbackListener(clickCallbackListener);
            mChoosePicDialog.show();
        }
    }
}
