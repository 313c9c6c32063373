/*
 * Date-and-time wheel picker fixed to show year, month and day; only the mode of the time wheels
 * is left to the caller.
 */
package com.cydetec.foreman.infrastructure.utils.picker;

import android.app.Activity;

/**
 * 年月日 + 时分选择器（日期部分固定为年月日）。
 */
public class DateTimePicker extends cn.qqtheme.framework.picker.DateTimePicker {

    /**
     * @param timeMode 时间滚轮的样式，调用方用 3（24 小时制）
     */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity, YEAR_MONTH_DAY, timeMode);
    }
}
