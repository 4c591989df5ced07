/*
 * Builds a bottom-sheet dialog in code: a bar with cancel, title and confirm, then five
 * NumberPicker wheels with unit labels. The range is parsed once in the constructor. The year
 * wheel spans the range's years, and updateDayRange keeps the day wheel's maximum in step with the
 * chosen year and month. show puts the wheels on a clamped time, and confirm reads them back in
 * pickedTime, clamps again, closes the dialog and passes the text to the handler.
 */
package com.base.view.datePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom date-time picker with wheels for year, month, day and (with showSpecificTime(true)) hour
 * and minute, limited to the range given as "yyyy-MM-dd HH:mm". "确定" hands the picked time to
 * the {@link ResultHandler} in the same format, clamped into the range.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * The one pattern used both to parse the inputs and to format the result, so input and output
     * have the same shape.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context mContext;
    private final ResultHandler mHandler;
    /**
     * Inclusive range bounds; once the constructor has run, mEnd is never before mStart.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private final View mHourBox;
    private final View mMinuteBox;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        // An unreadable or null start falls back to the epoch, and an unreadable end to the
        // current time.
        mStart.setTime(parse(startDate, new Date(0)));
        mEnd.setTime(parse(endDate, new Date()));
        // An end before the start collapses the range to the start instant, so the year wheel's
        // minimum never exceeds its maximum.
        if (mEnd.before(mStart)) {
            mEnd.setTime(mStart.getTime());
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", 0xFF999999);
        TextView title = barButton("选择时间", 0xFF333333);
        TextView confirm = barButton("确定", 0xFF0F87FF);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // Only the year wheel is limited to the range. Month and day keep their full spans, and
        // out-of-range picks are clamped in pickedTime instead.
        mYear = picker(mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        mMonth = picker(1, 12);
        mDay = picker(1, 31);
        mHour = picker(0, 23);
        mMinute = picker(0, 59);
        wheels.addView(labelled(mYear, "年"));
        wheels.addView(labelled(mMonth, "月"));
        wheels.addView(labelled(mDay, "日"));
        mHourBox = labelled(mHour, "时");
        mMinuteBox = labelled(mMinute, "分");
        wheels.addView(mHourBox);
        wheels.addView(mMinuteBox);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Any year or month change resets the day wheel's upper bound, so a 31 cannot stay on a
        // 30-day month.
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDayRange();
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);
        // Hidden wheels still hold values (set in show), and pickedTime reads them either way.
        showSpecificTime(false);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        // getWindow may return null; the dialog then keeps its default width and position.
        if (mDialog.getWindow() != null) {
            android.view.WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            mDialog.getWindow().setAttributes(lp);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        // Reads the wheels, closes the dialog, then passes the text on. With a null handler it
        // only closes.
        confirm.setOnClickListener(v -> {
            String picked = pickedTime();
            mDialog.dismiss();
            if (mHandler != null) {
                mHandler.handle(picked);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private static Date parse(String text, Date fallback) {
        try {
            // Catching NullPointerException makes a null text return the fallback as well.
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private NumberPicker picker(int min, int max) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private View labelled(NumberPicker picker, String unit) {
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(picker);
        TextView label = new TextView(mContext);
        label.setText(unit);
        label.setTextColor(0xFF333333);
        box.addView(label);
        box.setPadding(dp(2), 0, dp(2), 0);
        return box;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year and month decide the month
        // length.
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        // For example, a leap-year February gives 29, so a chosen 31 becomes 29.
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDay.getValue(), max);
        // Setting the maximum first lets the lowered day be applied within the new bound.
        mDay.setMaxValue(max);
        mDay.setValue(day);
    }

    private String pickedTime() {
        Calendar c = Calendar.getInstance();
        // Clearing first zeroes seconds and milliseconds, so only minutes and larger take part in
        // the comparison with the bounds.
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                mHour.getValue(), mMinute.getValue());
        // Clamping turns a pick outside the range into the bound itself. For example, the 31st of
        // the end month, when the range ends on the 15th, becomes the end time.
        if (c.before(mStart)) {
            c.setTime(mStart.getTime());
        } else if (c.after(mEnd)) {
            c.setTime(mEnd.getTime());
        }
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(c.getTime());
    }

    /**
     * Whether the hour and minute wheels are shown.
     */
    public void showSpecificTime(boolean show) {
        mHourBox.setVisibility(show ? View.VISIBLE : View.GONE);
        mMinuteBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the wheels wrap around at their ends.
     */
    public void setIsLoop(boolean isLoop) {
        mYear.setWrapSelectorWheel(isLoop);
        mMonth.setWrapSelectorWheel(isLoop);
        mDay.setWrapSelectorWheel(isLoop);
        mHour.setWrapSelectorWheel(isLoop);
        mMinute.setWrapSelectorWheel(isLoop);
    }

    /**
     * Shows the picker with the wheels on the given "yyyy-MM-dd HH:mm" time (clamped into the
     * range; now when it cannot be read).
     */
    public void show(String time) {
        // c keeps the seconds of the parsed or current time, but only minute-level fields reach
        // the wheels.
        Calendar c = Calendar.getInstance();
        c.setTime(parse(time, new Date()));
        if (c.before(mStart)) {
            c.setTime(mStart.getTime());
        } else if (c.after(mEnd)) {
            c.setTime(mEnd.getTime());
        }
        // Year and month are set and the day range updated before the day. Otherwise a 31 would be
        // clamped by the bound left over from a shorter month.
        mYear.setValue(c.get(Calendar.YEAR));
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        updateDayRange();
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        mHour.setValue(c.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(c.get(Calendar.MINUTE));
        mDialog.show();
    }
}
