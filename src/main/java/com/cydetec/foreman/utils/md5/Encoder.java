/*
 * Base encoding interface that takes and returns any object.
 */
package com.cydetec.foreman.utils.md5;

public interface Encoder {
    Object encode(Object source) throws EncoderException;
}
