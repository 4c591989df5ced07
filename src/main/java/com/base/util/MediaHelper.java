/*
 * Keeps the result of picking images across the activity lifecycle: one image from the camera or
 * gallery, or several from the gallery. The single image is shown in a target ImageView through
 * Glide. Pickers are launched through ImageSelectorActivity. onActivityResult sends camera output
 * to cropping or display, gallery output to the single path or the growing list, and crop output
 * to display. The single path, the list and the crop flag are saved and restored through the
 * Bundle, so a recreated activity can still finish a pending camera or crop step.
 */
package com.base.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.listener.OnSuccessListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 适用于相机或相册取图片后,显示到图片组件中 使用步骤:<br/>
 * 1.new MediaHelper()<br/>
 * 2.onCreate()<br/>
 * 3.onActivityResult()<br/>
 * 4.onSaveInstanceState()<br/>
 * 5.onDestroy()<br/>
 * 可选步骤:<br/>
 * 6.setTagView 取图后更新该图片组件<br/>
 */
public class MediaHelper {
    private static final String BUNDLE_PARAM_AVATARFILE = "MediaHelper.BUNDLE_PARAM_AVATARFILE";
    private static final String BUNDLE_PARAM_MULTIPLEFILE = "MediaHelper.BUNDLE_PARAM_MULTIPLEFILE";
    private static final String BUNDLE_PARAM_ISENABLECROP = "MediaHelper.BUNDLE_PARAM_ISENABLECROP";
    /**
     * Used to launch cropping from onActivityResult; set to null in onDestroy.
     */
    private Activity mActivity;//如果是碎片则为使用它的活动
    /**
     * Created with Glide.with on the constructor's activity, so image loads follow that activity's
     * lifecycle.
     */
    private RequestManager mRequestManager;
    /**
     * Path of the single chosen, shot or cropped image; startCamera sets it before the camera
     * returns, so the photo can be found afterwards.
     */
    private String mAvatarFile;
    /**
     * Null until the first multi-select result; later results are appended, never replaced.
     */
    private ArrayList<String> mMultipleFile;
    private ImageView mTagView;
    private int imgDefault;    //默认图片
    private boolean isCircleCrop;    //是否剪切成圆形
    /**
     * Set when the camera starts and read when it returns, deciding whether a crop step follows.
     */
    private boolean isEnableCrop;
    private OnSuccessListener imageChoiceListener;

    public MediaHelper(Activity activity) {
        mActivity = activity;
        mRequestManager = Glide.with(activity);
    }

    /**
     * 使用它更新ui时需加这句
     *
     * @param imgView
     */
    public void setTagView(ImageView imgView) {
        mTagView = imgView;
    }

