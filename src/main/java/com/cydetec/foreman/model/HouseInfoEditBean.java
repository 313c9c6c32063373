/*
 * Response wrapper whose obj holds one site record with owner details, coordinates and dates, and
 * callers read the public fields directly.
 */
package com.cydetec.foreman.model;

public class HouseInfoEditBean {
    public ObjBean obj;

    public static class ObjBean {
        public int id;
        public int userId;//创建人id
        public String siteAddress;
        public String siteName;
        public String sitePicture;
        public String ownerName;
        public String ownerPhone;
        public String deleteFlag;
        /**
         * createTime is a long while startDate and endDate are Strings, so the two kinds of date
         * need different handling.
         */
        public long createTime;
        public float siteArea;
        public double longitude;
        public double latitude;
        public String startDate;
        public String endDate;

    }
}
