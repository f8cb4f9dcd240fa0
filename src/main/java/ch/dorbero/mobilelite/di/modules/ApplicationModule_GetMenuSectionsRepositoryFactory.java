/*
 * Factory for MenuSectionsRepository. Each get() obtains a MenuSectionsRepositoryImpl from its
 * provider and returns it through ApplicationModule as the interface type.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.menu.MenuSectionsRepositoryImpl;
import ch.dorbero.mobilelite.domain.menu.MenuSectionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetMenuSectionsRepositoryFactory implements Factory<MenuSectionsRepository> {
  private final ApplicationModule module;

  /**
   * Called once per get(); whether instances repeat depends on how MenuSectionsRepositoryImpl
   * itself is bound.
   */
  private final Provider<MenuSectionsRepositoryImpl> menuSectionsRepositoryProvider;

  public ApplicationModule_GetMenuSectionsRepositoryFactory(ApplicationModule module, Provider<MenuSectionsRepositoryImpl> menuSectionsRepositoryProvider) {

    this.module = module;
    this.menuSectionsRepositoryProvider = menuSectionsRepositoryProvider;
  }

  @Override
  public MenuSectionsRepository get() {
    // The provider runs before the module method because that method needs its argument. A null at
    // either step throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getMenuSectionsRepository(menuSectionsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuSectionsRepository> create(ApplicationModule module, Provider<MenuSectionsRepositoryImpl> menuSectionsRepositoryProvider) {
    return new ApplicationModule_GetMenuSectionsRepositoryFactory(module, menuSectionsRepositoryProvider);
  }
}
