/*
 * Builds a CalendarPresenter on each get() call. It asks every provider for a value, passes the
 * five values to the constructor in its parameter order, runs the members injector on the new
 * instance and returns it. Whether instances are shared is decided by the providers supplied, not
 * here. The constructor and create only store references, so nothing is resolved until get() is
 * called.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import ch.dorbero.mobilelite.domain.calendar.GetCalendarItemsInteractor;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  /**
   * Applied after construction to fill any injected members of the presenter and its superclasses;
   * constructor dependencies come from the providers below.
   */
  private final MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;

  /**
   * Each provider is queried once per get() call.
   */
  private final Provider<GetCalendarItemsInteractor> getCalendarItemsInteractorProvider;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<PutReadArticleInteractor> putReadArticleInteractorProvider;

  private final Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;

  private final Provider<CalendarMapper> calendarMapperProvider;

  public CalendarPresenter_Factory(
      MembersInjector<CalendarPresenter> calendarPresenterMembersInjector,
      Provider<GetCalendarItemsInteractor> getCalendarItemsInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<CalendarMapper> calendarMapperProvider) {
    this.calendarPresenterMembersInjector = calendarPresenterMembersInjector;
    this.getCalendarItemsInteractorProvider = getCalendarItemsInteractorProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.putReadArticleInteractorProvider = putReadArticleInteractorProvider;
    this.getReadArticlesInteractorProvider = getReadArticlesInteractorProvider;
    this.calendarMapperProvider = calendarMapperProvider;
  }

  @Override
  public CalendarPresenter get() {
    // The five arguments follow the constructor's order; their types all differ, so a swap would
    // not compile.
    return MembersInjectors.injectMembers(
        calendarPresenterMembersInjector,
        new CalendarPresenter(
            getCalendarItemsInteractorProvider.get(),
            mainNavigationRouterProvider.get(),
            putReadArticleInteractorProvider.get(),
            getReadArticlesInteractorProvider.get(),
            calendarMapperProvider.get()));
  }

  /**
   * Equivalent to the constructor; takes the members injector first, then the providers in the
   * constructor's order.
   */
  public static Factory<CalendarPresenter> create(
      MembersInjector<CalendarPresenter> calendarPresenterMembersInjector,
      Provider<GetCalendarItemsInteractor> getCalendarItemsInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<CalendarMapper> calendarMapperProvider) {
    return new CalendarPresenter_Factory(
        calendarPresenterMembersInjector,
        getCalendarItemsInteractorProvider,
        mainNavigationRouterProvider,
        putReadArticleInteractorProvider,
        getReadArticlesInteractorProvider,
        calendarMapperProvider);
  }
}
