/*
 * Both methods return the same 32-character lowercase MD5 hex of the UTF-8 input through
 * DigestUtils.hex.
 */
package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * MD5 摘要，小写十六进制（输入按 UTF-8）。
 */
public class MD5Util {

    public static String getMD5(String s) {
        return DigestUtils.hex("MD5", s);
    }

    public static String MD5Hex(String s) {
        return DigestUtils.hex("MD5", s);
    }
}
