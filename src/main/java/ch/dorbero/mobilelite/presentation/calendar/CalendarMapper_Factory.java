/*
 * Dagger factory for CalendarMapper: create() returns one shared factory instance, while get() and
 * newCalendarMapper() each build a new mapper, which needs no dependencies.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import dagger.internal.Factory;

public final class CalendarMapper_Factory implements Factory<CalendarMapper> {
  private static final CalendarMapper_Factory INSTANCE = new CalendarMapper_Factory();

  @Override
  public CalendarMapper get() { 
    return new CalendarMapper();
  }

  public static Factory<CalendarMapper> create() {
    return INSTANCE;
  }

  public static CalendarMapper newCalendarMapper() { 
    return new CalendarMapper();
  }
}
