/*
 * Wraps a single ObjBean under obj, which holds an id, a text content, a creation time and a
 * calendar date as public fields.
 */
package com.cydetec.foreman.model;

public class AlmanacBean {

    /**
     * obj : {"id":4,"content":"乙亥年四月乙未日","createTime":"2017-06-21 00:00:00","calendarDate":"17-06-21"}
     */

    public ObjBean obj;

    public static class ObjBean {
        /**
         * id : 4
         * content : 乙亥年四月乙未日
         * createTime : 2017-06-21 00:00:00
         * calendarDate : 17-06-21
         */

        public int id;
        public String content;
        /**
         * Both times stay strings, and the sample shows they use different formats, so any parsing
         * is left to callers.
         */
        public String createTime;
        public String calendarDate;
    }
}
