/*
 * Unchecked exception whose getMessage returns the stored message; the superclass's own message
 * stays null.
 */
package com.cydetec.foreman.infrastructure.utils.network.api;

public class HttpException extends RuntimeException{

    private String message;

    public HttpException(String message) {
        this.message=message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
