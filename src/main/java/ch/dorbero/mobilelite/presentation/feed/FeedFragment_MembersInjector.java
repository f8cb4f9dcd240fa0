/*
 * Fills the three `@Inject` fields of `FeedFragment` from Dagger providers. `injectMembers` sets
 * all of them at once, and the static helpers set one each. It sits in the fragment's package
 * because those fields are package-private.
 */
package ch.dorbero.mobilelite.presentation.feed;

import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * `FeedFragment.onCreate` triggers this through the component's `inject` call.
 */
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<MainNavigationRouter> mMainNavigationRouterProvider;
  private final Provider<LoadLinkAndGetNavigationItemInteractor>
      mLoadLinkAndGetNavigationItemInteractorProvider;
  private final Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider;

  /**
   * Only the providers are stored here. Their values are fetched at injection time, not at
   * construction.
   */
  public FeedFragment_MembersInjector(
      Provider<MainNavigationRouter> mMainNavigationRouterProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          mLoadLinkAndGetNavigationItemInteractorProvider,
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {
    this.mMainNavigationRouterProvider = mMainNavigationRouterProvider;
    this.mLoadLinkAndGetNavigationItemInteractorProvider =
        mLoadLinkAndGetNavigationItemInteractorProvider;
    this.mGetDataUsageAcceptedInteractorProvider = mGetDataUsageAcceptedInteractorProvider;
  }

  /**
   * Static factory that matches the constructor, returning the injector typed as
   * `MembersInjector`.
   */
  public static MembersInjector<FeedFragment> create(
      Provider<MainNavigationRouter> mMainNavigationRouterProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          mLoadLinkAndGetNavigationItemInteractorProvider,
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {
    return new FeedFragment_MembersInjector(
        mMainNavigationRouterProvider,
        mLoadLinkAndGetNavigationItemInteractorProvider,
        mGetDataUsageAcceptedInteractorProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // A null fragment fails here with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether repeated injections get the same object
    // depends on how the provider is scoped.
    instance.mMainNavigationRouter = mMainNavigationRouterProvider.get();
    instance.mLoadLinkAndGetNavigationItemInteractor =
        mLoadLinkAndGetNavigationItemInteractorProvider.get();
    instance.mGetDataUsageAcceptedInteractor = mGetDataUsageAcceptedInteractorProvider.get();
  }

  /**
   * Unlike `injectMembers`, these helpers do no null check, so a null instance fails on the field
   * write.
   */
  public static void injectMMainNavigationRouter(
      FeedFragment instance, Provider<MainNavigationRouter> mMainNavigationRouterProvider) {
    instance.mMainNavigationRouter = mMainNavigationRouterProvider.get();
  }

  public static void injectMLoadLinkAndGetNavigationItemInteractor(
      FeedFragment instance,
      Provider<LoadLinkAndGetNavigationItemInteractor>
          mLoadLinkAndGetNavigationItemInteractorProvider) {
    instance.mLoadLinkAndGetNavigationItemInteractor =
        mLoadLinkAndGetNavigationItemInteractorProvider.get();
  }

  public static void injectMGetDataUsageAcceptedInteractor(
      FeedFragment instance,
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {
    instance.mGetDataUsageAcceptedInteractor = mGetDataUsageAcceptedInteractorProvider.get();
  }
}
