/*
 * Assigns a SplashActivity's two interactor fields from Dagger providers. create takes one
 * provider per field and keeps both for this injector's lifetime. injectMembers asks each provider
 * for a value and writes it straight into the activity's fields, so those fields must be reachable
 * from this package. The two static inject methods each set one field from a provider passed in
 * per call, without needing an injector instance.
 */
package ch.dorbero.mobilelite.presentation.splash;

import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<GetArticleUrlFromDeepLinkInteractor>
      mGetArticleUrlFromDeepLinkInteractorProvider;

  private final Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider;

  public SplashActivity_MembersInjector(
      Provider<GetArticleUrlFromDeepLinkInteractor> mGetArticleUrlFromDeepLinkInteractorProvider,
      Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider) {
    this.mGetArticleUrlFromDeepLinkInteractorProvider =
        mGetArticleUrlFromDeepLinkInteractorProvider;
    this.mSetCurrentLanguageInteractorProvider = mSetCurrentLanguageInteractorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<GetArticleUrlFromDeepLinkInteractor>
              getArticleUrlFromDeepLinkInteractorProvider,
      Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider) {
    return new SplashActivity_MembersInjector(
        getArticleUrlFromDeepLinkInteractorProvider, setCurrentLanguageInteractorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected before any provider is asked, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if the first provider throws, the second field stays
    // unassigned.
    instance.mGetArticleUrlFromDeepLinkInteractor = mGetArticleUrlFromDeepLinkInteractorProvider.get();
    instance.mSetCurrentLanguageInteractor = mSetCurrentLanguageInteractorProvider.get();
  }

  public static void injectMGetArticleUrlFromDeepLinkInteractor(
      SplashActivity instance,
      Provider<GetArticleUrlFromDeepLinkInteractor> mGetArticleUrlFromDeepLinkInteractorProvider) {
    instance.mGetArticleUrlFromDeepLinkInteractor = mGetArticleUrlFromDeepLinkInteractorProvider
        .get();
  }

  public static void injectMSetCurrentLanguageInteractor(
      SplashActivity instance,
      Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider) {
    instance.mSetCurrentLanguageInteractor = mSetCurrentLanguageInteractorProvider.get();
  }
}
