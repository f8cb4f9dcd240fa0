/*
 * Builds SocialLoginInteractor instances for injection. The static create and the constructor only
 * store a members injector and four Providers. get pulls one value from each Provider, constructs
 * the interactor with them, and applies member injection to the result before returning it.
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

public final class SocialLoginInteractor_Factory implements Factory<SocialLoginInteractor> {
  /**
   * Applied to each interactor after construction. It handles any field or method injection that
   * the constructor does not cover.
   */
  private final MembersInjector<SocialLoginInteractor> socialLoginInteractorMembersInjector;

  /**
   * Source of the ApiProvider passed as the constructor's first argument.
   */
  private final Provider<ApiProvider> providerProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserCommentRepository> userCommentRepositoryProvider;

  public SocialLoginInteractor_Factory(
      MembersInjector<SocialLoginInteractor> socialLoginInteractorMembersInjector,
      Provider<ApiProvider> providerProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserCommentRepository> userCommentRepositoryProvider) {
    this.socialLoginInteractorMembersInjector = socialLoginInteractorMembersInjector;
    this.providerProvider = providerProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userCommentRepositoryProvider = userCommentRepositoryProvider;
  }

  @Override
  public SocialLoginInteractor get() {
    // Every call queries all four Providers and creates a new interactor, since this factory keeps
    // no instance. The Providers are read in constructor parameter order.
    return MembersInjectors.injectMembers(
        socialLoginInteractorMembersInjector,
        new SocialLoginInteractor(
            providerProvider.get(),
            bookmarkRepositoryProvider.get(),
            commentRepositoryProvider.get(),
            userCommentRepositoryProvider.get()));
  }

  /**
   * Returns a Factory typed to the interface, so callers depend only on get. No Provider is read
   * here.
   */
  public static Factory<SocialLoginInteractor> create(
      MembersInjector<SocialLoginInteractor> socialLoginInteractorMembersInjector,
      Provider<ApiProvider> providerProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserCommentRepository> userCommentRepositoryProvider) {
    return new SocialLoginInteractor_Factory(
        socialLoginInteractorMembersInjector,
        providerProvider,
        bookmarkRepositoryProvider,
        commentRepositoryProvider,
        userCommentRepositoryProvider);
  }
}
