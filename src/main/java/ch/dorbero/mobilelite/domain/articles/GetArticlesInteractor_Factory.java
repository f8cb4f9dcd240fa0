/*
 * Supplies GetArticlesInteractor instances to Dagger. Each get() takes the current
 * ArticlesRepository from its provider, constructs a new interactor with it, and runs the members
 * injector over that interactor before returning it.
 */
package ch.dorbero.mobilelite.domain.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetArticlesInteractor_Factory implements Factory<GetArticlesInteractor> {
  private final MembersInjector<GetArticlesInteractor> getArticlesInteractorMembersInjector;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public GetArticlesInteractor_Factory(
      MembersInjector<GetArticlesInteractor> getArticlesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.getArticlesInteractorMembersInjector = getArticlesInteractorMembersInjector;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public GetArticlesInteractor get() {
    // No instance is kept between calls, so every get() returns a new interactor that has had its
    // members injected.
    return MembersInjectors.injectMembers(
        getArticlesInteractorMembersInjector, new GetArticlesInteractor(articlesRepositoryProvider.get()));
  }

  /**
   * Static entry point that forwards both arguments to the constructor.
   */
  public static Factory<GetArticlesInteractor> create(
      MembersInjector<GetArticlesInteractor> getArticlesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new GetArticlesInteractor_Factory(
        getArticlesInteractorMembersInjector, articlesRepositoryProvider);
  }
}
