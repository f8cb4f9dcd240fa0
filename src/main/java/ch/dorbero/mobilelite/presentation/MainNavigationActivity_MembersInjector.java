/*
 * Fills the eight injectable fields of MainNavigationActivity from eight providers: login
 * checking, link navigation, data-usage consent, deep links, language setting, URL configuration,
 * session access and the front popup presenter. The providers are captured once through the
 * constructor or create. injectMembers later pulls a value from each one and assigns it straight
 * to the activity's field. The static inject methods set one field each, so a caller can fill
 * fields individually without an instance of this class.
 */
package ch.dorbero.mobilelite.presentation;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNavigationActivity_MembersInjector
    implements MembersInjector<MainNavigationActivity> {
  /**
   * Each field keeps a Provider rather than a value, so nothing is resolved until injectMembers or
   * a static inject method calls get().
   */
  private final Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider;

  private final Provider<LoadLinkAndGetNavigationItemInteractor>
      mLoadLinkAndGetNavigationItemInteractorProvider;

  private final Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider;

  private final Provider<GetArticleUrlFromDeepLinkInteractor>
      mGetArticleUrlFromDeepLinkInteractorProvider;

  private final Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider;

  private final Provider<URLConfig> urlConfigProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<FrontPopupPresenter> frontPopupPresenterProvider;

  /**
   * The constructor only stores the providers; their order matches the field assignments in
   * injectMembers and the parameters of create.
   */
  public MainNavigationActivity_MembersInjector(
      Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          mLoadLinkAndGetNavigationItemInteractorProvider,
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider,
      Provider<GetArticleUrlFromDeepLinkInteractor> mGetArticleUrlFromDeepLinkInteractorProvider,
      Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider,
      Provider<URLConfig> urlConfigProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<FrontPopupPresenter> frontPopupPresenterProvider) {
    this.mCheckLoggedInteractorProvider = mCheckLoggedInteractorProvider;
    this.mLoadLinkAndGetNavigationItemInteractorProvider =
        mLoadLinkAndGetNavigationItemInteractorProvider;
    this.mGetDataUsageAcceptedInteractorProvider = mGetDataUsageAcceptedInteractorProvider;
    this.mGetArticleUrlFromDeepLinkInteractorProvider = mGetArticleUrlFromDeepLinkInteractorProvider;
    this.mSetCurrentLanguageInteractorProvider = mSetCurrentLanguageInteractorProvider;
    this.urlConfigProvider = urlConfigProvider;
    this.sessionProvider = sessionProvider;
    this.frontPopupPresenterProvider = frontPopupPresenterProvider;
  }

  /**
   * create forwards all eight providers to the constructor in the same order; since every
   * parameter has a distinct Provider type, a misordered call fails to compile.
   */
  public static MembersInjector<MainNavigationActivity> create(
      Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          mLoadLinkAndGetNavigationItemInteractorProvider,
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider,
      Provider<GetArticleUrlFromDeepLinkInteractor> mGetArticleUrlFromDeepLinkInteractorProvider,
      Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider,
      Provider<URLConfig> urlConfigProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<FrontPopupPresenter> frontPopupPresenterProvider) {
    return new MainNavigationActivity_MembersInjector(
        mCheckLoggedInteractorProvider,
        mLoadLinkAndGetNavigationItemInteractorProvider,
        mGetDataUsageAcceptedInteractorProvider,
        mGetArticleUrlFromDeepLinkInteractorProvider,
        mSetCurrentLanguageInteractorProvider,
        urlConfigProvider,
        sessionProvider,
        frontPopupPresenterProvider);
  }

  @Override
  public void injectMembers(MainNavigationActivity instance) {
    // A null activity is rejected up front with an explicit message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, one get() per field; if a provider throws, the fields
    // assigned before it keep their values and the rest stay unset. The direct assignments also
    // require these activity fields to be non-private and reachable from this package.
    instance.mCheckLoggedInteractor = mCheckLoggedInteractorProvider.get();
    instance.mLoadLinkAndGetNavigationItemInteractor =
        mLoadLinkAndGetNavigationItemInteractorProvider.get();
    instance.mGetDataUsageAcceptedInteractor = mGetDataUsageAcceptedInteractorProvider.get();
    instance.mGetArticleUrlFromDeepLinkInteractor = mGetArticleUrlFromDeepLinkInteractorProvider.get();
    // Every injectMembers call asks each provider again, so injecting twice may replace these
    // objects, depending on how each provider is bound.
    instance.mSetCurrentLanguageInteractor = mSetCurrentLanguageInteractorProvider.get();
    instance.urlConfig = urlConfigProvider.get();
    instance.sessionProvider = sessionProvider.get();
    instance.frontPopupPresenter = frontPopupPresenterProvider.get();
  }

  /**
   * These static helpers set one field each from the given provider and skip the null check, so a
   * null instance throws NullPointerException on the field write.
   */
  public static void injectMCheckLoggedInteractor(
      MainNavigationActivity instance,
      Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider) {
    instance.mCheckLoggedInteractor = mCheckLoggedInteractorProvider.get();
  }

  public static void injectMLoadLinkAndGetNavigationItemInteractor(
      MainNavigationActivity instance,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          mLoadLinkAndGetNavigationItemInteractorProvider) {
    instance.mLoadLinkAndGetNavigationItemInteractor =
        mLoadLinkAndGetNavigationItemInteractorProvider.get();
  }

  public static void injectMGetDataUsageAcceptedInteractor(
      MainNavigationActivity instance,
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {
    instance.mGetDataUsageAcceptedInteractor = mGetDataUsageAcceptedInteractorProvider.get();
  }

  public static void injectMGetArticleUrlFromDeepLinkInteractor(
      MainNavigationActivity instance,
      Provider<GetArticleUrlFromDeepLinkInteractor>
          mGetArticleUrlFromDeepLinkInteractorProvider) {
    instance.mGetArticleUrlFromDeepLinkInteractor = mGetArticleUrlFromDeepLinkInteractorProvider.get();
  }

  public static void injectMSetCurrentLanguageInteractor(
      MainNavigationActivity instance,
      Provider<SetCurrentLanguageInteractor> mSetCurrentLanguageInteractorProvider) {
    instance.mSetCurrentLanguageInteractor = mSetCurrentLanguageInteractorProvider.get();
  }

  /**
   * Same single-field pattern for the URL configuration; injectSessionProvider and
   * injectFrontPopupPresenter below follow it too.
   */
  public static void injectUrlConfig(MainNavigationActivity instance,
      Provider<URLConfig> urlConfigProvider) {
    instance.urlConfig = urlConfigProvider.get();
  }

  public static void injectSessionProvider(MainNavigationActivity instance,
      Provider<SessionProvider> sessionProvider) {
    instance.sessionProvider = sessionProvider.get();
  }

  public static void injectFrontPopupPresenter(MainNavigationActivity instance,
      Provider<FrontPopupPresenter> frontPopupPresenterProvider) {
    // Calling all eight static helpers in turn has the same effect as injectMembers apart from the
    // null check.
    instance.frontPopupPresenter = frontPopupPresenterProvider.get();
  }
}
