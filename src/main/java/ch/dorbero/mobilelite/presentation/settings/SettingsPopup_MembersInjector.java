/*
 * Sets SettingsPopup's two package-visible injected fields, the presenter and the session
 * provider, by pulling one value from each Provider; the SettingsPopup constructor reaches this
 * through the component's inject call.
 */
package ch.dorbero.mobilelite.presentation.settings;

import ch.dorbero.mobilelite.data.api.SessionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPopup_MembersInjector implements MembersInjector<SettingsPopup> {
  private final Provider<SettingsPresenter> mSettingsPresenterProvider;

  private final Provider<SessionProvider> sessionProvider;

  public SettingsPopup_MembersInjector(
      Provider<SettingsPresenter> mSettingsPresenterProvider,
      Provider<SessionProvider> sessionProvider) {
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(SettingsPopup instance) {
    // Fails fast with a clear message instead of a bare field-access exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared or new instance depends on
    // the provider's scope.
    instance.mSettingsPresenter = mSettingsPresenterProvider.get();
    instance.sessionProvider = sessionProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SettingsPopup> create(
      Provider<SettingsPresenter> mSettingsPresenterProvider,
      Provider<SessionProvider> sessionProvider) {
    return new SettingsPopup_MembersInjector(mSettingsPresenterProvider, sessionProvider);
  }

  /**
   * Sets only the presenter field, for callers injecting fields one at a time.
   */
  public static void injectMSettingsPresenter(
      SettingsPopup instance, Provider<SettingsPresenter> mSettingsPresenterProvider) {
    instance.mSettingsPresenter = mSettingsPresenterProvider.get();
  }

  /**
   * Sets only the session provider field, mirroring injectMSettingsPresenter.
   */
  public static void injectSessionProvider(
      SettingsPopup instance, Provider<SessionProvider> sessionProviderProvider) {
    instance.sessionProvider = sessionProviderProvider.get();
  }
}
