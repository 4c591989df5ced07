/*
 * Lets the user replace the image of one region or project and pushes the new picture to the
 * server. onCreate reads the target from the launching Intent, sets up the image view, then asks
 * PersonModel for the current photo. Picking a picture goes from the chooser dialog to the
 * MediaHelper camera or gallery request, and back through onActivityResult, which enables the
 * submit button. Submitting runs two server calls in a chain: upload the local file, then save the
 * returned URL with updateProjectPhoto. Results come back as EventBus events on the main thread,
 * where getWhat 1 shows the loader, 2 is success and 3 is failure with a message.
 */
package com.module.mine.setting.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.MediaHelper;
import com.base.util.StringUtils;
import com.base.view.ChoosePicDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingUpdateRecourceBinding;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.module.mine.person.event.ActionUploadEvent;
import com.module.mine.person.event.GetProjectPhotoEvent;
import com.module.mine.person.event.UpdateProjectPhotoEvent;
import com.module.mine.person.model.PersonModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : 更新接管规模图片/排名头像
 * type 0即排名头像
 * 其他即接管规模图片
 */
@Route(path = "/mine/setting/UpdateResourceActivity")
public class UpdateResourceActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = "UpdateResourceActivity";

    /**
     * Inflated in onCreate before any other step, because initUI and initData both reach into its
     * views.
     */
    ActivityMineSettingUpdateRecourceBinding mBind;
    //用于判断图片是否有更改
    private boolean isChange = false;
    private MediaHelper mMediaHelper;

    //选择图片
    private ChoosePicDialog mChoosePicDialog;
    private PersonModel personModel;

    //修改的类型
    private String title;
    /**
     * Read from the "type" extra, default 0; it picks the circular look and hint in initData, is
     * sent with both server calls, and decides whether the local broadcast goes out.
     */
    private int type = 0;
    private String organCode;
    private String commId;
    private String commName;
    private String organName;
    /**
     * Read from the "isOrgan" extra, default 0, and passed unchanged to getProjectPhoto and
     * updateProjectPhoto.
     */
    private int isOrgan = 0;

    /**
     * Filled only when the upload succeeds, from the first URL in the response, just before the
     * update request is sent.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because setCenterView adds the root to the
        // toolbar layout itself.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_setting_update_recource, null, false);
        personModel = new PersonModel(mContext.getApplicationContext());


        setCenterView(mBind.getRoot());
        // Order matters: the views must have listeners before data arrives, and getProjectPhoto
        // must run after initData, since it sends type, isOrgan, commId and organCode, which
        // initData reads from the Intent.
        initUI();
        initData(savedInstanceState);
        getProjectPhoto();
    }

    private void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        isOrgan = getIntent().getIntExtra("isOrgan", 0);
        title = getIntent().getStringExtra("title");
        organCode = getIntent().getStringExtra("organCode");
        commId = getIntent().getStringExtra("commId");
        commName = getIntent().getStringExtra("commName");
        organName = getIntent().getStringExtra("organName");


        screenHotTitle = title;
        setHeaderTitle(screenHotTitle);

        mMediaHelper = new MediaHelper(this);
        mMediaHelper.setTagView(mBind.ivHeader);

        // Type 0 gets a circular drawee and the ranking default image; any other type keeps the
        // default square hierarchy and the map list image.
        if (type == 0) {
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setRoundingParams(RoundingParams.asCircle())
                    .build();
            mBind.ivHeader.setHierarchy(hierarchy);
            // The saved Bundle is handed on so the helper can restore what its onSaveInstanceState
            // wrote.
            mMediaHelper.onCreate(savedInstanceState, R.mipmap.common_ranking_builder, true);
            mBind.tvHint.setText("排名头像是指首页 > 排名模块中区域/项目的头像。");
        } else {
            mMediaHelper.onCreate(savedInstanceState, R.mipmap.mine_setting_update_resource_map_list, false);
            mBind.tvHint.setText("接管规模图片指的是运营>运营数据>接管规模模块中，区域/项目的图片。");

        }
    }


    private void initUI() {
        mBind.ivHeader.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);

        // Submit stays disabled until onActivityResult reports a picked image; setSelected drives
        // the enabled look.
        mBind.tvSubmit.setClickable(false);
        mBind.tvSubmit.setSelected(false);
    }

    private void sendRankingPhotoNotification() {
        Intent intent = new Intent();
        // A local broadcast reaches only receivers in this app; it is sent only for type 0 after
        // the update succeeds.
        intent.setAction("ACTION_RANKING_PHOTO");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void getProjectPhoto() {
        showLoading();
        personModel.getProjectPhoto(type, isOrgan, commId, organCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper can be null here after onDestroy has cleared it.
        if (mMediaHelper != null) {
            mMediaHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHeader:
                showChoosePicDialog();
                break;
            case R.id.tvSubmit:
                doUploadImage();

                break;
        }
    }


    private void showChoosePicDialog() {
        // Created once and reused; an early return when the dialog is already showing keeps a
        // second tap from opening it twice.
        if (mChoosePicDialog == null) {
            mChoosePicDialog = new ChoosePicDialog(this);
        }

        if (mChoosePicDialog.isShowing()) {
            return;
        }

        // The listener is set again on each show, and each choice dismisses the dialog whether or
        // not the helper still exists.
        mChoosePicDialog.setClickCallbackListener(new ChoosePicDialog.ItemClickCallbackListener() {
            @Override
            public void fromCamera(ChoosePicDialog dialog) {
                if (mMediaHelper != null) {
                    mMediaHelper.getPicFromCamera(UpdateResourceActivity.this);
                }
                dialog.dismiss();
            }

            @Override
            public void fromPhoto(ChoosePicDialog dialog) {
                if (mMediaHelper != null) {
                    mMediaHelper.getPicFromPhoto(UpdateResourceActivity.this);
                }
                dialog.dismiss();
            }
        });

        mChoosePicDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true only for its own camera or gallery result; anything else,
        // including results it does not handle, goes to super and leaves submit unchanged.
        if (mMediaHelper != null && mMediaHelper.onActivityResult(requestCode, resultCode, data)) {
            Log.i("---->", mMediaHelper.getAvatarFile());
            isChange = true;
            mBind.tvSubmit.setClickable(true);
            mBind.tvSubmit.setSelected(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void doUploadImage() {
        // With no picked file, for example when submit is tapped before any choice, nothing is
        // uploaded and no loader is shown.
        if (StringUtils.isEmpty(mMediaHelper.getAvatarFile())) {
            return;
        }
        showLoading();
        List<String> imageList = new ArrayList<>();
        imageList.add(mMediaHelper.getAvatarFile());
        showLoading();
        // TAG is the request tag, so onActionUploadEvent can ignore upload events from other
        // screens that use the same model.
        personModel.doUpload(imageList, TAG);
    }


    @Override
    protected void onDestroy() {
        // The helper and dialog are released before super.onDestroy; the dialog is dismissed first
        // so it is not left attached to a finished window.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectPhotoEvent(GetProjectPhotoEvent getProjectPhotoEvent) {
        switch (getProjectPhotoEvent.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // An empty photo leaves the default image set in initData in place.
                if (StringUtils.isNotEmpty(getProjectPhotoEvent.getArg3().getPhoto())) {
                    BeeFrameworkApp.getInstance().lodingImage(getProjectPhotoEvent.getArg3().getPhoto(), mBind.ivHeader);
                }
                break;
            case 3://失败
                hideLoading();
                ToastUtils.showLong(mContext, getProjectPhotoEvent.getArg4());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionUploadEvent(ActionUploadEvent actionUploadEvent) {
        // Events for other request tags return at once, so they do not toggle this screen's
        // loader.
        if (!actionUploadEvent.getRequestTag().equals(TAG)) {
            return;
        }
        switch (actionUploadEvent.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (actionUploadEvent.getArg3() != null) {
                    // One file was uploaded, so the first URL is the only one used; it moves the
                    // chain to the update step.
                    imageUrl = actionUploadEvent.getArg3().getURL().get(0);
                    personModel.updateProjectPhoto(commId, type, isOrgan, organCode, imageUrl, commName, organName);
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, actionUploadEvent.getArg4());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProjectPhotoEvent(UpdateProjectPhotoEvent updateProjectPhotoEvent) {
        switch (updateProjectPhotoEvent.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Only the ranking avatar has listeners outside this screen; other types just
                // return.
                if (type == 0) {
                    sendRankingPhotoNotification();
                }
                // RESULT_OK tells the caller the change was saved before the screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            case 3://失败
                hideLoading();
                ToastUtils.showLong(mContext, updateProjectPhotoEvent.getArg4());
                break;
        }
    }


}
