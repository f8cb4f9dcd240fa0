/*
 * Supplies a FavorAdapter to Dagger on request. Each get call takes a Context from its provider
 * and passes it to ApplicationModule.provideFavorAdapter. The factory keeps no instance of its
 * own.
 */
package ch.dorbero.mobilelite.di.modules;

import android.content.Context;

import com.cocosw.favor.FavorAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavorAdapterFactory implements Factory<FavorAdapter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFavorAdapterFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavorAdapter get() {
    // If provideFavorAdapter returns null, this throws NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideFavorAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavorAdapter> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFavorAdapterFactory(module, contextProvider);
  }
}
