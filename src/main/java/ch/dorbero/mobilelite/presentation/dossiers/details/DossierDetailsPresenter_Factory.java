/*
 * Dagger factory for DossierDetailsPresenter. Each get() asks all seven dependency providers for a
 * value, constructs a new presenter with them, and then passes it through the members injector.
 * The result of that injection is what get() returns. No instance is cached, so each call yields a
 * separate presenter.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.dossiers.details.GetDossierDetailsInteractor;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DossierDetailsPresenter_Factory implements Factory<DossierDetailsPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter or its
   * supertypes.
   */
  private final MembersInjector<DossierDetailsPresenter> dossierDetailsPresenterMembersInjector;
  private final Provider<GetDossierDetailsInteractor> getDossierDetailsInteractorProvider;
  private final Provider<DossierDetailsMapper> dossierDetailsMapperProvider;
  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;
  private final Provider<LoadLinkAndGetNavigationItemInteractor>
      loadLinkAndGetNavigationItemInteractorProvider;
  private final Provider<PutReadArticleInteractor> putReadArticleInteractorProvider;
  private final Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;
  private final Provider<URLConfig> urlConfigProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public DossierDetailsPresenter_Factory(
      MembersInjector<DossierDetailsPresenter> dossierDetailsPresenterMembersInjector,
      Provider<GetDossierDetailsInteractor> getDossierDetailsInteractorProvider,
      Provider<DossierDetailsMapper> dossierDetailsMapperProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          loadLinkAndGetNavigationItemInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<URLConfig> urlConfigProvider) {
    this.dossierDetailsPresenterMembersInjector = dossierDetailsPresenterMembersInjector;
    this.getDossierDetailsInteractorProvider = getDossierDetailsInteractorProvider;
    this.dossierDetailsMapperProvider = dossierDetailsMapperProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.loadLinkAndGetNavigationItemInteractorProvider = loadLinkAndGetNavigationItemInteractorProvider;
    this.putReadArticleInteractorProvider = putReadArticleInteractorProvider;
    this.getReadArticlesInteractorProvider = getReadArticlesInteractorProvider;
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public DossierDetailsPresenter get() {
    // Construction happens first and member injection second. The constructor therefore cannot
    // rely on members that the injector sets.
    return MembersInjectors.injectMembers(
        dossierDetailsPresenterMembersInjector,
        new DossierDetailsPresenter(
            getDossierDetailsInteractorProvider.get(),
            dossierDetailsMapperProvider.get(),
            mainNavigationRouterProvider.get(),
            loadLinkAndGetNavigationItemInteractorProvider.get(),
            putReadArticleInteractorProvider.get(),
            getReadArticlesInteractorProvider.get(),
            urlConfigProvider.get()));
  }

  /**
   * Static entry point that wraps the providers in a new factory; like the constructor, it calls
   * none of them.
   */
  public static Factory<DossierDetailsPresenter> create(
      MembersInjector<DossierDetailsPresenter> dossierDetailsPresenterMembersInjector,
      Provider<GetDossierDetailsInteractor> getDossierDetailsInteractorProvider,
      Provider<DossierDetailsMapper> dossierDetailsMapperProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          loadLinkAndGetNavigationItemInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<URLConfig> urlConfigProvider) {
    return new DossierDetailsPresenter_Factory(
        dossierDetailsPresenterMembersInjector,
        getDossierDetailsInteractorProvider,
        dossierDetailsMapperProvider,
        mainNavigationRouterProvider,
        loadLinkAndGetNavigationItemInteractorProvider,
        putReadArticleInteractorProvider,
        getReadArticlesInteractorProvider,
        urlConfigProvider);
  }
}
