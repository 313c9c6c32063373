/*
 * Hashes UTF-8 text with a named MessageDigest algorithm and writes the result as lowercase hex;
 * MD5Util uses the same hex method with MD5, and encryptThisString uses it with SHA-1.
 */
package com.cydetec.foreman.infrastructure.utils.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具，结果为小写十六进制（输入按 UTF-8）。
 */
public class DigestUtils {

    /** SHA-1 摘要（支付校验串用） */
    public static String encryptThisString(String s) {
        return hex("SHA-1", s);
    }

    static String hex(String algorithm, String s) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two digits, high nibble first; masking with 0xf discards sign
                // extension, so byte -1 becomes "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 and SHA-1 are required on every Java platform, so only some other algorithm name
            // reaches this.
            throw new IllegalStateException(e);
        }
    }
}
