/*
 * Dagger Factory for PutReadArticleInteractor. get() pulls a ReadArticlesRepository from its
 * Provider, constructs a fresh interactor around it, runs it through the members injector and
 * returns the injected instance. The static create method builds the factory from the same two
 * arguments as the constructor.
 */
package ch.dorbero.mobilelite.domain.read_articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PutReadArticleInteractor_Factory implements Factory<PutReadArticleInteractor> {
  private final MembersInjector<PutReadArticleInteractor> putReadArticleInteractorMembersInjector;

  private final Provider<ReadArticlesRepository> readArticlesRepositoryProvider;

  public PutReadArticleInteractor_Factory(
      MembersInjector<PutReadArticleInteractor> putReadArticleInteractorMembersInjector,
      Provider<ReadArticlesRepository> readArticlesRepositoryProvider) {
    this.putReadArticleInteractorMembersInjector = putReadArticleInteractorMembersInjector;
    this.readArticlesRepositoryProvider = readArticlesRepositoryProvider;
  }

  @Override
  public PutReadArticleInteractor get() {
    // The repository is fetched inside get(), so each call sees the Provider's current result, and
    // the factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        putReadArticleInteractorMembersInjector,
        new PutReadArticleInteractor(readArticlesRepositoryProvider.get()));
  }

  public static Factory<PutReadArticleInteractor> create(
      MembersInjector<PutReadArticleInteractor> putReadArticleInteractorMembersInjector,
      Provider<ReadArticlesRepository> readArticlesRepositoryProvider) {
    return new PutReadArticleInteractor_Factory(
        putReadArticleInteractorMembersInjector, readArticlesRepositoryProvider);
  }
}
