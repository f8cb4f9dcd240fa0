/*
 * Supplies GetArticleDetailsInteractor instances to Dagger. Each get() takes the current
 * ArticlesRepository from its provider, calls the package-private constructor, and then passes the
 * new interactor through the members injector before returning it.
 */
package ch.dorbero.mobilelite.domain.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetArticleDetailsInteractor_Factory implements Factory<GetArticleDetailsInteractor> {
  private final MembersInjector<GetArticleDetailsInteractor> getArticleDetailsInteractorMembersInjector;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public GetArticleDetailsInteractor_Factory(
      MembersInjector<GetArticleDetailsInteractor> getArticleDetailsInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.getArticleDetailsInteractorMembersInjector = getArticleDetailsInteractorMembersInjector;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public GetArticleDetailsInteractor get() {
    // The factory caches nothing, so each call returns a separate interactor. Members are injected
    // only after the constructor has set the repository.
    return MembersInjectors.injectMembers(
        getArticleDetailsInteractorMembersInjector,
        new GetArticleDetailsInteractor(articlesRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same two arguments.
   */
  public static Factory<GetArticleDetailsInteractor> create(
      MembersInjector<GetArticleDetailsInteractor> getArticleDetailsInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new GetArticleDetailsInteractor_Factory(
        getArticleDetailsInteractorMembersInjector, articlesRepositoryProvider);
  }
}
