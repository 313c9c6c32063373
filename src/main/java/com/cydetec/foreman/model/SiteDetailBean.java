/*
 * Combines one site's details with its list of construction log entries; both are public and null
 * until assigned. The site part holds owner and name fields, an area as a double, a start date and
 * a picture field. Each log entry holds member and stage fields, a date string and a list of
 * picture strings.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SiteDetailBean {

    public SiteBean site;
    public List<ConstruLogListBean> construLogList;

    public static class SiteBean {
        /**
         * userId : 12
         * siteArea : 40
         * siteName : test
         * startDate : 2017-11-04
         * id : 1
         * sitePicture : 123
         */

        public int userId;
        public double siteArea;
        public String ownerPhone;
        public String siteName;
        public String startDate;
        public String ownerName;
        public int id;
        public String sitePicture;
    }

    public static class ConstruLogListBean {
        /**
         * memberType : 员工
         * id : 2
         * stageType : 基础施工
         * memberTypeName : 电工
         * construDate : 2017-10-10
         * construPicArray : []
         */

        public String memberType;
        public String memberName;
        public int id;
        public String stageType;
        public String memberTypeName;
        public String construDate;
        /**
         * The sample payload shows an empty array here, so expect an empty list as well as null.
         */
        public List<String> construPicArray;
    }
}
