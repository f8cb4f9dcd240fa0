/*
 * Supplies a fresh AcceptInterceptor on every get() call, while create() always hands back the one
 * shared, stateless factory instance.
 */
package ch.dorbero.mobilelite.data.api.interceptor;

import dagger.internal.Factory;

public final class AcceptInterceptor_Factory implements Factory<AcceptInterceptor> {
  private static final AcceptInterceptor_Factory INSTANCE = new AcceptInterceptor_Factory();

  @Override
  public AcceptInterceptor get() {
    return new AcceptInterceptor();
  }

  public static Factory<AcceptInterceptor> create() {
    return INSTANCE;
  }
}
