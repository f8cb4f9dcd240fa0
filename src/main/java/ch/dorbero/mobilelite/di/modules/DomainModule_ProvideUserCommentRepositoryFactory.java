/*
 * Supplies UserCommentRepository. It obtains a UserCommentRepositoryImpl from its provider and
 * hands it to DomainModule.provideUserCommentRepository, which returns that same object typed as
 * the interface. get holds no instance, so each call returns what the provider yields.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.comments.UserCommentRepositoryImpl;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserCommentRepositoryFactory implements Factory<UserCommentRepository> {
  private final DomainModule module;

  private final Provider<UserCommentRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideUserCommentRepositoryFactory(
      DomainModule module, Provider<UserCommentRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCommentRepository get() {
    // Fails with NullPointerException on a null from the module, so consumers of
    // UserCommentRepository never receive null.
    return Preconditions.checkNotNull(
        module.provideUserCommentRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCommentRepository> create(
      DomainModule module, Provider<UserCommentRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideUserCommentRepositoryFactory(module, repositoryProvider);
  }
}
