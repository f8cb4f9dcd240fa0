/*
 * Supplies the OkHttpClient binding by handing four interceptors to
 * NetworkModule.provideOkHttpClient. The constructor or the static create stores the module
 * instance and one Provider per interceptor. Each get call then pulls a value from every Provider
 * and asks the module for a client. Nothing is cached in this class, so each get call runs the
 * module method again and returns whatever it builds.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.api.interceptor.AcceptInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.LocaleInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.ServerIdInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<ServerIdInterceptor> serverIdInterceptorProvider;

  private final Provider<AcceptInterceptor> acceptInterceptorProvider;

  private final Provider<LocaleInterceptor> localeInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<ServerIdInterceptor> serverIdInterceptorProvider,
      Provider<AcceptInterceptor> acceptInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.serverIdInterceptorProvider = serverIdInterceptorProvider;
    this.acceptInterceptorProvider = acceptInterceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors are read in the order of the module method's parameters: session, server
    // id, accept, locale. If the module returns null, checkNotNull throws a NullPointerException
    // with the message below instead of passing the null on.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            sessionInterceptorProvider.get(),
            serverIdInterceptorProvider.get(),
            acceptInterceptorProvider.get(),
            localeInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<ServerIdInterceptor> serverIdInterceptorProvider,
      Provider<AcceptInterceptor> acceptInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module,
        sessionInterceptorProvider,
        serverIdInterceptorProvider,
        acceptInterceptorProvider,
        localeInterceptorProvider);
  }
}
