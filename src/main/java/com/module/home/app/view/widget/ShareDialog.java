/*
 * Shows a dialog stretched to the full screen width and pinned to the bottom. It exposes its
 * tv_weixin, tv_weixinpyq and tv_cancel labels as public fields so the caller can attach its own
 * handlers. The fields are looked up in onCreate, which Dialog runs on first show or create, so
 * they are null before then.
 */
package com.module.home.app.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public class ShareDialog extends Dialog {
    Context context;
    public TextView tv_weixin,tv_weixinpyq;
    public TextView tv_cancel;

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_app_dialog_share);
        Window dialogWindow = getWindow();
        // Replaces the default window background so only the layout itself draws.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Uses the display's width in pixels from the Context passed to the constructor.
        lp.width = getWidthPixels(context); // 宽度充满全屏
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);


        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        tv_weixinpyq = (TextView) findViewById(R.id.tv_weixinpyq);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        // Only taps outside the window are blocked here. Back-key cancellation is left unchanged.
        setCanceledOnTouchOutside(false);
    }

    private int getWidthPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels; // 宽度
    }


}
