/*
 * Turns server responses that report failure into ApiException errors on RxJava Observables. Each
 * method takes an upstream Observable and returns one that flatMaps every item. A response that
 * passes its check is re-emitted unchanged. A failing one ends the stream with an error carrying
 * an ApiError kind chosen from the response's status and message code.
 */
package ch.dorbero.mobilelite.data.api.error;

import ch.dorbero.mobilelite.data.api.response.LoginResponse;
import ch.dorbero.mobilelite.data.api.response.MessageResponse;
import ch.dorbero.mobilelite.data.api.response.Status;
import ch.dorbero.mobilelite.data.api.response.StatusResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Singleton built with an injected Gson; only bookmarkList uses the Gson, to parse JSON objects.
 */
@Singleton
public class ApiErrorHandler {
    private Gson mGson;

    @Inject
    public ApiErrorHandler(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Any status other than LOGGED_IN fails. NOT_ACTIVATED and BAD_CREDENTIALS get their own
     * kinds, and every other status, including null, falls back to OPERATION_ERROR.
     */
    public Observable<LoginResponse> signIn(Observable<LoginResponse> observable) {
        return observable.flatMap(loginResponse -> {
            Status status = loginResponse.getStatus();
            if (!Status.LOGGED_IN.equals(status)) {
                ApiError e = ApiError.OPERATION_ERROR;
                if(Status.NOT_ACTIVATED.equals(status)) {
                    e = ApiError.NOT_ACTIVATED;
                } else if(Status.BAD_CREDENTIALS.equals(status)) {
                    e = ApiError.LOGIN_BAD_CREDENTIALS;
                }
                return Observable.error(new ApiException(e));
            }
            return Observable.just(loginResponse);
        });
    }

    /**
     * Works like signIn but also reads the message code: a NOT_OK status with message 3 becomes
     * INVALID_DATA, and BAD_CREDENTIALS is not singled out here.
     */
    public Observable<LoginResponse> login(Observable<LoginResponse> observable) {
        return observable.flatMap(loginResponse -> {
            Status status = loginResponse.getStatus();
            int message = loginResponse.getMessage();
            if (!Status.LOGGED_IN.equals(status)) {
                ApiError e = ApiError.OPERATION_ERROR;
                if(Status.NOT_ACTIVATED.equals(status)) {
                    e = ApiError.NOT_ACTIVATED;
                } else if (Status.NOT_OK.equals(status) && message == 3) {
                    e = ApiError.INVALID_DATA;
                }
                return Observable.error(new ApiException(e));
            }
            return Observable.just(loginResponse);
        });
    }

    /**
     * Success means status OK; otherwise only the message code matters. Code 1 gives
     * PASSWORD_MISMATCH, 9 gives DUPLICATE_NAME_OR_EMAIL, and anything else gives OPERATION_ERROR.
     * For example, NOT_OK with message 9 fails with DUPLICATE_NAME_OR_EMAIL.
     */
    public Observable<MessageResponse> register(Observable<MessageResponse> observable) {
        return observable.flatMap(messageResponse -> {
            Status status = messageResponse.getStatus();
            int message = messageResponse.getMessage();
            if (!Status.OK.equals(status)) {
                ApiError e = ApiError.OPERATION_ERROR;
                if (message == 1) {
                    e = ApiError.PASSWORD_MISMATCH;
                } else if (message == 9) {
                    e = ApiError.DUPLICATE_NAME_OR_EMAIL;
                }
                return Observable.error(new ApiException(e));
            }
            return Observable.just(messageResponse);
        });
    }

    public Observable<MessageResponse> passwordReset(Observable<MessageResponse> observable) {
        return observable.flatMap(messageResponse -> {
            Status status = messageResponse.getStatus();
            if (!Status.OK.equals(status)) {
                return Observable.error(new ApiException(ApiError.OPERATION_ERROR));
            }
            return Observable.just(messageResponse);
        });
    }

    /**
     * A successful list arrives as non-object JSON, such as an array, and passes through
     * untouched. Any JSON object is read as a StatusResponse and always fails: with NOT_LOGGED if
     * it reports that, otherwise with OPERATION_ERROR.
     */
    public Observable<JsonElement> bookmarkList(Observable<JsonElement> observable) {
        return observable.flatMap(jsonElement -> {
            if (jsonElement.isJsonObject()) {
                StatusResponse statusResponse = mGson.fromJson(jsonElement, StatusResponse.class);
                ApiError e = statusResponse.isNotLogged() ? ApiError.NOT_LOGGED : ApiError.OPERATION_ERROR;
                return Observable.error(new ApiException(e));
            }
            return Observable.just(jsonElement);
        });
    }

    /**
     * Only not-logged responses can fail here; every other status passes whatever its message.
     */
    public Observable<MessageResponse> checkBookmark(Observable<MessageResponse> observable) {
        return observable.flatMap(messageResponse -> {
            // a "not logged" response with message 12 is passed through
            if (messageResponse.isNotLogged() && messageResponse.getMessage() != 12) {
                return Observable.error(new ApiException(ApiError.NOT_LOGGED));
            }
            return Observable.just(messageResponse);
        });
    }

    /**
     * Generic check for any StatusResponse subtype: only a not-logged response fails, with
     * NOT_LOGGED, and passing items keep their type T downstream.
     */
    public <T extends StatusResponse> Observable<T> checkLogged(Observable<T> observable) {
        return observable.flatMap(t -> {
            if (t.isNotLogged()) {
                return Observable.error(new ApiException(ApiError.NOT_LOGGED));
            }
            return Observable.just(t);
        });
    }

}
