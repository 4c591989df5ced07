/*
 * A support DialogFragment. onCreateView builds the content and routes both buttons through one
 * click listener, and onStart sizes the window once the dialog is shown. The listener gets the
 * tapped view, so it tells the buttons apart by id and must dismiss the fragment itself.
 */
package com.base.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.propertybi.R;

/**
 * Explains the permissions the app needs. Taps on btn_open and on rl_ad_cancel are passed to the
 * listener as the clicked view; the listener decides what to do and dismisses.
 */
public class PermissionDialogFragment extends DialogFragment {

    public interface itemClick {
        void onItemClickListener(View v);
    }

    private itemClick mListener;

    public void setOnItemClickListener(itemClick listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded as a plain view instead of shown as a
        // dialog, and the window settings are then skipped.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Blocks the back key and outside taps, so the fragment closes only through its buttons.
        setCancelable(false);
        View v = inflater.inflate(R.layout.dialog_permission, container, false);
        // Without a listener, either button just dismisses.
        View.OnClickListener click = view -> {
            if (mListener != null) {
                mListener.onItemClickListener(view);
            } else {
                dismiss();
            }
        };
        v.findViewById(R.id.btn_open).setOnClickListener(click);
        v.findViewById(R.id.rl_ad_cancel).setOnClickListener(click);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width: 864 px on a 1080 px screen. The height is left as it is.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }
}
