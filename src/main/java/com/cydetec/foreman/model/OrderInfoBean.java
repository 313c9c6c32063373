/*
 * A three-level Gson target for an order-detail response. The outer object holds a result flag, a
 * message and a data object. The data object holds one order-detail object, and that object holds
 * the order's flat fields. Callers reach the fields through getData().getOrderDetailDto(). Either
 * step returns null when its key is missing from the JSON, so both levels need a check before use.
 * Every getter returns its field exactly as Gson set it, with no validation or conversion.
 */
package com.cydetec.foreman.model;

public class OrderInfoBean {

    /**
     * This is null when the JSON has no data key or the key holds null.
     */
    private DataBean data;
    private String msg;
    /**
     * Because this is a primitive, a missing resultFlag key reads as false, the same as an
     * explicit false.
     */
    private boolean resultFlag;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This getter does not look at data, so a true flag can come with a null data object.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * Being static nested, it can be created on its own, without an OrderInfoBean instance.
     */
    public static class DataBean {

        /**
         * This is the only field at this level. It is null when the data object lacks
         * orderDetailDto.
         */
        private OrderDetailDtoBean orderDetailDto;

        public OrderDetailDtoBean getOrderDetailDto() {
            return orderDetailDto;
        }

        public void setOrderDetailDto(OrderDetailDtoBean orderDetailDto) {
            this.orderDetailDto = orderDetailDto;
        }

        /**
         * A flat holder for one order's fields. Primitive int and double fields stay 0 when their
         * key is absent or null in the JSON, so a real 0 cannot be told apart from a missing
         * value. String and Object fields read as null in the same case.
         */
        public static class OrderDetailDtoBean {

            private String phone;
            private String reformUnit;
            private String truename;
            private String renovationPermit;
            /**
             * This id is an int, unlike the long id in OrderMainBean. A JSON value above
             * Integer.MAX_VALUE makes Gson throw a JsonSyntaxException instead of storing it.
             */
            private int id;
            private String city;
            private String contactPhone;
            private String contactName;
            private String address;
            private String community;
            private String communityDetail;
            /**
             * Declared as Object, so Gson fills it with whatever the JSON holds. For example, 89.5
             * becomes a Double 89.5, "89.5" stays a String, and a nested object becomes a map.
             * Callers must check the runtime type before casting.
             */
            private Object constructionArea;
            /**
             * The houseType counts use the same five suffixes as the reformType counts below, one
             * pair per suffix.
             */
            private int houseTypeRoom;
            private int houseTypeHall;
            private int houseTypeKitchen;
            private int houseTypeGuard;
            private int houseTypeBalcony;
            /**
             * These are kept as separate ints from the houseType group. Nothing here ties the two
             * groups together or checks that either is non-negative.
             */
            private int reformTypeRoom;
            private int reformTypeHall;
            private int reformTypeKitchen;
            private int reformTypeGuard;
            private int reformTypeBalcony;
            /**
             * Both dates arrive and stay as raw strings. No format is enforced, so parsing is up
             * to whoever reads them.
             */
            private String expectedStartDate;
            private String expectedCompletionDate;
            private String decorationQualification;
            private String orderRemark;
            /**
             * This is text, while OrderMainBean compares quote types against int constants. A
             * caller must parse it before such a comparison.
             */
            private String quoteType;
            private String orderCode;
            /**
             * Amounts are binary doubles and carry rounding error; for example, 0.1 + 0.2 yields
             * 0.30000000000000004. Round them before display or comparison.
             */
            private double projectAmount;
            private String building;
            /**
             * Like projectAmount, this reads 0.0 when absent, so a zero expense cannot be told
             * apart from a missing key.
             */
            private double aidExpenses;
            private String existingHuxing;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getRenovationPermit() {
                return renovationPermit;
            }

