/*
 * Both the list holder and its member type are Serializable, so a whole member list can be written
 * out with Java serialization. This only works if the values held in the Object-typed id,
 * createTime and deleteFlag fields are themselves serializable.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;
import java.util.List;

public class SiteMember implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public boolean isChecked = false;

        public Object id;

        public String memberName;

        public String memberPhone;

        public String memberType;
        public String memberPostName;

        public String memberPostType;

        public int siteId;

        public int userId;

        public Object createTime;

        public Object deleteFlag;
    }


}
