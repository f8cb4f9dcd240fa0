/*
 * Supplies the MainNavigationRouter binding by calling MainNavigationModule.provideAccountRouter,
 * which returns the router passed to the module's constructor. get repeats the call each time and
 * turns a null router into NullPointerException.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigationModule_ProvideAccountRouterFactory implements Factory<MainNavigationRouter> {
  private final MainNavigationModule module;

  public MainNavigationModule_ProvideAccountRouterFactory(MainNavigationModule module) {
    this.module = module;
  }

  @Override
  public MainNavigationRouter get() {
    return Preconditions.checkNotNull(
        module.provideAccountRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainNavigationRouter> create(MainNavigationModule module) {
    return new MainNavigationModule_ProvideAccountRouterFactory(module);
  }

  /** Proxies {@link MainNavigationModule#provideAccountRouter()}. */
  public static MainNavigationRouter proxyProvideAccountRouter(MainNavigationModule instance) {
    // Returns the module's router directly, without the null check that get applies, so a null
    // router comes back as null.
    return instance.provideAccountRouter();
  }
}
