/*
 * Builds CarouselPresenter instances. get() asks each of the three providers for a value, passes
 * them to the constructor, then runs the members injector on the new presenter before returning
 * it. Every call to get() queries the providers again, so whether two presenters share
 * dependencies depends on those providers. create is a static shortcut for the constructor.
 */
package ch.dorbero.mobilelite.presentation.carousel;

import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.carousel.model.CarouselMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarouselPresenter_Factory implements Factory<CarouselPresenter> {
  /**
   * Runs after construction and assigns the presenter's interactor and router fields again from
   * its own providers.
   */
  private final MembersInjector<CarouselPresenter> carouselPresenterMembersInjector;

  private final Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider;

  private final Provider<CarouselMapper> carouselMapperProvider;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  public CarouselPresenter_Factory(
      MembersInjector<CarouselPresenter> carouselPresenterMembersInjector,
      Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider,
      Provider<CarouselMapper> carouselMapperProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider) {
    this.carouselPresenterMembersInjector = carouselPresenterMembersInjector;
    this.getCarouselItemsInteractorProvider = getCarouselItemsInteractorProvider;
    this.carouselMapperProvider = carouselMapperProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
  }

  @Override
  public CarouselPresenter get() {
    // Construction comes first and injection second, because injectMembers needs a finished
    // instance. It returns that same instance, which is why its result can be returned directly.
    return MembersInjectors.injectMembers(
        carouselPresenterMembersInjector,
        new CarouselPresenter(
            getCarouselItemsInteractorProvider.get(),
            carouselMapperProvider.get(),
            mainNavigationRouterProvider.get()));
  }

  public static Factory<CarouselPresenter> create(
      MembersInjector<CarouselPresenter> carouselPresenterMembersInjector,
      Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider,
      Provider<CarouselMapper> carouselMapperProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider) {
    return new CarouselPresenter_Factory(
        carouselPresenterMembersInjector,
        getCarouselItemsInteractorProvider,
        carouselMapperProvider,
        mainNavigationRouterProvider);
  }
}
