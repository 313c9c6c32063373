package com.cydetec.foreman.model;

/**
 * A room type with how many of it the house has (assets/room_info.json).
 */
public class RoomTypeBean {
    private String roomName;
    private int roomCount;

    public String getRoomName() {
        return roomName;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }
}
