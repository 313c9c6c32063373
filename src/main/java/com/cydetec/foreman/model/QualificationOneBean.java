/*
 * Wraps the first qualification response in three layers: resultFlag and msg at the top, then
 * data, then obj with fifteen String fields of the foreman's base profile. A field is reached
 * through getData().getObj(), and either step can return null because neither layer initializes
 * its child. Every profile field is a String, the counts and years included, so numeric use needs
 * a parse by the caller.
 */
package com.cydetec.foreman.model;

/**
 * Base qualification info of the foreman.
 */
public class QualificationOneBean {
    /**
     * A boolean defaults to false, so a response without this key reads as a failure.
     */
    private boolean resultFlag;
    private String msg;
    private DataBean data;

    public boolean isResultFlag() {
        return resultFlag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ObjBean obj;

        public ObjBean getObj() {
            return obj;
        }

        public static class ObjBean {
            private String originAddress;
            private String decorationType;
            private String serviceMod;
            private String emergencyContact;
            private String emergencyContactPhone;
            private String education;
            private String maritalStatus;
            /**
             * Years of work are held as text in both fields, so adding or comparing them needs a
             * parse first.
             */
            private String workingYears;
            private String workingYearsCity;
            /**
             * Quantity and profit are Strings too, e.g. "12" must be parsed before it can be
             * summed.
             */
            private String acceptanceQuantity;
            private String businessProfit;
            /**
             * The service region comes as three separate strings; nothing in this class joins or
             * checks them.
             */
            private String serviceProvince;
            private String serviceCity;
            private String serviceArea;
            /**
             * Held as a String, which keeps leading zeros or letters that a numeric type would
             * lose.
             */
            private String identityNumber;

            public String getOriginAddress() {
                return originAddress;
            }

            public String getDecorationType() {
                return decorationType;
            }

            public String getServiceMod() {
                return serviceMod;
            }

            public String getEmergencyContact() {
                return emergencyContact;
            }

            public String getEmergencyContactPhone() {
                return emergencyContactPhone;
            }

            public String getEducation() {
                return education;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public String getWorkingYears() {
                return workingYears;
            }

            public String getWorkingYearsCity() {
                return workingYearsCity;
            }

            public String getAcceptanceQuantity() {
                return acceptanceQuantity;
            }

            public String getBusinessProfit() {
                return businessProfit;
            }

            public String getServiceProvince() {
                return serviceProvince;
            }

            public String getServiceCity() {
                return serviceCity;
            }

            public String getServiceArea() {
                return serviceArea;
            }

            public String getIdentityNumber() {
                return identityNumber;
            }
        }
    }
}
