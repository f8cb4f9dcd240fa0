/*
 * Builds Picasso by calling providePicasso with a Context taken from its provider at that moment.
 * Nothing is cached here, so each get makes a new module call unless the component wraps this
 * factory in a scope.
 */
package ch.dorbero.mobilelite.di.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePicassoFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // A null from the module throws a NullPointerException here, so no caller ever holds a null
    // Picasso.
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePicassoFactory(module, contextProvider);
  }
}
