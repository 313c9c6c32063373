/*
 * An IOException subtype that carries only a message string.
 */
package com.cydetec.foreman.infrastructure.utils.encoder;

import java.io.IOException;

public class CEFormatException extends IOException {

    public CEFormatException(String s) {
        super(s);
    }
}
