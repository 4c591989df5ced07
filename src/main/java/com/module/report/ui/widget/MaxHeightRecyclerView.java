/*
 * Caps a RecyclerView's height at a size read from layout attributes by rewriting the height
 * measure spec before the normal measure pass. Only the constructors that take attributes read the
 * cap. With no cap (0), measuring works as in a plain RecyclerView.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.evlenor.propertybi.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels; 0 or less means no cap.
     */
    private int mHeightMax;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
        // Index 0 of the styleable; the default is the current value 0, so a layout without the
        // attribute leaves the cap off.
        mHeightMax = array.getDimensionPixelSize(0, mHeightMax);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mHeightMax > 0) {
            int mode = View.MeasureSpec.getMode(heightSpec);
            int height = View.MeasureSpec.getSize(heightSpec);
            // An EXACTLY spec is left as it is, so a fixed or match-parent height overrides the
            // cap.
            if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST) {
                // Example: parent offers 900 px AT_MOST with a cap of 600, so the list may grow to
                // 600 at most. UNSPECIFIED places no limit, so it becomes AT_MOST mHeightMax.
                int newHeightSpec = (mode == View.MeasureSpec.UNSPECIFIED || height > mHeightMax) ? mHeightMax : height;
                // Rebuilt as AT_MOST rather than EXACTLY, so a short list still wraps its content
                // below the cap.
                heightSpec = View.MeasureSpec.makeMeasureSpec(newHeightSpec, View.MeasureSpec.AT_MOST);
            }

        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
