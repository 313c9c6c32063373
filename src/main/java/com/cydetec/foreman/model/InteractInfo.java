/*
 * Holds one conversation row with a single photo, content, property name, name, reviewInteraction
 * text, owner order id and construction log id, all set in the constructor and read through
 * getters only. Unlike the entries of InteractBean, which carry both a member photo and a foreman
 * photo, this row keeps just one photo, so whoever builds it chooses which one to pass.
 */
package com.cydetec.foreman.model;

/**
 * A conversation row of the message tab. reviewInteraction "2" marks an owner order.
 */
public class InteractInfo {
    private String photo;
    private String content;
    private String propertyName;
    private String name;
    private String reviewInteraction;
    private int ownerOrderId;
    private String constructionLogId;

    public InteractInfo(String photo, String content, String propertyName, String name, String reviewInteraction, int ownerOrderId, String constructionLogId) {
        this.photo = photo;
        this.content = content;
        this.propertyName = propertyName;
        this.name = name;
        this.reviewInteraction = reviewInteraction;
        this.ownerOrderId = ownerOrderId;
        this.constructionLogId = constructionLogId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getName() {
        return name;
    }

    public String getReviewInteraction() {
        return reviewInteraction;
    }

    public int getOwnerOrderId() {
        return ownerOrderId;
    }

    public String getConstructionLogId() {
        return constructionLogId;
    }
}
