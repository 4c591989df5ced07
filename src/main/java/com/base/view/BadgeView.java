/*
 * The constructor styles the TextView as a red pill 16 dp tall and keeps it GONE until
 * setBadgeCount gets a non-zero value. Its FrameLayout.LayoutParams pin it to the top-right
 * corner, so it only lands there once setTargetView has put it in a FrameLayout next to the
 * target. setBadgeMargin edits those same params.
 */
package com.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red count badge drawn over the top-right corner of a target view. setTargetView wraps the
 * target in a FrameLayout (taking its place and layout params) and adds the badge to it. A count
 * of "0" (or empty) hides the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Sizes scale with density: at density 3, the 4 dp padding is 12 px and the 16 dp height
        // and minimum sizes are 48 px.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        background.setCornerRadius(dp(8));
        setBackground(background);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(lp);
        setVisibility(View.GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the count, or hides the badge for "0" and empty text.
     */
    public void setBadgeCount(String count) {
        // trim makes " 0 " hide the badge too. Any other text, such as "99+", is shown exactly as
        // given.
        if (count == null || count.length() == 0 || "0".equals(count.trim())) {
            setText("");
            setVisibility(View.GONE);
        } else {
            setText(count);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Distance in dp from the target's top and right edges.
     */
    public void setBadgeMargin(int dipMargin) {
        // The cast holds because the constructor set FrameLayout params, and setTargetView adds
        // the badge without replacing them.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin = dp(dipMargin);
        lp.rightMargin = dp(dipMargin);
        setLayoutParams(lp);
    }

    public void setTargetView(View target) {
        // Detaching first lets the badge move between targets. A null target leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // A FrameLayout parent already stacks its children, so the badge is simply added. This
        // branch is also taken on a second call for the same target, whose parent is then the
        // wrapper.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            int index = parentContainer.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The wrapper takes the target's index and layout params, so siblings and weights are
            // unaffected. A target with no parent gets no badge at all.
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            parentContainer.addView(badgeContainer, index, targetParams);
            badgeContainer.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            badgeContainer.addView(this);
        }
    }
}
