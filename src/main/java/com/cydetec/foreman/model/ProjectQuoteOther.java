/*
 * Holds other-item entries in public fields. Each ListBean carries area, total, ids and two
 * ProjectItem lists, with no computation.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 其他项实体类
 */
public class ProjectQuoteOther {
    public List<ListBean> list;
    public static class ListBean {

        public double area;
        public float total;
        public int id;
        public int quotePackageId;
        public List<ProjectItem> complexBasicItemList;
        public List<ProjectItem> complexSupplementList;
    }
}
