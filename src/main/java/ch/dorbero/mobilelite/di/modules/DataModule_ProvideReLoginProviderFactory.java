/*
 * Supplies a ReLoginProvider by taking a Book from its provider and handing it to
 * DataModule.provideReLoginProvider. That module parameter is the unqualified Book, the one from
 * providePaper, not the RESOURCES_MAP book.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.paperdb.Book;

import javax.inject.Provider;

public final class DataModule_ProvideReLoginProviderFactory implements Factory<ReLoginProvider> {
  private final DataModule module;

  private final Provider<Book> bookProvider;

  public DataModule_ProvideReLoginProviderFactory(
      DataModule module, Provider<Book> bookProvider) {
    this.module = module;
    this.bookProvider = bookProvider;
  }

  @Override
  public ReLoginProvider get() {
    // get keeps no instance, and the module creates a new ReLoginProvider on each call. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideReLoginProvider(bookProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReLoginProvider> create(
      DataModule module, Provider<Book> bookProvider) {
    return new DataModule_ProvideReLoginProviderFactory(module, bookProvider);
  }
}
