/*
 * Dagger factory that builds a GetCarouselItemsInteractor on each get call. It takes an
 * ArticlesRepository from its provider, calls the package-private constructor with it, and runs
 * the members injector on the new instance before returning it.
 */
package ch.dorbero.mobilelite.domain.carousel;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCarouselItemsInteractor_Factory
        implements Factory<GetCarouselItemsInteractor> {
  private final MembersInjector<GetCarouselItemsInteractor>
      getCarouselItemsInteractorMembersInjector;

  private final Provider<ArticlesRepository> repositoryProvider;

  public GetCarouselItemsInteractor_Factory(
      MembersInjector<GetCarouselItemsInteractor> getCarouselItemsInteractorMembersInjector,
      Provider<ArticlesRepository> repositoryProvider) {
    this.getCarouselItemsInteractorMembersInjector = getCarouselItemsInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCarouselItemsInteractor get() {
    // No instance is kept here. Every call builds a new interactor and asks the provider again, so
    // any sharing of one instance must be arranged outside this class.
    return MembersInjectors.injectMembers(
        getCarouselItemsInteractorMembersInjector,
        new GetCarouselItemsInteractor(repositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same arguments.
   */
  public static Factory<GetCarouselItemsInteractor> create(
      MembersInjector<GetCarouselItemsInteractor> getCarouselItemsInteractorMembersInjector,
      Provider<ArticlesRepository> repositoryProvider) {
    return new GetCarouselItemsInteractor_Factory(
        getCarouselItemsInteractorMembersInjector, repositoryProvider);
  }
}
