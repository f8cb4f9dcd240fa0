/*
 * Factory that asks the wrapped AccountModule for its AccountRouter on each get(). Caching is left
 * to the component's scope.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideAccountRouterFactory implements Factory<AccountRouter> {
  private final AccountModule module;

  public AccountModule_ProvideAccountRouterFactory(AccountModule module) {

    this.module = module;
  }

  @Override
  public AccountRouter get() {
    // A null from the module throws NullPointerException carrying this message, for example when
    // the router passed to the module's constructor was null.
    return Preconditions.checkNotNull(module.provideAccountRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountRouter> create(AccountModule module) {
    return new AccountModule_ProvideAccountRouterFactory(module);
  }

  /**
   * Direct module call, skipping get()'s null check.
   */
  public static AccountRouter proxyProvideAccountRouter(AccountModule instance) {
    return instance.provideAccountRouter();
  }
}
