/*
 * Overrides AnimationDialog's obtainView to inflate dialog_choose_pic and wire its three entries.
 * Taps on the two picture sources go to the one listener set through setClickCallbackListener.
 * destroy drops that listener before the superclass tears down.
 */
package com.base.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.base.view.dialog.AnimationDialog;
import com.evlenor.propertybi.R;

/**
 * Bottom menu for getting a picture: "拍照" reports fromCamera, "从相册选择" fromPhoto (the
 * listener closes the menu), "取消" closes it.
 */
public class ChoosePicDialog extends AnimationDialog {

    public interface ItemClickCallbackListener {
        void fromCamera(ChoosePicDialog dialog);

        void fromPhoto(ChoosePicDialog dialog);
    }

    private ItemClickCallbackListener mCallbackListener;

    public ChoosePicDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View obtainView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pic, null);
        // Inside these lambdas, this is the dialog, so the listener receives the dialog it has to
        // close. Without a listener, camera and photo taps only close the menu.
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            if (mCallbackListener != null) {
                mCallbackListener.fromCamera(this);
            } else {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(v -> {
            if (mCallbackListener != null) {
                mCallbackListener.fromPhoto(this);
            } else {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    public void setClickCallbackListener(ItemClickCallbackListener listener) {
        mCallbackListener = listener;
    }

    @Override
    public void destroy() {
        // Cleared first so the dialog holds no reference to the caller once it is destroyed.
        mCallbackListener = null;
        super.destroy();
    }
}
