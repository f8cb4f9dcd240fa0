/*
 * Use case that deletes the current profile through ProfileRepository. It takes no input. The
 * observable it returns is exactly the one deleteProfile() produces, so completion and errors come
 * straight from the repository.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class DeleteProfileInteractor extends BaseInteractor<Void, Void> {
    private ProfileRepository mRepository;

    @Inject
    public DeleteProfileInteractor(ProfileRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<Void> createObservable(Void data) {
        return mRepository.deleteProfile();
    }
}
