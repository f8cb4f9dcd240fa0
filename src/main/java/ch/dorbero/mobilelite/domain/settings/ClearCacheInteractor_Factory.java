/*
 * Dagger Factory for ClearCacheInteractor. It keeps a members injector and four Providers: the
 * Activity and the article, dossier-details and comment repositories. get() draws one value from
 * each Provider, constructs a new interactor and passes it through the members injector; create is
 * a static shortcut to the constructor.
 */
package ch.dorbero.mobilelite.domain.settings;

import android.app.Activity;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearCacheInteractor_Factory implements Factory<ClearCacheInteractor> {
  private final MembersInjector<ClearCacheInteractor> clearCacheInteractorMembersInjector;

  /**
   * Supplies the Activity whose cache directory the interactor deletes.
   */
  private final Provider<Activity> contextProvider;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  private final Provider<DossierDetailsRepository> dossierDetailsRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  public ClearCacheInteractor_Factory(
      MembersInjector<ClearCacheInteractor> clearCacheInteractorMembersInjector,
      Provider<Activity> contextProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<DossierDetailsRepository> dossierDetailsRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    this.clearCacheInteractorMembersInjector = clearCacheInteractorMembersInjector;
    this.contextProvider = contextProvider;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    this.dossierDetailsRepositoryProvider = dossierDetailsRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public ClearCacheInteractor get() {
    // The Providers are queried in constructor parameter order on each call. Nothing is cached, so
    // every get() returns a distinct interactor holding the dependencies current at that moment.
    return MembersInjectors.injectMembers(
        clearCacheInteractorMembersInjector,
        new ClearCacheInteractor(
            contextProvider.get(),
            articlesRepositoryProvider.get(),
            dossierDetailsRepositoryProvider.get(),
            commentRepositoryProvider.get()));
  }

  /**
   * Takes the same five arguments as the constructor, in the same order. The repository Providers
   * have distinct types, so passing them in a mixed-up order fails to compile rather than wiring
   * the wrong repository.
   */
  public static Factory<ClearCacheInteractor> create(
      MembersInjector<ClearCacheInteractor> clearCacheInteractorMembersInjector,
      Provider<Activity> contextProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<DossierDetailsRepository> dossierDetailsRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    return new ClearCacheInteractor_Factory(
        clearCacheInteractorMembersInjector,
        contextProvider,
        articlesRepositoryProvider,
        dossierDetailsRepositoryProvider,
        commentRepositoryProvider);
  }
}
