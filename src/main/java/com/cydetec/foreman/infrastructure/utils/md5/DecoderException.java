package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * Thrown by the Decoder interfaces of this package when decoding fails.
 */
public class DecoderException extends Exception {
}
