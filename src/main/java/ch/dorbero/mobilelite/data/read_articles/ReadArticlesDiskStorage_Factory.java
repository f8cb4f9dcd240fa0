/*
 * Dagger factory that builds ReadArticlesDiskStorage from a provided Paper Book, then runs members
 * injection on the new instance.
 */
package ch.dorbero.mobilelite.data.read_articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.paperdb.Book;

import javax.inject.Provider;

public final class ReadArticlesDiskStorage_Factory implements Factory<ReadArticlesDiskStorage> {
  private final MembersInjector<ReadArticlesDiskStorage> readArticlesDiskStorageMembersInjector;
  private final Provider<Book> paperProvider;

  public ReadArticlesDiskStorage_Factory(MembersInjector<ReadArticlesDiskStorage> readArticlesDiskStorageMembersInjector, Provider<Book> paperProvider) {  
    this.readArticlesDiskStorageMembersInjector = readArticlesDiskStorageMembersInjector;
    this.paperProvider = paperProvider;
  }

  @Override
  public ReadArticlesDiskStorage get() {  
    // Each call builds a new instance rather than reusing one, asking the provider for a Book
    // first. injectMembers then applies any field or method injection once the constructor has
    // run.
    return MembersInjectors.injectMembers(readArticlesDiskStorageMembersInjector, new ReadArticlesDiskStorage(paperProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and Book provider into a factory.
   */
  public static Factory<ReadArticlesDiskStorage> create(MembersInjector<ReadArticlesDiskStorage> readArticlesDiskStorageMembersInjector, Provider<Book> paperProvider) {   
    return new ReadArticlesDiskStorage_Factory(readArticlesDiskStorageMembersInjector, paperProvider);
  }
}
