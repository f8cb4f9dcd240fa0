/*
 * Dagger factory that builds LoadLinkAndGetNavigationItemInteractor from five dependency providers
 * and a members injector. Each get() call asks every provider for a value, constructs a new
 * interactor with them, and then runs the members injector on it. The factory itself keeps no
 * instance between calls.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.data.api.Mapper;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadLinkAndGetNavigationItemInteractor_Factory implements Factory<LoadLinkAndGetNavigationItemInteractor> {
  /**
   * Applied after construction, so it sees a fully built interactor.
   */
  private final MembersInjector<LoadLinkAndGetNavigationItemInteractor>
      loadLinkAndGetNavigationItemInteractorMembersInjector;

  /**
   * Each provider is queried once per get() call, not when the factory is created.
   */
  private final Provider<URLConfig> urlConfigProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  private final Provider<DossierDetailsRepository> dossierRepositoryProvider;

  public LoadLinkAndGetNavigationItemInteractor_Factory(
      MembersInjector<LoadLinkAndGetNavigationItemInteractor>
          loadLinkAndGetNavigationItemInteractorMembersInjector,
      Provider<URLConfig> urlConfigProvider,
      Provider<Mapper> mapperProvider,
      Provider<Gson> gsonProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<DossierDetailsRepository> dossierRepositoryProvider) {
    this.loadLinkAndGetNavigationItemInteractorMembersInjector =
        loadLinkAndGetNavigationItemInteractorMembersInjector;
    this.urlConfigProvider = urlConfigProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    this.dossierRepositoryProvider = dossierRepositoryProvider;
  }

  /**
   * The providers are queried in constructor-parameter order: URL config, mapper, Gson, article
   * repository, dossier repository. The new object then goes through the members injector, whose
   * return value is the interactor handed back.
   */
  @Override
  public LoadLinkAndGetNavigationItemInteractor get() {
    return MembersInjectors.injectMembers(
        loadLinkAndGetNavigationItemInteractorMembersInjector,
        new LoadLinkAndGetNavigationItemInteractor(
            urlConfigProvider.get(),
            mapperProvider.get(),
            gsonProvider.get(),
            articlesRepositoryProvider.get(),
            dossierRepositoryProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor; no provider is
   * resolved here.
   */
  public static Factory<LoadLinkAndGetNavigationItemInteractor> create(
      MembersInjector<LoadLinkAndGetNavigationItemInteractor>
          loadLinkAndGetNavigationItemInteractorMembersInjector,
      Provider<URLConfig> urlConfigProvider,
      Provider<Mapper> mapperProvider,
      Provider<Gson> gsonProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<DossierDetailsRepository> dossierRepositoryProvider) {
    return new LoadLinkAndGetNavigationItemInteractor_Factory(
        loadLinkAndGetNavigationItemInteractorMembersInjector,
        urlConfigProvider,
        mapperProvider,
        gsonProvider,
        articlesRepositoryProvider,
        dossierRepositoryProvider);
  }
}
