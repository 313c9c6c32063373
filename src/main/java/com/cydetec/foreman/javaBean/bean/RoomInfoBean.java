/*
 * Holds an order id and five per-area counts, all plain numbers with no limits. Each count starts
 * at 0, so an unset area reads as zero rather than unknown.
 */
package com.cydetec.foreman.javaBean.bean;

public class RoomInfoBean {

    /**
     * A long, matching the type of OrderMainBean's id.
     */
    private long id;
    /**
     * This and the following counts are ints with no lower bound; a negative value is stored as
     * given.
     */
    private int reformTypeRoom;
    private int reformTypeHall;
    private int reformTypeKitchen;
    private int reformTypeGuard;
    private int reformTypeBalcony;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
