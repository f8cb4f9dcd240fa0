/*
 * Builds a new LocaleInterceptor on each get(), pulling the Context from the injected provider at
 * that moment, so the context is resolved per call rather than once when create() wraps the
 * provider.
 */
package ch.dorbero.mobilelite.data.api.interceptor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleInterceptor_Factory implements Factory<LocaleInterceptor> {
  private final Provider<Context> contextProvider;

  public LocaleInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleInterceptor get() {
    return new LocaleInterceptor(contextProvider.get());
  }

  public static Factory<LocaleInterceptor> create(Provider<Context> contextProvider) {
    return new LocaleInterceptor_Factory(contextProvider);
  }
}
