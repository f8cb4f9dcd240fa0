/*
 * Error kinds that ApiErrorHandler attaches to ApiException when a response fails its checks.
 */
package ch.dorbero.mobilelite.data.api.error;

public enum  ApiError {
    UNKNOWN,
    NOT_LOGGED,
    OPERATION_ERROR,
    INVALID_DATA,
    PASSWORD_MISMATCH,
    DUPLICATE_NAME_OR_EMAIL,
    NOT_ACTIVATED,
    LOGIN_BAD_CREDENTIALS
}
