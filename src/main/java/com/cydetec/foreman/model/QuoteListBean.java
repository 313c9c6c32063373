/*
 * Wraps a list of quote entries, each with an int display value, an id, a creation time string and
 * a community name.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 工长报价详情
 */

public class QuoteListBean  {
    public List<QuoteList> quoteList;
    public static class QuoteList {
        public int display;
        public int id;
        public String createTime;
        public String communityName;



    }

}
