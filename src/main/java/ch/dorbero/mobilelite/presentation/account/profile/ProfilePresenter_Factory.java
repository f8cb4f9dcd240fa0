/*
 * Builds ProfilePresenter instances for Dagger. It holds one Provider per constructor argument
 * plus a members injector. On each get() it pulls a value from every provider, constructs the
 * presenter, and then runs member injection on it. The static create method only forwards its
 * arguments to the constructor. Nothing here caches, so every get() yields a new presenter; any
 * reuse under @ActivityScope has to come from whatever calls get().
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.LogoutInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ObserveReloadEventInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProfileInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadBookmarkedArticleAndResourcesInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.AddBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.DeleteBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.GetUserBookmarkListInteractor;
import ch.dorbero.mobilelite.domain.comments.GetUserCommentListInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Final and holding only final fields, so the set of providers is fixed once the factory is built.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Applied to each new presenter after construction to fill members the constructor does not set;
   * get() returns whatever injectMembers returns.
   */
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  /**
   * Each provider feeds one ProfilePresenter constructor argument and is asked for a value only
   * when get() runs, not when the factory is built.
   */
  private final Provider<AccountRouter> routerProvider;

  private final Provider<GetProfileInteractor> getProfileInteractorProvider;

  private final Provider<ReloadProfileInteractor> reloadProfileInteractorProvider;

  private final Provider<GetUserBookmarkListInteractor> getBookmarkListInteractorProvider;

  private final Provider<GetUserCommentListInteractor> getCommentListInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<DeleteBookmarkInteractor> deleteBookmarkInteractorProvider;

  private final Provider<AddBookmarkInteractor> addBookmarkInteractorProvider;

  private final Provider<LoadBookmarkedArticleAndResourcesInteractor>
      loadBookmarkedArticleAndResourcesInteractorProvider;

  private final Provider<ObserveReloadEventInteractor> observeReloadEventInteractorProvider;

  /**
   * Only stores the providers without calling any of them, so building the factory creates no
   * interactors or router.
   */
  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<AccountRouter> routerProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider,
      Provider<ReloadProfileInteractor> reloadProfileInteractorProvider,
      Provider<GetUserBookmarkListInteractor> getBookmarkListInteractorProvider,
      Provider<GetUserCommentListInteractor> getCommentListInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DeleteBookmarkInteractor> deleteBookmarkInteractorProvider,
      Provider<AddBookmarkInteractor> addBookmarkInteractorProvider,
      Provider<LoadBookmarkedArticleAndResourcesInteractor>
          loadBookmarkedArticleAndResourcesInteractorProvider,
      Provider<ObserveReloadEventInteractor> observeReloadEventInteractorProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.routerProvider = routerProvider;
    this.getProfileInteractorProvider = getProfileInteractorProvider;
    this.reloadProfileInteractorProvider = reloadProfileInteractorProvider;
    this.getBookmarkListInteractorProvider = getBookmarkListInteractorProvider;
    this.getCommentListInteractorProvider = getCommentListInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.deleteBookmarkInteractorProvider = deleteBookmarkInteractorProvider;
    this.addBookmarkInteractorProvider = addBookmarkInteractorProvider;
    this.loadBookmarkedArticleAndResourcesInteractorProvider =
        loadBookmarkedArticleAndResourcesInteractorProvider;
    this.observeReloadEventInteractorProvider = observeReloadEventInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each provider is called once per get(), in constructor-parameter order. The arguments are
    // positional, so they must line up with the ProfilePresenter constructor; because every
    // parameter type is distinct, a mismatch fails to compile.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(
            routerProvider.get(),
            getProfileInteractorProvider.get(),
            reloadProfileInteractorProvider.get(),
            getBookmarkListInteractorProvider.get(),
            getCommentListInteractorProvider.get(),
            logoutInteractorProvider.get(),
            deleteBookmarkInteractorProvider.get(),
            addBookmarkInteractorProvider.get(),
            loadBookmarkedArticleAndResourcesInteractorProvider.get(),
            observeReloadEventInteractorProvider.get()));
  }

  /**
   * Static entry point with the same parameter list as the constructor, returned as Factory so
   * callers depend only on that interface.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<AccountRouter> routerProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider,
      Provider<ReloadProfileInteractor> reloadProfileInteractorProvider,
      Provider<GetUserBookmarkListInteractor> getBookmarkListInteractorProvider,
      Provider<GetUserCommentListInteractor> getCommentListInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DeleteBookmarkInteractor> deleteBookmarkInteractorProvider,
      Provider<AddBookmarkInteractor> addBookmarkInteractorProvider,
      Provider<LoadBookmarkedArticleAndResourcesInteractor>
          loadBookmarkedArticleAndResourcesInteractorProvider,
      Provider<ObserveReloadEventInteractor> observeReloadEventInteractorProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector,
        routerProvider,
        getProfileInteractorProvider,
        reloadProfileInteractorProvider,
        getBookmarkListInteractorProvider,
        getCommentListInteractorProvider,
        logoutInteractorProvider,
        deleteBookmarkInteractorProvider,
        addBookmarkInteractorProvider,
        loadBookmarkedArticleAndResourcesInteractorProvider,
        observeReloadEventInteractorProvider);
  }
}
