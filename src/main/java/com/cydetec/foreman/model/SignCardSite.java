/*
 * Holds one attendance date's check-in data for a site: the mark type, latitude, longitude and
 * date, all as strings, plus a list of clock records, each with a clock type, an int id and a
 * clock-on time string. The coordinates must be parsed before any numeric use.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SignCardSite {


    /**
     * markType : 工地打卡
     * latitude : 123213
     * attendanceDate : 1231231
     * longitude : 123123
     * attendanceRecordList : [{"clockType":"上午签到","id":1,"clockOnTime":"12:23:12"}]
     */

    public String markType;
    public String latitude;
    public String attendanceDate;
    public String longitude;
    public List<AttendanceRecordListBean> attendanceRecordList;


    public static class AttendanceRecordListBean {
        /**
         * clockType : 上午签到
         * id : 1
         * clockOnTime : 12:23:12
         */

        public String clockType;
        public int id;
        public String clockOnTime;

    }
}
