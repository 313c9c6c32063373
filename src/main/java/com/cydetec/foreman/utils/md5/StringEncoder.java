/*
 * Encoder narrowed to strings: one string in, one encoded out.
 */
package com.cydetec.foreman.utils.md5;

public interface StringEncoder extends Encoder {
    String encode(String source) throws EncoderException;
}
