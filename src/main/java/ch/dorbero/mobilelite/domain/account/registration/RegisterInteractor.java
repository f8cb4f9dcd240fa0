/*
 * Sends a registration request. The model passed in goes unchanged to the API provider, and the
 * resulting observable, which carries no value, is what this interactor exposes.
 */
package ch.dorbero.mobilelite.domain.account.registration;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class RegisterInteractor extends BaseInteractor<RegisterModel, Void> {

    private ApiProvider mApiProvider;

    @Inject
    public RegisterInteractor(ApiProvider apiProvider) {
        mApiProvider = apiProvider;
    }

    /**
     * No validation or mapping happens here, so any checks on the model must be done before the
     * interactor is run.
     */
    @Override
    protected Observable<Void> createObservable(RegisterModel model) {
        return mApiProvider.register(model);
    }
}
