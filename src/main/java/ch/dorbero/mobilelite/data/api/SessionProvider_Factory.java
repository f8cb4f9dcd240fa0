/*
 * Supplies SessionProvider instances to Dagger: each get() pulls a Context from the injected
 * provider and constructs a new SessionProvider with it, and create() only wraps the constructor.
 */
package ch.dorbero.mobilelite.data.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProvider_Factory implements Factory<SessionProvider> {
  private final Provider<Context> contextProvider;

  public SessionProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionProvider get() {  
    SessionProvider instance = new SessionProvider(contextProvider.get());
    return instance;
  }

  public static Factory<SessionProvider> create(Provider<Context> contextProvider) {  
    return new SessionProvider_Factory(contextProvider);
  }
}