            public void setRenovationPermit(String renovationPermit) {
                this.renovationPermit = renovationPermit;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCommunity() {
                return community;
            }

            public void setCommunity(String community) {
                this.community = community;
            }

            public String getCommunityDetail() {
                return communityDetail;
            }

            public void setCommunityDetail(String communityDetail) {
                this.communityDetail = communityDetail;
            }

            /**
             * Returns the raw Object; see the field comment for the runtime types that can appear.
             */
            public Object getConstructionArea() {
                return constructionArea;
            }

            /**
             * Accepts any object. Later code that casts this value can fail with
             * ClassCastException if it gets a type it does not expect.
             */
            public void setConstructionArea(Object constructionArea) {
                this.constructionArea = constructionArea;
            }

            public int getHouseTypeRoom() {
                return houseTypeRoom;
            }

            public void setHouseTypeRoom(int houseTypeRoom) {
                this.houseTypeRoom = houseTypeRoom;
            }

            public int getHouseTypeHall() {
                return houseTypeHall;
            }

            public void setHouseTypeHall(int houseTypeHall) {
                this.houseTypeHall = houseTypeHall;
            }

            public int getHouseTypeKitchen() {
                return houseTypeKitchen;
            }

            public void setHouseTypeKitchen(int houseTypeKitchen) {
                this.houseTypeKitchen = houseTypeKitchen;
            }

            public int getHouseTypeGuard() {
                return houseTypeGuard;
            }

            public void setHouseTypeGuard(int houseTypeGuard) {
                this.houseTypeGuard = houseTypeGuard;
            }

            public int getHouseTypeBalcony() {
                return houseTypeBalcony;
            }

            public void setHouseTypeBalcony(int houseTypeBalcony) {
                this.houseTypeBalcony = houseTypeBalcony;
            }

            public int getReformTypeRoom() {
                return reformTypeRoom;
            }

            public void setReformTypeRoom(int reformTypeRoom) {
                this.reformTypeRoom = reformTypeRoom;
            }

            public int getReformTypeHall() {
                return reformTypeHall;
            }

            public void setReformTypeHall(int reformTypeHall) {
                this.reformTypeHall = reformTypeHall;
            }

            public int getReformTypeKitchen() {
                return reformTypeKitchen;
            }

            public void setReformTypeKitchen(int reformTypeKitchen) {
                this.reformTypeKitchen = reformTypeKitchen;
            }

            public int getReformTypeGuard() {
                return reformTypeGuard;
            }

            public void setReformTypeGuard(int reformTypeGuard) {
                this.reformTypeGuard = reformTypeGuard;
            }

            public int getReformTypeBalcony() {
                return reformTypeBalcony;
            }

            public void setReformTypeBalcony(int reformTypeBalcony) {
                this.reformTypeBalcony = reformTypeBalcony;
            }

            public String getExpectedStartDate() {
                return expectedStartDate;
            }

            public void setExpectedStartDate(String expectedStartDate) {
                this.expectedStartDate = expectedStartDate;
            }

            public String getExpectedCompletionDate() {
                return expectedCompletionDate;
            }

            public void setExpectedCompletionDate(String expectedCompletionDate) {
                this.expectedCompletionDate = expectedCompletionDate;
            }

            public String getDecorationQualification() {
                return decorationQualification;
            }

            public void setDecorationQualification(String decorationQualification) {
                this.decorationQualification = decorationQualification;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public String getQuoteType() {
                return quoteType;
            }

            public void setQuoteType(String quoteType) {
                this.quoteType = quoteType;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            /**
             * Returns the stored double as is, without rounding.
             */
            public double getProjectAmount() {
                return projectAmount;
            }

            public void setProjectAmount(double projectAmount) {
                this.projectAmount = projectAmount;
            }

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            /**
             * These accessors sit away from the field's place at the top of the class. Member
             * order has no effect on Gson, which matches JSON keys by field name.
             */
            public String getReformUnit() {
                return reformUnit;
            }

            public void setReformUnit(String reformUnit) {
                this.reformUnit = reformUnit;
            }

            /**
             * Returns 0.0 when the key was absent or null, as with the other double fields.
             */
            public double getAidExpenses() {
                return aidExpenses;
            }

            public void setAidExpenses(double aidExpenses) {
                this.aidExpenses = aidExpenses;
            }

            public String getExistingHuxing() {
                return existingHuxing;
            }

            public void setExistingHuxing(String existingHuxing) {
                this.existingHuxing = existingHuxing;
            }
        }
    }
}
