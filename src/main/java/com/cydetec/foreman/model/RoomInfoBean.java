/*
 * Holds an id and five int reform-type values, one for each kind of space named in the fields,
 * exposed through plain getters and setters with no checks. Primitive fields default to 0, so an
 * unset value reads as zero rather than null.
 */
package com.cydetec.foreman.model;

/**
 * The id is a long, unlike the int ids in the other models here, so ids beyond the int range are
 * kept whole.
 */
public class RoomInfoBean {

    /**
     * id
     */
    private long id;

    /**
     * 改造类型室
     */
    private int reformTypeRoom;

    /**
     * 改造类型厅
     */
    private int reformTypeHall;

    /**
     * 改造类型厨
     */
    private int reformTypeKitchen;

    /**
     * 改造类型卫
     */
    private int reformTypeGuard;

    /**
     * 改造类型阳
     */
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
