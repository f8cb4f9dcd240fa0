/*
 * Creates a ServerIdInterceptor around whatever SessionProvider the injected provider returns when
 * get() is called, and create() only wraps that provider. Since every get() builds a new
 * interceptor, sharing one instance has to happen in the caller.
 */
package ch.dorbero.mobilelite.data.api.interceptor;

import ch.dorbero.mobilelite.data.api.SessionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerIdInterceptor_Factory implements Factory<ServerIdInterceptor> {
  private final Provider<SessionProvider> sessionProvider;

  public ServerIdInterceptor_Factory(Provider<SessionProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServerIdInterceptor get() {
    return new ServerIdInterceptor(sessionProvider.get());
  }

  public static Factory<ServerIdInterceptor> create(Provider<SessionProvider> sessionProvider) {
    return new ServerIdInterceptor_Factory(sessionProvider);
  }
}
