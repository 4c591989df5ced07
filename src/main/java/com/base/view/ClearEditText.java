/*
 * All three constructors run init, which picks and sizes the icon. After that, focus and text
 * changes pass through updateClearIcon, which puts the icon into the right-hand compound drawable
 * slot or takes it out. onTouchEvent treats a filled slot as a button, so the icon's visibility
 * and its tap area always change together.
 */
package com.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at its end. The icon shows while the field has focus and is not
 * empty; tapping it empties the field. A drawableRight/drawableEnd set in the layout is used as
 * the icon, otherwise a grey round "x" is drawn.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right-hand slot. Any drawable the layout placed
        // there is reused as the icon.
        Drawable[] drawables = getCompoundDrawables();
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            // 18 dp becomes 54 px at density 3, giving a 54 × 54 icon.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                    getResources().getDisplayMetrics());
            mClearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are fixed once here
        // at its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    private void setClearIconVisible(boolean visible) {
        // Guards any call that arrives before init has chosen the drawable.
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Skips the call when the slot already holds the wanted value, which avoids a relayout on
        // every keystroke. The other three slots are kept.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    private void updateClearIcon() {
        setClearIconVisible(hasFocus() && getText() != null && getText().length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap area is the part of the right padding taken by the drawable. With width 300,
            // padding 10 and a 54 px icon with no drawable padding, it runs from x 236 to x 290.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                // Consuming the tap keeps it from moving the cursor. setText then fires
                // onTextChanged, which hides the icon.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Default clear icon: a grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final int mSize;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // r is half the shorter side. A 54 px icon gives r 27, a 6.75 px stroke and arms
            // reaching 10.8 px from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFC7C7CC);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(r / 4f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
