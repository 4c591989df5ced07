/*
 * Decoration for horizontal lists, created through Builder, which holds the drawable and the gap
 * width. getItemOffsets reserves the gap after every item except the last adapter item. onDraw
 * draws the drawable into each such gap, centred vertically when it is shorter than the item. Both
 * use the adapter's count, so adding or removing the last item moves where the gaps stop.
 */
package com.base.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a horizontal list: the drawable is drawn in a gap of the given
 * width right of every item but the last (for example a "›" between breadcrumb entries).
 * Built with {@link Builder}.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;

    private VerticalDividerItemDecoration(Builder builder) {
        mDrawable = builder.mDrawable;
        // A width of 0 or less falls back to the drawable's intrinsic width, or to 0 with no
        // drawable. Drawables without a size report -1.
        mSize = builder.mSize > 0 ? builder.mSize
                : (mDrawable != null ? mDrawable.getIntrinsicWidth() : 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view with no adapter position yet, such as one being removed, still gets the gap. The
        // last item gets none, so nothing trails the list.
        if (position == RecyclerView.NO_POSITION || position < count - 1) {
            // Math.max keeps a -1 intrinsic width from becoming a negative offset.
            outRect.set(0, 0, Math.max(mSize, 0), 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Unlike in getItemOffsets, views without a position are skipped here, so such a view
            // keeps its gap but shows no drawable.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation makes the drawable follow items that animations have moved.
            int left = child.getRight() + lp.rightMargin + (int) child.getTranslationX();
            int right = left + mSize;
            int drawableHeight = mDrawable.getIntrinsicHeight();
            int top;
            int bottom;
            // A drawable shorter than the item is centred: height 24 in a 60 px item spans 18 to
            // 42 below the item top. Otherwise, or with no intrinsic height, it stretches over the
            // item's full height.
            if (drawableHeight > 0 && drawableHeight < child.getHeight()) {
                top = child.getTop() + (child.getHeight() - drawableHeight) / 2;
                bottom = top + drawableHeight;
            } else {
                top = child.getTop();
                bottom = child.getBottom();
            }
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    public static class Builder {
        private final Context mContext;
        private Drawable mDrawable;
        private int mSize;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder drawable(int drawableRes) {
            // Loaded at once with the builder's context; a later call replaces it.
            mDrawable = ContextCompat.getDrawable(mContext, drawableRes);
            return this;
        }

        /**
         * Width of the gap between items, in pixels.
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
