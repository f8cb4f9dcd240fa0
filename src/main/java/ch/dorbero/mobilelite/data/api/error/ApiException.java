/*
 * Wraps an ApiError in a Throwable with no message or cause, so the handler can emit it through
 * Observable.error and subscribers can read the kind back.
 */
package ch.dorbero.mobilelite.data.api.error;

public class ApiException extends Throwable {
    private ApiError mApiError;

    public ApiException(ApiError apiError) {
        this.mApiError = apiError;
    }

    public ApiError getApiError() {
        return mApiError;
    }

}
