/*
 * Response envelope for the detail of one construction log: resultFlag and msg give the outcome,
 * and data wraps a single ObjBean. ObjBean holds the log's header fields plus a list of
 * ConstructionLogListBean entries, each tied to a speaker, a staff member or a foreman. Several
 * fields are typed Object and so hold whatever the payload supplies, which means code reading them
 * must check the runtime type before casting. No method computes anything; every accessor reads or
 * writes its own field directly.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class LogDetailBean {

    /**
     * Null unless filled, so callers reading getData().getObj() need a null check at each step.
     */
    private DataBean data;
    private boolean resultFlag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Adds one level of nesting, so the log record sits at data.obj rather than directly under
     * data.
     */
    public static class DataBean {

        private ObjBean obj;

        public ObjBean getObj() {
            return obj;
        }

        public void setObj(ObjBean obj) {
            this.obj = obj;
        }

        /**
         * The log record itself, mixing typed fields with Object-typed ones whose shape isn't
         * fixed here.
         */
        public static class ObjBean {

            private int id;
            /**
             * Object here, while LogTimeListBean in IngWorkLgoBean types ownerOrderId as int.
             */
            private Object ownerOrderId;
            private String orderCode;
            /**
             * building, construState, publisher and yesOrNo are all Object, so a number, text or
             * nested value all fit, and no accessor converts them.
             */
            private Object building;
            private Object construState;
            /**
             * construPlans and logContent are free text, and nothing limits their length or
             * content.
             */
            private String construPlans;
            /**
             * logSubTime and createTime are unparsed Strings, so their format is whatever the
             * sender used.
             */
            private String logSubTime;
            private Object publisher;
            private String logContent;
            private String createTime;
            private Object yesOrNo;
            /**
             * uid, fid and oid are plain ints that default to 0 when not set, so 0 can't be told
             * apart from a missing value.
             */
            private int uid;
            private int fid;
            private int oid;
            /**
             * teamName, name and headerName are plain Strings. The entries in constructionLogList
             * carry their own teamName and headerName, which need not match these.
             */
            private String teamName;
            private String name;
            private String headerName;
            /**
             * Null until set, so callers must handle a present but empty list and a missing list
             * separately.
             */
            private List<ConstructionLogListBean> constructionLogList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getOwnerOrderId() {
                return ownerOrderId;
            }

            public void setOwnerOrderId(Object ownerOrderId) {
                this.ownerOrderId = ownerOrderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public Object getBuilding() {
                return building;
            }

            public void setBuilding(Object building) {
                this.building = building;
            }

            public Object getConstruState() {
                return construState;
            }

            public void setConstruState(Object construState) {
                this.construState = construState;
            }

            public String getConstruPlans() {
                return construPlans;
            }

            public void setConstruPlans(String construPlans) {
                this.construPlans = construPlans;
            }

            public String getLogSubTime() {
                return logSubTime;
            }

            public void setLogSubTime(String logSubTime) {
                this.logSubTime = logSubTime;
            }

            public Object getPublisher() {
                return publisher;
            }

            public void setPublisher(Object publisher) {
                this.publisher = publisher;
            }

            public String getLogContent() {
                return logContent;
            }

            public void setLogContent(String logContent) {
                this.logContent = logContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getYesOrNo() {
                return yesOrNo;
            }

            public void setYesOrNo(Object yesOrNo) {
                this.yesOrNo = yesOrNo;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getOid() {
                return oid;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeaderName() {
                return headerName;
            }

            public void setHeaderName(String headerName) {
                this.headerName = headerName;
            }

            /**
             * Returns the live list rather than a copy, so adding or removing entries through it
             * changes this record.
             */
            public List<ConstructionLogListBean> getConstructionLogList() {
                return constructionLogList;
            }

            public void setConstructionLogList(List<ConstructionLogListBean> constructionLogList) {
                this.constructionLogList = constructionLogList;
            }

            /**
             * One entry under the log, naming its writer through speakerId and speakerName, with
             * staff and foreman photo fields beside it.
             */
            public static class ConstructionLogListBean {

                /**
                 * Typed Object, so the link back to the parent log has no fixed type; compare it
                 * with ObjBean.id only after converting.
                 */
                private Object constructionLogId;
                private String memberName;
                /**
                 * memUid is Object while speakerId is int, so the two ids can't be compared
                 * directly.
                 */
                private Object memUid;
                private int id;
                private String speakerName;
                /**
                 * foremanPhoto, companyStaffPhoto and photo are three separate Strings, and
                 * nothing here picks which one a view shows.
                 */
                private String foremanPhoto;
                private String createTime;
                private String companyStaffPhoto;
                /**
                 * reviewInteraction and list are Object, so nested replies or lists arrive in
                 * whatever form the parser builds.
                 */
                private Object reviewInteraction;
                private String companyStaffName;
                private Object list;
                /**
                 * type is a free String with no set of allowed values defined here, so callers
                 * that switch on it must handle unknown values.
                 */
                private String type;
                private String content;
                private String teamName;
                private Object ownerOrderId;
                /**
                 * A primitive int, so an absent speakerId reads as 0.
                 */
                private int speakerId;
                private String photo;
                private String headerName;

                /**
                 * The accessors below follow a different order from the fields but map one to one,
                 * each reading or writing only its own field.
                 */
                public String getCompanyStaffName() {
                    return companyStaffName;
                }

                public void setCompanyStaffName(String companyStaffName) {
                    this.companyStaffName = companyStaffName;
                }

                public String getCompanyStaffPhoto() {
                    return companyStaffPhoto;
                }

                public void setCompanyStaffPhoto(String companyStaffPhoto) {
                    this.companyStaffPhoto = companyStaffPhoto;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getOwnerOrderId() {
                    return ownerOrderId;
                }

                public void setOwnerOrderId(Object ownerOrderId) {
                    this.ownerOrderId = ownerOrderId;
                }

                public Object getConstructionLogId() {
                    return constructionLogId;
                }

                public void setConstructionLogId(Object constructionLogId) {
                    this.constructionLogId = constructionLogId;
                }

                public int getSpeakerId() {
                    return speakerId;
                }

                public void setSpeakerId(int speakerId) {
                    this.speakerId = speakerId;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public Object getReviewInteraction() {
                    return reviewInteraction;
                }

                public void setReviewInteraction(Object reviewInteraction) {
                    this.reviewInteraction = reviewInteraction;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getSpeakerName() {
                    return speakerName;
                }

                public void setSpeakerName(String speakerName) {
                    this.speakerName = speakerName;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getForemanPhoto() {
                    return foremanPhoto;
                }

                public void setForemanPhoto(String foremanPhoto) {
                    this.foremanPhoto = foremanPhoto;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getHeaderName() {
                    return headerName;
                }

                public void setHeaderName(String headerName) {
                    this.headerName = headerName;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public Object getMemUid() {
                    return memUid;
                }

                public void setMemUid(Object memUid) {
                    this.memUid = memUid;
                }

                /**
                 * Returns the raw Object stored; with no element type, each element must be
                 * checked before use.
                 */
                public Object getList() {
                    return list;
                }

                /**
                 * Accepts any Object, so nothing stops a non-list value from being stored here.
                 */
                public void setList(Object list) {
                    this.list = list;
                }
            }
        }
    }
}
