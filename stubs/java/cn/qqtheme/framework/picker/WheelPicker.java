/*
 * Stand-in for cn.qqtheme.framework.picker.WheelPicker (AndroidPicker/WheelPicker 1.5.6, not
 * served by any registry here): a small stand-in with only the members this app calls on its
 * pickers.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Base of the wheel pickers: the wheels' look, the centre view with the wheels (usable on its own
 * through {@link #getContentView()}), and a bottom dialog with cancel/confirm around it
 * ({@link #show()}).
 */
public abstract class WheelPicker {

    protected final Activity activity;
    protected float textSize = 16;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = 0xFF0288CE;
    protected float lineSpaceMultiplier = 2.0f;
    protected int offset = 3;
    protected boolean cycleDisable = true;
    protected boolean useWeight = true;
    protected boolean dividerVisible = true;
    protected float dividerRatio = 0.1f;
    protected int shadowColor = 0xFFBBBBBB;
    protected int shadowAlpha = 100;
    private int contentLeftRight;
    private int contentTopBottom;
    private boolean canceledOnTouchOutside = true;
    private View contentView;
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Colour of the selected item.
     */
    public void setTextColor(int textColorFocus) {
        this.textColorFocus = textColorFocus;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setDividerVisible(boolean visible) {
        this.dividerVisible = visible;
    }

    public void setDividerRatio(float ratio) {
        this.dividerRatio = ratio;
    }

    public void setShadowColor(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    /**
     * Padding of the wheels' view in dp: left and right, top and bottom.
     */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentLeftRight = leftRight;
        this.contentTopBottom = topBottom;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * A wheel with this picker's look.
     */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheelView.setOffset(offset);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setUseWeight(useWeight);
        WheelView.DividerConfig config = new WheelView.DividerConfig()
                .setVisible(dividerVisible).setRatio(dividerRatio)
                .setShadowColor(shadowColor).setShadowAlpha(shadowAlpha);
        wheelView.setDividerConfig(config);
        return wheelView;
    }

    /**
     * Layout params of a wheel in the centre row.
     */
    protected LinearLayout.LayoutParams wheelParams() {
        return useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract View makeCenterView();

    /**
     * Called by the dialog's confirm button.
     */
    protected void onSubmit() {
    }

    /**
     * The view with the wheels (made once).
     */
    public View getContentView() {
        if (contentView == null) {
            contentView = makeCenterView();
            contentView.setPadding(dp(contentLeftRight), dp(contentTopBottom), dp(contentLeftRight), dp(contentTopBottom));
        }
        return contentView;
    }

    /**
     * The dialog built here is a plain white bottom sheet with only the cancel and confirm bar
     * above the wheels; unlike the library's confirm popup, it has no title text or top line.
     */
    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(activity);
            TextView cancel = barButton("取消", 0xFF999999);
            TextView submit = barButton("确定", 0xFF0288CE);
            bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
            bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
            bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
            root.addView(bar);
            View content = getContentView();
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            root.addView(content);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialog.getWindow().setAttributes(lp);
            }
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                dismiss();
                onSubmit();
            });
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }
}
