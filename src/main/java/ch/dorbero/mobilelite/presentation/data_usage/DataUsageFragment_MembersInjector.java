/*
 * Dagger member injector for DataUsageFragment: it holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the fragment's package-visible
 * field. create is a static factory taking the providers in the same order as the constructor. The
 * static inject methods each set one field from a given provider without needing an injector
 * instance.
 */
package ch.dorbero.mobilelite.presentation.data_usage;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataUsageFragment_MembersInjector implements MembersInjector<DataUsageFragment> {
  /**
   * Each field gets its own provider; whether get() returns a shared or a fresh object depends on
   * how that type is bound, not on this class.
   */
  private final Provider<SessionProvider> mSessionProviderProvider;
  private final Provider<DataUsagePresenter> mDataUsagePresenterProvider;
  private final Provider<FrontPopupPresenter> mFrontPopupPresenterProvider;
  private final Provider<URLConfig> mUrlConfigProvider;

  public DataUsageFragment_MembersInjector(
      Provider<SessionProvider> mSessionProviderProvider,
      Provider<DataUsagePresenter> mDataUsagePresenterProvider,
      Provider<FrontPopupPresenter> mFrontPopupPresenterProvider,
      Provider<URLConfig> mUrlConfigProvider) {
    this.mSessionProviderProvider = mSessionProviderProvider;
    this.mDataUsagePresenterProvider = mDataUsagePresenterProvider;
    this.mFrontPopupPresenterProvider = mFrontPopupPresenterProvider;
    this.mUrlConfigProvider = mUrlConfigProvider;
  }

  /**
   * Same as the constructor; the argument order matches the field order, so a swapped argument
   * would put one provider's value in the wrong field.
   */
  public static MembersInjector<DataUsageFragment> create(
      Provider<SessionProvider> mSessionProviderProvider,
      Provider<DataUsagePresenter> mDataUsagePresenterProvider,
      Provider<FrontPopupPresenter> mFrontPopupPresenterProvider,
      Provider<URLConfig> mUrlConfigProvider) {
    return new DataUsageFragment_MembersInjector(
        mSessionProviderProvider,
        mDataUsagePresenterProvider,
        mFrontPopupPresenterProvider,
        mUrlConfigProvider);
  }

  @Override
  public void injectMembers(DataUsageFragment instance) {
    if (instance == null) {
      // Explicit check so a null target fails with this message rather than on the first field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so a recreated fragment gets its values from the
    // providers again.
    instance.mSessionProvider = mSessionProviderProvider.get();
    instance.mDataUsagePresenter = mDataUsagePresenterProvider.get();
    instance.mFrontPopupPresenter = mFrontPopupPresenterProvider.get();
    instance.mUrlConfig = mUrlConfigProvider.get();
  }

  /**
   * These static methods set one field each, for callers that inject fields singly instead of
   * through injectMembers.
   */
  public static void injectMSessionProvider(
      DataUsageFragment instance, Provider<SessionProvider> mSessionProviderProvider) {
    instance.mSessionProvider = mSessionProviderProvider.get();
  }

  public static void injectMDataUsagePresenter(
      DataUsageFragment instance, Provider<DataUsagePresenter> mDataUsagePresenterProvider) {
    instance.mDataUsagePresenter = mDataUsagePresenterProvider.get();
  }

  public static void injectMFrontPopupPresenter(
      DataUsageFragment instance, Provider<FrontPopupPresenter> mFrontPopupPresenterProvider) {
    instance.mFrontPopupPresenter = mFrontPopupPresenterProvider.get();
  }

  public static void injectMUrlConfig(
      DataUsageFragment instance, Provider<URLConfig> mUrlConfigProvider) {
    instance.mUrlConfig = mUrlConfigProvider.get();
  }
}
