/*
 * Static date helpers for the month calendar: current date parts, month length, the weekday offset
 * of a given day, and comparisons between SaveData days, all with months counted 1-12.
 */
package com.cydetec.foreman.infrastructure.utils.SelectCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日历用的日期计算，月份都是 1-12。
 */
public class CalendarUtils {

    /** 今天，"yyyy-MM-dd" */
    public static String getCurentDatas() {
        return getFormatedDateTime("yyyy-MM-dd", System.currentTimeMillis());
    }

    public static int getCurentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getFormatedDateTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 某月的天数 */
    public static int getDayByMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() drops the current time fields, and day 1 keeps set() valid for any month; month
        // 2 gives 29 in a leap year and 28 otherwise.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 星期几：0 为周日，1-6 为周一到周六（也是月历第一行前面的空格数） */
    public static int getWeek(SaveData date) throws ParseException {
        Date d = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date.year + "-" + date.month + "-" + date.day);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting 1 gives 0-6; a month that
        // starts on Wednesday (4) gets 3 leading blanks.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** 同一天 */
    public static boolean checkEqual(SaveData a, SaveData b) {
        return a.year == b.year && a.month == b.month && a.day == b.day;
    }

    /** date 不晚于 today（今天及以前可以选，以后的日期不能选） */
    public static boolean specificSize(SaveData date, SaveData today) {
        // Compares year, then month, then day; an equal date counts as not later, so today is
        // selectable.
        if (date.year != today.year) {
            return date.year < today.year;
        }
        if (date.month != today.month) {
            return date.month < today.month;
        }
        return date.day <= today.day;
    }
}
