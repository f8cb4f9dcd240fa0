/*
 * Supplies CommentRepository. It takes a CommentRepositoryImpl from its provider and runs it
 * through DomainModule.provideCommentRepository, which returns the same object under the interface
 * type. get stores nothing, so repeated calls return whatever the provider gives each time.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.comments.CommentRepositoryImpl;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final DomainModule module;

  private final Provider<CommentRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideCommentRepositoryFactory(
      DomainModule module, Provider<CommentRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentRepository get() {
    // Throws NullPointerException if the module passes back null, so a null never reaches a
    // CommentRepository consumer.
    return Preconditions.checkNotNull(
        module.provideCommentRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentRepository> create(
      DomainModule module, Provider<CommentRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideCommentRepositoryFactory(module, repositoryProvider);
  }
}
