/*
 * Turns API failures into string resource ids for showing to the user. The Throwable overload
 * sorts the error by type and hands API exceptions to the enum overload, which picks a message per
 * error kind.
 */
package ch.dorbero.mobilelite.utils;

import android.support.annotation.StringRes;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiException;

import java.io.IOException;

public class ApiErrorMapper {

    @StringRes
    public static int map(ApiError apiError) {
        // Switching on a null enum reference throws NullPointerException rather than reaching the
        // default branch.
        switch (apiError) {
            case NOT_LOGGED:
                return R.string.GENERAL_ERROR_NOT_LOGGED;
            case OPERATION_ERROR:
                return R.string.GENERAL_ERROR_MESSAGE;
            case PASSWORD_MISMATCH:
                return R.string.ACCOUNT_PASSWORD_MISMATCH_ERROR;
            case DUPLICATE_NAME_OR_EMAIL:
                return R.string.ACCOUNT_DUPLICATE_NAME_OR_EMAIL_ERROR;
            // INVALID_DATA and UNKNOWN fall through to the same generic message used for
            // OPERATION_ERROR and any unlisted value.
            case INVALID_DATA:
            case UNKNOWN:
                return R.string.GENERAL_ERROR_MESSAGE;
            case NOT_ACTIVATED:
                return R.string.GENERAL_ERROR_NOT_ACTIVATED;
            case LOGIN_BAD_CREDENTIALS:
                return R.string.GENERAL_ERROR_BAD_CREDENTIALS;
            default:
                return R.string.GENERAL_ERROR_MESSAGE;
        }
    }

    @StringRes
    public static int map(Throwable throwable) {
        // A null throwable fails both instanceof checks and gets the generic message.
        if (throwable instanceof ApiException) {
            return map(((ApiException) throwable).getApiError());
        }

        if (throwable instanceof IOException) {
            return R.string.GENERAL_ERROR_NETWORK;
        }

        return R.string.GENERAL_ERROR_MESSAGE;
    }
}
