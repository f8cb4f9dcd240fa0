/*
 * Reports login state as a Boolean stream by returning ReLoginProvider's updater observable
 * unchanged. The Void input is ignored, and each call returns whatever getUpdater yields at that
 * moment.
 */
package ch.dorbero.mobilelite.domain.account.login;

import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class CheckLoggedInteractor extends BaseInteractor<Void, Boolean> {

    private ReLoginProvider mReLoginProvider;

    @Inject
    public CheckLoggedInteractor(ReLoginProvider reLoginProvider) {
        mReLoginProvider = reLoginProvider;
    }

    @Override
    protected Observable<Boolean> createObservable(Void data) {
        return mReLoginProvider.getUpdater();
    }

}
