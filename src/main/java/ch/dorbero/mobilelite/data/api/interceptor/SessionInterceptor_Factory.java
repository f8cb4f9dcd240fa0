/*
 * Makes a new SessionInterceptor on each get(), giving it the SessionProvider the injected
 * provider returns at that moment; create() wraps the provider in a fresh factory that holds no
 * other state.
 */
package ch.dorbero.mobilelite.data.api.interceptor;

import ch.dorbero.mobilelite.data.api.SessionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInterceptor_Factory implements Factory<SessionInterceptor> {
  private final Provider<SessionProvider> sessionProvider;

  public SessionInterceptor_Factory(Provider<SessionProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionInterceptor get() {
    return new SessionInterceptor(sessionProvider.get());
  }

  public static Factory<SessionInterceptor> create(Provider<SessionProvider> sessionProvider) {
    return new SessionInterceptor_Factory(sessionProvider);
  }
}
