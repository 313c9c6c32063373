/*
 * An IOException subtype with no message; it adds no members.
 */
package com.cydetec.foreman.infrastructure.utils.encoder;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
