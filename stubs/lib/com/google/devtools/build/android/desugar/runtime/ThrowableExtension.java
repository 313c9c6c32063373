/*
 * Stand-in for the desugar runtime helper (com.google.devtools.build.android.desugar.runtime),
 * which the desugar tool put into the bytecode these sources were recovered from.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
