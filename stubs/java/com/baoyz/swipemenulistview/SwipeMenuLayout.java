/*
 * Stand-in for com.baoyz.swipemenulistview.SwipeMenuLayout (SwipeMenuListView 1.3.0, not served by
 * any registry here): a small stand-in.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a {@link SwipeMenuListView}: the adapter's view over its menu buttons. Swiping the
 * view left uncovers the buttons on the right.
 */
public class SwipeMenuLayout extends FrameLayout {

    public interface OnMenuItemClick {
        void onItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index);
    }

    private View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenu mMenu;
    private int mPosition;
    private float mOffset;

    public SwipeMenuLayout(View contentView, SwipeMenu menu, OnMenuItemClick click) {
        super(contentView.getContext());
        Context context = contentView.getContext();
        mMenu = menu;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            button.setOnClickListener(v -> {
                if (click != null) {
                    click.onItemClick(this, mMenu, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        mMenuView.setVisibility(INVISIBLE);
        addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        setContentView(contentView);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setContentView(View contentView) {
        if (mContentView == contentView) {
            return;
        }
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, lp);
        contentView.setTranslationX(mOffset);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    /**
     * Moves the row's view left by -offset pixels (0 closed, -menu width fully open).
     */
    public void setSwipeOffset(float offset) {
        // The offset applies at once, without the scroller animation the library's row uses to
        // slide open or closed.
        mOffset = Math.max(-getMenuWidth(), Math.min(0, offset));
        mContentView.setTranslationX(mOffset);
        mMenuView.setVisibility(mOffset == 0 ? INVISIBLE : VISIBLE);
    }

    public float getSwipeOffset() {
        return mOffset;
    }

    public boolean isOpen() {
        return mOffset != 0;
    }

    public void open() {
        setSwipeOffset(-getMenuWidth());
    }

    public void close() {
        setSwipeOffset(0);
    }

    /**
     * Opens when pulled past half the menu, closes otherwise.
     */
    public void settle() {
        if (-mOffset > getMenuWidth() / 2f) {
            open();
        } else {
            close();
        }
    }
}
