/*
 * Immutable message row: time, name, url, msg and the self flag are set once in the constructor
 * and only read afterwards, so a changed message needs a new instance.
 */
package com.cydetec.foreman.model;

/**
 * One message row of an order or log conversation. self picks the row layout.
 */
public class TalkInfo {
    private String time;
    private String name;
    private String url;
    private String msg;
    private boolean self;

    public TalkInfo(String time, String name, String url, String msg, boolean self) {
        this.time = time;
        this.name = name;
        this.url = url;
        this.msg = msg;
        this.self = self;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSelf() {
        return self;
    }
}
