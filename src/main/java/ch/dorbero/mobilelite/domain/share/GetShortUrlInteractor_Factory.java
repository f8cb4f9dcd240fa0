/*
 * Builds GetShortUrlInteractor instances: get() obtains an ApiProvider from its provider, passes
 * it to the constructor and runs the members injector on the result before returning it.
 */
package ch.dorbero.mobilelite.domain.share;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetShortUrlInteractor_Factory implements Factory<GetShortUrlInteractor> {
  private final MembersInjector<GetShortUrlInteractor> getShortUrlInteractorMembersInjector;

  /**
   * Holds a Provider<ApiProvider>; get() asks it for a value on each call instead of keeping one.
   */
  private final Provider<ApiProvider> apiProvider;

  public GetShortUrlInteractor_Factory(
      MembersInjector<GetShortUrlInteractor> getShortUrlInteractorMembersInjector,
      Provider<ApiProvider> apiProvider) {
    this.getShortUrlInteractorMembersInjector = getShortUrlInteractorMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetShortUrlInteractor get() {
    return MembersInjectors.injectMembers(
        getShortUrlInteractorMembersInjector, new GetShortUrlInteractor(apiProvider.get()));
  }

  public static Factory<GetShortUrlInteractor> create(
      MembersInjector<GetShortUrlInteractor> getShortUrlInteractorMembersInjector,
      Provider<ApiProvider> apiProvider) {
    // create is the static entry point and only forwards both arguments to the constructor.
    return new GetShortUrlInteractor_Factory(getShortUrlInteractorMembersInjector, apiProvider);
  }
}
