/*
 * Groups worker entries by position: each ListBeanX holds a position string and its own list of
 * ListBean entries carrying id, name, phone and work type.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class WorkerDetail {
    public List<ListBeanX> list;

    public static class ListBeanX {
        public String position;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String name;
            public String phone;
            public String workType;
        }
    }

}
