/*
 * Carries one site of the log tab as built by a caller: order id, decoration, address, project
 * amount and its log days, each day a logList of time, status text and log id. Both constructors
 * take every field at once and no setters exist, so values are fixed after construction.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A site row of the log tab with its log days.
 */
public class IndexLogInfo {
    private int orderId;
    private String decoration;
    private String address;
    private double projectAmount;
    private List<logList> list;

    public IndexLogInfo(int orderId, String decoration, String address, double projectAmount, List<logList> list) {
        this.orderId = orderId;
        this.decoration = decoration;
        this.address = address;
        this.projectAmount = projectAmount;
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show through getList.
        this.list = list;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getAddress() {
        return address;
    }

    public double getProjectAmount() {
        return projectAmount;
    }

    public List<logList> getList() {
        return list;
    }

    /**
     * A log day: time, upload status text and the log id (0 when none).
     */
    public static class logList {
        private String time;
        private String status;
        private int id;

        public logList(String time, String status, int id) {
            this.time = time;
            this.status = status;
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }
    }
}
