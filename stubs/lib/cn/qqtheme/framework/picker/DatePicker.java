// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.picker.DatePicker), which Maven
// Central does not serve: year-month-day or year-month wheels in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

/**
 * 日期选择器。回调里的月、日补足两位（如 "03"）。
 */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final int mMode;
    private final DateWheels mWheels;
    private OnDatePickListener mListener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        mMode = mode;
        // Any mode other than YEAR_MONTH builds year, month and day wheels in this stub, and no
        // month-day mode is defined; the library also offers a month-and-day mode.
        mWheels = new DateWheels(mode == YEAR_MONTH ? DateWheels.MONTH : DateWheels.DAY, false);
    }

    /** 可选年份范围：startYear 年 1 月 1 日至 endYear 年 12 月 31 日 */
    public void setRange(int startYear, int endYear) {
        mWheels.setStart(startYear, 1, 1);
        mWheels.setEnd(endYear, 12, 31);
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        mWheels.setStart(startYear, startMonth, startDay);
    }

    public void setRangeStart(int startYear, int startMonth) {
        mWheels.setStart(startYear, startMonth, 1);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        mWheels.setEnd(endYear, endMonth, endDay);
    }

    public void setRangeEnd(int endYear, int endMonth) {
        mWheels.setEnd(endYear, endMonth, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        mWheels.value[DateWheels.YEAR] = year;
        mWheels.value[DateWheels.MONTH] = month;
        mWheels.value[DateWheels.DAY] = day;
    }

    public void setSelectedItem(int year, int month) {
        mWheels.value[DateWheels.YEAR] = year;
        mWheels.value[DateWheels.MONTH] = month;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        mWheels.labels[DateWheels.YEAR] = yearLabel;
        mWheels.labels[DateWheels.MONTH] = monthLabel;
        mWheels.labels[DateWheels.DAY] = dayLabel;
    }

    /** 上级滚轮变化时，下级是否回到第一项（false 则尽量保持原值） */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        mWheels.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeCenterView() {
        return mWheels.build(this);
    }

    @Override
    protected void onSubmit() {
        String year = mWheels.text(DateWheels.YEAR);
        String month = mWheels.text(DateWheels.MONTH);
        if (mMode == YEAR_MONTH && mListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) mListener).onDatePicked(year, month);
        } else if (mMode != YEAR_MONTH && mListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) mListener).onDatePicked(year, month, mWheels.text(DateWheels.DAY));
        }
    }

    /** 日期选择监听的共同类型 */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
