/*
 * Builds an AllNewsInCoursePresenter from its two constructor dependencies and then runs the
 * members injector over the new instance. Each call to get pulls fresh values from the providers,
 * so any sharing depends on how those providers are scoped.
 */
package ch.dorbero.mobilelite.presentation.newsincourse;

import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllNewsInCoursePresenter_Factory implements Factory<AllNewsInCoursePresenter> {
  /**
   * Runs after construction, so it can only fill injectable fields or methods, never constructor
   * arguments.
   */
  private final MembersInjector<AllNewsInCoursePresenter> allNewsInCoursePresenterMembersInjector;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;

  public AllNewsInCoursePresenter_Factory(
      MembersInjector<AllNewsInCoursePresenter> allNewsInCoursePresenterMembersInjector,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider) {
    this.allNewsInCoursePresenterMembersInjector = allNewsInCoursePresenterMembersInjector;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.getReadArticlesInteractorProvider = getReadArticlesInteractorProvider;
  }

  @Override
  public AllNewsInCoursePresenter get() {
    // Order matters: the constructor receives the router and interactor first, and the injector
    // then handles the finished object.
    return MembersInjectors.injectMembers(
        allNewsInCoursePresenterMembersInjector,
        new AllNewsInCoursePresenter(
            mainNavigationRouterProvider.get(), getReadArticlesInteractorProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and returns the result typed as
   * Factory.
   */
  public static Factory<AllNewsInCoursePresenter> create(
      MembersInjector<AllNewsInCoursePresenter> allNewsInCoursePresenterMembersInjector,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider) {
    return new AllNewsInCoursePresenter_Factory(
        allNewsInCoursePresenterMembersInjector,
        mainNavigationRouterProvider,
        getReadArticlesInteractorProvider);
  }
}
