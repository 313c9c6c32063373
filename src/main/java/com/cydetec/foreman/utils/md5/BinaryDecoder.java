/*
 * Interface for turning one byte array into another, decoded.
 */
package com.cydetec.foreman.utils.md5;

public interface BinaryDecoder extends Decoder {
    byte[] decode(byte[] source) throws DecoderException;
}
