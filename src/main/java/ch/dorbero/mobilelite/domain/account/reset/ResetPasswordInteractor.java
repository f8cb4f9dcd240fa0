/*
 * Starts a password reset for an email address. The string is wrapped in a new
 * ResetPasswordRequestModel with only its mail set, and the API provider's passwordReset
 * observable, which carries no value, is returned.
 */
package ch.dorbero.mobilelite.domain.account.reset;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.ResetPasswordRequestModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ResetPasswordInteractor extends BaseInteractor<String, Void> {

    private ApiProvider mApiProvider;

    @Inject
    ResetPasswordInteractor(ApiProvider apiProvider) {
        mApiProvider = apiProvider;
    }

    @Override
    protected Observable<Void> createObservable(String mail) {
        // A fresh request model is built on each call, so separate resets share no request state.
        ResetPasswordRequestModel model = new ResetPasswordRequestModel();
        model.setMail(mail);
        return mApiProvider.passwordReset(model);
    }
}
