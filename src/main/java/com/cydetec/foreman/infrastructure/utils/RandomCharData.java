/*
 * Builds a string of the requested length from 62 letters and digits drawn with SecureRandom; 16
 * characters encode to 16 UTF-8 bytes, a key length Aes accepts.
 */
package com.cydetec.foreman.infrastructure.utils;

import java.security.SecureRandom;

/**
 * 随机字符串（字母和数字），用作登录时的一次性 AES 密钥。
 */
public class RandomCharData {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getStringRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
