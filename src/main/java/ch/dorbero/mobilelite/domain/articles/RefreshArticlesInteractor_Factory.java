/*
 * Dagger factory for RefreshArticlesInteractor. It holds one repository provider and a members
 * injector. Each get() call builds a new interactor from a fresh provider value and then runs the
 * members injector on it.
 */
package ch.dorbero.mobilelite.domain.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefreshArticlesInteractor_Factory implements Factory<RefreshArticlesInteractor> {
  private final MembersInjector<RefreshArticlesInteractor> refreshArticlesInteractorMembersInjector;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public RefreshArticlesInteractor_Factory(
      MembersInjector<RefreshArticlesInteractor> refreshArticlesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.refreshArticlesInteractorMembersInjector = refreshArticlesInteractorMembersInjector;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  /**
   * The repository is requested from the provider on every call, so what each new interactor
   * receives depends on how that provider is bound.
   */
  @Override
  public RefreshArticlesInteractor get() {
    return MembersInjectors.injectMembers(
        refreshArticlesInteractorMembersInjector,
        new RefreshArticlesInteractor(articlesRepositoryProvider.get()));
  }

  /**
   * Only wraps the constructor; nothing is resolved until get() is called.
   */
  public static Factory<RefreshArticlesInteractor> create(
      MembersInjector<RefreshArticlesInteractor> refreshArticlesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new RefreshArticlesInteractor_Factory(
        refreshArticlesInteractorMembersInjector, articlesRepositoryProvider);
  }
}
