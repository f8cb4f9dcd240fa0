/*
 * Builds the menu sections repository for the injector, with one shared factory instance and a new
 * repository on each get().
 */
package ch.dorbero.mobilelite.data.menu;

import dagger.internal.Factory;

public final class MenuSectionsRepositoryImpl_Factory implements Factory<MenuSectionsRepositoryImpl> {
  @Override
  public MenuSectionsRepositoryImpl get() {
    return new MenuSectionsRepositoryImpl();
  }

  public static Factory<MenuSectionsRepositoryImpl> create() {
    return INSTANCE;
  }

  /**
   * Builds a repository directly. Like get(), it reaches the package-private constructor from the
   * same package.
   */
  public static MenuSectionsRepositoryImpl newMenuSectionsRepositoryImpl() {
    return new MenuSectionsRepositoryImpl();
  }

  /**
   * Holds no state, so create() can return this one instance each time.
   */
  private static final MenuSectionsRepositoryImpl_Factory INSTANCE = new MenuSectionsRepositoryImpl_Factory();
}
