/*
 * Fills a fragment's presenter field from a provider. Each injection calls the provider's get
 * again, and the static method does the same with a provider the caller supplies.
 */
package ch.dorbero.mobilelite.presentation.carousel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselFragment_MembersInjector implements MembersInjector<CarouselFragment> {

  private final Provider<CarouselPresenter> mCarouselPresenterProvider;

  /**
   * Keeps the provider rather than an instance, so each injection gets whatever the provider
   * returns at that moment.
   */
  public CarouselFragment_MembersInjector(Provider<CarouselPresenter> mCarouselPresenterProvider) {
    this.mCarouselPresenterProvider = mCarouselPresenterProvider;
  }

  public static MembersInjector<CarouselFragment> create(
      Provider<CarouselPresenter> mCarouselPresenterProvider) {
    return new CarouselFragment_MembersInjector(mCarouselPresenterProvider);
  }

  /**
   * A null fragment is rejected with a NullPointerException before the provider is consulted.
   */
  @Override
  public void injectMembers(CarouselFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCarouselPresenter = mCarouselPresenterProvider.get();
  }

  public static void injectMCarouselPresenter(CarouselFragment instance,
      Provider<CarouselPresenter> mCarouselPresenterProvider) {
    instance.mCarouselPresenter = mCarouselPresenterProvider.get();
  }
}
