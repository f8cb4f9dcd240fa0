/*
 * Dagger factory for ArticleDetailsDiskStorage that builds an instance with the no-argument
 * constructor and runs the members injector on it before returning it. create only wraps an
 * injector in a new factory.
 */
package ch.dorbero.mobilelite.data.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArticleDetailsDiskStorage_Factory implements Factory<ArticleDetailsDiskStorage> {
  private final MembersInjector<ArticleDetailsDiskStorage> articleDetailsDiskStorageMembersInjector;

  public ArticleDetailsDiskStorage_Factory(
      MembersInjector<ArticleDetailsDiskStorage> articleDetailsDiskStorageMembersInjector) {
    this.articleDetailsDiskStorageMembersInjector = articleDetailsDiskStorageMembersInjector;
  }

  @Override
  public ArticleDetailsDiskStorage get() {
    // Each call builds a new storage instance, and this factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        articleDetailsDiskStorageMembersInjector, new ArticleDetailsDiskStorage());
  }

  public static Factory<ArticleDetailsDiskStorage> create(
      MembersInjector<ArticleDetailsDiskStorage> articleDetailsDiskStorageMembersInjector) {
    return new ArticleDetailsDiskStorage_Factory(articleDetailsDiskStorageMembersInjector);
  }
}
