/*
 * Decoder narrowed to strings: one string in, one decoded out.
 */
package com.cydetec.foreman.utils.md5;

public interface StringDecoder extends Decoder {
    String decode(String source) throws DecoderException;
}
