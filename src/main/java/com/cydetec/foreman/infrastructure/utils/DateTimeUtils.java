/*
 * Static helpers built on the default-zone Calendar. They return the current date, the date one
 * year on, or the next whole-hour booking time as int arrays with a one-based month. A year, month
 * and day given as strings can also be turned into epoch milliseconds.
 */
package com.cydetec.foreman.infrastructure.utils;

import java.util.Calendar;

public final class DateTimeUtils {

    /**
     * 获取当前时间的年、月、日
     *
     * @return 数组，长度为3。0 -> 年，1 -> 月，2 -> 日
     */
    public static int[] getCurYearMonthDay() {
        int[] res = new int[3];
        Calendar calendar = Calendar.getInstance();
        res[0] = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so March reads as 2 and is stored as 3.
        res[1] = calendar.get(Calendar.MONTH) + 1; // 月+1
        res[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return res;
    }

    /**
     * 获取明年今日对应的年、月、日
     *
     * @return 数组，长度为3。0 -> 年，1 -> 月，2 -> 日
     */
    public static int[] getYearMonthDayOfTodayOfNextYear() {
        int[] res = new int[3];
        Calendar calendar = Calendar.getInstance();
        // On a leap day, adding one year clamps to the 28th, since Calendar pins the day to the
        // last valid one of the month.
        calendar.add(Calendar.YEAR, 1);
        res[0] = calendar.get(Calendar.YEAR);
        res[1] = calendar.get(Calendar.MONTH) + 1; // 月+1
        res[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return res;
    }

    /**
     * 获取当前时间的年月日时分
     *
     * @return 数组，长度为5。0 -> 年，1 -> 月，2 -> 日，3 -> 时，4 -> 分
     */
    public static int[] getReserveTime() {
        int[] res = new int[5];
        Calendar calendar = Calendar.getInstance();
        int currentTimeMin = calendar.get(Calendar.MINUTE);//当前预约时间(分钟，小时不变)
        // Rounds up to the next whole hour: 14:05 becomes 15:00, and 14:00 stays 14:00 because
        // seconds are ignored. A time of 23:30 rolls the date fields over to the next day.
        if (currentTimeMin > 0) {//延迟一个小时预约（分钟可以自己设定）
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        res[0] = calendar.get(Calendar.YEAR);
        res[1] = calendar.get(Calendar.MONTH) + 1; // 月+1
        res[2] = calendar.get(Calendar.DAY_OF_MONTH);
        res[3] = calendar.get(Calendar.HOUR_OF_DAY);
        res[4] = 0;
        return res;
    }

    public static long getDateMilli(String year, String month, String day) {
        if (year == null || year.isEmpty()) {
            throw new IllegalArgumentException("year can not be blank");
        }
        if (month == null || month.isEmpty()) {
            throw new IllegalArgumentException("month can not be blank");
        }
        if (day == null || day.isEmpty()) {
            throw new IllegalArgumentException("day can not be blank");
        }
        // A non-numeric string throws NumberFormatException.
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        // Hour, minute, second and millisecond keep the current time, so the result is not
        // midnight. Lenient Calendar rolls a month of 13 into January of the next year.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, y);
        cal.set(Calendar.MONTH, m - 1);
        cal.set(Calendar.DATE, d);
        return cal.getTimeInMillis();
    }
}
