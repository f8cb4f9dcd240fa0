/*
 * Dagger factory for GetMenuSectionsInteractor. Each get() call obtains a MenuSectionsRepository
 * from its provider, builds a new interactor around it, and runs the members injector on that
 * object before returning it. Callers therefore get a separate instance from every get() call.
 */
package ch.dorbero.mobilelite.domain.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMenuSectionsInteractor_Factory implements Factory<GetMenuSectionsInteractor> {
  private final MembersInjector<GetMenuSectionsInteractor> getMenuSectionsInteractorMembersInjector;

  private final Provider<MenuSectionsRepository> menuSectionsRepositoryProvider;

  public GetMenuSectionsInteractor_Factory(
      MembersInjector<GetMenuSectionsInteractor> getMenuSectionsInteractorMembersInjector,
      Provider<MenuSectionsRepository> menuSectionsRepositoryProvider) {
    this.getMenuSectionsInteractorMembersInjector = getMenuSectionsInteractorMembersInjector;
    this.menuSectionsRepositoryProvider = menuSectionsRepositoryProvider;
  }

  @Override
  public GetMenuSectionsInteractor get() {
    // The constructor needs the repository, so the object is built first. injectMembers then
    // completes any field or method injection and hands back the same instance.
    return MembersInjectors.injectMembers(
        getMenuSectionsInteractorMembersInjector,
        new GetMenuSectionsInteractor(menuSectionsRepositoryProvider.get()));
  }

  /**
   * Static creator that keeps both providers without calling either one.
   */
  public static Factory<GetMenuSectionsInteractor> create(
      MembersInjector<GetMenuSectionsInteractor> getMenuSectionsInteractorMembersInjector,
      Provider<MenuSectionsRepository> menuSectionsRepositoryProvider) {
    return new GetMenuSectionsInteractor_Factory(
        getMenuSectionsInteractorMembersInjector, menuSectionsRepositoryProvider);
  }
}
