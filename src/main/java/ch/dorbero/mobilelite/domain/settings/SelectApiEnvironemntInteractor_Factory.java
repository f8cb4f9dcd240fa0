/*
 * Builds SelectApiEnvironemntInteractor instances for Dagger. Each get() pulls a URLConfig from
 * its provider and passes it to the constructor. It then runs the members injector on the new
 * object before returning it. Both collaborators are fixed at construction, so every get() call
 * repeats the whole sequence and yields a fresh interactor.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectApiEnvironemntInteractor_Factory implements Factory<SelectApiEnvironemntInteractor> {
  private final MembersInjector<SelectApiEnvironemntInteractor>
      selectApiEnvironemntInteractorMembersInjector;

  private final Provider<URLConfig> urlConfigProvider;

  public SelectApiEnvironemntInteractor_Factory(
      MembersInjector<SelectApiEnvironemntInteractor>
          selectApiEnvironemntInteractorMembersInjector,
      Provider<URLConfig> urlConfigProvider) {
    this.selectApiEnvironemntInteractorMembersInjector =
        selectApiEnvironemntInteractorMembersInjector;
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public SelectApiEnvironemntInteractor get() {
    // MembersInjectors.injectMembers calls injectMembers on the object and returns that same
    // object, so field injection always follows constructor injection.
    return MembersInjectors.injectMembers(
        selectApiEnvironemntInteractorMembersInjector,
        new SelectApiEnvironemntInteractor(urlConfigProvider.get()));
  }

  public static Factory<SelectApiEnvironemntInteractor> create(
      MembersInjector<SelectApiEnvironemntInteractor> selectApiEnvironemntInteractorMembersInjector,
      Provider<URLConfig> urlConfigProvider) {
    return new SelectApiEnvironemntInteractor_Factory(
        selectApiEnvironemntInteractorMembersInjector, urlConfigProvider);
  }
}
