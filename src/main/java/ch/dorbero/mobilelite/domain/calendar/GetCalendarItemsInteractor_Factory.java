/*
 * Dagger factory that builds a GetCalendarItemsInteractor on each get call. It takes an
 * ArticlesRepository from its provider and passes it to the package-private constructor. It then
 * hands the new instance to the members injector for any member injection before returning it.
 */
package ch.dorbero.mobilelite.domain.calendar;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCalendarItemsInteractor_Factory
        implements Factory<GetCalendarItemsInteractor> {
  private final MembersInjector<GetCalendarItemsInteractor> getCalendarItemsInteractorMembersInjector;
  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public GetCalendarItemsInteractor_Factory(
      MembersInjector<GetCalendarItemsInteractor> getCalendarItemsInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.getCalendarItemsInteractorMembersInjector = getCalendarItemsInteractorMembersInjector;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public GetCalendarItemsInteractor get() {
    // The factory keeps no instance of its own. Each call creates a new interactor and asks the
    // repository provider again.
    return MembersInjectors.injectMembers(
        getCalendarItemsInteractorMembersInjector,
        new GetCalendarItemsInteractor(articlesRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it takes the same two arguments and returns a new
   * factory.
   */
  public static Factory<GetCalendarItemsInteractor> create(
      MembersInjector<GetCalendarItemsInteractor> getCalendarItemsInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new GetCalendarItemsInteractor_Factory(
        getCalendarItemsInteractorMembersInjector, articlesRepositoryProvider);
  }
}
