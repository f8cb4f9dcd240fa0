/*
 * Supplies GetArticleUrlFromDeepLinkInteractor instances to Dagger. Each get() reads the current
 * ApiProvider and SettingsRepository from their providers, builds a new interactor with them, and
 * then passes it through the members injector before returning it. Nothing is cached between
 * calls, so each request yields a separate object holding whatever the two providers returned at
 * that moment.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetArticleUrlFromDeepLinkInteractor_Factory implements Factory<GetArticleUrlFromDeepLinkInteractor> {
  private final MembersInjector<GetArticleUrlFromDeepLinkInteractor> getArticleUrlFromDeepLinkInteractorMembersInjector;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetArticleUrlFromDeepLinkInteractor_Factory(
      MembersInjector<GetArticleUrlFromDeepLinkInteractor>
          getArticleUrlFromDeepLinkInteractorMembersInjector,
      Provider<ApiProvider> apiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.getArticleUrlFromDeepLinkInteractorMembersInjector =
        getArticleUrlFromDeepLinkInteractorMembersInjector;
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetArticleUrlFromDeepLinkInteractor get() {
    // The providers are read in the order of the constructor's parameters, API first and settings
    // second. Swapping the order would still compile only if both types matched, and they do not.
    return MembersInjectors.injectMembers(
        getArticleUrlFromDeepLinkInteractorMembersInjector,
        new GetArticleUrlFromDeepLinkInteractor(
            apiProvider.get(), settingsRepositoryProvider.get()));
  }

  /**
   * Static entry point; it takes the same three arguments as the constructor and simply forwards
   * them.
   */
  public static Factory<GetArticleUrlFromDeepLinkInteractor> create(
      MembersInjector<GetArticleUrlFromDeepLinkInteractor>
          getArticleUrlFromDeepLinkInteractorMembersInjector,
      Provider<ApiProvider> apiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetArticleUrlFromDeepLinkInteractor_Factory(
        getArticleUrlFromDeepLinkInteractorMembersInjector,
        apiProvider,
        settingsRepositoryProvider);
  }
}
