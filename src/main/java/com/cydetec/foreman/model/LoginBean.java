/*
 * Wraps the login response: a result flag, a message and a data part whose obj is the logged-in
 * user with id, login name, real name, phone, photo, team address, an identification code and a
 * location as latitude and longitude. Id, name and phone have getters only, while real name,
 * photo, team address, identification and location have setters, so those are the values that can
 * change on a held user.
 */
package com.cydetec.foreman.model;

/**
 * Login response. The obj part is also what SpUtil keeps as the stored login info.
 */
public class LoginBean {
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

        /**
         * The logged-in user. SpUtil rewrites it field by field, so only the fields below survive a
         * rewrite.
         */
        public static class ObjBean {
            private int id;
            private String name;
            private String truename;
            private String phone;
            private String photo;
            private String teamAddress;
            /**
             * identification is an int whose codes are not defined in this class; it reads 0 until
             * set or filled.
             */
            private int identification;
            /**
             * Latitude and longitude read 0.0 when never set, which is also a valid coordinate, so
             * 0.0 alone does not show that no location was stored.
             */
            private double latitude;
            private double longitude;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getTeamAddress() {
                return teamAddress;
            }

            public void setTeamAddress(String teamAddress) {
                this.teamAddress = teamAddress;
            }

            public int getIdentification() {
                return identification;
            }

            public void setIdentification(int identification) {
                this.identification = identification;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }
    }
}
