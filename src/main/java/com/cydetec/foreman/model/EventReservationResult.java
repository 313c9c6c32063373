/*
 * An empty final class with no fields or methods, and it cannot be subclassed.
 */
package com.cydetec.foreman.model;

public final class EventReservationResult {
}
