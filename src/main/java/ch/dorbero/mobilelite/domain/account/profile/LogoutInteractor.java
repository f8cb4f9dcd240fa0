/*
 * Use case for logging out. It returns the ProfileRepository.clearProfile() observable unchanged,
 * so logging out amounts to clearing the stored profile. This class has no scope annotation,
 * unlike the other profile interactors.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

public class LogoutInteractor extends BaseInteractor<Void, Void> {
    private ProfileRepository mProfileRepository;

    @Inject
    public LogoutInteractor(ProfileRepository profileRepository) {
        mProfileRepository = profileRepository;
    }

    @Override
    protected Observable<Void> createObservable(Void data) {
        return mProfileRepository.clearProfile();
    }
}
