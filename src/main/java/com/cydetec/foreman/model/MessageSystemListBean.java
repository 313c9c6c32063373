/*
 * One page of message-list data: a list of ListBean entries. Each entry holds both balance-change
 * details (amounts, balance, order and withdraw references) and push-message fields (category,
 * title, text, read and delete flags). Every member is a plain getter or setter with no
 * validation, and no method fills one group from the other. Flags such as isRead and deleteFlag
 * are ints, not booleans.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class MessageSystemListBean {

    /**
     * Null unless set. getList returns this same list, so edits made through it change the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One list row. Primitive fields default to 0 and reference fields to null when their values
     * are absent.
     */
    public static class ListBean {

        private int uid;
        private int receiverId;
        private int orderId;
        /**
         * changesAmount and balance are doubles, so values such as 0.1 add with binary rounding
         * error. Nothing here derives balance from changesAmount.
         */
        private double changesAmount;
        private double balance;
        private String receiverName;
        private String createTime;
        /**
         * actionType and balanceChangeType are free Strings with no fixed set of values defined
         * here.
         */
        private String actionType;//收支动作（如：支出、收入、退回等）
        private String orderCode;//订单编号
        private String tenancyNum;//租赁单编号
        private String balanceChangeType;//收支类型（如：充值金额...）
        /**
         * withdrawNumber sits beside orderCode and tenancyNum as another String reference, and
         * none of them is checked for format.
         */
        private String withdrawNumber;
        private String truename;//进帐来源
        private int id;
        private String source;
        /**
         * An int with no named constants here, so the meaning of each number lives in the code
         * that reads it.
         */
        private int pushCategory;//消息类型
        private String pushTitle;//消息标题
        private String pushDescription;//消息说明
        private String pushImage;
        /**
         * deleteFlag and isRead are ints rather than booleans, so callers compare them against
         * numbers, and a missing value reads as 0.
         */
        private int deleteFlag;
        private int isRead;
        private String pushText;   //消息文本
        /**
         * commonId, commonType and commonName form one group, and nothing keeps them consistent
         * with each other.
         */
        private int commonId;
        private int commonType;
        private String commonName;
        /**
         * finalChoice, orderStatus and orderReceiveMark are ints with no constants defined here,
         * and each defaults to 0.
         */
        private int finalChoice;
        private int orderStatus;//当前订单状态
        private int orderReceiveMark;
        /**
         * Kept as an unparsed String, like createTime.
         */
        private String acceptTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPushCategory() {
            return pushCategory;
        }

        public void setPushCategory(int pushCategory) {
            this.pushCategory = pushCategory;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public String getPushDescription() {
            return pushDescription;
        }

        public void setPushDescription(String pushDescription) {
            this.pushDescription = pushDescription;
        }

        public String getPushImage() {
            return pushImage;
        }

        public void setPushImage(String pushImage) {
            this.pushImage = pushImage;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        /**
         * Named getIsRead rather than isIsRead because the field is an int, not a boolean.
         */
        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPushText() {
            return pushText;
        }

        public void setPushText(String pushText) {
            this.pushText = pushText;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Returns the raw double, so any rounding for display is the caller's job.
         */
        public double getChangesAmount() {
            return changesAmount;
        }

        public void setChangesAmount(double changesAmount) {
            this.changesAmount = changesAmount;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getWithdrawNumber() {
            return withdrawNumber;
        }

        public void setWithdrawNumber(String withdrawNumber) {
            this.withdrawNumber = withdrawNumber;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getTenancyNum() {
            return tenancyNum;
        }

        public void setTenancyNum(String tenancyNum) {
            this.tenancyNum = tenancyNum;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(int receiverId) {
            this.receiverId = receiverId;
        }

        public String getBalanceChangeType() {
            return balanceChangeType;
        }

        public void setBalanceChangeType(String balanceChangeType) {
            this.balanceChangeType = balanceChangeType;
        }

        /**
         * orderId is an int while orderCode is a String, so the two references need separate
         * handling.
         */
        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getCommonId() {
            return commonId;
        }

        public void setCommonId(int commonId) {
            this.commonId = commonId;
        }

        public String getCommonName() {
            return commonName;
        }

        public void setCommonName(String commonName) {
            this.commonName = commonName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getCommonType() {
            return commonType;
        }

        public void setCommonType(int commonType) {
            this.commonType = commonType;
        }

        public int getOrderReceiveMark() {
            return orderReceiveMark;
        }

        public void setOrderReceiveMark(int orderReceiveMark) {
            this.orderReceiveMark = orderReceiveMark;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        /**
         * The accessors at the end follow a different order from the fields, but each still maps
         * to exactly one field.
         */
        public int getFinalChoice() {
            return finalChoice;
        }

        public void setFinalChoice(int finalChoice) {
            this.finalChoice = finalChoice;
        }

        /**
         * truename is only stored and returned here, and no other field depends on it.
         */
        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }
    }
}
