/*
 * Holds the foreman's site list. Each WorkersSiteListBean names a site and lists its members, and
 * each member has a user id, name and phone. The lists have no initializer, so either level may be
 * null.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;
import java.util.List;

/**
 * The foreman's sites with their members.
 */
public class WorkersSiteBean {
    private List<WorkersSiteListBean> list;

    public List<WorkersSiteListBean> getList() {
        return list;
    }

    /**
     * A site and its members. Passed whole as an intent extra, so it is Serializable.
     */
    public static class WorkersSiteListBean implements Serializable {
        private String siteName;
        private List<SiteMemberListBean> siteMemberList;

        public String getSiteName() {
            return siteName;
        }

        public List<SiteMemberListBean> getSiteMemberList() {
            return siteMemberList;
        }

        /**
         * Members must be Serializable as well: serializing a site writes its member list, and a
         * non-Serializable element would throw NotSerializableException.
         */
        public static class SiteMemberListBean implements Serializable {
            private int userId;
            private String memberName;
            private String memberPhone;

            public int getUserId() {
                return userId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }
        }
    }
}
