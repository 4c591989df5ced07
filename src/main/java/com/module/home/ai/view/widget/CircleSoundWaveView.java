/*
 * Draws one filled circle in the middle of the view whose radius follows a volume level. onMeasure
 * sizes the view, defaulting to 110 dp, and derives the centre and a max radius of half the
 * shorter side. setVolume maps the volume onto the range from minRadius to maxRadius, and redraws
 * only while started. stop, also run on detach, clears the flag and redraws at the minimum radius.
 */
package com.module.home.ai.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 *
 * 圆形声音波动动画
 *
 */

public class CircleSoundWaveView extends View {
    /**
     * Volatile, and redraws use postInvalidate, which may be called from any thread.
     */
    private volatile boolean started = false;
    private float centerX;
    private float centerY;
    private float mWidth;
    private float mHeight;

    private float floatRadius; //浮动的半径
    /**
     * -1 until initSize runs; minRadius is replaced in the constructor.
     */
    private float maxRadius = -1;
    private float minRadius = -1;

    private static final int DEFAULT_SIZE = 110;
    private Paint paint;
    private Context mContext;


    public CircleSoundWaveView(Context context) {
        this(context, null);
    }

    public CircleSoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.record_btn_sound_color));
        paint.setAntiAlias(true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleWaveView);

        // Reads attribute index 0 of CircleWaveView, defaulting to 20 pixels, not dp.
        minRadius = array.getDimension(0, 20);
        array.recycle();

        log("CircleSoundWaveView");
        // Width and height are still 0 before layout, so this sets centre and maxRadius to 0 until
        // onMeasure runs initSize again.
        init();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = floatRadius;
        // Radius is truncated to whole pixels.
        canvas.drawCircle(centerX, centerY, (int) radius, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        log("onLayout");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        log("onMeasure " + "heightMeasureSpec " + heightMeasureSpec);

        // 110 dp becomes pixels by screen density; at density 2.0 that is 220 px.
        int width = measureDimension(dp2px(mContext, DEFAULT_SIZE), widthMeasureSpec);
        int height = measureDimension(dp2px(mContext, DEFAULT_SIZE), heightMeasureSpec);

        // Sizes come from the measure spec, not from what super.onMeasure stored, with a default
        // of 110 dp when unconstrained; the view takes the size its circle is drawn for.
        setMeasuredDimension(width, height);
        // Also resets floatRadius to minRadius, so a remeasure drops any volume level shown.
        initSize(width, height);
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the default (220 px with a 150 px limit gives 150),
     * and UNSPECIFIED keeps the default.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            defaultSize = size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            defaultSize = Math.min(defaultSize, size);
        }
        log("measureDimension " + "specMode specSize " + mode + " - " + size);
        return defaultSize;
    }

    private void init() {
        initSize(getWidth(), getHeight());
    }

    private void initSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        log("init " + "mWidth " + mWidth + ";" + "mHeight = " + mHeight);
        centerX = mWidth / 2;
        centerY = mHeight / 2;



        // Half the shorter side keeps the circle inside the view; for example, 220×150 gives 75.
        if(mWidth >= mHeight){
            maxRadius = mHeight /2;
        }else{
            maxRadius = mWidth /2;
        }



        floatRadius = minRadius;
    }

    /**
     * Only sets the flag; the circle grows at the next setVolume.
     */
    public void start() {
        if (!started) {
            started = true;
        }

    }

    public void stop() {
        started = false;
        reset();
    }

    private void reset() {
        floatRadius = minRadius;
        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void setVolume(int volume) {

        //出0~1范围
        float ratio = (float) volume / 25.0f;
        if(ratio > 1f){
            ratio = 1f;
        }
        floatRadius = minRadius + ((maxRadius - minRadius) * ratio);
        // Catches negative volumes, and views so small that maxRadius is below minRadius; both end
        // at minRadius.
        if(floatRadius < minRadius){
            floatRadius = minRadius;
        }
        log("started = " + started + ";ratio = " + ratio + "; maxRadius = " + maxRadius +";floatRadius = " + floatRadius);
        // While stopped, the radius is still stored but not redrawn.
        if(started){
            postInvalidate();
        }
    }

    /**
     * The result is truncated toward zero.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;

        return (int) (density * dp);
    }


    /**
     * Writes at debug level, including on every measure and volume update.
     */
    private static void log(String message) {
        Log.d(TAG, message);
    }

    private static final String TAG = "CircleSoundWaveView";
}
