/*
 * Public-field record of one day's attendance: a date string and a list of per-member records.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * @describe 每日考勤
 */

public class DayStatistic {
    public String currentDate;
    public List<AttendanceRecordListBean> attendanceRecordList;

    /**
     * Clock-on and clock-off times are strings, so comparing or subtracting them needs parsing
     * first. The int fields default to 0 when they are not set.
     */
    public static class AttendanceRecordListBean {
        /**
         * id : 2
         * memberName : 人选
         * clockOnTime : 08:00
         * clockOffTime : 17:00
         * memberPostName : 普工
         * attendanceDayCount : 0
         */

        public int id;
        public String memberName;
        public String clockOnTime;
        public String clockOffTime;
        public String memberPostName;
        public int attendanceDayCount;
    }
}
