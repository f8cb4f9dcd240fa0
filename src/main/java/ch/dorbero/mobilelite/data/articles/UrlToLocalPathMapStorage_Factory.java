/*
 * Dagger factory for UrlToLocalPathMapStorage that takes a Paper book from its provider, passes it
 * to the constructor, and runs the members injector on the new instance. create only stores the
 * injector and provider.
 */
package ch.dorbero.mobilelite.data.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.paperdb.Book;

import javax.inject.Provider;

public final class UrlToLocalPathMapStorage_Factory implements Factory<UrlToLocalPathMapStorage> {
  private final MembersInjector<UrlToLocalPathMapStorage> urlToLocalPathMapStorageMembersInjector;

  private final Provider<Book> paperProvider;

  public UrlToLocalPathMapStorage_Factory(
      MembersInjector<UrlToLocalPathMapStorage> urlToLocalPathMapStorageMembersInjector,
      Provider<Book> paperProvider) {
    this.urlToLocalPathMapStorageMembersInjector = urlToLocalPathMapStorageMembersInjector;
    this.paperProvider = paperProvider;
  }

  @Override
  public UrlToLocalPathMapStorage get() {
    // The book is resolved from the provider on each call, and a new storage wraps it every time;
    // sharing depends on that provider.
    return MembersInjectors.injectMembers(
        urlToLocalPathMapStorageMembersInjector, new UrlToLocalPathMapStorage(paperProvider.get()));
  }

  public static Factory<UrlToLocalPathMapStorage> create(
      MembersInjector<UrlToLocalPathMapStorage> urlToLocalPathMapStorageMembersInjector,
      Provider<Book> paperProvider) {
    return new UrlToLocalPathMapStorage_Factory(
        urlToLocalPathMapStorageMembersInjector, paperProvider);
  }
}
