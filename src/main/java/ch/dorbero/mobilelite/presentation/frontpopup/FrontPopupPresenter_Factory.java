/*
 * Creates FrontPopupPresenter for Dagger: each get call constructs a new presenter from the
 * Context, URLConfig and SessionProvider providers, then passes it through the members injector
 * before returning it. Because of that order, any field injection happens after the constructor
 * has already built the presenter's own interactor and model. The static create method only
 * bundles the four arguments into a new factory.
 */
package ch.dorbero.mobilelite.presentation.frontpopup;

import android.content.Context;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FrontPopupPresenter_Factory implements Factory<FrontPopupPresenter> {
  private final MembersInjector<FrontPopupPresenter> frontPopupPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<URLConfig> urlConfigProvider;

  private final Provider<SessionProvider> sessionProvider;

  public FrontPopupPresenter_Factory(
      MembersInjector<FrontPopupPresenter> frontPopupPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<URLConfig> urlConfigProvider,
      Provider<SessionProvider> sessionProvider) {
    this.frontPopupPresenterMembersInjector = frontPopupPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.urlConfigProvider = urlConfigProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FrontPopupPresenter get() {
    // injectMembers returns the instance it was given, so its result is the freshly built
    // presenter.
    return MembersInjectors.injectMembers(
        frontPopupPresenterMembersInjector,
        new FrontPopupPresenter(
            contextProvider.get(), urlConfigProvider.get(), sessionProvider.get()));
  }

  public static Factory<FrontPopupPresenter> create(
      MembersInjector<FrontPopupPresenter> frontPopupPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<URLConfig> urlConfigProvider,
      Provider<SessionProvider> sessionProvider) {
    return new FrontPopupPresenter_Factory(
        frontPopupPresenterMembersInjector, contextProvider, urlConfigProvider, sessionProvider);
  }
}
