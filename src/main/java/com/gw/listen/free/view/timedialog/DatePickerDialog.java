/*
 * Builder.create lays out a button bar above three NumberPicker wheels, sets the year range, hooks
 * applyLimits to the year and month wheels, and then fills month and day in that order, because
 * each wheel's range depends on the wheels before it. applyLimits recomputes the month and day
 * maxima from the current year and month with a Calendar, so the latest allowed date holds while
 * the wheels move. The dialog sits at the bottom of its window at full width.
 */
package com.gw.listen.free.view.timedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom sheet with year, month and day wheels. Confirm hands {year, month, day} (month and day
 * counted from 1) to the listener; cancel, back or a tap outside calls onCancel. Built with
 * {@link Builder}: the setSelect* values are each one less than the year, month and day shown
 * first; the setMax* values (year, month, day counted from 1) are the latest date that can be
 * picked.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    /**
     * The year wheel starts here unless maxYear is earlier; in that case it starts at maxYear.
     */
    private static final int MIN_YEAR = 1900;

    private DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * -1 means unset: create adds one and gets 0, which is below the wheel's minimum, so clamp
         * falls back to maxYear for the year and to 1 for month and day.
         */
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        /**
         * Defaults to the current year, read once when the Builder is made.
         */
        private int maxYear;
        /**
         * With 12 and 31 nothing beyond the calendar is capped, because applyLimits keeps the
         * month within 1..12 and the day within the month's length.
         */
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Context context) {
            this.context = context;
            maxYear = Calendar.getInstance().get(Calendar.YEAR);
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            // 16 dp in pixels, truncated: at density 2.75 this is 44 px.
            int pad = (int) (16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);

            LinearLayout bar = new LinearLayout(context);
            bar.setPadding(pad, pad, pad, pad);
            TextView cancel = button("取消", 0xFF999999);
            TextView confirm = button("确定", 0xFFFF663C);
            View space = new View(context);
            bar.addView(cancel);
            // The zero-width spacer with weight 1 takes the free space, which pushes cancel to the
            // left edge and confirm to the right.
            bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(confirm);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            final NumberPicker year = wheel(wheels, "年");
            final NumberPicker month = wheel(wheels, "月");
            final NumberPicker day = wheel(wheels, "日");
            root.addView(wheels);

            // If maxYear is below 1900, the wheel holds only maxYear, so the maximum is never
            // under the minimum.
            year.setMinValue(Math.min(MIN_YEAR, maxYear));
            year.setMaxValue(maxYear);
            // Example: setSelectYear(1999) shows 2000, and a value past maxYear shows maxYear. A
            // value below the minimum, including unset, also shows maxYear, not the minimum.
            year.setValue(clamp(selectYear + 1, year.getMinValue(), maxYear, maxYear));
            month.setMinValue(1);
            day.setMinValue(1);
            // Only year and month get this listener, because a day change never alters the other
            // ranges.
            NumberPicker.OnValueChangeListener limits = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    applyLimits(year, month, day);
                }
            };
            year.setOnValueChangedListener(limits);
            month.setOnValueChangedListener(limits);
            // This call sets the month's maximum before the month's value is clamped against it,
            // and the next call sets the day's maximum for that month before the day is clamped.
            // If these steps were reordered, the values would be clamped against stale ranges.
            applyLimits(year, month, day);
            // Example: setSelectMonth(1) shows February. With maxYear shown and maxMonth 6,
            // setSelectMonth(8) gives 9, which is clamped to 6.
            month.setValue(clamp(selectMonth + 1, 1, month.getMaxValue(), 1));
            applyLimits(year, month, day);
            // Example: for February 2023 the day's maximum is 28, so setSelectDay(30) gives 31,
            // which is clamped to 28.
            day.setValue(clamp(selectDay + 1, 1, day.getMaxValue(), 1));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() rather than dismiss(), so the cancel listener runs and the caller
                    // gets onCancel.
                    dialog.cancel();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDateSelected(new int[]{year.getValue(), month.getValue(), day.getValue()});
                    }
                    // dismiss() does not fire the cancel listener, so a confirmed date is never
                    // followed by onCancel.
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(android.content.DialogInterface d) {
                    if (listener != null) listener.onCancel();
                }
            });
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the white root show, drawn as a
                // full-width strip at the bottom.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /** Months stop at maxMonth in maxYear, days at the month's length or at maxDay in the last month. */
        private void applyLimits(NumberPicker year, NumberPicker month, NumberPicker day) {
            // Only maxYear limits the months; every earlier year offers all twelve.
            boolean lastYear = year.getValue() == maxYear;
            // maxMonth is forced into 1..12 first, so an out-of-range value cannot give the wheel
            // an empty or oversized range.
            month.setMaxValue(lastYear ? Math.max(1, Math.min(12, maxMonth)) : 12);
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the year and month set below decide
            // the month's length.
            calendar.clear();
            // Calendar months count from 0, hence the minus one; day 1 exists in every month.
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            // Calendar handles leap years: February 2024 gives 29 and February 2023 gives 28.
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Compares against the month's new maximum. Example: maxYear 2024, maxMonth 3, maxDay
            // 10 with 2024 and March shown gives min(31, 10) = 10 days.
            if (lastYear && month.getValue() == month.getMaxValue()) {
                days = Math.max(1, Math.min(days, maxDay));
            }
            day.setMaxValue(days);
        }

        /**
         * A value below min takes the fallback, not min, and a value above max takes max. Example:
         * clamp(0, 1, 12, 1) is 1, and clamp(15, 1, 12, 1) is 12.
         */
        private static int clamp(int value, int min, int max, int fallback) {
            return value < min ? fallback : Math.min(value, max);
        }

        private TextView button(String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(color);
            return view;
        }

        private NumberPicker wheel(LinearLayout parent, String unit) {
            NumberPicker picker = new NumberPicker(context);
            // Keeps the picker's text field from taking focus, so values change only by scrolling
            // or tapping, not by typing.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // No wrap, so scrolling past December does not jump back to January.
            picker.setWrapSelectorWheel(false);
            parent.addView(picker);
            TextView label = new TextView(context);
            label.setText(unit);
            label.setTextSize(15);
            // Padding is in raw pixels, not dp, so its size on screen varies with density.
            label.setPadding(8, 0, 24, 0);
            parent.addView(label);
            return picker;
        }
    }
}
