/*
 * Holds two public static, non-final strings that any code may reassign.
 */
package com.cydetec.foreman.infrastructure.base;

public class Constants {
    public static String SECRET_DATA = "";
    public static String AES_KEY = "YOUR_AES_KEY_16B";
}
