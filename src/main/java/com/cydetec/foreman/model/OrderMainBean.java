/*
 * Collects string keys, numbered code constants, and the fields of one order row filled by Gson.
 * Each code group is built by adding 1 to the previous constant, so every chained group is a run
 * of consecutive ints: decoration types 1 to 3, accept ways 1 to 4, display states 0 to 4, and
 * warranty types 1 to 6. Fields such as quoteType and newDecorationType are Strings while their
 * code constants are ints, so callers must convert before comparing. The display field chooses how
 * an adapter shows the row.
 */
package com.cydetec.foreman.model;

public class OrderMainBean {
    /**
     * Each key is a distinct string, so values stored under different keys never overwrite one
     * another. KEY_QUOTE_TYPE and KEY_QUOTE_TYPE_NAME differ only by the _name suffix.
     */
    public static final String KEY_ORDER_ID = "key:order_id"; //订单ID
    public static final String KEY_ORDER_USER_ID = "key:user_id";
    public static final String KEY_QUOTE_TYPE = "key:quote_type"; //报价类型
    public static final String KEY_QUOTE_TYPE_NAME = "key:quote_type_name"; //报价类型
    public static final String KEY_ORDER_QUOTE_PACKAGE_ID = "key:quote_package_id"; //用户选择的套餐包id
    public static final String KEY_ORDER_TOTAL_FEE = "key:project_order_total_fee"; //用户选择的套餐包金额
    public static final String KEY_WARRANTY_TYPE = "key:warranty_type"; //质保类型
    public static final String KEY_ACCEPT_WAY = "key:accept_way"; //承接方式

    /**
     * 装修类型
     */
    public static final String KEY_NEW_DECORATION_TYPE = "key:new_decoration_type";
    /**
     * Chained constants: changing the base shifts every later value. For example, setting
     * DECORATION to 0 makes UPGRADE 1 and CHANGE 2, which would then disagree with codes already
     * in use.
     */
    public static final int NEW_DECORATION_TYPE_DECORATION = 1; //新房装修
    public static final int NEW_DECORATION_TYPE_UPGRADE = NEW_DECORATION_TYPE_DECORATION + 1; //升级翻新
    public static final int NEW_DECORATION_TYPE_CHANGE = NEW_DECORATION_TYPE_UPGRADE + 1; //局部改造

    /**
     * The accept ways run from 1 to 4, so an int left at its default of 0 matches none of them.
     */
    public static final int ACCEPT_WAY_CLEAN_WRAP = 1; //清包
    public static final int ACCEPT_WAY_HALF_WRAP = ACCEPT_WAY_CLEAN_WRAP + 1; //半包
    public static final int ACCEPT_WAY_ALL_WRAP = ACCEPT_WAY_HALF_WRAP + 1; //全包
    public static final int ACCEPT_WAY_TOTAL_WRAP = ACCEPT_WAY_ALL_WRAP + 1; //全包加总价

    /**
     * The display codes run from 0 to 4. DISPLAY_SHOW_NOTHING equals 0, which is also what the
     * display field holds when Gson finds no display key.
     */
    public static final int DISPLAY_SHOW_NOTHING = 0; //无显示项目
    public static final int DISPLAY_SHOW_UPLOAD_PROJECT_MANIFEST = DISPLAY_SHOW_NOTHING + 1; //上传项目单
    public static final int DISPLAY_SHOW_ORDER_RESULT = DISPLAY_SHOW_UPLOAD_PROJECT_MANIFEST + 1; //订单报价结果页面
    public static final int DISPLAY_SHOW_ORDER_FAIL = DISPLAY_SHOW_ORDER_RESULT + 1; //订单失败
    /**
     * The fifth state, with value 4, directly after ORDER_FAIL's 3.
     */
    public static final int DISPLAY_SHOW_DELAY = DISPLAY_SHOW_ORDER_FAIL+1;
    /**
     * 报价类型
     */
    public static final int QUOTE_TYPE_PRODUCT = 1; //套餐
    /**
     * These values are not chained. Value 2 has no constant, so a parsed quote type of 2 matches
     * neither QUOTE_TYPE_PRODUCT nor QUOTE_TYPE_FACE_TO_FACE.
     */
    public static final int QUOTE_TYPE_FACE_TO_FACE = 3; //面谈

