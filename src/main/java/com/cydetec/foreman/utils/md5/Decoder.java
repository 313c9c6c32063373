/*
 * Base decoding interface that takes and returns any object.
 */
package com.cydetec.foreman.utils.md5;

public interface Decoder {
    Object decode(Object source) throws DecoderException;
}
