/*
 * Two-part response made of one QuotationSystemDetailsBean with the quotation header and amounts,
 * plus a list of QuotationInfoListBean rows that each hold a subtotal and a name. All fields are
 * public and unvalidated.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 房源数据录入，点击提交录入后台，后台返回该类的数据集合
 */

public class HouseInfoBean1 {
    public QuotationSystemDetailsBean quotationSystemDetails;
    public List<QuotationInfoListBean> quotationInfoList;

    public static class QuotationSystemDetailsBean {
        public String communityName;
        public int id;
        public int uid;
        public int reformTypeHall; //厅
        public int reformTypeRoom; //卧室
        public int reformTypeKitchen; //厨房
        public int reformTypeGuard; //卫
        public int reformTypeBalcony; //阳台
        /**
         * projectAmount and actualAmount are separate doubles; nothing here keeps them equal or
         * derives either one from the rows' subtotals.
         */
        public double projectAmount;
        public double actualAmount;
        public double houseArea;
        public String reformUnit;
        public String adjustmentRemark;
        public String createTime;
    }

    public static class QuotationInfoListBean {
        public String communityName;
        public int id;
        public int quotationId;
        public double subtotal;
        public String name;
    }
}
