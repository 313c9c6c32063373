/*
 * Holds no fields, so its type alone carries the notification.
 */
package com.cydetec.foreman.base.event;

/**
 * 完成资质认证事件通知
 */

public final class EventQualificationCompleted {

    public EventQualificationCompleted() {
    }
}
