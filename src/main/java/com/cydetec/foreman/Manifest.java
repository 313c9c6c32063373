/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.cydetec.foreman;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cydetec.foreman.permission.JPUSH_MESSAGE";
  }
}
