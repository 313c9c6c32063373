/*
 * Builds date arrays for pickers and converts between millisecond timestamps and formatted
 * strings. Every array adds 1 to the month because Calendar months run 0-11. Every format and
 * parse creates a new SimpleDateFormat with Locale.CHINA; that class is not thread-safe, and a
 * fresh instance per call shares no state.
 */
package com.cydetec.foreman.infrastructure.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。int[] 形式的日期为 {年, 月(1-12), 日}，按月的为 {年, 月}。
 */
public class DateUtils {

    /** timeStampToString 用的格式，调用方可以改 */
    public static String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 今天 */
    public static int[] getCurrentTime() {
        return toArray(Calendar.getInstance());
    }

    /** 选择范围的开始：今天 */
    public static int[] getStartTime() {
        return toArray(Calendar.getInstance());
    }

    /** 选择范围的结束：今天起 10 年后 */
    public static int[] getEndTime() {
        return getEndTime(10);
    }

    /** 今天起 years 年后 */
    public static int[] getEndTime(int years) {
        Calendar c = Calendar.getInstance();
        // A negative years value moves the date back instead.
        c.add(Calendar.YEAR, years);
        return toArray(c);
    }

    /** 上传日志可选的最早日期：一年前的今天 */
    public static int[] getUploadStartTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return toArray(c);
    }

    /** 按月选择的开始：5 年前的 1 月 */
    public static int[] getStartMonthTime() {
        return new int[]{Calendar.getInstance().get(Calendar.YEAR) - 5, 1};
    }

    /** 按月选择的结束：本月 */
    public static int[] getEndMonthTime() {
        return getCurrentMonthTime();
    }

    public static int[] getCurrentMonthTime() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
    }

    /**
     * calendar 那天往后加 workDays 个工作日（跳过周六周日）的日期，"yyyy-MM-dd"；
     * workDays 不大于 0 时就是那天本身。
     */
    public static String addDateByWorkDay(Calendar calendar, int workDays) {
        // Works on a clone so the caller's calendar is not moved. For example, starting from a
        // Friday with workDays 1, Saturday and Sunday are stepped over without counting, and
        // Monday is returned.
        Calendar c = (Calendar) calendar.clone();
        int added = 0;
        while (added < workDays) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (isWorkDay(c)) {
                added++;
            }
        }
        return format(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd" 转毫秒，解析不了为 0 */
    public static long Date2ms(String date) {
        return stringToTimeStamp("yyyy-MM-dd", date);
    }

    /** 按 pattern 解析成毫秒，解析不了为 0 */
    public static long stringToTimeStamp(String pattern, String date) {
        if (date == null) {
            return 0;
        }
        try {
            // Parsing uses the default time zone and SimpleDateFormat's default lenient mode, so
            // an out-of-range field such as month 13 rolls into the next year instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 毫秒按 DEFAULT_PATTERN 格式化 */
    public static String timeStampToString(long time) {
        return format(time, DEFAULT_PATTERN);
    }

    /** 毫秒按 pattern 格式化 */
    public static String getDateTime(long time, String pattern) {
        return format(time, pattern);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Only Saturday and Sunday are excluded; holidays count as work days.
     */
    private static boolean isWorkDay(Calendar c) {
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    private static int[] toArray(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }
}
