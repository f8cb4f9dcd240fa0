/*
 * Checked exception that carries only a message describing a failed operation.
 */
package com.talmelia.rxpaper.exceptions;

public class UnableToPerformOperationException extends Exception {
    public UnableToPerformOperationException(String message) {
        super(message);
    }
}
