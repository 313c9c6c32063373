package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * Byte-array form of Encoder; raw bytes in, encoded bytes out.
 */
public interface BinaryEncoder extends Encoder {

    /**
     * <p>
     * Encodes a <code>byte[]</code> and returns the encoded <code>byte[]</code> <tt>byte[] encode(byte[] source);</tt>
     * </p>
     * 
     * @return A encoded array of byte.
     * @throws EncoderException
     */
    public byte[] encode(byte[] array) throws EncoderException;
}
