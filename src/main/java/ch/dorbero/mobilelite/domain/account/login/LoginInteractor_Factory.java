/*
 * Builds LoginInteractor instances for injection. The constructor stores a members injector and
 * four Providers. Each get pulls one ApiProvider, BookmarkRepository, CommentRepository and
 * UserCommentRepository from them, constructs a new interactor, and passes it through the members
 * injector before returning it.
 */
package ch.dorbero.mobilelite.domain.account.login;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final MembersInjector<LoginInteractor> loginInteractorMembersInjector;

  /**
   * Supplies the ApiProvider handed to the interactor constructor's first parameter.
   */
  private final Provider<ApiProvider> providerProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserCommentRepository> userCommentRepositoryProvider;

  public LoginInteractor_Factory(
      MembersInjector<LoginInteractor> loginInteractorMembersInjector,
      Provider<ApiProvider> providerProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserCommentRepository> userCommentRepositoryProvider) {
    this.loginInteractorMembersInjector = loginInteractorMembersInjector;
    this.providerProvider = providerProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userCommentRepositoryProvider = userCommentRepositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    // The Providers are read in constructor parameter order on every call, so each call produces a
    // fresh interactor. The members injector runs only after the constructor has assigned all four
    // dependencies.
    return MembersInjectors.injectMembers(
        loginInteractorMembersInjector,
        new LoginInteractor(
            providerProvider.get(),
            bookmarkRepositoryProvider.get(),
            commentRepositoryProvider.get(),
            userCommentRepositoryProvider.get()));
  }

  /**
   * Static alternative to the constructor. It only stores its arguments, so no Provider is queried
   * until get runs.
   */
  public static Factory<LoginInteractor> create(
      MembersInjector<LoginInteractor> loginInteractorMembersInjector,
      Provider<ApiProvider> providerProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserCommentRepository> userCommentRepositoryProvider) {
    return new LoginInteractor_Factory(
        loginInteractorMembersInjector,
        providerProvider,
        bookmarkRepositoryProvider,
        commentRepositoryProvider,
        userCommentRepositoryProvider);
  }
}
