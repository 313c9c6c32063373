package com.cydetec.foreman.infrastructure.utils.md5;

/**
 * Thrown by the Encoder interfaces of this package when encoding fails.
 */
public class EncoderException extends Exception {
}
