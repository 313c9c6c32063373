// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.picker.DateTimePicker), which Maven
// Central does not serve: year-month-day plus 24-hour hour:minute wheels in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

/**
 * 日期时间选择器。回调里除年份外都补足两位。
 */
public class DateTimePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final DateWheels mWheels;
    private OnYearMonthDayTimePickListener mListener;

    /**
     * @param dateMode YEAR_MONTH_DAY 或 YEAR_MONTH
     * @param timeMode 3: 24 小时制的时、分滚轮（唯一提供的时间模式）
     */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        // The timeMode argument is ignored here, so hour and minute wheels are always built in
        // 24-hour form; the library uses the time mode it is given.
        mWheels = new DateWheels(dateMode == YEAR_MONTH ? DateWheels.MONTH : DateWheels.DAY, true);
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        mWheels.setStart(startYear, startMonth, startDay);
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        mWheels.setEnd(endYear, endMonth, endDay);
    }

    public void setTimeRangeStart(int startHour, int startMinute) {
        mWheels.start[DateWheels.HOUR] = startHour;
        mWheels.start[DateWheels.MINUTE] = startMinute;
    }

    public void setTimeRangeEnd(int endHour, int endMinute) {
        mWheels.end[DateWheels.HOUR] = endHour;
        mWheels.end[DateWheels.MINUTE] = endMinute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        int[] value = mWheels.value;
        value[DateWheels.YEAR] = year;
        value[DateWheels.MONTH] = month;
        value[DateWheels.DAY] = day;
        value[DateWheels.HOUR] = hour;
        value[DateWheels.MINUTE] = minute;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        String[] labels = mWheels.labels;
        labels[DateWheels.YEAR] = yearLabel;
        labels[DateWheels.MONTH] = monthLabel;
        labels[DateWheels.DAY] = dayLabel;
        labels[DateWheels.HOUR] = hourLabel;
        labels[DateWheels.MINUTE] = minuteLabel;
    }

    /** 上级滚轮变化时，下级是否回到第一项（false 则尽量保持原值） */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        mWheels.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeCenterView() {
        return mWheels.build(this);
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onDateTimePicked(mWheels.text(DateWheels.YEAR), mWheels.text(DateWheels.MONTH),
                    mWheels.text(DateWheels.DAY), mWheels.text(DateWheels.HOUR), mWheels.text(DateWheels.MINUTE));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
