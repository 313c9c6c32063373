/*
 * Unchecked exception whose getMessage returns its own stored field, not the superclass message.
 */
package com.cydetec.foreman.utils.network.api;

public class HttpException extends RuntimeException {
    private String message;

    public HttpException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