    /**
     * 质保类型
     */
    public static final int WARRANTY_3_MONTH = 1;
    /**
     * Chained from WARRANTY_3_MONTH = 1, so the six warranty codes run from 1 to 6, ending with
     * WARRANTY_5_YEAR at 6.
     */
    public static final int WARRANTY_HALF_YEAR = WARRANTY_3_MONTH + 1;
    public static final int WARRANTY_1_YEAR = WARRANTY_HALF_YEAR + 1;
    public static final int WARRANTY_2_YEAR = WARRANTY_1_YEAR + 1;
    public static final int WARRANTY_3_YEAR = WARRANTY_2_YEAR + 1;
    public static final int WARRANTY_5_YEAR = WARRANTY_3_YEAR + 1;

    /**
     * 判断数据是否一致，是否弹窗，adapter根据此类型显示数据
     */
    private int display;

    /**
     * 订单id
     */
    private long id;

    /**
     * 客户姓名
     */
    private String truename;

    /**
     * 客户电话
     */
    private String phone;

    /**
     * 详细地址
     */
    private String detailAddress;

    /**
     * 状态
     */
    private String status;

    /**
     * 建筑面积
     */
    private double constructionArea;

    /**
     * 装修类型
     */
    private String decorationType;

    /**
     * 新装修类型
     */
    private String newDecorationType;

    /**
     * 报价类型
     */
    private String quoteType;

    /**
     * 套餐选项id
     */
    private int quotePackageId;

    /**
     * 套餐名称
     */
    private String packageName;

    /**
     * 报价金额
     */
    private double projectAmount;

    /**
     * 用户id
     */
    private int usersId;

    /**
     * 上门时间
     */
    private String doorTime;

    /**
     * 改造单位
     */
    private String reformUnit;

    /**
     * 是否已接单
     */
    private int undertake;

    /**
     * 是否套餐报价单 1:是 其它否
     */
    private int source;

    /**
     * 主材报价详单
     */
    private String quotationDetails;

    /**
     * 返回上门海报
     */
    private String homeTime;

    /**
     * Only 1 marks a package quote sheet. Every other value counts as no, including the default 0
     * when the key is missing.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * This is an int flag, not a boolean. It reads 0 when the key is absent.
     */
    public int getUndertake() {
        return undertake;
    }

    public void setUndertake(int undertake) {
        this.undertake = undertake;
    }

    public int getQuotePackageId() {
        return quotePackageId;
    }

    public void setQuotePackageId(int quotePackageId) {
        this.quotePackageId = quotePackageId;
    }

    /**
     * Returns text, while the NEW_DECORATION_TYPE codes are ints 1 to 3. For example, "2" must be
     * parsed to 2 before it matches UPGRADE.
     */
    public String getNewDecorationType() {
        return newDecorationType;
    }

    public void setNewDecorationType(String newDecorationType) {
        this.newDecorationType = newDecorationType;
    }

    /**
     * This id is a long, wider than the int ids in OverOrderInfo and OrderInfoBean's detail
     * object. Casting it to int for those can drop the high bits.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * This is a double, so Gson stores a number directly, unlike the Object-typed constructionArea
     * in OrderInfoBean.
     */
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

    /**
     * Returns a binary double, so round the value before showing it as money.
     */
    public double getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(double projectAmount) {
        this.projectAmount = projectAmount;
    }

    /**
     * Returns text. To test it against QUOTE_TYPE_PRODUCT (1) or QUOTE_TYPE_FACE_TO_FACE (3),
     * parse it first; for example, "3" becomes 3 and matches face to face.
     */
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

    /**
     * An int, so it reads 0 when the key is absent.
     */
    public int getUsersId() {
        return usersId;
    }

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public void setDoorTime(String doorTime) {
        this.doorTime = doorTime;
    }

    /**
     * Compare the result with the DISPLAY_SHOW codes. A value outside 0 to 4 matches none of them.
     */
    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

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

    /**
     * Returned as one string, exactly as received.
     */
    public String getQuotationDetails() {
        return quotationDetails;
    }

    public void setQuotationDetails(String quotationDetails) {
        this.quotationDetails = quotationDetails;
    }
}
