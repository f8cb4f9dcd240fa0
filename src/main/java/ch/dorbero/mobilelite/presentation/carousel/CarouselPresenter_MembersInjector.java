/*
 * Fills CarouselPresenter's two package-visible injected fields, the interactor and the navigation
 * router, from providers. injectMembers rejects a null presenter and then sets both fields. Each
 * of the two static methods sets one field from a provider passed in by the caller. The class sits
 * in the presenter's package because the fields have default access.
 */
package ch.dorbero.mobilelite.presentation.carousel;

import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselPresenter_MembersInjector
    implements MembersInjector<CarouselPresenter> {
  private final Provider<GetCarouselItemsInteractor> mGetCarouselItemsInteractorProvider;

  private final Provider<MainNavigationRouter> mMainNavigationRouterProvider;

  public CarouselPresenter_MembersInjector(
      Provider<GetCarouselItemsInteractor> mGetCarouselItemsInteractorProvider,
      Provider<MainNavigationRouter> mMainNavigationRouterProvider) {
    this.mGetCarouselItemsInteractorProvider = mGetCarouselItemsInteractorProvider;
    this.mMainNavigationRouterProvider = mMainNavigationRouterProvider;
  }

  public static MembersInjector<CarouselPresenter> create(
      Provider<GetCarouselItemsInteractor> mGetCarouselItemsInteractorProvider,
      Provider<MainNavigationRouter> mMainNavigationRouterProvider) {
    return new CarouselPresenter_MembersInjector(
        mGetCarouselItemsInteractorProvider, mMainNavigationRouterProvider);
  }

  @Override
  public void injectMembers(CarouselPresenter instance) {
    // Fails before any provider is queried, so a null instance never triggers a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to the fields, overwriting whatever the constructor stored in them.
    instance.mGetCarouselItemsInteractor = mGetCarouselItemsInteractorProvider.get();
    instance.mMainNavigationRouter = mMainNavigationRouterProvider.get();
  }

  public static void injectMGetCarouselItemsInteractor(
      CarouselPresenter instance, Provider<GetCarouselItemsInteractor> mGetCarouselItemsInteractorProvider) {
    instance.mGetCarouselItemsInteractor = mGetCarouselItemsInteractorProvider.get();
  }

  public static void injectMMainNavigationRouter(
      CarouselPresenter instance, Provider<MainNavigationRouter> mMainNavigationRouterProvider) {
    instance.mMainNavigationRouter = mMainNavigationRouterProvider.get();
  }
}
