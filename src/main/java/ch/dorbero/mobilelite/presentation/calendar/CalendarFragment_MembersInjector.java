/*
 * Puts a CalendarPresenter from a Provider into CalendarFragment's package-private mPresenter
 * field. injectMembers rejects a null instance; injectMPresenter does the same assignment without
 * that check. A new presenter is taken from the Provider on every call.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarPresenter> mPresenterProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarPresenter> mPresenterProvider) {
    return new CalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CalendarFragment instance, Provider<CalendarPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
