package com.cydetec.foreman.model;

/**
 * A guide page image; phoneModel 1 marks the images for this device type.
 */
public class Guide {
    private int phoneModel;
    private String imgUrl;

    public int getPhoneModel() {
        return phoneModel;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
