/*
 * Supplies GetCachedResourceForUriInteractor instances to Dagger. Each get() reads the current
 * ResourcesStorage from its provider, builds a new interactor through the package-private
 * constructor, and runs the members injector over it before returning it.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.data.articles.ResourcesStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCachedResourceForUriInteractor_Factory implements Factory<GetCachedResourceForUriInteractor> {
  private final MembersInjector<GetCachedResourceForUriInteractor>
      getCachedResourceForUriInteractorMembersInjector;

  private final Provider<ResourcesStorage> resourcesStorageProvider;

  public GetCachedResourceForUriInteractor_Factory(
      MembersInjector<GetCachedResourceForUriInteractor>
          getCachedResourceForUriInteractorMembersInjector,
      Provider<ResourcesStorage> resourcesStorageProvider) {
    this.getCachedResourceForUriInteractorMembersInjector =
        getCachedResourceForUriInteractorMembersInjector;
    this.resourcesStorageProvider = resourcesStorageProvider;
  }

  @Override
  public GetCachedResourceForUriInteractor get() {
    // This factory keeps no instance between calls, so it returns a new object each time. Keeping
    // a single instance, as the Singleton annotation on the class asks, has to happen wherever
    // this factory is used.
    return MembersInjectors.injectMembers(
        getCachedResourceForUriInteractorMembersInjector,
        new GetCachedResourceForUriInteractor(resourcesStorageProvider.get()));
  }

  /**
   * Static entry point that takes the same two arguments as the constructor.
   */
  public static Factory<GetCachedResourceForUriInteractor> create(
      MembersInjector<GetCachedResourceForUriInteractor>
          getCachedResourceForUriInteractorMembersInjector,
      Provider<ResourcesStorage> resourcesStorageProvider) {
    return new GetCachedResourceForUriInteractor_Factory(
        getCachedResourceForUriInteractorMembersInjector, resourcesStorageProvider);
  }
}
