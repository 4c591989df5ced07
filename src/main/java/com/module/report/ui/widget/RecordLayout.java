/*
 * Builds a vertical recording panel in code: a thin divider, a row with status text between two
 * PercentImage level meters, and a row with a record button and a cancel button to its right.
 * onTouchEvent drives one gesture: a press on the record area starts recording through the
 * listener and shows the meters and cancel button. Moving into a widened cancel area switches the
 * status to the cancel text and color. Releasing there cancels, and releasing elsewhere stops. UP
 * and CANCEL events reset the display through initViewStatus. While recording, the caller feeds
 * setRecordTime and setDecibel. setCancelEvent makes dispatchTouchEvent swallow all touches.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.UIUtil;
import com.evlenor.propertybi.R;

public class RecordLayout extends LinearLayout {
    private ImageView mImgRecord;
    private ImageView mImgCancel;

    private TextView mTvStatus;

    private PercentImage mPercentImageLeft;
    private PercentImage mPercentImageRight;

    private RelativeLayout mRelativeLayout;

    /**
     * True from an accepted press until the reset; MOVE and UP only act on recording while it is
     * set.
     */
    private boolean isStartRecord;
    /**
     * While true, dispatchTouchEvent consumes every event and resets the display, so children and
     * onTouchEvent receive nothing.
     */
    private boolean isCancelEvent;
    /**
     * True while the finger is over the cancel area; setRecordTime and setDecibel then leave the
     * status text and meters alone.
     */
    private boolean isCancelStatus;

    /**
     * Last time passed to setRecordTime, shown again when the finger moves out of the cancel area.
     */
    private String recordTimeText = "0:00";
    //==============================================================================================
    private OnRecordListener mRecordListener;
    private int mPercentBackgroud;
    private int mPercentSrc;
    private float mPercent;

    private String mRecordStatusText;
    private String mCancelStatusText;

    private int mStatusTextColor;
    private int mCancelTextColor;

    private float mStatusTextSize;

    public RecordLayout(Context context) {
        this(context, null);
    }

    public RecordLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecordLayout);

        // The background defaults to 0 and the image to -1; the meter fraction defaults to 0.1.
        mPercentBackgroud = array.getResourceId(3, 0);
        mPercentSrc = array.getResourceId(4, -1);
        mPercent = array.getFloat(2, 0.1f);
        mRecordStatusText = array.getString(5);
        mCancelStatusText = array.getString(0);

        mStatusTextColor = array.getColor(6,
                getContext().getResources().getColor(R.color.color_6A7388));
        mCancelTextColor = array.getColor(1,
                getContext().getResources().getColor(R.color.color_FF5F5F));

        // Read in pixels and later applied with COMPLEX_UNIT_PX; the default is 13sp converted to
        // pixels.
        mStatusTextSize = array.getDimensionPixelSize(7, UIUtil.sp2px(13));

        // A missing or empty attribute falls back to a built-in prompt; the cancel text below
        // works the same way.
        if (TextUtils.isEmpty(mRecordStatusText)) {
            mRecordStatusText = "按住说出您要反馈的问题";
        }

        if (TextUtils.isEmpty(mCancelStatusText)) {
            mCancelStatusText = "松手取消发送";
        }

        array.recycle();

        setOrientation(LinearLayout.VERTICAL);

        initView();

    }

    /**
     * 初始化布局
     */
    private void initView() {
        // 在初始化布局时需要移除所有 view
        removeAllViews();

        // 顶部分割线
        View topLineView = new View(getContext());
        // In these layout params -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the divider spans
        // the full width at 0.5dp tall.
        topLineView.setLayoutParams(new LinearLayout.LayoutParams(-1, UIUtil.dp2px(0.5f)));
        topLineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_F2F2F2));
        addView(topLineView);

        mPercentImageLeft = new PercentImage(getContext());
        mPercentImageLeft.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mPercentImageLeft.setBackgroundResource(mPercentBackgroud);
        mPercentImageLeft.setImageResource(mPercentSrc);
        // The left meter keeps its right-hand strip, next to the text, and the right meter keeps
        // its left-hand strip, so both grow outward from the status text as the fraction rises.
        mPercentImageLeft.setForward(PercentImage.FORWARD_RIGHT);
        mPercentImageLeft.setPercent(mPercent);
        // Both meters stay hidden until a press starts recording.
        mPercentImageLeft.setVisibility(GONE);

        mPercentImageRight = new PercentImage(getContext());
        mPercentImageRight.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mPercentImageRight.setBackgroundResource(mPercentBackgroud);
        mPercentImageRight.setImageResource(mPercentSrc);
        mPercentImageRight.setForward(PercentImage.FORWARD_LEFT);
        mPercentImageRight.setPercent(mPercent);
        mPercentImageRight.setVisibility(GONE);

        LinearLayout.LayoutParams tvStatusParams = new LinearLayout.LayoutParams(-2, -2);
        tvStatusParams.setMargins(UIUtil.dp2px(12), 0, UIUtil.dp2px(12), 0);
        mTvStatus = new TextView(getContext());
        mTvStatus.setLayoutParams(tvStatusParams);
        mTvStatus.setText(mRecordStatusText);
        mTvStatus.setTextColor(mStatusTextColor);
        mTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStatusTextSize);

        LinearLayout statusLayout = new LinearLayout(getContext());
        // Weight 1, like the button row, so the two rows share the leftover height.
        statusLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1));
        LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
        statusParams.gravity = Gravity.CENTER_HORIZONTAL;
        statusParams.setMargins(0, UIUtil.dp2px(24), 0, 0);
        statusLayout.setLayoutParams(statusParams);
        statusLayout.setOrientation(LinearLayout.HORIZONTAL);
        statusLayout.setGravity(Gravity.CENTER);
        statusLayout.addView(mPercentImageLeft);
        statusLayout.addView(mTvStatus);
        statusLayout.addView(mPercentImageRight);
        addView(statusLayout);

        mImgRecord = new ImageView(getContext());
        RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams(-2, -2);
        recordParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImgRecord.setLayoutParams(recordParams);
        // A fixed id is needed so the cancel button's RIGHT_OF rule can refer to the record
        // button.
        mImgRecord.setId(R.id.imgRecord);
        mImgRecord.setImageResource(R.drawable.selector_record_audio_btn);

        mImgCancel = new ImageView(getContext());
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(-2, -2);
        cancelParams.addRule(RelativeLayout.RIGHT_OF, mImgRecord.getId());
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cancelParams.setMargins(UIUtil.dp2px(32), 0, 0, 0);
        mImgCancel.setLayoutParams(cancelParams);
        mImgCancel.setImageResource(R.drawable.selector_cancel_record_btn);
        // Hidden until recording starts, and hidden again by initViewStatus.
        mImgCancel.setVisibility(GONE);

        mRelativeLayout = new RelativeLayout(getContext());
        LinearLayout.LayoutParams mRelativeLayoutParams = new LinearLayout.LayoutParams(-1, -2, 1);
        mRelativeLayoutParams.setMargins(0, UIUtil.dp2px(8), 0, UIUtil.dp2px(20));
        mRelativeLayout.setLayoutParams(mRelativeLayoutParams);
        mRelativeLayout.addView(mImgRecord);
        mRelativeLayout.addView(mImgCancel);

        addView(mRelativeLayout);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Null-checked because visibility can change before a listener is set.
        if (null != mRecordListener) mRecordListener.onVisibilityChanged(visibility);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes the event before any child or onTouchEvent sees it and returns to idle on every
        // event while the flag is set.
        if (isCancelEvent) {
            initViewStatus();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 录音按钮的左上右下位置
        float recordLeft = mImgRecord.getLeft();
        // The hit box uses the record button's horizontal extent but the full height of its row;
        // the button's left and right are relative to mRelativeLayout, which is laid out at full
        // width.
        float recordTop = mRelativeLayout.getTop();
        float recordRight = mImgRecord.getRight();
        float recordBottom = mRelativeLayout.getBottom();

        // 取消按钮的左上右下位置
        int cancelLeft = mImgCancel.getLeft();
        // These are relative to mRelativeLayout, so the hit tests below add recordTop to bring
        // them into this layout's coordinates.
        int cancelTop = mImgCancel.getTop();
        int cancelRight = mImgCancel.getRight();
        int cancelBottom = mImgCancel.getBottom();

        // 按下事件时
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 判断手指按下位置是否在录音按钮范围内
            // 如果满足条件，开始录音，并显示变更控件显示内容
            if (x > recordLeft && x < recordRight
                    && y > recordTop && y < recordBottom) {
                // 开始录音动作
                if (null != mRecordListener) {
                    // The meters and cancel button only appear when a listener is set, but
                    // recording is marked as started either way.
                    mRecordListener.startRecord();

                    mPercentImageLeft.setVisibility(VISIBLE);
                    mPercentImageRight.setVisibility(VISIBLE);
                    mImgCancel.setVisibility(VISIBLE);
                }

                // A press outside the box leaves this false, so the MOVE and UP that follow only
                // reset the display.
                isStartRecord = true;
                mImgRecord.setSelected(true);
            }
        }
        // 移动事件时
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 判断开始录音后再去判断手指移动时位置活动范围
            if (isStartRecord) {
                // 如果开始录音后手指移动到取消按钮的范围内
                // 改变录音按钮和显示，提示取消录音发送
                if (x > (cancelLeft - 30) && x < (cancelRight + 50)
                        && y > (cancelTop + recordTop - 40) && y < (cancelBottom + recordTop + 40)
                        ) {
                    // The cancel area is widened by 30px on the left, 50px on the right and 40px
                    // above and below; a button spanning x 300 to 360 accepts x from 270 to 410.
                    mImgCancel.setSelected(true);
                    // Disabling the record button and selecting the cancel button switch their
                    // selector drawables to the cancel look.
                    mImgRecord.setEnabled(false);

                    mTvStatus.setText(mCancelStatusText);
                    mTvStatus.setTextColor(mCancelTextColor);

                    isCancelStatus = true;
                } else {
                    mImgCancel.setSelected(false);
                    mImgRecord.setEnabled(true);
                    // Selected again after being re-enabled, which restores the recording look of
                    // the button.
                    mImgRecord.setSelected(true);

                    // Shows the last recorded time rather than the idle prompt.
                    mTvStatus.setText(recordTimeText);
                    mTvStatus.setTextColor(mStatusTextColor);

                    isCancelStatus = false;
                }
            }
        }
        // The gesture was taken by a parent: cancel any recording and reset the display.
        else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only a gesture that had started recording reports a cancel.
            if (isStartRecord && null != mRecordListener) mRecordListener.cancelRecord();
            initViewStatus();
        }
        // 抬起事件时
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 开始录音后
            // 如果手指抬起时在取消录音按钮的范围内
            // 则取消录音，否则发送录音并发送
            if (isStartRecord) {
                // Uses the same widened area as MOVE, so a release while the cancel text is shown
                // cancels the recording.
                if (x > (cancelLeft - 30) && x < (cancelRight + 50)
                        && y > (cancelTop + recordTop - 40) && y < (cancelBottom + recordTop + 40)
                        ) {
                    // 取消录音动作
                    if (null != mRecordListener) mRecordListener.cancelRecord();
                } else {
                    // 录音完成，发送动作
                    if (null != mRecordListener) mRecordListener.stopRecord();
                }
            }
            // The reset runs after every UP, whether or not recording had started.
            initViewStatus();
        }

        // Always true, so every gesture, including a press outside the record button, stays with
        // this layout.
        return true;
    }

    // 初始化 view 的显示状态
    private void initViewStatus() {
        // Returns the panel to idle; it runs after UP and CANCEL, and on every event dispatched
        // while isCancelEvent is set.
        mImgCancel.setVisibility(GONE);

        mTvStatus.setText(mRecordStatusText);
        mTvStatus.setTextColor(mStatusTextColor);

        mPercentImageLeft.setVisibility(GONE);
        mPercentImageRight.setVisibility(GONE);

        mImgRecord.setEnabled(true);
        mImgCancel.setSelected(false);
        mImgRecord.setSelected(false);

        isStartRecord = false;
        isCancelStatus = false;
    }

    /***
     * 设置录音时间
     * @param time  时间
     */
    public void setRecordTime(String time) {
        recordTimeText = time;
        // While the cancel text is shown, the time is only stored; it appears again when the
        // finger leaves the cancel area.
        if (!isCancelStatus) {
            mTvStatus.setTextColor(mStatusTextColor);
            mTvStatus.setText(time);
        }
    }

    /**
     * 设置麦克风分贝
     */
    public void setDecibel(float decibel) {
        // Only an exact 0 is raised to 0.1; after rounding in setPercent, a value such as 0.04
        // still becomes 0 and hides the strip.
        if (decibel == 0) decibel = 0.1f;
        if (!isCancelStatus) {
            mPercentImageLeft.setPercent(decibel);
            mPercentImageRight.setPercent(decibel);
        } else {
            // Over the cancel area the meters are set to 0, which clips them to nothing.
            mPercentImageLeft.setPercent(0);
            mPercentImageRight.setPercent(0);
        }
    }

    /***
     * 设置是否拦截触摸事件
     * @param cancelEvent  TRUE 时拦截所有触摸事件并重置显示状态
     */
    public void setCancelEvent(boolean cancelEvent) {
        isCancelEvent = cancelEvent;
        // Also clears the recording flag, so a later UP sends no stop or cancel call; the display
        // itself is reset by the next event dispatched while the flag is true.
        isStartRecord = false;
    }

    public void setOnRecordListener(RecordLayout.OnRecordListener recordListener) {
        mRecordListener = recordListener;
    }

    /**
     * startRecord runs on an accepted press, stopRecord or cancelRecord on release, cancelRecord
     * also on ACTION_CANCEL, and onVisibilityChanged whenever this view's visibility changes.
     */
    public interface OnRecordListener {
        void onVisibilityChanged(int visibility);

        void startRecord();

        void stopRecord();

        void cancelRecord();
    }
}
