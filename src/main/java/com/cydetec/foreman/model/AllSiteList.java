/*
 * Three public lists of SiteListInfo records, grouped as not started, complete and under way. Each
 * record is a set of public fields with no behavior.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class AllSiteList {

    public List<SiteListInfo> notStartSiteList;
    public List<SiteListInfo> completeSiteList;
    public List<SiteListInfo> beUnderSiteList;

    public static final class SiteListInfo {

        public String siteName;
        public String remainingCompletionTime;
        public String sitePicture;
        public String remainingStartUpTime;
        public int id;
        public double siteArea;
        public int isOpenPunch;
    }
}
