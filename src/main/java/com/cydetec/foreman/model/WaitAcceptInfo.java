/*
 * Describes one order-like entry: decoration type, area, address, type, contact phone, user id,
 * reform unit, home time, quotation text and its source. Every field is filled through the single
 * eleven-argument constructor, and there is no no-argument constructor, so callers supply all
 * values up front, passing null or 0 for unknown ones. Each field can later be replaced through
 * its setter.
 */
package com.cydetec.foreman.model;

public class WaitAcceptInfo {
    /**
     * Fields other than source are package-private, so code in this package can read and write
     * them directly, bypassing the setters.
     */
    int id;
    String decorationType;
    /**
     * Stored as a double with no unit attached here.
     */
    double constructionArea;
    String detailAddress;
    String type;
    String phone;
    int usersId;
    String reformUnit;
    String homeTime;
    String quotationDetails;
    /**
     * Stored as given; no check keeps it to 0 or 1.
     */
    private int source;//0:工长自己的 1：第三方，语音推送

    /**
     * Several adjacent parameters are Strings, so swapping, say, detailAddress and type compiles
     * without error; argument order must follow this list exactly.
     */
    public WaitAcceptInfo(int id, String decorationType, double constructionArea, String detailAddress, String type, String phone, int usersId, String reformUnit, String homeTime, String quotationDetails, int source) {
        this.id = id;
        this.decorationType = decorationType;
        this.constructionArea = constructionArea;
        this.detailAddress = detailAddress;
        this.type = type;
        this.phone = phone;
        this.usersId = usersId;
        this.reformUnit = reformUnit;
        this.homeTime = homeTime;
        this.quotationDetails = quotationDetails;
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUsersId() {
        return usersId;
    }

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }

    public String getReformUnit() {
        return reformUnit;
    }

    public void setReformUnit(String reformUnit) {
        this.reformUnit = reformUnit;
    }

    public String getHomeTime() {
        return homeTime;
    }

    public void setHomeTime(String homeTime) {
        this.homeTime = homeTime;
    }

    public String getQuotationDetails() {
        return quotationDetails;
    }

    public void setQuotationDetails(String quotationDetails) {
        this.quotationDetails = quotationDetails;
    }
}
