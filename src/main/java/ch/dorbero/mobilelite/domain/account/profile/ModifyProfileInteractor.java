/*
 * Use case that saves profile changes and then reloads the profile. Callers only learn that the
 * update finished, not what the new profile is.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ModifyProfileInteractor extends BaseInteractor<ModifyProfileModel, Void> {

    private ProfileRepository mRepository;

    @Inject
    public ModifyProfileInteractor(ProfileRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<Void> createObservable(ModifyProfileModel modifyProfileModel) {
        // Each item from modifyProfile triggers reloadProfile, and each reloaded profile is mapped
        // to null so the result fits Observable<Void>. If modifyProfile emits nothing, no reload
        // happens. If it errors, the error passes on and the reload is skipped.
        return mRepository.modifyProfile(modifyProfileModel)
                          .flatMap(profile -> mRepository.reloadProfile())
                          .map(profile -> {return null;});
    }
}
