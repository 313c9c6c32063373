/*
 * Data holder for one package's detail: identity, selection count, text, picture reference and
 * base price. It also keeps a list of AcceptWayListBean entries, each pairing an undertake value
 * with its own price. It has no annotations or logic, so fields map by their literal names and
 * nothing is computed here.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class ProjectDetailBean {

    private int id;
    private int selectionTimes;
    private String packageName;
    private String context;
    private String detailsPicture;
    /**
     * A double here, while ProductQuoteDetail holds packagePrice as float.
     */
    private double packagePrice;

    private List<AcceptWayListBean> productSpecificationsList;

    public List<AcceptWayListBean> getProductSpecificationsList() {
        return productSpecificationsList;
    }

    public void setProductSpecificationsList(List<AcceptWayListBean> productSpecificationsList) {
        this.productSpecificationsList = productSpecificationsList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelectionTimes() {
        return selectionTimes;
    }

    public void setSelectionTimes(int selectionTimes) {
        this.selectionTimes = selectionTimes;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getDetailsPicture() {
        return detailsPicture;
    }

    public void setDetailsPicture(String detailsPicture) {
        this.detailsPicture = detailsPicture;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    /**
     * Declared as an inner class, not a static one, so each instance is tied to an enclosing
     * ProjectDetailBean and must be created as outer.new AcceptWayListBean(). Here undertake is
     * text, unlike the int code in ProductQuoteDetail.
     */
    public class AcceptWayListBean {
        private String undertake;
        private double price;

        public String getUndertake() {
            return undertake;
        }

        public void setUndertake(String undertake) {
            this.undertake = undertake;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
