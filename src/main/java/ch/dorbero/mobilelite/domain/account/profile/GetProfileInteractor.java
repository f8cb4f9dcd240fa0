/*
 * Use case that reads the profile through ProfileRepository.getProfile() and passes the resulting
 * ProfileModel stream on unchanged. Its input is Void. Whether the value comes from a cache or a
 * fresh load is up to the repository; ReloadProfileInteractor is the explicit reload path.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetProfileInteractor extends BaseInteractor<Void, ProfileModel> {

    private ProfileRepository mRepository;

    @Inject
    public GetProfileInteractor(ProfileRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<ProfileModel> createObservable(Void data) {
        return mRepository.getProfile();
    }
}
