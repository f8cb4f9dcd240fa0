/*
 * Constructs a ReLoginProvider from the Book the injected provider yields at get() time, so the
 * new provider reads its stored credentials right away; create() only wraps the provider.
 */
package ch.dorbero.mobilelite.data.api.relogin;

import dagger.internal.Factory;

import io.paperdb.Book;

import javax.inject.Provider;

public final class ReLoginProvider_Factory implements Factory<ReLoginProvider> {
  private final Provider<Book> bookProvider;

  public ReLoginProvider_Factory(Provider<Book> bookProvider) {
    this.bookProvider = bookProvider;
  }

  @Override
  public ReLoginProvider get() {
    return new ReLoginProvider(bookProvider.get());
  }

  public static Factory<ReLoginProvider> create(Provider<Book> bookProvider) {
    return new ReLoginProvider_Factory(bookProvider);
  }
}
