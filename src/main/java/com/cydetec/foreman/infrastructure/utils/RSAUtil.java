/*
 * Encrypts UTF-8 text with an RSA public key given as Base64 X.509 bytes. The text is split into
 * blocks small enough for PKCS#1 padding, and the ciphertext blocks are joined before one Base64
 * encode. A non-empty system property replaces the caller's key on every call.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），明文按块加密后拼接，整体 Base64（NO_WRAP）。
 * <p>
 * 设置了 Java 系统属性 foreman.rsa.publicKey 时用它代替调用方给的公钥
 * （代码里的公钥只是占位，对应私钥不在任何人手里）；没设置时用调用方的公钥。
 */
public class RSAUtil {

    public static final String PUBLIC_KEY_PROPERTY = "foreman.rsa.publicKey";

    /**
     * @param publicKeyBase64 X.509 SubjectPublicKeyInfo 的 Base64（可带换行）
     * @param plaintext       明文，按 UTF-8 编码
     */
    public static String encrypt(String publicKeyBase64, String plaintext) {
        String override = System.getProperty(PUBLIC_KEY_PROPERTY);
        if (override != null && override.length() > 0) {
            publicKeyBase64 = override;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 每块最多 模长字节数 - 11
            int blockSize = key.getModulus().bitLength() / 8 - 11;
            byte[] data = plaintext.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // For example, a 2048-bit key gives 256 - 11 = 245-byte blocks, so 600 bytes of text
            // become blocks of 245, 245 and 110 bytes, each encrypting to 256 bytes, 768 in all.
            // doFinal resets the cipher so it can be reused for each block, and empty text
            // produces no blocks.
            for (int offset = 0; offset < data.length; offset += blockSize) {
                out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
