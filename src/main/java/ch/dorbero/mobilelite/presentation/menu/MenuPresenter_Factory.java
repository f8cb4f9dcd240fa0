/*
 * Builds a new MenuPresenter on each get() by taking one value from each of its three constructor
 * providers, then runs it through a MembersInjector before returning it. The static create method
 * is a shortcut to the constructor.
 */
package ch.dorbero.mobilelite.presentation.menu;

import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.carousel.model.CarouselMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  /**
   * Applied to every instance after construction, for any field or method injection.
   */
  private final MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  private final Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<CarouselMapper> mapperProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<CarouselMapper> mapperProvider) {
    this.menuPresenterMembersInjector = menuPresenterMembersInjector;
    this.getCarouselItemsInteractorProvider = getCarouselItemsInteractorProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuPresenter get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // after the constructor has run; each call builds a fresh instance.
    return MembersInjectors.injectMembers(
        menuPresenterMembersInjector,
        new MenuPresenter(
            getCarouselItemsInteractorProvider.get(),
            mainNavigationRouterProvider.get(),
            mapperProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and only forwards them.
   */
  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<CarouselMapper> mapperProvider) {
    return new MenuPresenter_Factory(
        menuPresenterMembersInjector,
        getCarouselItemsInteractorProvider,
        mainNavigationRouterProvider,
        mapperProvider);
  }
}
