/*
 * Lets Dagger build ApiProvider instances from five providers: URL configuration, a Mapper, the
 * session, re-login and error handling. Every get() reads each provider once and passes the values
 * to the ApiProvider constructor in the order they are declared. No members injector is involved.
 * How long an instance lives is decided by the caller, not by this factory.
 */
package ch.dorbero.mobilelite.data.api;

import ch.dorbero.mobilelite.data.api.error.ApiErrorHandler;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiProvider_Factory implements Factory<ApiProvider> {
  private final Provider<URLConfig> urlConfigProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<ReLoginProvider> reLoginProvider;

  private final Provider<ApiErrorHandler> errorHandlerProvider;

  public ApiProvider_Factory(
      Provider<URLConfig> urlConfigProvider,
      Provider<Mapper> mapperProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<ReLoginProvider> reLoginProvider,
      Provider<ApiErrorHandler> errorHandlerProvider) {
    this.urlConfigProvider = urlConfigProvider;
    this.mapperProvider = mapperProvider;
    this.sessionProvider = sessionProvider;
    this.reLoginProvider = reLoginProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ApiProvider get() {
    // The order of arguments must match the ApiProvider constructor exactly, because several of
    // them could otherwise be mixed up if that signature changes.
    return new ApiProvider(
        urlConfigProvider.get(),
        mapperProvider.get(),
        sessionProvider.get(),
        reLoginProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved until get() is called.
   */
  public static Factory<ApiProvider> create(
      Provider<URLConfig> urlConfigProvider,
      Provider<Mapper> mapperProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<ReLoginProvider> reLoginProvider,
      Provider<ApiErrorHandler> errorHandlerProvider) {
    return new ApiProvider_Factory(
        urlConfigProvider,
        mapperProvider,
        sessionProvider,
        reLoginProvider,
        errorHandlerProvider);
  }
}
