/*
 * Shows only a vertical strip of its image, a given fraction of the width anchored at the left or
 * right edge, by clipping the canvas before the image is drawn. Resource ids and the fraction come
 * from layout attributes or from setters. setPercent rounds the fraction, reapplies the stored
 * resources and redraws. setForward picks the edge the strip is anchored to.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.evlenor.propertybi.R;

public class PercentImage extends AppCompatImageView {
    public static final int FORWARD_LEFT = 0;
    public static final int FORWARD_RIGHT = 1;

    private int mBackground;
    private int mSrc;
    /**
     * Visible fraction of the width, 0.5 when the attribute is absent; setPercent rounds it to one
     * decimal.
     */
    private float mPercent;

    private Path mPath;
    /**
     * FORWARD_LEFT keeps a strip starting at the left edge; any other value keeps one ending at
     * the right edge.
     */
    private int forward;

    public PercentImage(Context context) {
        this(context, null);
    }

    public PercentImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray tt = context.obtainStyledAttributes(attrs, R.styleable.PercentImage);

        // -1 marks that no resource was given, so the constructor and setPercent skip applying it.
        mBackground = tt.getResourceId(2, -1);
        mSrc = tt.getResourceId(3, -1);
        mPercent = tt.getFloat(1, 0.5f);
        forward = tt.getInt(0, PercentImage.FORWARD_LEFT);

        if (mSrc != -1) setImageResource(mSrc);
        if (mBackground != -1) setBackgroundResource(mBackground);

        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        mPath.reset();
        if (forward == PercentImage.FORWARD_LEFT) {
            mPath.moveTo(0, 0);
            // Example: width 200 and fraction 0.3 give (int) 60.5 = 60, so x from 0 to 60 stays
            // visible.
            mPath.lineTo((int) (w * mPercent + 0.5), 0);
            mPath.lineTo((int) (w * mPercent + 0.5), h);
            mPath.lineTo(0, h);
            mPath.close();
        } else {
            mPath.moveTo(w, 0);
            // Anchored at the right edge, the same 200 and 0.3 give (int) 140.5 = 140, keeping x
            // from 140 to 200.
            mPath.lineTo((int) (w * (1 - mPercent) + 0.5), 0);
            mPath.lineTo((int) (w * (1 - mPercent) + 0.5), h);
            mPath.lineTo(w, h);
            mPath.close();
        }

        // The framework draws the background before onDraw, so the clip limits the image content
        // and not the background.
        canvas.clipPath(mPath);

        super.onDraw(canvas);
    }

    /**
     * 背景
     */
    public void setBackground(int id) {
        // Only stores the id; it is applied the next time setPercent runs.
        mBackground = id;
    }

    /**
     * 资源
     */
    public void setResource(int id) {
        mSrc = id;
    }

    public void setPercent(float percent) {
        if (mPercent > 1) {
            mPercent = 1;
        }

        // Rounds to one decimal: 0.36 gives (int) 4.1 = 4 and then 0.4, while 0.04 gives (int) 0.9
        // = 0 and hides the strip.
        mPercent = (int) (percent * 10 + 0.5) / (float) 10;

        // Reapplies the stored ids here, which is when values from setBackground and setResource
        // take effect.
        if (mSrc != -1) setImageResource(mSrc);
        if (mBackground != -1) setBackgroundResource(mBackground);
        invalidate();
    }

    public void setForward(int forward) {
        // Values other than 0 and 1 are ignored and the current direction is kept.
        if (forward != 0 && forward != 1)
            return;
        this.forward = forward;
        invalidate();
    }

}
