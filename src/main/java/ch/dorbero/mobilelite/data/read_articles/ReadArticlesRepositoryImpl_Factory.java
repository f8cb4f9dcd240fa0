/*
 * Dagger factory for ReadArticlesRepositoryImpl, whose only dependency is the disk storage.
 */
package ch.dorbero.mobilelite.data.read_articles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadArticlesRepositoryImpl_Factory implements Factory<ReadArticlesRepositoryImpl> {
  private final Provider<ReadArticlesDiskStorage> readArticlesDiskStorageProvider;

  public ReadArticlesRepositoryImpl_Factory(Provider<ReadArticlesDiskStorage> readArticlesDiskStorageProvider) {  
    this.readArticlesDiskStorageProvider = readArticlesDiskStorageProvider;
  }

  @Override
  public ReadArticlesRepositoryImpl get() {  
    // Each call builds a new repository around whatever storage the provider returns. No members
    // injection step happens here.
    return new ReadArticlesRepositoryImpl(readArticlesDiskStorageProvider.get());
  }

  public static Factory<ReadArticlesRepositoryImpl> create(Provider<ReadArticlesDiskStorage> readArticlesDiskStorageProvider) {   
    return new ReadArticlesRepositoryImpl_Factory(readArticlesDiskStorageProvider);
  }

  /**
   * Builds the repository directly from a storage instance, without going through a provider.
   */
  public static ReadArticlesRepositoryImpl newReadArticlesRepositoryImpl(ReadArticlesDiskStorage readArticlesDiskStorage) {  
    return new ReadArticlesRepositoryImpl(readArticlesDiskStorage);
  }
}
