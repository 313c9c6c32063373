/*
 * Groups site members by post name: each outer entry holds a memberPostName and the list of
 * members under it, each with an id, name, phone, site id and user id.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SiteMemberList {
    public List<SitememberlistMapBean> list;

    public static class SitememberlistMapBean {
        public String memberPostName;
        public List<SiteMemberListBean> siteMemberList;

        public static class SiteMemberListBean {

            public int id;
            public String memberName;
            public String memberPhone;

            public int siteId;

            public int userId;
        }
    }
}
