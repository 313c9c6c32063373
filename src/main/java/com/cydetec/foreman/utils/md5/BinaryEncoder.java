/*
 * Interface for turning one byte array into another, encoded.
 */
package com.cydetec.foreman.utils.md5;

public interface BinaryEncoder extends Encoder {
    byte[] encode(byte[] source) throws EncoderException;
}
