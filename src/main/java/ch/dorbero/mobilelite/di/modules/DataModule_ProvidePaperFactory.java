/*
 * Supplies the default Paper Book. Each get fetches a Context from its provider and passes it to
 * DataModule.providePaper, which initialises Paper with that Context before returning the book.
 */
package ch.dorbero.mobilelite.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.paperdb.Book;

import javax.inject.Provider;

public final class DataModule_ProvidePaperFactory implements Factory<Book> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePaperFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Book get() {
    // A null Book from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.providePaper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Book> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePaperFactory(module, contextProvider);
  }
}
