/*
 * Wraps an Android Dialog around the medal-detail layout and exposes the inflated child views as
 * public fields for callers to fill before showing it. The constructor inflates the layout,
 * creates the dialog with the custom theme and looks up every view in one pass. show, dismiss and
 * isShowing forward to the wrapped Dialog.
 */
package com.module.mine.medal.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MedalDialog {

    public Dialog mDialog;//dialog
    public RelativeLayout rl_medal_pop;
    public SimpleDraweeView img_medal;
    public TextView txt_name;
    public TextView txt_memo;
    public TextView txt_medal_memo;
    public ImageView img_cancel;

    public MedalDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_mine_medal_detail, null);// 得到加载view
        mDialog = new Dialog(context, R.style.custom_dialog_theme);// 创建自定义样式dialog
        mDialog.setContentView(v);// 设置布局
        // Outside taps leave the dialog open, so it closes through dismiss or a back press.
        mDialog.setCanceledOnTouchOutside(false);
        img_medal = (SimpleDraweeView) v.findViewById(R.id.img_medal);
        txt_name = (TextView) v.findViewById(R.id.txt_name);
        txt_memo = (TextView) v.findViewById(R.id.txt_memo);
        txt_medal_memo = (TextView) v.findViewById(R.id.txt_medal_memo);
        img_cancel = (ImageView) v.findViewById(R.id.img_cancel);
        rl_medal_pop = (RelativeLayout) v.findViewById(R.id.rl_medal_pop);
    }



    /**
     * 显示
     */
    public void show() {
        mDialog.show();
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
