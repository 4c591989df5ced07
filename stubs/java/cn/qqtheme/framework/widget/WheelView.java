/*
 * Stand-in for cn.qqtheme.framework.widget.WheelView (AndroidPicker/WheelPicker 1.5.6, not served
 * by any registry here): a small stand-in with only the members this app calls. It reads no XML
 * attributes.
 */
package cn.qqtheme.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected one sits in the centre band in the focus colour, offset
 * items show above and below it. Dragging turns the wheel item by item and a tap on an item
 * above or below moves to it; when the selected item changed, the {@link OnItemSelectListener}
 * hears of it on release.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * Look of the centre band: its shadow colour and alpha (and its divider lines).
     */
    public static class DividerConfig {
        boolean visible = true;
        int color = 0xFF83CDE6;
        int shadowColor = 0xFFBBBBBB;
        int shadowAlpha = 100;
        float ratio = 0.1f;

        public DividerConfig() {
        }

        public DividerConfig setShadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public DividerConfig setShadowAlpha(int alpha) {
            this.shadowAlpha = alpha;
            return this;
        }

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private OnItemSelectListener mListener;
    private DividerConfig mDividerConfig = new DividerConfig();
    private int mSelectedIndex;
    private int mOffset = 3;
    private boolean mCycleDisable = true;
    private float mTextSize;
    private float mLineSpaceMultiplier = 2.0f;
    private int mTextPadding = -1;
    private int mTextColorNormal = 0xFFAFAFAF;
    private int mTextColorFocus = 0xFF0288CE;
    private float mScrollOffset;
    private float mLastY;
    private float mDownY;
    private int mDownIndex;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextSize = dp(16);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        if (mSelectedIndex >= mItems.size()) {
            mSelectedIndex = Math.max(0, mItems.size() - 1);
        }
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> items, int index) {
        setItems(items);
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        if (mItems.isEmpty()) {
            mSelectedIndex = 0;
        } else {
            mSelectedIndex = Math.max(0, Math.min(mItems.size() - 1, index));
        }
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    /**
     * Text size in dp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextSize = dp(size);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColor(int colorNormal, int colorFocus) {
        mTextColorNormal = colorNormal;
        mTextColorFocus = colorFocus;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * Row height as a multiple of the text size.
     */
    public void setLineSpaceMultiplier(float multiplier) {
        if (multiplier >= 1) {
            mLineSpaceMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setTextPadding(int textPadding) {
        mTextPadding = textPadding;
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        mDividerConfig = config == null ? new DividerConfig().setVisible(false) : config;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerConfig.color = color;
        invalidate();
    }

    /**
     * Items shown above and below the selected one.
     */
    public void setOffset(int offset) {
        // This stub ignores an offset below 1 and accepts any larger one, whereas the library's
        // wheel throws for values outside 1 to 5.
        if (offset >= 1) {
            mOffset = offset;
            requestLayout();
        }
    }

    /**
     * true: the wheel stops at its ends; false: it wraps round.
     */
    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
        invalidate();
    }

    /**
     * Whether the wheel shares its row's width by weight (the picker lays it out so).
     */
    public void setUseWeight(boolean useWeight) {
    }

    /**
     * Whether long items shrink to fit (this stand-in ellipsizes nothing and keeps the size).
     */
    public void setTextSizeAutoFit(boolean autoFit) {
    }

    private float itemHeight() {
        return mTextSize * mLineSpaceMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        for (String item : mItems) {
            maxWidth = Math.max(maxWidth, mTextPaint.measureText(item));
        }
        int padding = mTextPadding < 0 ? (int) dp(5) : mTextPadding;
        int width = (int) maxWidth + padding * 2 + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * (mOffset * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int relative) {
        int index = mSelectedIndex + relative;
        if (mCycleDisable) {
            return index < 0 || index >= mItems.size() ? -1 : index;
        }
        return Math.floorMod(index, mItems.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float center = getHeight() / 2f;
        float top = center - itemHeight / 2;
        float bottom = center + itemHeight / 2;
        if (mDividerConfig.shadowColor != 0) {
            mPaint.setColor(mDividerConfig.shadowColor);
            mPaint.setAlpha(mDividerConfig.shadowAlpha);
            canvas.drawRect(0, top, getWidth(), bottom, mPaint);
        }
        if (mDividerConfig.visible) {
            mPaint.setColor(mDividerConfig.color);
            float inset = getWidth() * mDividerConfig.ratio;
            canvas.drawLine(inset, top, getWidth() - inset, top, mPaint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, mPaint);
        }
        if (mItems.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mTextSize);
        float textOffset = -(mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int i = -mOffset - 1; i <= mOffset + 1; i++) {
            int index = indexAt(i);
            if (index < 0) {
                continue;
            }
            float y = center + i * itemHeight + mScrollOffset;
            float distance = Math.abs(y - center) / itemHeight;
            mTextPaint.setColor(distance < 0.5f ? mTextColorFocus : mTextColorNormal);
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (mOffset + 1))));
            canvas.drawText(mItems.get(index), getWidth() / 2f, y + textOffset, mTextPaint);
        }
    }

    private boolean canMove(int delta) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (!mCycleDisable) {
            return true;
        }
        int target = mSelectedIndex + delta;
        return target >= 0 && target < mItems.size();
    }

    private void moveBy(int delta) {
        int step = delta > 0 ? 1 : -1;
        for (int i = 0; i != delta && canMove(step); i += step) {
            mSelectedIndex = indexAt(step);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // This stub turns the wheel only while the finger drags and snaps it to the centre on
        // release, without the fling or settling animation of the library's wheel.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownY = event.getY();
                mDownIndex = mSelectedIndex;
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mScrollOffset > itemHeight / 2 && canMove(-1)) {
                    moveBy(-1);
                    mScrollOffset -= itemHeight;
                }
                while (mScrollOffset < -itemHeight / 2 && canMove(1)) {
                    moveBy(1);
                    mScrollOffset += itemHeight;
                }
                mScrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mScrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                mScrollOffset = 0;
                invalidate();
                if (mSelectedIndex != mDownIndex && mListener != null) {
                    mListener.onSelected(mSelectedIndex);
                }
                return true;
            default:
                return true;
        }
    }
}
