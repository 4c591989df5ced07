/*
 * Custom view combining a touch state machine with a self-driven animation. ACTION_DOWN starts a
 * session, records the start time and tells the listener. Moves track whether the finger is
 * outside the bounds. UP or CANCEL end the session through finish, which reports either completion
 * or cancel. While mSpeaking is set, onDraw keeps requesting frames and draws ripples whose phase
 * comes from the time since the press.
 */
package com.base.view.waterripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press-and-hold voice button: a round button that sends water ripples outwards while held.
 * Pressing calls {@link SpeechStatusListener#Speeching()}; releasing on the button calls
 * {@link SpeechStatusListener#SpeechComplete()}; sliding off it before releasing (or a cancelled
 * gesture) calls {@link SpeechStatusListener#SpeechCancel()}.
 */
public class VoiceSendingView extends View {

    public interface SpeechStatusListener {
        void Speeching();

        void SpeechComplete();

        void SpeechCancel();
    }

    /**
     * Each ripple grows from the button's edge to the view's edge over this time, and the ripples
     * are spaced a third of it apart.
     */
    private static final long RIPPLE_DURATION = 1500;
    private static final int RIPPLE_COUNT = 3;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRipplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpeechStatusListener mListener;
    private boolean mSpeaking;
    /**
     * Set from the last move only and recomputed on every move, so sliding back inside before
     * release clears it.
     */
    private boolean mOutside;
    private long mStartTime;

    public VoiceSendingView(Context context) {
        super(context);
        init();
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceSendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCirclePaint.setColor(0xFF0F87FF);
        mRipplePaint.setColor(0xFF0F87FF);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setSpeechStatusListener(SpeechStatusListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
                getResources().getDisplayMetrics());
        // Defaults to a 120 dp square, which resolveSize shrinks or replaces according to the
        // parent's specs.
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the view returns false and starts no session.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSpeaking = true;
                mOutside = false;
                // Uses the same clock that onDraw reads, so the ripple phase starts at zero at the
                // press.
                mStartTime = SystemClock.uptimeMillis();
                setPressed(true);
                invalidate();
                if (mListener != null) {
                    mListener.Speeching();
                }
                // Returning true for DOWN is what brings the rest of the gesture's events to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mSpeaking) {
                    mOutside = event.getX() < 0 || event.getY() < 0
                            || event.getX() > getWidth() || event.getY() > getHeight();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSpeaking) {
                    // Complete only when both the release point and the last move are inside. An
                    // edge point counts as inside in both checks.
                    boolean inside = event.getX() >= 0 && event.getY() >= 0
                            && event.getX() <= getWidth() && event.getY() <= getHeight();
                    finish(inside && !mOutside);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mSpeaking) {
                    finish(false);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Shared ending for UP and CANCEL. It clears the session first, so onDraw stops the ripple
     * loop, then reports exactly one of the two outcomes.
     */
    private void finish(boolean complete) {
        mSpeaking = false;
        setPressed(false);
        invalidate();
        if (mListener != null) {
            if (complete) {
                mListener.SpeechComplete();
            } else {
                mListener.SpeechCancel();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The button radius is half of the shorter half-side; ripples grow from it out to the full
        // half-side.
        float maxRadius = Math.min(cx, cy);
        float radius = maxRadius * 0.5f;
        if (mSpeaking) {
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // Each ripple is offset by a third of the duration. At 500 ms the fractions are
                // 1/3, 2/3 and 0, because (500 + 1000) % 1500 = 0. Alpha fades from 120 to 0 as a
                // ripple grows.
                float fraction = ((elapsed + i * RIPPLE_DURATION / RIPPLE_COUNT) % RIPPLE_DURATION)
                        / (float) RIPPLE_DURATION;
                mRipplePaint.setAlpha((int) (120 * (1 - fraction)));
                canvas.drawCircle(cx, cy, radius + (maxRadius - radius) * fraction, mRipplePaint);
            }
            // The next frame is requested only while speaking, so the loop ends by itself after
            // finish.
            postInvalidateOnAnimation();
        }
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        // Shifting by half the sum of ascent and descent centres the glyph box vertically on cy.
        float textY = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mSpeaking ? "松开结束" : "按住说话", cx, textY, mTextPaint);
    }
}
