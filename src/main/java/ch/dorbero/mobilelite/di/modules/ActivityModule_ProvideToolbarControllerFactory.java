/*
 * Factory that asks the wrapped ActivityModule for its stored ToolbarController on each get().
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.common.ToolbarController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideToolbarControllerFactory implements Factory<ToolbarController> {
  private final ActivityModule module;

  public ActivityModule_ProvideToolbarControllerFactory(ActivityModule module) {

    this.module = module;
  }

  @Override
  public ToolbarController get() {
    // A null controller, for example one passed as null to the module's constructor, throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideToolbarController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarController> create(ActivityModule module) {
    return new ActivityModule_ProvideToolbarControllerFactory(module);
  }
}
