/*
 * Builds a new ApiErrorHandler on each get, taking the Gson from its provider at that moment
 * rather than at construction, so the graph's scoping of Gson decides which instance is used.
 */
package ch.dorbero.mobilelite.data.api.error;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiErrorHandler_Factory implements Factory<ApiErrorHandler> {
  private final Provider<Gson> gsonProvider;

  public ApiErrorHandler_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiErrorHandler get() {
    return new ApiErrorHandler(gsonProvider.get());
  }

  public static Factory<ApiErrorHandler> create(Provider<Gson> gsonProvider) {
    return new ApiErrorHandler_Factory(gsonProvider);
  }
}
