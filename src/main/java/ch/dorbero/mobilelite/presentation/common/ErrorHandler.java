/*
 * Single callback through which callers pass a Throwable for handling.
 */
package ch.dorbero.mobilelite.presentation.common;

public interface ErrorHandler {
    void handleError(Throwable t);
}
