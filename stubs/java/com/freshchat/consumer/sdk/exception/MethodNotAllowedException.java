/*
 * A stand-in for Freshchat's MethodNotAllowedException (com.freshchat.consumer.sdk.exception),
 * which no registry here serves.
 */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
