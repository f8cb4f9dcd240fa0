/*
 * Dagger Factory that builds GetReadArticlesInteractor on demand. Each get() asks the repository
 * Provider for a dependency, constructs a new interactor with it, and passes that instance through
 * the members injector before returning it. The static create method is how wiring code obtains
 * the factory.
 */
package ch.dorbero.mobilelite.domain.read_articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetReadArticlesInteractor_Factory implements Factory<GetReadArticlesInteractor> {
  private final MembersInjector<GetReadArticlesInteractor>
      getReadArticlesInteractorMembersInjector;

  private final Provider<ReadArticlesRepository> readArticlesRepositoryProvider;

  public GetReadArticlesInteractor_Factory(
      MembersInjector<GetReadArticlesInteractor> getReadArticlesInteractorMembersInjector,
      Provider<ReadArticlesRepository> readArticlesRepositoryProvider) {
    this.getReadArticlesInteractorMembersInjector = getReadArticlesInteractorMembersInjector;
    this.readArticlesRepositoryProvider = readArticlesRepositoryProvider;
  }

  @Override
  public GetReadArticlesInteractor get() {
    // Nothing is cached here, so two get() calls give two distinct interactors, each holding
    // whatever the Provider returned at that moment.
    return MembersInjectors.injectMembers(
        getReadArticlesInteractorMembersInjector,
        new GetReadArticlesInteractor(readArticlesRepositoryProvider.get()));
  }

  public static Factory<GetReadArticlesInteractor> create(
      MembersInjector<GetReadArticlesInteractor> getReadArticlesInteractorMembersInjector,
      Provider<ReadArticlesRepository> readArticlesRepositoryProvider) {
    return new GetReadArticlesInteractor_Factory(
        getReadArticlesInteractorMembersInjector, readArticlesRepositoryProvider);
  }
}
