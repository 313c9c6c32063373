/*
 * Wraps a list of construction log entries for a site. Each entry has the same shape as a
 * SiteDetailBean log entry, plus construContents and a single construPic string. The sample shows
 * empty text for both of these and an empty picture array, so empty values are expected as well as
 * null.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SiteStateLogList {
    public List<MoreConstruLogListBean> list;

    public static class MoreConstruLogListBean {
        /**
         * memberType : 员工
         * construContents :
         * id : 1
         * stageType : 基础施工
         * memberTypeName : 测试
         * construDate : 2017-11-16
         * construPic :
         * construPicArray : []
         */

        public String memberType;
        public String memberName;
        public String construContents;
        public int id;
        public String stageType;
        public String memberTypeName;
        public String construDate;
        public String construPic;
        public List<String> construPicArray;
    }
}
