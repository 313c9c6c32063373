package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * String form of Encoder. A call whose static argument type is String binds here, not to
 * encode(Object).
 */
public interface StringEncoder extends Encoder {

    /**
     * Encodes a String and returns a String.
     *
     * @param source
     *            the String to encode
     * @return the encoded String
     * @throws EncoderException
     *             An encoder exception is thrown if an Encoder encounters a failure condition during an encode.
     */
    public String encode(String source) throws EncoderException;
}
