package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * Byte-array form of Decoder; raw bytes in, decoded bytes out.
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes a <code>byte[]</code> and returns the decoded <code>byte[]</code>
     *
     * @return A decoded array of byte.
     * @throws DecoderException
     *             A generic exception indicating that decoding failed
     */
    public byte[] decode(byte[] array) throws DecoderException;
}
