/*
 * Dagger factory that builds a new GetCommentDataInteractor on each get call. It takes a
 * CommentRepository from its provider and calls the public constructor with it. It then runs the
 * members injector on the instance before returning it.
 */
package ch.dorbero.mobilelite.domain.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCommentDataInteractor_Factory implements Factory<GetCommentDataInteractor> {
  private final MembersInjector<GetCommentDataInteractor> getCommentDataInteractorMembersInjector;

  private final Provider<CommentRepository> repositoryProvider;

  public GetCommentDataInteractor_Factory(
      MembersInjector<GetCommentDataInteractor> getCommentDataInteractorMembersInjector,
      Provider<CommentRepository> repositoryProvider) {
    this.getCommentDataInteractorMembersInjector = getCommentDataInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommentDataInteractor get() {
    // Nothing is cached here. Each call creates a new interactor and asks the repository provider
    // again.
    return MembersInjectors.injectMembers(
        getCommentDataInteractorMembersInjector, new GetCommentDataInteractor(repositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same arguments.
   */
  public static Factory<GetCommentDataInteractor> create(
      MembersInjector<GetCommentDataInteractor> getCommentDataInteractorMembersInjector,
      Provider<CommentRepository> repositoryProvider) {
    return new GetCommentDataInteractor_Factory(
        getCommentDataInteractorMembersInjector, repositoryProvider);
  }
}
