/*
 * Opens the Matisse image picker from an activity or a fragment, with the same picker settings in
 * both, and delivers the result under REQUEST_CODE_CHOOSE_PIC. The choosePicFromPhoto variants
 * first request the picture permissions through RxPermissions. They open the picker only when
 * every permission is granted; otherwise they show the missing-permission dialog. The chosen
 * images arrive in the caller's onActivityResult, which must match on the request code.
 */
package com.base.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.evlenor.propertybi.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MatisseMediaHelper {

    /**
     * Request code passed to forResult; the caller's onActivityResult must check for this value to
     * read the picked images.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 100;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 101;

    /**
     * @param maxSelectable 图片最大选择数量
     */
    public static void getPicFromPhoto(Activity activity, int maxSelectable) {
        // Cell size comes from the grid_expected_size dimension resource in pixels. Thumbnails are
        // drawn at 0.85 of that size, selections are numbered, and images load through Picasso.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)    // 是否显示选中图片的数量
                .maxSelectable(maxSelectable)
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))    // 图片大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)   // 图片显示方向
                .thumbnailScale(0.85f)    // 缩放比例
                .imageEngine(new PicassoEngine())    // 加载引擎
                .forResult(REQUEST_CODE_CHOOSE_PIC);    // REQUEST_CODE_CHOOSE_PIC 请求码
    }

    public static void choosePicFromPhoto(FragmentActivity fragmentActivity, int maxSelectable) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        // The Disposable is not returned, unlike in the fragment variant, so the caller cannot
        // cancel the pending permission callback.
        rxPermissions.request(CheckPermissionsParamsUtils.needPicPermissions).
                subscribeOn(AndroidSchedulers.mainThread()).subscribe(hasPermissions -> {
            if (hasPermissions) {
                getPicFromPhoto(fragmentActivity, maxSelectable);
            } else {
                CheckPermissionsParamsUtils.showMissingPermissionDialog(fragmentActivity, CheckPermissionsParamsUtils.PERMISSION_CAREAM_PHOTO);
            }
        });
    }

    /**
     * @param maxSelectable 图片最大选择数量
     */
    public static void getPicFromPhoto(Fragment fragment, int maxSelectable) {
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .countable(true)    // 是否显示选中图片的数量
                .maxSelectable(maxSelectable)
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))    // 图片大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)   // 图片显示方向
                .thumbnailScale(0.85f)    // 缩放比例
                .imageEngine(new PicassoEngine())    // 加载引擎
                .forResult(REQUEST_CODE_CHOOSE_PIC);    // REQUEST_CODE_CHOOSE_PIC 请求码
    }

    public static Disposable choosePicFromPhoto(Fragment fragment, int maxSelectable) {
        // RxPermissions is built on the host activity, so the fragment must be attached when this
        // runs; the picker is still started from the fragment, so the result goes to the
        // fragment's onActivityResult.
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        // Returns the subscription so the caller can dispose it, for example when the fragment is
        // destroyed before permissions are answered.
        return rxPermissions.request(CheckPermissionsParamsUtils.needPicPermissions).
                subscribe(hasPermissions -> {
                    if (hasPermissions) {
                        getPicFromPhoto(fragment, maxSelectable);
                    } else {
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(fragment.getActivity(), CheckPermissionsParamsUtils.PERMISSION_CAREAM_PHOTO);
                    }
                });
    }

}
