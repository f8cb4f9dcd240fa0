/*
 * Builds ObserveReloadEventInteractor instances for dependency injection from one Provider per
 * dependency: bookmark, user comment, comment and profile repositories, and the ReloadProvider.
 * get() pulls a value from every provider, constructs the interactor, then runs the members
 * injector over it. create() is a static wrapper that forwards all six arguments to the
 * constructor. Because the interactor's constructor is package-private, this factory works only
 * from the same package.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ObserveReloadEventInteractor_Factory
    implements Factory<ObserveReloadEventInteractor> {
  private final MembersInjector<ObserveReloadEventInteractor>
      observeReloadEventInteractorMembersInjector;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<UserCommentRepository> userCommentRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Named reloadProvider, but it is a Provider of ReloadProvider, not the ReloadProvider itself.
   */
  private final Provider<ReloadProvider> reloadProvider;

  public ObserveReloadEventInteractor_Factory(
      MembersInjector<ObserveReloadEventInteractor>
          observeReloadEventInteractorMembersInjector,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<UserCommentRepository> userCommentRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ReloadProvider> reloadProvider) {
    this.observeReloadEventInteractorMembersInjector =
        observeReloadEventInteractorMembersInjector;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.userCommentRepositoryProvider = userCommentRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.reloadProvider = reloadProvider;
  }

  /**
   * Arguments must follow the constructor's parameter order: bookmarks, user comments, comments,
   * profile, reload. Every call calls get() on all five providers and returns a new interactor.
   */
  @Override
  public ObserveReloadEventInteractor get() {
    return MembersInjectors.injectMembers(
        observeReloadEventInteractorMembersInjector,
        new ObserveReloadEventInteractor(
            bookmarkRepositoryProvider.get(),
            userCommentRepositoryProvider.get(),
            commentRepositoryProvider.get(),
            profileRepositoryProvider.get(),
            reloadProvider.get()));
  }

  /**
   * Parameter order matches the public constructor. Callers must pass the providers in exactly
   * this sequence, since no two parameters share a type.
   */
  public static Factory<ObserveReloadEventInteractor> create(
      MembersInjector<ObserveReloadEventInteractor>
          observeReloadEventInteractorMembersInjector,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<UserCommentRepository> userCommentRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ReloadProvider> reloadProvider) {
    return new ObserveReloadEventInteractor_Factory(
        observeReloadEventInteractorMembersInjector,
        bookmarkRepositoryProvider,
        userCommentRepositoryProvider,
        commentRepositoryProvider,
        profileRepositoryProvider,
        reloadProvider);
  }
}
