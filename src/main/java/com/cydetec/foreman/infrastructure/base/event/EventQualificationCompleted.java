package com.cydetec.foreman.infrastructure.base.event;

/**
 * 资质资料补充完成
 */

public final class EventQualificationCompleted {
}
