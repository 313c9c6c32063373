/*
 * Empty final class with no fields or methods, so its instances carry no data.
 */
package com.cydetec.foreman.javaBean.eventbean;

public final class EventReservationResult {
}
