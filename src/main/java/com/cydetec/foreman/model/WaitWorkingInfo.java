/*
 * Immutable display row for the waiting-for-construction tab: the constructor takes eleven values
 * in a fixed order, and the getters return them unchanged. Neighbouring parameters often share a
 * type, such as detailAddress, truename and renovationPermit as Strings, and the ints between
 * them. Swapping two of those arguments still compiles, so the order must be matched by hand.
 */
package com.cydetec.foreman.model;

/**
 * An order row of the waiting-for-construction tab.
 */
public class WaitWorkingInfo {
    private int id;
    private String detailAddress;
    private String truename;
    private String renovationPermit;
    private String display;
    private int usersId;
    private String phone;
    private String visible;
    /**
     * These are plain ints, so the null case of the Integer bulletBox in WaitWorkingBean must be
     * settled before construction.
     */
    private int bulletBox;
    private int newDecorationType;
    private int source;

    public WaitWorkingInfo(int id, String detailAddress, String truename, String renovationPermit, String display, int usersId, String phone, String visible, int bulletBox, int newDecorationType, int source) {
        this.id = id;
        this.detailAddress = detailAddress;
        this.truename = truename;
        this.renovationPermit = renovationPermit;
        this.display = display;
        this.usersId = usersId;
        this.phone = phone;
        this.visible = visible;
        this.bulletBox = bulletBox;
        this.newDecorationType = newDecorationType;
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getTruename() {
        return truename;
    }

    public String getRenovationPermit() {
        return renovationPermit;
    }

    public int getUsersId() {
        return usersId;
    }

    public String getPhone() {
        return phone;
    }

    public String getVisible() {
        return visible;
    }

    public int getBulletBox() {
        return bulletBox;
    }

    public int getNewDecorationType() {
        return newDecorationType;
    }

    public int getSource() {
        return source;
    }
}
