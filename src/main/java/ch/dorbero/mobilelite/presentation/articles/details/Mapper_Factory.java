/*
 * Supplies the detail Mapper for dependency injection by taking an Activity and the articles-level
 * Mapper from their providers; create() wraps the constructor.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Mapper_Factory implements Factory<Mapper> {
  private final Provider<Activity> activityProvider;

  private final Provider<ch.dorbero.mobilelite.presentation.articles.Mapper> mapperProvider;

  public Mapper_Factory(
      Provider<Activity> activityProvider,
      Provider<ch.dorbero.mobilelite.presentation.articles.Mapper> mapperProvider) {
    this.activityProvider = activityProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Mapper get() {
    // Builds a new Mapper on every call and keeps no instance of its own.
    return new Mapper(activityProvider.get(), mapperProvider.get());
  }

  public static Factory<Mapper> create(
      Provider<Activity> activityProvider,
      Provider<ch.dorbero.mobilelite.presentation.articles.Mapper> mapperProvider) {
    return new Mapper_Factory(activityProvider, mapperProvider);
  }
}
