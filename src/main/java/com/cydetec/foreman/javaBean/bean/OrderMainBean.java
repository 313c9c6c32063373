/*
 * Describes one order for display and transfer: key strings for passing ids, four display-mode
 * codes, and order, customer and quotation fields. Getters and setters only store and return
 * values.
 */
package com.cydetec.foreman.javaBean.bean;

public class OrderMainBean {
    /**
     * String keys for storing the order id and user id in a key-value container; callers must read
     * back with the same constant.
     */
    public static final String KEY_ORDER_ID = "key:order_id";

    public static final String KEY_ORDER_USER_ID = "key:user_id";


    /**
     * The codes 0 to 3 are meant for the display field; since an int field starts at 0, a new bean
     * reads as DISPLAY_SHOW_NOTHING until set.
     */
    public static final int DISPLAY_SHOW_NOTHING = 0;


    public static final int DISPLAY_SHOW_UPLOAD_PROJECT_MANIFEST = 1;


    public static final int DISPLAY_SHOW_ORDER_RESULT = 2;


    public static final int DISPLAY_SHOW_ORDER_FAIL = 3;
    /**
     * A long id, while usersId below is an int, so the two ids use different numeric ranges.
     */
    private long id;
    private double constructionArea;
    private String decorationType;
    private String detailAddress;
    /**
     * Amount held as a double here, whereas ProjectAmountBean holds its amount as a String, so
     * moving a value between them needs conversion.
     */
    private double projectAmount;
    private String quoteType;
    private String packageName;
    private String status; //审核状态
    private int usersId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public double getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(double projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUsersId() {
        return usersId;
    }

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }
    private String doorTime;
    /**
     * Intended to hold one of the DISPLAY_SHOW constants, but any int is accepted.
     */
    private int display;

    public String getDoorTime() {
        return doorTime;
    }

    public void setDoorTime(String doorTime) {
        this.doorTime = doorTime;
    }

    public int getDisplay() {
        return display;
    }

    /**
     * Stores the value as given with no range check, so a value outside 0 to 3 matches none of the
     * constants.
     */
    public void setDisplay(int display) {
        this.display = display;
    }
    private String reformUnit;
    private String truename;
    private String phone;
    private String homeTime;
    private String quotationDetails;

    public String getReformUnit() {
        return reformUnit;
    }

    public void setReformUnit(String reformUnit) {
        this.reformUnit = reformUnit;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
