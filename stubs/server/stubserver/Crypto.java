// Part of the backend stand-in (stubs/server): the server's RSA key pair and the AES/MD5/SHA-1 the app's own RSAUtil, Aes and DigestUtils use.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RSA: the app encrypts with "RSA/ECB/PKCS1Padding" under the X.509 public key, in blocks of at
 * most 245 bytes, concatenates the 256-byte cipher blocks and sends them in standard Base64.
 * AES: "AES/ECB/PKCS5Padding", key = the login secretStr as UTF-8 bytes, standard Base64.
 */
final class Crypto {

    private final KeyPair keyPair;

    Crypto() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            keyPair = gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** X.509 (SubjectPublicKeyInfo) encoding, standard Base64 without line breaks. */
    String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Decrypts the app's cipherText; throws when it was not made with this server's key. */
    String rsaDecrypt(String base64) throws Exception {
        byte[] all = b64(base64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < all.length; off += 256) {
            out.write(cipher.doFinal(all, off, Math.min(256, all.length - off)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String aesEncrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(b64(base64)), StandardCharsets.UTF_8);
    }

    /** Lowercase hex MD5 of the UTF-8 bytes (MD5Util.getMD5). */
    static String md5(String s) {
        return hex("MD5", s);
    }

    /** Lowercase hex SHA-1 of the UTF-8 bytes (DigestUtils.encryptThisString). */
    static String sha1(String s) {
        return hex("SHA-1", s);
    }

    private static String hex(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A '+' turned into a space by form decoding, or a line break, is put back or dropped. */
    private static byte[] b64(String s) {
        return Base64.getDecoder().decode(s.replace(' ', '+').replaceAll("[\\r\\n]", ""));
    }
}
