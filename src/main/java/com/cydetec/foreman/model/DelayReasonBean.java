/*
 * Holds a delay report for an order: the order id, a reason code and a free-text note, with plain
 * getters and setters.
 */
package com.cydetec.foreman.model;

public class DelayReasonBean {

    /**
     * The reason codes are the strings 1 to 3, matching the String type of reasonDelay, so these
     * constants can be passed straight to setReasonDelay.
     */
    public static final String DELAY_REASON_PERSONAL = "1";
    public static final String DELAY_REASON_OWNER = "2";
    public static final String DELAY_REASON_OTHER = "3";

    /**
     * ownerOrderId is a boxed Integer, so it stays null until set, unlike a primitive int that
     * would read 0.
     */
    private Integer ownerOrderId;
    private String reasonDelay;
    private String defferredNote;

    public Integer getOwnerOrderId() {
        return ownerOrderId;
    }

    public void setOwnerOrderId(Integer ownerOrderId) {
        this.ownerOrderId = ownerOrderId;
    }

    public String getReasonDelay() {
        return reasonDelay;
    }

    public void setReasonDelay(String reasonDelay) {
        this.reasonDelay = reasonDelay;
    }

    public String getDefferredNote() {
        return defferredNote;
    }

    public void setDefferredNote(String defferredNote) {
        this.defferredNote = defferredNote;
    }
}
