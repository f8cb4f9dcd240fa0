/*
 * Use case that explicitly reloads the profile through ProfileRepository.reloadProfile() and hands
 * the resulting ProfileModel stream back unchanged. Use getProfile via GetProfileInteractor for
 * the plain read. Its input is Void.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ReloadProfileInteractor extends BaseInteractor<Void, ProfileModel> {

    private ProfileRepository mRepository;

    @Inject
    public ReloadProfileInteractor(ProfileRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<ProfileModel> createObservable(Void data) {
        return mRepository.reloadProfile();
    }
}
