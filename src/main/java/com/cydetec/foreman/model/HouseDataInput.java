/*
 * Serializable so the whole object can be stored locally or passed on. The nested bean must stay
 * Serializable too, or Java serialization of the outer object throws once list holds entries.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;
import java.util.List;

/**
 * 房源数据录入，点击保存，本地数据回显
 */

public class HouseDataInput implements Serializable {

    public int quotePackageId;
    public String reformUnit;
    public List<ProjectQuotationListBean> list;

    public static class ProjectQuotationListBean implements Serializable {

        public int id;
        public float area;
        public float height;
        public float perimeter;

        public String type;
        public String name;
        public int quotationId;
    }
}
