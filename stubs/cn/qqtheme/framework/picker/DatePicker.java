// Stand-in for AndroidPicker's DatePicker (not served by any registry): a dialog with year, month and day
// wheels inside a date range; "确定" hands the chosen date to the listener as "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public static final int YEAR_MONTH_DAY = 0;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int[] start = {1900, 1, 1};
    private int[] end = {2099, 12, 31};
    private int textColor = Color.BLACK;
    private float textSize = 16;
    private OnYearMonthDayPickListener listener;

    /**
     * The mode is ignored and all three wheels always show; in AndroidPicker the mode chooses
     * which wheels appear, such as year and month only.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        NumberPicker year = wheel(start[0], end[0]);
        NumberPicker month = wheel(1, 12);
        NumberPicker day = wheel(1, 31);
        Calendar today = Calendar.getInstance();
        year.setValue(today.get(Calendar.YEAR));
        month.setValue(today.get(Calendar.MONTH) + 1);
        NumberPicker.OnValueChangeListener limit = (picker, oldValue, newValue) -> limit(year, month, day);
        year.setOnValueChangedListener(limit);
        month.setOnValueChangedListener(limit);
        limit(year, month, day);
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onDatePicked(String.valueOf(year.getValue()),
                                String.format(Locale.ROOT, "%02d", month.getValue()),
                                String.format(Locale.ROOT, "%02d", day.getValue()));
                    }
                })
                .show();
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setTextColor(textColor);
        wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        return wheel;
    }

    /** Keeps month and day inside the range and the day inside its month. */
    private void limit(NumberPicker year, NumberPicker month, NumberPicker day) {
        int y = year.getValue();
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        int m = month.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, 1);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        day.setMaxValue(y == end[0] && m == end[1] ? end[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
