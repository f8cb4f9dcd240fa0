/*
 * Builds ArticleDetailsPresenter instances for Dagger from one Provider per constructor dependency
 * plus a MembersInjector for the presenter's injected members. The static create method and the
 * constructor only store these references, and nothing is resolved until get() runs. Each get()
 * call pulls one value from every provider in constructor order, constructs a new presenter with
 * them, and then passes that presenter through the members injector before returning it. Whether
 * two presenters share a dependency depends on what each provider yields, not on this class.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.app.Activity;

import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleDetailsInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.CheckBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.SwitchBookmarkInteractor;
import ch.dorbero.mobilelite.domain.comments.AddCommentInteractor;
import ch.dorbero.mobilelite.domain.comments.GetCommentDataInteractor;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.domain.share.GetShortUrlInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so a presenter can be requested through the
 * same get() call used for its dependencies.
 */
public final class ArticleDetailsPresenter_Factory implements Factory<ArticleDetailsPresenter> {
  /**
   * Runs after construction, so fields or methods of the presenter marked for injection are filled
   * in only once the constructor has already received the provider values.
   */
  private final MembersInjector<ArticleDetailsPresenter> articleDetailsPresenterMembersInjector;

  private final Provider<CheckLoggedInteractor> checkLoggedInteractorProvider;

  private final Provider<GetProfileInteractor> getProfileInteractorProvider;

  private final Provider<GetCommentDataInteractor> getCommentDataInteractorProvider;

  private final Provider<AddCommentInteractor> addCommentInteractorProvider;

  private final Provider<CheckBookmarkInteractor> checkBookmarkInteractorProvider;

  private final Provider<SwitchBookmarkInteractor> switchBookmarkInteractorProvider;

  private final Provider<GetArticleDetailsInteractor> getArticleDetailsInteractorProvider;

  private final Provider<GetShortUrlInteractor> getShortUrlInteractorProvider;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<LoadLinkAndGetNavigationItemInteractor>
      loadLinkAndGetNavigationItemInteractorProvider;

  private final Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider;

  private final Provider<PutReadArticleInteractor> putReadArticleInteractorProvider;

  private final Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Stores each argument unchanged and calls no provider, so no dependency is created while the
   * factory itself is built.
   */
  public ArticleDetailsPresenter_Factory(
      MembersInjector<ArticleDetailsPresenter> articleDetailsPresenterMembersInjector,
      Provider<CheckLoggedInteractor> checkLoggedInteractorProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider,
      Provider<GetCommentDataInteractor> getCommentDataInteractorProvider,
      Provider<AddCommentInteractor> addCommentInteractorProvider,
      Provider<CheckBookmarkInteractor> checkBookmarkInteractorProvider,
      Provider<SwitchBookmarkInteractor> switchBookmarkInteractorProvider,
      Provider<GetArticleDetailsInteractor> getArticleDetailsInteractorProvider,
      Provider<GetShortUrlInteractor> getShortUrlInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor> loadLinkAndGetNavigationItemInteractorProvider,
      Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<Mapper> mapperProvider,
      Provider<Activity> activityProvider) {
    this.articleDetailsPresenterMembersInjector = articleDetailsPresenterMembersInjector;
    this.checkLoggedInteractorProvider = checkLoggedInteractorProvider;
    this.getProfileInteractorProvider = getProfileInteractorProvider;
    this.getCommentDataInteractorProvider = getCommentDataInteractorProvider;
    this.addCommentInteractorProvider = addCommentInteractorProvider;
    this.checkBookmarkInteractorProvider = checkBookmarkInteractorProvider;
    this.switchBookmarkInteractorProvider = switchBookmarkInteractorProvider;
    this.getArticleDetailsInteractorProvider = getArticleDetailsInteractorProvider;
    this.getShortUrlInteractorProvider = getShortUrlInteractorProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.loadLinkAndGetNavigationItemInteractorProvider =
        loadLinkAndGetNavigationItemInteractorProvider;
    this.cacheHtmlResourcesInteractorProvider = cacheHtmlResourcesInteractorProvider;
    this.putReadArticleInteractorProvider = putReadArticleInteractorProvider;
    this.getReadArticlesInteractorProvider = getReadArticlesInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArticleDetailsPresenter get() {
    // Each call creates a new presenter, and injectMembers returns that same instance once its
    // members are injected. The argument order must match the ArticleDetailsPresenter constructor;
    // all parameter types differ, so a mismatch fails to compile, but this list must change
    // whenever the constructor does.
    return MembersInjectors.injectMembers(
        articleDetailsPresenterMembersInjector,
        new ArticleDetailsPresenter(
            checkLoggedInteractorProvider.get(),
            getProfileInteractorProvider.get(),
            getCommentDataInteractorProvider.get(),
            addCommentInteractorProvider.get(),
            checkBookmarkInteractorProvider.get(),
            switchBookmarkInteractorProvider.get(),
            getArticleDetailsInteractorProvider.get(),
            getShortUrlInteractorProvider.get(),
            mainNavigationRouterProvider.get(),
            loadLinkAndGetNavigationItemInteractorProvider.get(),
            cacheHtmlResourcesInteractorProvider.get(),
            putReadArticleInteractorProvider.get(),
            getReadArticlesInteractorProvider.get(),
            mapperProvider.get(),
            activityProvider.get()));
  }

  /**
   * Forwards to the constructor and returns the result typed as Factory<ArticleDetailsPresenter>,
   * so callers depend only on that interface.
   */
  public static Factory<ArticleDetailsPresenter> create(
      MembersInjector<ArticleDetailsPresenter> articleDetailsPresenterMembersInjector,
      Provider<CheckLoggedInteractor> checkLoggedInteractorProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider,
      Provider<GetCommentDataInteractor> getCommentDataInteractorProvider,
      Provider<AddCommentInteractor> addCommentInteractorProvider,
      Provider<CheckBookmarkInteractor> checkBookmarkInteractorProvider,
      Provider<SwitchBookmarkInteractor> switchBookmarkInteractorProvider,
      Provider<GetArticleDetailsInteractor> getArticleDetailsInteractorProvider,
      Provider<GetShortUrlInteractor> getShortUrlInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<LoadLinkAndGetNavigationItemInteractor> loadLinkAndGetNavigationItemInteractorProvider,
      Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<Mapper> mapperProvider,
      Provider<Activity> activityProvider) {
    return new ArticleDetailsPresenter_Factory(
        articleDetailsPresenterMembersInjector,
        checkLoggedInteractorProvider,
        getProfileInteractorProvider,
        getCommentDataInteractorProvider,
        addCommentInteractorProvider,
        checkBookmarkInteractorProvider,
        switchBookmarkInteractorProvider,
        getArticleDetailsInteractorProvider,
        getShortUrlInteractorProvider,
        mainNavigationRouterProvider,
        loadLinkAndGetNavigationItemInteractorProvider,
        cacheHtmlResourcesInteractorProvider,
        putReadArticleInteractorProvider,
        getReadArticlesInteractorProvider,
        mapperProvider,
        activityProvider);
  }
}
