/*
 * Builds EditProfilePresenter instances for Dagger. Each get call asks all six providers for a
 * value, passes them to the presenter's constructor in its parameter order, and then runs the
 * members injector on the new object before returning it. The factory keeps no presenter itself,
 * so any reuse of one instance across calls has to come from outside it.
 */
package ch.dorbero.mobilelite.presentation.account.edit_profile;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.domain.account.profile.DeleteProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ModifyProfileInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Run on each new presenter after construction through MembersInjectors.injectMembers, which
   * returns that same instance.
   */
  private final MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

  private final Provider<AccountRouter> routerProvider;

  private final Provider<ModifyProfileInteractor> modifyProfileInteractorProvider;

  private final Provider<GetProfileInteractor> getProfileInteractorProvider;

  private final Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<ReLoginProvider> reLoginProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<AccountRouter> routerProvider,
      Provider<ModifyProfileInteractor> modifyProfileInteractorProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider,
      Provider<DeleteProfileInteractor> deleteProfileInteractorProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<ReLoginProvider> reLoginProvider) {
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    this.routerProvider = routerProvider;
    this.modifyProfileInteractorProvider = modifyProfileInteractorProvider;
    this.getProfileInteractorProvider = getProfileInteractorProvider;
    this.deleteProfileInteractorProvider = deleteProfileInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.reLoginProvider = reLoginProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The argument order must match EditProfilePresenter's constructor: router, modify, get,
    // delete, session and re-login interactors and providers, and the providers are called in that
    // order.
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector,
        new EditProfilePresenter(
            routerProvider.get(),
            modifyProfileInteractorProvider.get(),
            getProfileInteractorProvider.get(),
            deleteProfileInteractorProvider.get(),
            sessionProvider.get(),
            reLoginProvider.get()));
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get is
   * called.
   */
  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<AccountRouter> routerProvider,
      Provider<ModifyProfileInteractor> modifyProfileInteractorProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider,
      Provider<DeleteProfileInteractor> deleteProfileInteractorProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<ReLoginProvider> reLoginProvider) {
    return new EditProfilePresenter_Factory(
        editProfilePresenterMembersInjector,
        routerProvider,
        modifyProfileInteractorProvider,
        getProfileInteractorProvider,
        deleteProfileInteractorProvider,
        sessionProvider,
        reLoginProvider);
  }
}
