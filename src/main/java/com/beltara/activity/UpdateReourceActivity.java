/*
 * Shows and replaces an image for a region or project, either the ranking avatar (type 0) or the
 * managed-scale image (type 1). On start it reads the target from Intent extras and requests the
 * current photo; choosing a new image from camera or gallery goes through MediaHelper and enables
 * the submit button. Submitting chains two requests: the file is uploaded first, then the first
 * returned URL is sent with the target fields to update the photo. A successful update returns
 * RESULT_OK and, for type 0, sends a local ranking-photo broadcast.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.CheckPermissionsActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.MediaHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ChoosePicDialog;
import com.evlenor.propertybi.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.ProjectPhotoResp;
import com.beltara.model.PersonalModel;

import java.util.ArrayList;
import java.util.List;

public class UpdateReourceActivity extends CheckPermissionsActivity implements View.OnClickListener {

    private SimpleDraweeView mImgHead;
    private TextView mTxtSubmit;

    private boolean isChange = false;
    private String imageUrl;
    private int type = 0;//0-更新排名头像  1-更新接管规模资源
    private ImageView mBack;
    private TextView mTitle;
    private PersonalModel model;
    /**
     * Passed through unchanged to both photo requests; read from the "isOrgan" extra with 0 as the
     * default.
     */
    private int isOrgan = 0;
    private String title;
    private String organCode;
    private String commId;
    private String commName;
    private String organName;
    private TextView mTxtHint;
    private MediaHelper mMediaHelper;
    private ChoosePicDialog mChoosePicDialog;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.update_recource_activity);

        prepareView();
        // 兼容状态栏
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Order matters: initData uses the views found in prepareView, and getProjectPhoto uses
        // type, commId and organCode set by initData.
        initData(savedInstanceState);

        getProjectPhoto();
        // Read after initData so it picks up the title taken from the Intent.
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        isOrgan = getIntent().getIntExtra("isOrgan", 0);
        title = getIntent().getStringExtra("title");
        organCode = getIntent().getStringExtra("organCode");
        commId = getIntent().getStringExtra("commId");
        commName = getIntent().getStringExtra("commName");
        organName = getIntent().getStringExtra("organName");
        mTitle.setText(title);

        mMediaHelper = new MediaHelper(this);
        // MediaHelper receives savedInstanceState here and writes into the bundle in
        // onSaveInstanceState, so the two calls work as a pair.
        mMediaHelper.setTagView(mImgHead);
        // Type 0 draws the image as a circle with the ranking placeholder; any other value keeps
        // the default shape with the map-list placeholder and passes false instead of true to
        // MediaHelper.
        if (type == 0) {
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setRoundingParams(RoundingParams.asCircle()) //设定为圆形Rounding
                    .build();
            mImgHead.setHierarchy(hierarchy);
            mMediaHelper.onCreate(savedInstanceState, R.mipmap.img_home_ranking, true);
            mTxtHint.setText("排名头像是指首页 > 排名模块中区域/项目的头像。");
        } else {
            mMediaHelper.onCreate(savedInstanceState, R.mipmap.img_map_list, false);
            mTxtHint.setText("接管规模图片指的是运营>运营数据>接管规模模块中，区域/项目的图片。");
        }
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mImgHead = (SimpleDraweeView) findViewById(R.id.img_head);
        mImgHead.setOnClickListener(this);
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        mTxtSubmit = (TextView) findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);
        // Submit starts disabled and unselected; onActivityResult enables it once MediaHelper
        // accepts a chosen image.
        mTxtSubmit.setClickable(false);
        mTxtSubmit.setSelected(false);

        mTxtHint = (TextView) findViewById(R.id.txt_hint);
        model = new PersonalModel(this);
        model.getImagesListLisnener(new OnSuccessDataListener<List<String>>() {

            @Override
            public void onSuccessData(int code, String message, List<String> data) {
                if (code == 0) {
                    // Only the first URL is used because doUploadImage sends exactly one file; the
                    // loading indicator stays up through this second request and is hidden by the
                    // update listener.
                    imageUrl = data.get(0);
                    model.updateProjectPhoto(commId, type, isOrgan, organCode, imageUrl, commName, organName);
                } else {
                    hideLoading();
                    ToastUtil.toastShow(UpdateReourceActivity.this, message);
                }
            }
        });
        model.getProjectPhotoListener(new OnSuccessDataListener<ProjectPhotoResp>() {

            @Override
            public void onSuccessData(int code, String message, ProjectPhotoResp data) {
                hideLoading();
                if (code == 0) {
                    // The current photo is loaded only when a non-empty URL comes back; otherwise
                    // the placeholder set in initData stays.
                    if (data != null && StringUtils.isNotEmpty(data.getPhoto())) {
                        BeeFrameworkApp.getInstance().lodingImage(data.getPhoto(), mImgHead);
                    }
                }
            }
        });
        model.updateProjectPhotoListener(new OnSuccessListener() {

            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                ToastUtil.toastShow(UpdateReourceActivity.this, message);
                // The server message is shown either way; on failure the screen stays open so the
                // user can submit again.
                if (code == 0) {
                    if (type == 0) {
                        sendRankingPhotoNotification();
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void sendRankingPhotoNotification() {
        Intent intent = new Intent();
        // A local broadcast carrying only this action string, so it reaches only receivers
        // registered in this app for the same action.
        intent.setAction("ACTION_RANKING_PHOTO");
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcast(intent);
    }


    private void getProjectPhoto() {
        showLoading();
        model.getProjectPhoto(type, isOrgan, commId, organCode);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mMediaHelper != null) {
            mMediaHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                doUploadImage();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_head:
                showChoosePicDialog();
                break;
            default:
                break;
        }
    }

    private void showChoosePicDialog() {
        // The dialog is created once and reused; its callbacks are set again each time it is about
        // to be shown.
        if (mChoosePicDialog == null) {
            mChoosePicDialog = new ChoosePicDialog(this);
        }
        if (!mChoosePicDialog.isShowing()) {
            mChoosePicDialog.setClickCallbackListener(new ChoosePicDialog.ItemClickCallbackListener() {
                @Override
                public void fromCamera(ChoosePicDialog dialog) {
                    // Both callbacks check for null because onDestroy clears mMediaHelper.
                    if (mMediaHelper != null) {
                        mMediaHelper.getPicFromCamera(UpdateReourceActivity.this);
                    }
                    dialog.dismiss();
                }

                @Override
                public void fromPhoto(ChoosePicDialog dialog) {
                    if (mMediaHelper != null) {
                        mMediaHelper.getPicFromPhoto(UpdateReourceActivity.this);
                    }
                    dialog.dismiss();
                }
            });
            mChoosePicDialog.show();
        }
    }


    @Override
    protected void onResumeCheckPermission(boolean isNeedCheck) {

    }

    @Override
    protected void onSuccPermissionsResult() {
        if (mMediaHelper != null) {
            // Runs after the permission check passes, starting the camera through MediaHelper.
            mMediaHelper.startCamera(this, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MediaHelper gets the first chance at every result; when it returns false the result goes
        // to super, and when it returns true the chosen file exists and submit becomes active.
        if (mMediaHelper == null || !mMediaHelper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.i("---->", mMediaHelper.getAvatarFile());
            isChange = true;
            mTxtSubmit.setClickable(true);
            mTxtSubmit.setSelected(true);
        }
    }

    private void doUploadImage() {
        // Does nothing when no image has been chosen, so submit never uploads an empty path.
        if (!StringUtils.isEmpty(mMediaHelper.getAvatarFile())) {
            showLoading();
            List<String> list = new ArrayList<>();
            list.add(mMediaHelper.getAvatarFile());
            showLoading();
            model.doUpload(list);
        }
    }

    @Override
    protected void onDestroy() {
        // Helper and dialog are released and nulled here, which the null checks in the callbacks
        // and onSaveInstanceState rely on.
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
