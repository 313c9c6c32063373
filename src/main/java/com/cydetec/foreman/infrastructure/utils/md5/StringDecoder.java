package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * String form of Decoder. A call whose static argument type is String binds here, not to
 * decode(Object).
 */
public interface StringDecoder extends Decoder {

    /**
     * Decodes a String and returns a String.
     *
     * @param source
     *            the String to decode
     * @return the decoeded String
     * @throws DecoderException
     *             A decoder exception is thrown if a Decoder encounters a failure condition during a decode.
     */
    public String decode(String source) throws DecoderException;
}
