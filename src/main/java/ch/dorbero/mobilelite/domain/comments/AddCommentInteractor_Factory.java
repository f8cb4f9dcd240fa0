/*
 * Dagger factory that creates a new AddCommentInteractor on each get call. It takes a
 * UserCommentRepository from its provider and passes it to the public constructor. It then applies
 * the members injector to the result before returning it.
 */
package ch.dorbero.mobilelite.domain.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCommentInteractor_Factory implements Factory<AddCommentInteractor> {
  private final MembersInjector<AddCommentInteractor> addCommentInteractorMembersInjector;

  private final Provider<UserCommentRepository> repositoryProvider;

  public AddCommentInteractor_Factory(
      MembersInjector<AddCommentInteractor> addCommentInteractorMembersInjector,
      Provider<UserCommentRepository> repositoryProvider) {
    this.addCommentInteractorMembersInjector = addCommentInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCommentInteractor get() {
    // No instance is cached, so every get call yields a new interactor built with whatever the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        addCommentInteractorMembersInjector, new AddCommentInteractor(repositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same arguments.
   */
  public static Factory<AddCommentInteractor> create(
      MembersInjector<AddCommentInteractor> addCommentInteractorMembersInjector,
      Provider<UserCommentRepository> repositoryProvider) {
    return new AddCommentInteractor_Factory(addCommentInteractorMembersInjector, repositoryProvider);
  }
}
