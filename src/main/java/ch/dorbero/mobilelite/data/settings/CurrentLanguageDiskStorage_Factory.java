/*
 * Dagger factory that builds CurrentLanguageDiskStorage from a provided Paper Book, then runs
 * members injection on it.
 */
package ch.dorbero.mobilelite.data.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.paperdb.Book;

import javax.inject.Provider;

public final class CurrentLanguageDiskStorage_Factory implements Factory<CurrentLanguageDiskStorage> {
  private final MembersInjector<CurrentLanguageDiskStorage> currentLanguageDiskStorageMembersInjector;
  private final Provider<Book> paperProvider;

  public CurrentLanguageDiskStorage_Factory(MembersInjector<CurrentLanguageDiskStorage> currentLanguageDiskStorageMembersInjector, Provider<Book> paperProvider) {  
    this.currentLanguageDiskStorageMembersInjector = currentLanguageDiskStorageMembersInjector;
    this.paperProvider = paperProvider;
  }

  @Override
  public CurrentLanguageDiskStorage get() {  
    // A new instance is built on every call from a fresh provider lookup. injectMembers then
    // applies any remaining field or method injection after construction.
    return MembersInjectors.injectMembers(currentLanguageDiskStorageMembersInjector, new CurrentLanguageDiskStorage(paperProvider.get()));
  }

  /**
   * Static entry point that combines the members injector and the Book provider into a factory.
   */
  public static Factory<CurrentLanguageDiskStorage> create(MembersInjector<CurrentLanguageDiskStorage> currentLanguageDiskStorageMembersInjector, Provider<Book> paperProvider) {   
    return new CurrentLanguageDiskStorage_Factory(currentLanguageDiskStorageMembersInjector, paperProvider);
  }
}
