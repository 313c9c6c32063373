package com.cydetec.foreman.model;

/**
 * A room type with its count on the modify-room screen. Callers check canReduce() before
 * reduce(), so the count stays at 0 or above.
 */
public class RoomBean {
    private String roomName;
    private int roomType;
    private int roomCount;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public boolean canReduce() {
        return roomCount > 0;
    }

    public void reduce() {
        roomCount--;
    }

    public void increase() {
        roomCount++;
    }
}
