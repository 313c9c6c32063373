/*
 * Lists the latest message per kind, each entry with its type code, a count, the content and a
 * creation time kept as text. Fields are private with getters only, so entries are read-only for
 * other code.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Latest message of each kind (type 1 system, 2 community, 3 deal, 4 order).
 */
public class MessageListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int type;
        private int count;
        private String content;
        private String createTime;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
