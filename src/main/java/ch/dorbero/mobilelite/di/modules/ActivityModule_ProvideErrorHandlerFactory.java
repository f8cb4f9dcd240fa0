/*
 * Factory for ErrorHandler that first resolves a DefaultErrorHandler from its provider, then hands
 * it to the ActivityModule.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.common.DefaultErrorHandler;
import ch.dorbero.mobilelite.presentation.common.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ActivityModule module;

  /**
   * Resolved on every get(); whether it yields a fresh or a shared instance depends on how that
   * provider is bound.
   */
  private final Provider<DefaultErrorHandler> defaultErrorHandlerImplProvider;

  public ActivityModule_ProvideErrorHandlerFactory(ActivityModule module, Provider<DefaultErrorHandler> defaultErrorHandlerImplProvider) {

    this.module = module;
    this.defaultErrorHandlerImplProvider = defaultErrorHandlerImplProvider;
  }

  @Override
  public ErrorHandler get() {
    // The provider call comes first because the module method needs its argument. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideErrorHandler(defaultErrorHandlerImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorHandler> create(ActivityModule module, Provider<DefaultErrorHandler> defaultErrorHandlerImplProvider) {
    return new ActivityModule_ProvideErrorHandlerFactory(module, defaultErrorHandlerImplProvider);
  }
}
