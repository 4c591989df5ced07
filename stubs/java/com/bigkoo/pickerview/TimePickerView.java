/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 4.1.9, not served by any
 * registry here): a small stand-in with only the members this app calls.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom date/time picker: one wheel per field switched on by setType (year, month, day, hour,
 * minute, second), limited to the range given to setRangDate. The submit button hands the picked
 * date to the {@link OnTimeSelectListener}.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, builder.cancelText, 0xFF999999);
        TextView submit = button(context, builder.submitText, 0xFF0F87FF);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 48)));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 48)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            switch (i) {
                case 0:
                    picker.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
                    picker.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
                    break;
                case 1:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case 2:
                    picker.setMinValue(1);
                    // The day wheel always runs from 1 to 31 in this stub, whereas the library's
                    // day wheel shrinks to the chosen month's length. pickedDate caps the day
                    // instead, so 31 picked with February 2023 comes back as 28 February.
                    picker.setMaxValue(31);
                    break;
                case 3:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            mPickers[i] = picker;
            LinearLayout box = new LinearLayout(context);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            box.addView(label);
            box.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(box);
        }
        root.addView(wheels);

        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            mPickers[i].setValue(Math.max(mPickers[i].getMinValue(), Math.min(mPickers[i].getMaxValue(), value)));
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            mDialog.getWindow().setAttributes(lp);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mBuilder.listener != null) {
                mBuilder.listener.onTimeSelect(pickedDate(), v);
            }
        });
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return tv;
    }

    private Date pickedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = mPickers[0].getValue();
        int month = mPickers[1].getValue() - 1;
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(mPickers[2].getValue(), maxDay));
        c.set(Calendar.HOUR_OF_DAY, mPickers[3].getValue());
        c.set(Calendar.MINUTE, mPickers[4].getValue());
        c.set(Calendar.SECOND, mPickers[5].getValue());
        // Only the year wheel honours the range here. A pick outside it, such as January of the
        // start year when the range starts in June, comes back as the start date itself, while the
        // library's month and day wheels keep the pick inside the range.
        if (mBuilder.startDate != null && c.before(mBuilder.startDate)) {
            return mBuilder.startDate.getTime();
        }
        if (mBuilder.endDate != null && c.after(mBuilder.endDate)) {
            return mBuilder.endDate.getTime();
        }
        return c.getTime();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * All six wheels show by default in this stub, while the library's default shows only
         * year, month and day until setType says otherwise.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which of year, month, day, hour, minute, second get a wheel.
         */
        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type;
            }
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Whether the unit labels sit only beside the centre row (kept; labels always show).
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
