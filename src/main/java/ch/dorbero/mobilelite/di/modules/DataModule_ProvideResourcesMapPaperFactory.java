/*
 * Supplies the Book named RESOURCES_MAP by passing a Context from its provider to
 * DataModule.provideResourcesMapPaper, which initialises Paper and opens that named book. It backs
 * the @Named("RESOURCES_MAP") Book binding, which is kept apart from the default Book.
 */
package ch.dorbero.mobilelite.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.paperdb.Book;

import javax.inject.Provider;

public final class DataModule_ProvideResourcesMapPaperFactory implements Factory<Book> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideResourcesMapPaperFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Book get() {
    // Throws NullPointerException if the module returns no Book.
    return Preconditions.checkNotNull(
        module.provideResourcesMapPaper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Book> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideResourcesMapPaperFactory(module, contextProvider);
  }
}
