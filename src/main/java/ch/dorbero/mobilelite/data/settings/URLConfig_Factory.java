/*
 * Dagger factory that builds URLConfig from providers for Context, OkHttpClient, Gson and
 * ReloadProvider.
 */
package ch.dorbero.mobilelite.data.settings;

import android.content.Context;

import ch.dorbero.mobilelite.domain.account.profile.ReloadProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class URLConfig_Factory implements Factory<URLConfig> {
  private final Provider<Context> contextProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ReloadProvider> reloadProvider;

  public URLConfig_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<ReloadProvider> reloadProvider) {  
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.reloadProvider = reloadProvider;
  }

  @Override
  public URLConfig get() {  
    // Each call makes a new URLConfig from fresh provider lookups. Construction reads the stored
    // option and builds the Retrofit client immediately.
    return new URLConfig(contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), reloadProvider.get());
  }

  /**
   * Static entry point that wraps the four providers into a factory. Their order follows the
   * constructor's parameters.
   */
  public static Factory<URLConfig> create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<ReloadProvider> reloadProvider) {   
    return new URLConfig_Factory(contextProvider, okHttpClientProvider, gsonProvider, reloadProvider);
  }

  /**
   * Builds URLConfig directly from concrete instances, without providers. This is needed from
   * outside the package because the constructor is package-private.
   */
  public static URLConfig newURLConfig(Context context, OkHttpClient okHttpClient, Gson gson, ReloadProvider reloadProvider) {  
    return new URLConfig(context, okHttpClient, gson, reloadProvider);
  }
}