    /**
     * Must run after construction and before results arrive. It restores saved state, sets the
     * placeholder and shape, then shows the restored path, or the default image when there is
     * none.
     */
    public void onCreate(Bundle savedInstanceState, int imgDefault, boolean isCircleCrop) {
        if (savedInstanceState != null) {
            mAvatarFile = savedInstanceState.getString(BUNDLE_PARAM_AVATARFILE);
            mMultipleFile = savedInstanceState.getStringArrayList(BUNDLE_PARAM_MULTIPLEFILE);
            isEnableCrop = savedInstanceState.getBoolean(BUNDLE_PARAM_ISENABLECROP);
        }
        this.imgDefault = imgDefault;
        this.isCircleCrop = isCircleCrop;
        updateTagUI();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(BUNDLE_PARAM_AVATARFILE, mAvatarFile);
            // The list is saved only when present, so after restore getStringArrayList gives null
            // again.
            if (null != mMultipleFile) {
                outState.putStringArrayList(BUNDLE_PARAM_MULTIPLEFILE, mMultipleFile);
            }
            outState.putBoolean(BUNDLE_PARAM_ISENABLECROP, isEnableCrop);
        }
    }

    public void onDestroy() {
        mActivity = null;
        mTagView = null;
    }

    public String getAvatarFile() {
        return mAvatarFile;
    }

    /**
     * 针对多选模式下，取出选择的图片数据
     */
    public ArrayList<String> getMultipleFile() {
        return mMultipleFile;
    }

    /**
     * 从相册取图片
     */
    public void getPicFromPhoto(Activity activity) {
        getPicFromPhoto(activity, true);
    }

    public void getPicFromPhoto(Fragment fragment) {
        getPicFromPhoto(fragment, true);
    }

    // 2 为单选模式
    public void getPicFromPhoto(Activity activity, boolean isEnableCrop) {
        if (null != activity) {
            // Single selection of one image. The crop flag goes only to the selector and is not
            // stored here, unlike in startCamera.
            ImageSelectorActivity.start(activity, 1, ImageSelectorActivity.MODE_SINGLE, false, true, isEnableCrop, 0);
        }
    }

    public void getPicFromPhoto(Fragment fragment, boolean isEnableCrop) {
        if (null != fragment) {
            ImageSelectorActivity.start(fragment, 1, ImageSelectorActivity.MODE_SINGLE, false, true, isEnableCrop, 0);
        }
    }

    /**
     * 多选从相册取图片
     *
     * @param count 最多可选图片数量
     */
    public void getMultiplePicFromPhoto(Activity activity, int count) {
        if (null != activity) {
            // Multi-select with count as the limit and cropping fixed off; the results are added
            // to mMultipleFile.
            ImageSelectorActivity.start(activity, count, ImageSelectorActivity.MODE_MULTIPLE, true, true, false, 0);
        }
    }

    /**
     * 从相机中取图片 "android.permission.CAMERA"
     */
    public void getPicFromCamera(FragmentActivity fragmentActivity) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        // Opens the camera with cropping on only when the camera permissions are all granted;
        // otherwise the missing-permission dialog is shown.
        rxPermissions.request(CheckPermissionsParamsUtils.needCameraPermissions).subscribe(hasPermissions -> {
            if (hasPermissions) {
                startCamera(fragmentActivity, true);
            } else {
                CheckPermissionsParamsUtils.showMissingPermissionDialog(fragmentActivity, CheckPermissionsParamsUtils.PERMISSION_CAREAM_PHOTO);
            }
        });
    }

    /**
     * 从相机中取图片
     */
    public final void startCamera(Activity activity, boolean isEnableCrop) {
        if (null != activity) {
            this.isEnableCrop = isEnableCrop;
            // startCamera returns the path the photo will be written to. It is kept now because
            // the camera result intent is never read for it.
            mAvatarFile = ImageSelectorActivity.startCamera(activity, false, 0);
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isActivityResult = false;
        // Returns true only for successful camera or gallery results. A successful crop still
        // returns false, and unknown request codes fall through unchanged.
        switch (requestCode) {
            case ImageSelectorActivity.REQUEST_CAMERA: // 相机
                if (resultCode == Activity.RESULT_OK) {
                    if (isEnableCrop) {
                        ImageSelectorActivity.startCrop(mActivity, mAvatarFile);
                    } else {
                        updateTagUI();
                    }
                    isActivityResult = true;
                } else {
                    // A cancelled camera deletes the prepared file and clears both the path and
                    // the crop flag.
                    resetCameraData();
                }
                break;
            case ImageSelectorActivity.REQUEST_IMAGE: // 相册
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, data must carry the outputList extra. In single mode its first
                    // entry becomes the current path.
                    ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    int selectMode = data.getIntExtra("SelectMode", ImageSelectorActivity.MODE_SINGLE);
                    if (selectMode == ImageSelectorActivity.MODE_SINGLE) {
                        mAvatarFile = images.get(0);
                        updateTagUI();
                    } else {
                        // Example: choosing 2 images and then 3 more leaves 5 paths, because later
                        // batches are appended to the first list.
                        if (null == mMultipleFile) {
                            mMultipleFile = images;
                        } else {
                            mMultipleFile.addAll(images);
                        }
                    }
                    isActivityResult = true;
                }
                break;
            case ImageSelectorActivity.REQUEST_CROP: // 裁剪
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped file's path replaces the camera path. On cancel, the camera file
                    // is deleted as well.
                    mAvatarFile = data.getStringExtra("outputPath");
                    updateTagUI();
                } else {
                    resetCameraData();
                }
                break;
        }
        return isActivityResult;
    }

    /**
     * 根据不同类型的ImageView更新ui
     */
    public void updateTagUI(ImageView imgTag, String imgUrl) {
        if (null == imgTag) {
            return;
        }

        // An empty or null path shows the default resource directly, without Glide.
        if (TextUtils.isEmpty(imgUrl)) {
            imgTag.setImageResource(imgDefault);
        } else {
            // Both branches center-crop and use imgDefault as the placeholder and error image; the
            // circle option adds a circular crop on top.
            if (null != mRequestManager) {
                RequestOptions requestOptions = new RequestOptions();
                if (isCircleCrop) {
                    requestOptions.
                            centerCrop().
                            circleCrop().//设置成圆形
                                    placeholder(imgDefault).
                                    error(imgDefault);
                } else {
                    requestOptions.
                            centerCrop().
                            placeholder(imgDefault).
                            error(imgDefault);
                }
                mRequestManager.load(imgUrl).apply(requestOptions).into(imgTag);
                // The listener gets code 0 and the path once the load is queued, not when the
                // image has finished loading.
                if (imageChoiceListener != null) imageChoiceListener.onSuccess(0, imgUrl);
            }
        }
    }

    private void updateTagUI() {
        updateTagUI(mTagView, mAvatarFile);
    }

    /**
     * 相机请求返回 如果是取消 就清除相机里图文件
     */
    private void resetCameraData() {
        // Only an existing file is deleted; the path and crop flag are reset in every case.
        if (!TextUtils.isEmpty(mAvatarFile)) {
            File routeFile = new File(mAvatarFile);//删除源文件
            if (routeFile.exists()) {
                routeFile.delete();
            }
        }
        isEnableCrop = false;
        mAvatarFile = null;
    }

    /**
     * Stores the listener that updateTagUI notifies after each load of a non-empty path.
     */
    public void getImageChoiceListener(OnSuccessListener listener) {
        imageChoiceListener = listener;
    }

}
