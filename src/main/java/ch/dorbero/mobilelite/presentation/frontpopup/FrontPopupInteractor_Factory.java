/*
 * Builds FrontPopupInteractor instances for Dagger, pulling a Context and a ResponseCallBack from
 * their providers on each get call, so every call yields a new interactor object. The static
 * create method wraps two providers into a factory, and newFrontPopupInteractor calls the
 * constructor directly with ready values, bypassing the providers.
 */
package ch.dorbero.mobilelite.presentation.frontpopup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrontPopupInteractor_Factory implements Factory<FrontPopupInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<FrontPopupInteractor.ResponseCallBack> responseCallBackProvider;

  public FrontPopupInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<FrontPopupInteractor.ResponseCallBack> responseCallBackProvider) {
    this.contextProvider = contextProvider;
    this.responseCallBackProvider = responseCallBackProvider;
  }

  @Override
  public FrontPopupInteractor get() {
    return new FrontPopupInteractor(
        contextProvider.get(), responseCallBackProvider.get());
  }

  public static Factory<FrontPopupInteractor> create(
      Provider<Context> contextProvider,
      Provider<FrontPopupInteractor.ResponseCallBack> responseCallBackProvider) {
    return new FrontPopupInteractor_Factory(contextProvider, responseCallBackProvider);
  }

  /** Proxies {@link FrontPopupInteractor#FrontPopupInteractor(Context, FrontPopupInteractor.ResponseCallBack)}. */
  public static FrontPopupInteractor newFrontPopupInteractor(
      Context context, FrontPopupInteractor.ResponseCallBack responseCallBack) {
    return new FrontPopupInteractor(context, responseCallBack);
  }
}
