/*
 * Shows a menu dialog with tv_weixin, download, collect and cancel entries. Tapping any of the
 * first three passes the dialog itself to an optional ItemClickCallbackListener and then dismisses
 * it. Cancel only dismisses. obtainView inflates the content and caches the collect label and the
 * permission block, so tv_collect and changUi need it to have run first. destroy drops the
 * listener before handing over to the base class.
 */
package com.module.home.app.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.view.dialog.AnimationDialog;
import com.evlenor.propertybi.R;

public class RepositoryMenuDialog extends AnimationDialog implements View.OnClickListener {
    /**
     * Stays null until setClickCallbackListener is called, which is why each from* method checks
     * it before calling.
     */
    private ItemClickCallbackListener mCallbackListener;
    /**
     * Public so callers can change the collect label. It is assigned only in obtainView, so it is
     * null before that runs.
     */
    public TextView tv_collect;
    private View layout_permission;

    public RepositoryMenuDialog(Activity activity) {
        super(activity);
    }

    protected View obtainView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_app_repository_menu_dialog, null);

        layout_permission = view.findViewById(R.id.layout_permission);

        view.findViewById(R.id.tv_weixin).setOnClickListener(this);
        view.findViewById(R.id.tv_download).setOnClickListener(this);
        tv_collect = (TextView)view.findViewById(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    /**
     * Each menu entry notifies the listener before dismissing, so the callback runs while the
     * dialog is still showing. Cancel skips the listener entirely.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_collect:
                this.fromCollect();
                this.dismiss();
                break;
            case R.id.tv_download:
                this.fromDownload();
                this.dismiss();
                break;
            case R.id.tv_weixin:
                this.fromWeixin();
                this.dismiss();
                break;
        }
    }

    /**
     * true shows the permission block and false hides it with GONE, so it takes no space.
     * layout_permission is set only in obtainView.
     */
    public void changUi( boolean b) {
        layout_permission.setVisibility(b ?View.VISIBLE:View.GONE);
    }

    protected void fromWeixin() {
        if (this.mCallbackListener != null) {
            this.mCallbackListener.fromWeixin(this);
        }

    }

    protected void fromDownload() {
        if (this.mCallbackListener != null) {
            this.mCallbackListener.fromDownload(this);
        }

    }

    protected void fromCollect() {
        if (this.mCallbackListener != null) {
            this.mCallbackListener.fromCollect(this);
        }

    }

    public void cancel() {
        this.dismiss();
    }

    /**
     * Clears the listener first so the dialog no longer holds a reference to it once destroyed.
     */
    public void destroy() {
        this.mCallbackListener = null;
        super.destroy();
    }

    public void setClickCallbackListener(ItemClickCallbackListener listener) {
        this.mCallbackListener = listener;
    }

    public interface ItemClickCallbackListener {
        void fromWeixin(RepositoryMenuDialog dialog);

        void fromDownload(RepositoryMenuDialog dialog);

        void fromCollect(RepositoryMenuDialog dialog);
    }

}
