/*
 * Retries a wrapped Observable after logging the user in again when it fails with a not-logged
 * error. Stored credentials come from ReLoginProvider: password sign-in is tried before social
 * login, and with neither the retry fails with NOT_LOGGED. One login Observable is built per
 * handler and reused for every retry, and cast() lets the same instance be applied to streams of
 * any element type.
 */
package ch.dorbero.mobilelite.data.api.relogin;

import android.util.Pair;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.api.Utils;
import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiException;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;

import com.jakewharton.rx.transformer.ReplayingShare;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ReLoginHandler<T> implements Observable.Transformer<T, T> {

    private ApiProvider mApiProvider;
    private ReLoginProvider mReLoginProvider;
    private Observable mReLoginObservable;

    public ReLoginHandler(final ApiProvider provider, final ReLoginProvider reLoginProvider) {
        mApiProvider = provider;
        mReLoginProvider = reLoginProvider;
        // The lambda inside flatMap runs on subscription, so credentials are read when a re-login
        // starts, not when the handler is built.
        mReLoginObservable = Observable.just(1)
                .flatMap(n -> {
                    SignInRequestModel signIn = mReLoginProvider.getSignInModel();
                    if (signIn != null) {
                        return mApiProvider.signIn(signIn);
                    }
                    SocialLoginRequestModel socialLogin = mReLoginProvider.getSocialLoginModel();
                    if (socialLogin != null) {
                        return mApiProvider.login(socialLogin);
                    }
                    return Observable.error(new ApiException(ApiError.NOT_LOGGED));
                })
                .delay(700, TimeUnit.MILLISECONDS)
                .compose(ReplayingShare.instance())
                .toList().last();
    }

    @Override
    public Observable<T> call(final Observable<T> tObservable) {
        return tObservable
                .retryWhen(errors ->
                        errors
                                .flatMap(e -> {
                                    if (Utils.isNotLoggedError(e)) {
                                        return Observable.just(e);
                                    }
                                    // Any other error ends retrying and reaches the subscriber
                                    // unchanged.
                                    return Observable.error(e);
                                })
                                .zipWith(Observable.range(1, 10), Pair::create)
                                .flatMap(pairs -> {
                                    int retryCount = pairs.second;
                                    Throwable error = pairs.first;
                                    // Errors 1 to 4 each trigger a re-login and retry; the fifth
                                    // not-logged error ends the stream with that error.
                                    if (retryCount > 4) {
                                        return Observable.error(error);
                                    }
                                    return Observable.just(error);
                                })
                                .flatMap(e -> mReLoginObservable)
                );
    }

    @SuppressWarnings("unchecked")
    public <R> Observable.Transformer<R, R> cast() {
        return (Observable.Transformer<R, R>) this;
    }
}
