/*
 * Dagger factory that builds a new GetUserCommentListInteractor on each get call. It takes a
 * UserCommentRepository from its provider and passes it to the public constructor. It then hands
 * the result to the members injector before returning it.
 */
package ch.dorbero.mobilelite.domain.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUserCommentListInteractor_Factory
        implements Factory<GetUserCommentListInteractor> {
  private final MembersInjector<GetUserCommentListInteractor>
      getUserCommentListInteractorMembersInjector;

  private final Provider<UserCommentRepository> repositoryProvider;

  public GetUserCommentListInteractor_Factory(
      MembersInjector<GetUserCommentListInteractor> getUserCommentListInteractorMembersInjector,
      Provider<UserCommentRepository> repositoryProvider) {
    this.getUserCommentListInteractorMembersInjector = getUserCommentListInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserCommentListInteractor get() {
    // The factory keeps no instance, so two get calls return two distinct interactors.
    return MembersInjectors.injectMembers(
        getUserCommentListInteractorMembersInjector,
        new GetUserCommentListInteractor(repositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same arguments.
   */
  public static Factory<GetUserCommentListInteractor> create(
      MembersInjector<GetUserCommentListInteractor> getUserCommentListInteractorMembersInjector,
      Provider<UserCommentRepository> repositoryProvider) {
    return new GetUserCommentListInteractor_Factory(
        getUserCommentListInteractorMembersInjector, repositoryProvider);
  }
}
