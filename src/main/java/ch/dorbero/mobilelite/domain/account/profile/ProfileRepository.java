/*
 * Profile data operations used by the interactors in this package, all exposed as RxJava
 * Observables. The two read methods deliver a ProfileModel and the rest signal completion as Void.
 * ModifyProfileInteractor chains modifyProfile into reloadProfile, and
 * ObserveReloadEventInteractor calls clearCache on each reload signal.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;

import rx.Observable;

public interface ProfileRepository {

    Observable<ProfileModel> reloadProfile();

    Observable<ProfileModel> getProfile();

    Observable<Void> clearCache();

    Observable<Void> clearProfile();

    Observable<Void> modifyProfile(ModifyProfileModel model);

    Observable<Void> deleteProfile();

}
