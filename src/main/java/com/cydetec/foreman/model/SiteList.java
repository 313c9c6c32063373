/*
 * Wraps a list of sites, each with an id, name, picture field and area. Here siteArea is a string,
 * while SiteDetailBean holds the area as a double.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SiteList {
    public List<MySite> list;

    public static class MySite {
        /**
         * id : 1
         * siteArea : 60
         * siteName : sxynhlbptphzhhnczfq
         * sitePicture : eayvjchkxyldkfekrrww
         */

        public int id;
        public String siteArea;
        public String siteName;
        public String sitePicture;
    }
}
