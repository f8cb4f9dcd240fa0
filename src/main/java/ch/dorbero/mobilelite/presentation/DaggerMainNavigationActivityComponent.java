/*
 * Builds the object graph behind the main navigation activity and the splash activity with Dagger.
 * The Builder collects a MainNavigationModule, an ActivityModule and an AppComponent, and the
 * constructor's initialize step turns them into a chain of Provider fields, each created from
 * providers assigned before it. Objects owned by the application arrive through small adapter
 * classes that ask AppComponent on every get() and reject null, while activity-level objects come
 * from the two modules. Providers wrapped in DoubleCheck hand out one instance per component, and
 * the others build a new object on each get(). The inject methods fill an activity, fragment,
 * popup or view from these providers, and the accessor methods expose the activity-scoped objects.
 */
package ch.dorbero.mobilelite.presentation;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.api.Mapper;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.data.articles.ResourcesStorage;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideActivityFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideContextFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideErrorHandlerFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideToolbarControllerFactory;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule_ProvdeSettingsContractEventDelegateFactory;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule_ProvideAccountRouterFactory;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule_ProvideDataUsageContractEventDelegateFactory;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetArticleDetailsInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleDetailsInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.GetArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticlesInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.RefreshArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.RefreshArticlesInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.bookmarks.CheckBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.CheckBookmarkInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.SwitchBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.SwitchBookmarkInteractor_Factory;
import ch.dorbero.mobilelite.domain.calendar.GetCalendarItemsInteractor;
import ch.dorbero.mobilelite.domain.calendar.GetCalendarItemsInteractor_Factory;
import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor;
import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor_Factory;
import ch.dorbero.mobilelite.domain.comments.AddCommentInteractor;
import ch.dorbero.mobilelite.domain.comments.AddCommentInteractor_Factory;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.GetCommentDataInteractor;
import ch.dorbero.mobilelite.domain.comments.GetCommentDataInteractor_Factory;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.dossiers.DossierRepository;
import ch.dorbero.mobilelite.domain.dossiers.GetDossiersInteractor;
import ch.dorbero.mobilelite.domain.dossiers.GetDossiersInteractor_Factory;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.dossiers.details.GetDossierDetailsInteractor;
import ch.dorbero.mobilelite.domain.dossiers.details.GetDossierDetailsInteractor_Factory;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor_Factory;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor_Factory;
import ch.dorbero.mobilelite.domain.read_articles.ReadArticlesRepository;
import ch.dorbero.mobilelite.domain.settings.CheckIfDeveloperLoggedInteractor;
import ch.dorbero.mobilelite.domain.settings.CheckIfDeveloperLoggedInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.ClearCacheInteractor;
import ch.dorbero.mobilelite.domain.settings.ClearCacheInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.GetApiEnvironmentInteractor;
import ch.dorbero.mobilelite.domain.settings.GetApiEnvironmentInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.GetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.GetCurrentLanguageInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.GetLanguagesInteractor;
import ch.dorbero.mobilelite.domain.settings.GetLanguagesInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SelectApiEnvironemntInteractor;
import ch.dorbero.mobilelite.domain.settings.SelectApiEnvironemntInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SetTextOnlyInteractor;
import ch.dorbero.mobilelite.domain.settings.SetTextOnlyInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.domain.share.GetShortUrlInteractor;
import ch.dorbero.mobilelite.domain.share.GetShortUrlInteractor_Factory;
import ch.dorbero.mobilelite.presentation.articles.ArticlesFragment;
import ch.dorbero.mobilelite.presentation.articles.ArticlesFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.articles.ArticlesPresenter;
import ch.dorbero.mobilelite.presentation.articles.ArticlesPresenter_Factory;
import ch.dorbero.mobilelite.presentation.articles.Mapper_Factory;
import ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsFragment;
import ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsPresenter;
import ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsPresenter_Factory;
import ch.dorbero.mobilelite.presentation.calendar.CalendarFragment;
import ch.dorbero.mobilelite.presentation.calendar.CalendarFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.calendar.CalendarMapper;
import ch.dorbero.mobilelite.presentation.calendar.CalendarMapper_Factory;
import ch.dorbero.mobilelite.presentation.calendar.CalendarPresenter;
import ch.dorbero.mobilelite.presentation.calendar.CalendarPresenter_Factory;
import ch.dorbero.mobilelite.presentation.carousel.CarouselFragment;
import ch.dorbero.mobilelite.presentation.carousel.CarouselFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.carousel.CarouselPresenter;
import ch.dorbero.mobilelite.presentation.carousel.CarouselPresenter_Factory;
import ch.dorbero.mobilelite.presentation.carousel.CarouselPresenter_MembersInjector;
import ch.dorbero.mobilelite.presentation.carousel.model.CarouselMapper;
import ch.dorbero.mobilelite.presentation.carousel.model.CarouselMapper_Factory;
import ch.dorbero.mobilelite.presentation.common.DefaultErrorHandler;
import ch.dorbero.mobilelite.presentation.common.DefaultErrorHandler_Factory;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView_MembersInjector;
import ch.dorbero.mobilelite.presentation.common.ErrorHandler;
import ch.dorbero.mobilelite.presentation.common.ToolbarController;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsagePresenter;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsagePresenter_Factory;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersFragment;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersPresenter;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersPresenter_Factory;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsFragment;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsMapper_Factory;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsPresenter;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsPresenter_Factory;
import ch.dorbero.mobilelite.presentation.feed.FeedFragment;
import ch.dorbero.mobilelite.presentation.feed.FeedFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter_Factory;
import ch.dorbero.mobilelite.presentation.menu.MenuFragment;
import ch.dorbero.mobilelite.presentation.menu.MenuFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.menu.MenuPresenter;
import ch.dorbero.mobilelite.presentation.menu.MenuPresenter_Factory;
import ch.dorbero.mobilelite.presentation.newsincourse.AllNewsInCourseFragment;
import ch.dorbero.mobilelite.presentation.newsincourse.AllNewsInCourseFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.newsincourse.AllNewsInCoursePresenter;
import ch.dorbero.mobilelite.presentation.newsincourse.AllNewsInCoursePresenter_Factory;
import ch.dorbero.mobilelite.presentation.search.SearchFragment;
import ch.dorbero.mobilelite.presentation.search.SearchFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.search.SearchPresenter;
import ch.dorbero.mobilelite.presentation.search.SearchPresenter_Factory;
import ch.dorbero.mobilelite.presentation.search.SearchResultsFragment;
import ch.dorbero.mobilelite.presentation.search.SearchResultsFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.search.SearchResultsPresenter;
import ch.dorbero.mobilelite.presentation.search.SearchResultsPresenter_Factory;
import ch.dorbero.mobilelite.presentation.settings.SettingsContract;
import ch.dorbero.mobilelite.presentation.settings.SettingsMapper;
import ch.dorbero.mobilelite.presentation.settings.SettingsPopup;
import ch.dorbero.mobilelite.presentation.settings.SettingsPopup_MembersInjector;
import ch.dorbero.mobilelite.presentation.settings.SettingsPresenter;
import ch.dorbero.mobilelite.presentation.settings.SettingsPresenter_Factory;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity_MembersInjector;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component wiring MainNavigationActivity, SplashActivity and their fragments, views and presenters.
public final class DaggerMainNavigationActivityComponent implements MainNavigationActivityComponent {
	/**
	 * Adapter over AppComponent.uRLConfig(). It feeds the activity and data usage injectors as
	 * well as several interactors, mappers and presenters, and it caches nothing, so each get()
	 * asks AppComponent again.
	 */
	private Provider<URLConfig> uRLConfigProvider;

	/**
	 * The data-layer Mapper from AppComponent; its only consumer here is
	 * LoadLinkAndGetNavigationItemInteractor. The two presentation mappers further down share this
	 * simple name, which is why their fields and factories are written fully qualified.
	 */
	private Provider<Mapper> mapperProvider;

	/**
	 * Gson instance from AppComponent, passed only to LoadLinkAndGetNavigationItemInteractor.
	 */
	private Provider<Gson> gsonProvider;

	/**
	 * Articles repository from AppComponent, shared by the link loader, the language switch, cache
	 * clearing, search, carousel, calendar, article list and article details interactors.
	 */
	private Provider<ArticlesRepository> getArticlesRepositoryProvider;

	/**
	 * Dossier details repository from AppComponent, used by the link loader, cache clearing and
	 * GetDossierDetailsInteractor.
	 */
	private Provider<DossierDetailsRepository> getDossierDetailsRepositoryProvider;

	/**
	 * Re-login helper from AppComponent; CheckLoggedInteractor is its only consumer.
	 */
	private Provider<ReLoginProvider> reLoginProvider;

	/**
	 * Scoped through DoubleCheck, so MainNavigationActivity and every ArticleDetailsPresenter
	 * built by this component receive the same CheckLoggedInteractor.
	 */
	private Provider<CheckLoggedInteractor> checkLoggedInteractorProvider;

	/**
	 * Scoped, so the activity, FeedFragment, ArticleDetailsFragment and the article and dossier
	 * details presenters all share one link loader per component.
	 */
	private Provider<LoadLinkAndGetNavigationItemInteractor> loadLinkAndGetNavigationItemInteractorProvider;

	/**
	 * Settings repository from AppComponent, read and written by the language, data usage,
	 * text-only and deep link interactors.
	 */
	private Provider<SettingsRepository> getSettingsRepositoryProvider;

	/**
	 * Not scoped: MainNavigationActivity, FeedFragment and ArticleDetailsFragment each get their
	 * own GetDataUsageAcceptedInteractor at injection time.
	 */
	private Provider<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorProvider;

	/**
	 * API provider from AppComponent, used by the deep link and short URL interactors.
	 */
	private Provider<ApiProvider> apiProvider;

	/**
	 * Not scoped, so MainNavigationActivity and SplashActivity each receive a separate deep link
	 * interactor.
	 */
	private Provider<GetArticleUrlFromDeepLinkInteractor> getArticleUrlFromDeepLinkInteractorProvider;

	/**
	 * Scoped and shared by both activities and SettingsPresenter; its factory takes no members
	 * injector, unlike most interactor factories here.
	 */
	private Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider;

	/**
	 * Session provider from AppComponent, used by both the activity and the front popup, settings
	 * popup, data usage fragment and developer-login check.
	 */
	private Provider<SessionProvider> sessionProvider;

	/**
	 * Activity context from ActivityModule, scoped so mappers and FrontPopupPresenter all see the
	 * same object.
	 */
	private Provider<Context> provideContextProvider;

	/**
	 * Scoped, so MainNavigationActivity and DataUsageFragment are given the very same
	 * FrontPopupPresenter.
	 */
	private Provider<FrontPopupPresenter> frontPopupPresenterProvider;

	/**
	 * Fills MainNavigationActivity's fields from eight providers; scoped ones yield shared
	 * instances, unscoped ones fresh objects on each injection.
	 */
	private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;

	/**
	 * Fills SplashActivity with only the deep link and set-language interactors.
	 */
	private MembersInjector<SplashActivity> splashActivityMembersInjector;

	/**
	 * The Activity from ActivityModule, scoped; the error handler, cache clearing and article
	 * details mapper and presenter depend on it.
	 */
	private Provider<Activity> provideActivityProvider;

	/**
	 * Scoped FragmentManager from ActivityModule, exposed through fragmentManager().
	 */
	private Provider<FragmentManager> provideFragmentManagerProvider;

	/**
	 * Not scoped: each get() builds a new DefaultErrorHandler for the scoped Activity; it is only
	 * handed to ActivityModule as a candidate.
	 */
	private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

	/**
	 * ActivityModule picks the ErrorHandler from the DefaultErrorHandler provider it is given;
	 * DoubleCheck then keeps that choice for the component's lifetime.
	 */
	private Provider<ErrorHandler> provideErrorHandlerProvider;

	/**
	 * Scoped ToolbarController from ActivityModule, exposed through toolbarController().
	 */
	private Provider<ToolbarController> provideToolbarControllerProvider;

	/**
	 * Scoped, so every DownloadImageView and the SettingsPresenter read text-only mode through one
	 * interactor.
	 */
	private Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;

	/**
	 * Fills each DownloadImageView with the shared text-only mode interactor.
	 */
	private MembersInjector<DownloadImageView> downloadImageViewMembersInjector;

	/**
	 * Scoped language list interactor, used only by SettingsPresenter.
	 */
	private Provider<GetLanguagesInteractor> getLanguagesInteractorProvider;

	/**
	 * Scoped current language interactor, used only by SettingsPresenter.
	 */
	private Provider<GetCurrentLanguageInteractor> getCurrentLanguageInteractorProvider;

	/**
	 * Comment repository from AppComponent, used by cache clearing and GetCommentDataInteractor.
	 */
	private Provider<CommentRepository> commentRepositoryProvider;

	/**
	 * Scoped cache clearing interactor built from the Activity and the articles, dossier details
	 * and comment repositories.
	 */
	private Provider<ClearCacheInteractor> clearCacheInteractorProvider;

	/**
	 * Settings mapper from AppComponent, passed to SettingsPresenter.
	 */
	private Provider<SettingsMapper> settingsMapperProvider;

	/**
	 * Profile repository from AppComponent, behind GetProfileInteractor.
	 */
	private Provider<ProfileRepository> profileRepositoryProvider;

	/**
	 * Scoped, so the developer-login check and all article details presenters share one
	 * GetProfileInteractor.
	 */
	private Provider<GetProfileInteractor> getProfileInteractorProvider;

	/**
	 * Unscoped, but its only consumer is the scoped SettingsPresenter, whose factory runs once per
	 * component, so in practice a single instance is made.
	 */
	private Provider<CheckIfDeveloperLoggedInteractor> checkIfDeveloperLoggedInteractorProvider;

	/**
	 * Unscoped, consumed only by the scoped SettingsPresenter.
	 */
	private Provider<SelectApiEnvironemntInteractor> selectApiEnvironemntInteractorProvider;

	/**
	 * Unscoped, consumed only by the scoped SettingsPresenter.
	 */
	private Provider<GetApiEnvironmentInteractor> getApiEnvironmentInteractorProvider;

	/**
	 * Unscoped text-only setter, consumed only by the scoped SettingsPresenter.
	 */
	private Provider<SetTextOnlyInteractor> setTextOnlyInteractorProvider;

	/**
	 * Event delegate for settings events, supplied by MainNavigationModule and scoped.
	 */
	private Provider<SettingsContract.EventDelegate> provdeSettingsContractEventDelegateProvider;

	/**
	 * Scoped, so repeated SettingsPopup injections within one component reuse the same presenter
	 * and whatever state it holds.
	 */
	private Provider<SettingsPresenter> settingsPresenterProvider;

	/**
	 * Fills a SettingsPopup with the shared presenter and the session provider.
	 */
	private MembersInjector<SettingsPopup> settingsPopupMembersInjector;

	/**
	 * Unscoped setter for the data usage acceptance flag.
	 */
	private Provider<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorProvider;

	/**
	 * Unscoped reader for the data usage link.
	 */
	private Provider<GetDataUsageLinkInteractor> getDataUsageLinkInteractorProvider;

	/**
	 * Event delegate for data usage events, supplied by MainNavigationModule and scoped.
	 */
	private Provider<DataUsageContract.EventDelegate> provideDataUsageContractEventDelegateProvider;

	/**
	 * Not scoped: each DataUsageFragment injection builds a fresh DataUsagePresenter.
	 */
	private Provider<DataUsagePresenter> dataUsagePresenterProvider;

	/**
	 * Fills a DataUsageFragment with session, a new presenter, the shared front popup presenter
	 * and URL config.
	 */
	private MembersInjector<DataUsageFragment> dataUsageFragmentMembersInjector;

	/**
	 * The MainNavigationRouter from MainNavigationModule, scoped, so every presenter and
	 * FeedFragment navigate through one router.
	 */
	private Provider<MainNavigationRouter> provideAccountRouterProvider;

	/**
	 * Read articles repository from AppComponent.
	 */
	private Provider<ReadArticlesRepository> getReadArticlesRepositoryProvider;

	/**
	 * Unscoped; each presenter that marks or checks read articles gets its own instance.
	 */
	private Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;

	/**
	 * Scoped presenter for the news-in-course list.
	 */
	private Provider<AllNewsInCoursePresenter> allNewsInCoursePresenterProvider;

	/**
	 * Fills AllNewsInCourseFragment with the shared presenter.
	 */
	private MembersInjector<AllNewsInCourseFragment> allNewsInCourseFragmentMembersInjector;

	/**
	 * Scoped, so SearchPresenter and SearchResultsPresenter search through one interactor.
	 */
	private Provider<SearchArticlesInteractor> searchArticlesInteractorProvider;

	/**
	 * Unscoped; the search results, calendar, article list, article details and dossier details
	 * presenters each get their own.
	 */
	private Provider<PutReadArticleInteractor> putReadArticleInteractorProvider;

	/**
	 * Presentation-layer articles mapper built from context and URL config; unscoped, so each
	 * consumer, including the details and dossier mappers, receives a new one.
	 */
	private Provider<ch.dorbero.mobilelite.presentation.articles.Mapper> articlesMapperProvider;

	/**
	 * Scoped search results presenter.
	 */
	private Provider<SearchResultsPresenter> searchResultsPresenterProvider;

	/**
	 * Fills SearchResultsFragment with the shared presenter.
	 */
	private MembersInjector<SearchResultsFragment> searchResultsFragmentMembersInjector;

	/**
	 * Scoped, shared by MenuPresenter and CarouselPresenter, including the field injection
	 * CarouselPresenter receives.
	 */
	private Provider<GetCarouselItemsInteractor> getCarouselItemsInteractorProvider;

	/**
	 * Unscoped carousel mapper built from the activity context.
	 */
	private Provider<CarouselMapper> carouselMapperProvider;

	/**
	 * Scoped menu presenter combining carousel items, router and carousel mapper.
	 */
	private Provider<MenuPresenter> menuPresenterProvider;

	/**
	 * Fills MenuFragment with the shared presenter.
	 */
	private MembersInjector<MenuFragment> menuFragmentMembersInjector;

	/**
	 * FeedFragment takes no presenter: only the router, the shared link loader and a new data
	 * usage interactor.
	 */
	private MembersInjector<FeedFragment> feedFragmentMembersInjector;

	/**
	 * Scoped search presenter.
	 */
	private Provider<SearchPresenter> searchPresenterProvider;

	/**
	 * Fills SearchFragment with the shared presenter.
	 */
	private MembersInjector<SearchFragment> searchFragmentMembersInjector;

	/**
	 * Dossier list repository from AppComponent.
	 */
	private Provider<DossierRepository> getDossierRepositoryProvider;

	/**
	 * Scoped dossier list interactor.
	 */
	private Provider<GetDossiersInteractor> getDossiersInteractorProvider;

	/**
	 * Unscoped, so each DossiersFragment injection builds its own presenter.
	 */
	private Provider<DossiersPresenter> dossiersPresenterProvider;

	/**
	 * Fills DossiersFragment with a new DossiersPresenter.
	 */
	private MembersInjector<DossiersFragment> dossiersFragmentMembersInjector;

	/**
	 * Scoped calendar items interactor over the articles repository.
	 */
	private Provider<GetCalendarItemsInteractor> getCalendarItemsInteractorProvider;

	/**
	 * Scoped even though its factory needs no inputs, so all calendar presenters share one mapper.
	 */
	private Provider<CalendarMapper> calendarMapperProvider;

	/**
	 * Unscoped calendar presenter.
	 */
	private Provider<CalendarPresenter> calendarPresenterProvider;

	/**
	 * Fills CalendarFragment with a new CalendarPresenter.
	 */
	private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;

	/**
	 * Field injector for CarouselPresenter itself, run on each presenter right after construction.
	 */
	private MembersInjector<CarouselPresenter> carouselPresenterMembersInjector;

	/**
	 * Unscoped; each CarouselFragment gets a new presenter that is constructed and then
	 * field-injected.
	 */
	private Provider<CarouselPresenter> carouselPresenterProvider;

	/**
	 * Fills CarouselFragment with a new CarouselPresenter.
	 */
	private MembersInjector<CarouselFragment> carouselFragmentMembersInjector;

	/**
	 * Scoped article list interactor.
	 */
	private Provider<GetArticlesInteractor> getArticlesInteractorProvider;

	/**
	 * Scoped article refresh interactor.
	 */
	private Provider<RefreshArticlesInteractor> refreshArticlesInteractorProvider;

	/**
	 * Unscoped, so each ArticlesFragment gets its own presenter.
	 */
	private Provider<ArticlesPresenter> articlesPresenterProvider;

	/**
	 * Fills ArticlesFragment with a new ArticlesPresenter.
	 */
	private MembersInjector<ArticlesFragment> articlesFragmentMembersInjector;

	/**
	 * Scoped comment data interactor.
	 */
	private Provider<GetCommentDataInteractor> getCommentDataInteractorProvider;

	/**
	 * User comment repository from AppComponent, behind AddCommentInteractor.
	 */
	private Provider<UserCommentRepository> userCommentRepositoryProvider;

	/**
	 * Scoped add-comment interactor.
	 */
	private Provider<AddCommentInteractor> addCommentInteractorProvider;

	/**
	 * Bookmark repository from AppComponent.
	 */
	private Provider<BookmarkRepository> bookmarkRepositoryProvider;

	/**
	 * Scoped bookmark check; shares the repository with the switch below.
	 */
	private Provider<CheckBookmarkInteractor> checkBookmarkInteractorProvider;

	/**
	 * Scoped bookmark toggle.
	 */
	private Provider<SwitchBookmarkInteractor> switchBookmarkInteractorProvider;

	/**
	 * Scoped article details loader over the articles repository.
	 */
	private Provider<GetArticleDetailsInteractor> getArticleDetailsInteractorProvider;

	/**
	 * Scoped short URL interactor over the API provider.
	 */
	private Provider<GetShortUrlInteractor> getShortUrlInteractorProvider;

	/**
	 * Resource storage from AppComponent, used for caching HTML resources.
	 */
	private Provider<ResourcesStorage> resourcesStorageProvider;

	/**
	 * Unscoped, so each ArticleDetailsPresenter gets its own HTML caching interactor.
	 */
	private Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider;

	/**
	 * Article details mapper built from the Activity and a new articles mapper; fully qualified
	 * because Mapper here already names the data-layer type.
	 */
	private Provider<ch.dorbero.mobilelite.presentation.articles.details.Mapper> articleDetailsMapperProvider;

	/**
	 * Unscoped, so each ArticleDetailsFragment gets its own presenter; it draws on fifteen
	 * providers.
	 */
	private Provider<ArticleDetailsPresenter> articleDetailsPresenterProvider;

	/**
	 * Taken straight from AppComponent rather than built here; each get() asks AppComponent again.
	 */
	private Provider<GetCachedResourceForUriInteractor> getCachedResourceForUriInteractorProvider;

	/**
	 * Fills ArticleDetailsFragment with a new presenter, the cached resource interactor, the
	 * shared link loader and a data usage interactor.
	 */
	private MembersInjector<ArticleDetailsFragment> articleDetailsFragmentMembersInjector;

	/**
	 * Scoped dossier details interactor.
	 */
	private Provider<GetDossierDetailsInteractor> getDossierDetailsInteractorProvider;

	/**
	 * Raw Provider: the element type is not named in this file; its sole consumer is
	 * DossierDetailsPresenter_Factory.
	 */
	private Provider dossierDetailsMapperProvider;

	private Provider<DossierDetailsPresenter> dossierDetailsPresenterProvider;

	/**
	 * Fills DossierDetailsFragment with a new DossierDetailsPresenter.
	 */
	private MembersInjector<DossierDetailsFragment> dossierDetailsFragmentMembersInjector;

	/**
	 * Reached only through Builder.build(), which has already checked all three inputs; the
	 * Builder itself is not kept after initialize.
	 */
	private DaggerMainNavigationActivityComponent(Builder builder) {  
		initialize(builder);
	}

	/**
	 * Entry point for building a component; each Builder yields components with their own scoped
	 * instances.
	 */
	public static Builder builder() {  
		return new Builder();
	}

	/**
	 * Each factory captures the provider objects passed to it, so every field must be assigned
	 * before a later line passes it on; moving a line above its dependency would hand null to that
	 * factory.
	 */
	private void initialize(final Builder builder) {  
		// Adapters hold the AppComponent and defer all calls to get(), so nothing from
		// AppComponent is fetched while initializing.
		this.reLoginProvider = new AppComponentReLoginProvider(builder.appComponent);
		// DoubleCheck caches the first get() result; noOp means the constructed interactor
		// receives no field injection afterwards.
		this.checkLoggedInteractorProvider = DoubleCheck.provider(CheckLoggedInteractor_Factory.create(MembersInjectors.<CheckLoggedInteractor>noOp(), reLoginProvider));
		this.uRLConfigProvider = new AppComponentURLConfig(builder.appComponent);
		this.mapperProvider = new AppComponentMapper(builder.appComponent);
		this.gsonProvider = new AppComponentGson(builder.appComponent);
		this.getArticlesRepositoryProvider = new AppComponentGetArticlesRepository(builder.appComponent);
		this.getDossierDetailsRepositoryProvider = new AppComponentGetDossierDetailsRepository(builder.appComponent);
		// Five providers are captured here; the three AppComponent adapters and two repositories
		// must already be assigned above.
		this.loadLinkAndGetNavigationItemInteractorProvider = DoubleCheck.provider(LoadLinkAndGetNavigationItemInteractor_Factory.create(MembersInjectors.<LoadLinkAndGetNavigationItemInteractor>noOp(), uRLConfigProvider, mapperProvider, gsonProvider, getArticlesRepositoryProvider, getDossierDetailsRepositoryProvider));
		this.getSettingsRepositoryProvider = new AppComponentGetSettingsRepository(builder.appComponent);
		// Left unwrapped, so each get() builds a new interactor.
		this.getDataUsageAcceptedInteractorProvider = GetDataUsageAcceptedInteractor_Factory.create(MembersInjectors.<GetDataUsageAcceptedInteractor>noOp(), getSettingsRepositoryProvider);
		this.apiProvider = new AppComponentApiProvider(builder.appComponent);
		this.getArticleUrlFromDeepLinkInteractorProvider = GetArticleUrlFromDeepLinkInteractor_Factory.create(MembersInjectors.<GetArticleUrlFromDeepLinkInteractor>noOp(), apiProvider, getSettingsRepositoryProvider);
		// Scoped and created with only the settings and articles repositories.
		this.setCurrentLanguageInteractorProvider = DoubleCheck.provider(SetCurrentLanguageInteractor_Factory.create(getSettingsRepositoryProvider, getArticlesRepositoryProvider));
		this.sessionProvider = new AppComponentSessionProvider(builder.appComponent);
		// Context and the other ActivityModule providers depend only on the module, so their
		// position among these lines is free as long as they precede their consumers.
		this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
		this.frontPopupPresenterProvider = DoubleCheck.provider(FrontPopupPresenter_Factory.create(MembersInjectors.<FrontPopupPresenter>noOp(), provideContextProvider, uRLConfigProvider, sessionProvider));
		// Needs the front popup presenter just above, which is why the activity injector is
		// assembled this late.
		this.mainNavigationActivityMembersInjector = MainNavigationActivity_MembersInjector.create(checkLoggedInteractorProvider, loadLinkAndGetNavigationItemInteractorProvider, getDataUsageAcceptedInteractorProvider, getArticleUrlFromDeepLinkInteractorProvider, setCurrentLanguageInteractorProvider, uRLConfigProvider, sessionProvider, frontPopupPresenterProvider);
		this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(getArticleUrlFromDeepLinkInteractorProvider, setCurrentLanguageInteractorProvider);
		this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
		this.provideFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));
		// Depends on the Activity provider assigned two lines earlier.
		this.defaultErrorHandlerProvider = DefaultErrorHandler_Factory.create(provideActivityProvider);
		// The module receives the DefaultErrorHandler provider, not an instance, and decides
		// itself whether to call it.
		this.provideErrorHandlerProvider = DoubleCheck.provider(ActivityModule_ProvideErrorHandlerFactory.create(builder.activityModule, defaultErrorHandlerProvider));
		this.provideToolbarControllerProvider = DoubleCheck.provider(ActivityModule_ProvideToolbarControllerFactory.create(builder.activityModule));
		this.getTextOnlyModeInteractorProvider = DoubleCheck.provider(GetTextOnlyModeInteractor_Factory.create(MembersInjectors.<GetTextOnlyModeInteractor>noOp(), getSettingsRepositoryProvider));
		this.downloadImageViewMembersInjector = DownloadImageView_MembersInjector.create(getTextOnlyModeInteractorProvider);
		this.getLanguagesInteractorProvider = DoubleCheck.provider(GetLanguagesInteractor_Factory.create(MembersInjectors.<GetLanguagesInteractor>noOp(), getSettingsRepositoryProvider));
		this.getCurrentLanguageInteractorProvider = DoubleCheck.provider(GetCurrentLanguageInteractor_Factory.create(MembersInjectors.<GetCurrentLanguageInteractor>noOp(), getSettingsRepositoryProvider));
		this.commentRepositoryProvider = new AppComponentCommentRepository(builder.appComponent);
		// Cache clearing reaches the Activity and three repositories, so it must come after all of
		// them.
		this.clearCacheInteractorProvider = DoubleCheck.provider(ClearCacheInteractor_Factory.create(MembersInjectors.<ClearCacheInteractor>noOp(), provideActivityProvider, getArticlesRepositoryProvider, getDossierDetailsRepositoryProvider, commentRepositoryProvider));
		this.settingsMapperProvider = new AppComponentSettingsMapper(builder.appComponent);
		this.profileRepositoryProvider = new AppComponentProfileRepository(builder.appComponent);
		this.getProfileInteractorProvider = DoubleCheck.provider(GetProfileInteractor_Factory.create(MembersInjectors.<GetProfileInteractor>noOp(), profileRepositoryProvider));
		// Developer-login check combines the session provider with the scoped profile interactor.
		this.checkIfDeveloperLoggedInteractorProvider = CheckIfDeveloperLoggedInteractor_Factory.create(MembersInjectors.<CheckIfDeveloperLoggedInteractor>noOp(), sessionProvider, getProfileInteractorProvider);
		this.selectApiEnvironemntInteractorProvider = SelectApiEnvironemntInteractor_Factory.create(MembersInjectors.<SelectApiEnvironemntInteractor>noOp(), uRLConfigProvider);
		this.getApiEnvironmentInteractorProvider = GetApiEnvironmentInteractor_Factory.create(MembersInjectors.<GetApiEnvironmentInteractor>noOp(), uRLConfigProvider);
		this.setTextOnlyInteractorProvider = SetTextOnlyInteractor_Factory.create(MembersInjectors.<SetTextOnlyInteractor>noOp(), getSettingsRepositoryProvider);
		// Settings events are routed through MainNavigationModule.
		this.provdeSettingsContractEventDelegateProvider = DoubleCheck.provider(MainNavigationModule_ProvdeSettingsContractEventDelegateFactory.create(builder.mainNavigationModule));
		// Eleven providers feed the presenter; because it is scoped, this factory's get() runs at
		// most once per component.
		this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(MembersInjectors.<SettingsPresenter>noOp(), getLanguagesInteractorProvider, getCurrentLanguageInteractorProvider, setCurrentLanguageInteractorProvider, clearCacheInteractorProvider, settingsMapperProvider, checkIfDeveloperLoggedInteractorProvider, selectApiEnvironemntInteractorProvider, getApiEnvironmentInteractorProvider, setTextOnlyInteractorProvider, getTextOnlyModeInteractorProvider, provdeSettingsContractEventDelegateProvider));
		this.settingsPopupMembersInjector = SettingsPopup_MembersInjector.create(settingsPresenterProvider, sessionProvider);
		this.setDataUsageAcceptedInteractorProvider = SetDataUsageAcceptedInteractor_Factory.create(MembersInjectors.<SetDataUsageAcceptedInteractor>noOp(), getSettingsRepositoryProvider);
		this.getDataUsageLinkInteractorProvider = GetDataUsageLinkInteractor_Factory.create(MembersInjectors.<GetDataUsageLinkInteractor>noOp(), getSettingsRepositoryProvider);
		this.provideDataUsageContractEventDelegateProvider = DoubleCheck.provider(MainNavigationModule_ProvideDataUsageContractEventDelegateFactory.create(builder.mainNavigationModule));
		// Unscoped, so the data usage fragment injector below creates a new presenter each time.
		this.dataUsagePresenterProvider = DataUsagePresenter_Factory.create(MembersInjectors.<DataUsagePresenter>noOp(), setDataUsageAcceptedInteractorProvider, getDataUsageLinkInteractorProvider, provideDataUsageContractEventDelegateProvider, uRLConfigProvider);
		this.dataUsageFragmentMembersInjector = DataUsageFragment_MembersInjector.create(sessionProvider, dataUsagePresenterProvider, frontPopupPresenterProvider, uRLConfigProvider);
		// Router comes from MainNavigationModule and is shared by the presenters assigned after
		// it.
		this.provideAccountRouterProvider = DoubleCheck.provider(MainNavigationModule_ProvideAccountRouterFactory.create(builder.mainNavigationModule));
		this.getReadArticlesRepositoryProvider = new AppComponentGetReadArticlesRepository(builder.appComponent);
		this.getReadArticlesInteractorProvider = GetReadArticlesInteractor_Factory.create(MembersInjectors.<GetReadArticlesInteractor>noOp(), getReadArticlesRepositoryProvider);
		// First consumer of the router; everything needing navigation is assigned below this
		// point.
		this.allNewsInCoursePresenterProvider = DoubleCheck.provider(AllNewsInCoursePresenter_Factory.create(MembersInjectors.<AllNewsInCoursePresenter>noOp(), provideAccountRouterProvider, getReadArticlesInteractorProvider));
		this.allNewsInCourseFragmentMembersInjector = AllNewsInCourseFragment_MembersInjector.create(allNewsInCoursePresenterProvider);
		this.searchArticlesInteractorProvider = DoubleCheck.provider(SearchArticlesInteractor_Factory.create(MembersInjectors.<SearchArticlesInteractor>noOp(), getArticlesRepositoryProvider));
		this.putReadArticleInteractorProvider = PutReadArticleInteractor_Factory.create(MembersInjectors.<PutReadArticleInteractor>noOp(), getReadArticlesRepositoryProvider);
		// Presentation-layer articles mapper, built from context and URL config.
		this.articlesMapperProvider = Mapper_Factory.create(provideContextProvider, uRLConfigProvider);
		this.searchResultsPresenterProvider = DoubleCheck.provider(SearchResultsPresenter_Factory.create(MembersInjectors.<SearchResultsPresenter>noOp(), provideAccountRouterProvider, searchArticlesInteractorProvider, getReadArticlesInteractorProvider, putReadArticleInteractorProvider, articlesMapperProvider));
		this.searchResultsFragmentMembersInjector = SearchResultsFragment_MembersInjector.create(searchResultsPresenterProvider);
		this.getCarouselItemsInteractorProvider = DoubleCheck.provider(GetCarouselItemsInteractor_Factory.create(MembersInjectors.<GetCarouselItemsInteractor>noOp(), getArticlesRepositoryProvider));
		this.carouselMapperProvider = CarouselMapper_Factory.create(provideContextProvider);
		this.menuPresenterProvider = DoubleCheck.provider(MenuPresenter_Factory.create(MembersInjectors.<MenuPresenter>noOp(), getCarouselItemsInteractorProvider, provideAccountRouterProvider, carouselMapperProvider));
		this.menuFragmentMembersInjector = MenuFragment_MembersInjector.create(menuPresenterProvider);
		this.feedFragmentMembersInjector = FeedFragment_MembersInjector.create(provideAccountRouterProvider, loadLinkAndGetNavigationItemInteractorProvider, getDataUsageAcceptedInteractorProvider);
		this.searchPresenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create(MembersInjectors.<SearchPresenter>noOp(), provideAccountRouterProvider, searchArticlesInteractorProvider));
		this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(searchPresenterProvider);
		this.getDossierRepositoryProvider = new AppComponentGetDossierRepository(builder.appComponent);
		this.getDossiersInteractorProvider = DoubleCheck.provider(GetDossiersInteractor_Factory.create(MembersInjectors.<GetDossiersInteractor>noOp(), getDossierRepositoryProvider));
		this.dossiersPresenterProvider = DossiersPresenter_Factory.create(MembersInjectors.<DossiersPresenter>noOp(), getDossiersInteractorProvider, provideAccountRouterProvider);
		this.dossiersFragmentMembersInjector = DossiersFragment_MembersInjector.create(dossiersPresenterProvider);
		this.getCalendarItemsInteractorProvider = DoubleCheck.provider(GetCalendarItemsInteractor_Factory.create(MembersInjectors.<GetCalendarItemsInteractor>noOp(), getArticlesRepositoryProvider));
		// No inputs; the DoubleCheck alone makes the mapper shared.
		this.calendarMapperProvider = DoubleCheck.provider(CalendarMapper_Factory.create());
		this.calendarPresenterProvider = CalendarPresenter_Factory.create(MembersInjectors.<CalendarPresenter>noOp(), getCalendarItemsInteractorProvider, provideAccountRouterProvider, putReadArticleInteractorProvider, getReadArticlesInteractorProvider, calendarMapperProvider);
		this.calendarFragmentMembersInjector = CalendarFragment_MembersInjector.create(calendarPresenterProvider);
		// Injects carousel items and router into fields of the presenter after its constructor has
		// run.
		this.carouselPresenterMembersInjector = CarouselPresenter_MembersInjector.create(getCarouselItemsInteractorProvider, provideAccountRouterProvider);
		// This factory alone receives a real members injector instead of noOp, so construction and
		// field injection happen together in one get().
		this.carouselPresenterProvider = CarouselPresenter_Factory.create(carouselPresenterMembersInjector, getCarouselItemsInteractorProvider, carouselMapperProvider, provideAccountRouterProvider);
		this.carouselFragmentMembersInjector = CarouselFragment_MembersInjector.create(carouselPresenterProvider);
		this.getArticlesInteractorProvider = DoubleCheck.provider(GetArticlesInteractor_Factory.create(MembersInjectors.<GetArticlesInteractor>noOp(), getArticlesRepositoryProvider));
		this.refreshArticlesInteractorProvider = DoubleCheck.provider(RefreshArticlesInteractor_Factory.create(MembersInjectors.<RefreshArticlesInteractor>noOp(), getArticlesRepositoryProvider));
		this.articlesPresenterProvider = ArticlesPresenter_Factory.create(MembersInjectors.<ArticlesPresenter>noOp(), getArticlesInteractorProvider, refreshArticlesInteractorProvider, provideAccountRouterProvider, getReadArticlesInteractorProvider, putReadArticleInteractorProvider, articlesMapperProvider);
		this.articlesFragmentMembersInjector = ArticlesFragment_MembersInjector.create(articlesPresenterProvider);
		this.getCommentDataInteractorProvider = DoubleCheck.provider(GetCommentDataInteractor_Factory.create(MembersInjectors.<GetCommentDataInteractor>noOp(), commentRepositoryProvider));
		this.userCommentRepositoryProvider = new AppComponentUserCommentRepository(builder.appComponent);
		this.addCommentInteractorProvider = DoubleCheck.provider(AddCommentInteractor_Factory.create(MembersInjectors.<AddCommentInteractor>noOp(), userCommentRepositoryProvider));
		this.bookmarkRepositoryProvider = new AppComponentBookmarkRepository(builder.appComponent);
		this.checkBookmarkInteractorProvider = DoubleCheck.provider(CheckBookmarkInteractor_Factory.create(MembersInjectors.<CheckBookmarkInteractor>noOp(), bookmarkRepositoryProvider));
		this.switchBookmarkInteractorProvider = DoubleCheck.provider(SwitchBookmarkInteractor_Factory.create(MembersInjectors.<SwitchBookmarkInteractor>noOp(), bookmarkRepositoryProvider));
		this.getArticleDetailsInteractorProvider = DoubleCheck.provider(GetArticleDetailsInteractor_Factory.create(MembersInjectors.<GetArticleDetailsInteractor>noOp(), getArticlesRepositoryProvider));
		this.getShortUrlInteractorProvider = DoubleCheck.provider(GetShortUrlInteractor_Factory.create(MembersInjectors.<GetShortUrlInteractor>noOp(), apiProvider));
		this.resourcesStorageProvider = new AppComponentResourcesStorage(builder.appComponent);
		this.cacheHtmlResourcesInteractorProvider = CacheHtmlResourcesInteractor_Factory.create(MembersInjectors.<CacheHtmlResourcesInteractor>noOp(), resourcesStorageProvider, uRLConfigProvider);
		// Fully qualified because the imported Mapper_Factory belongs to the articles package;
		// this one wraps the Activity and a new articles mapper.
		this.articleDetailsMapperProvider = ch.dorbero.mobilelite.presentation.articles.details.Mapper_Factory.create(provideActivityProvider, articlesMapperProvider);
		// Fifteen providers; every one must already be assigned, including the Activity and the
		// details mapper just above.
		this.articleDetailsPresenterProvider = ArticleDetailsPresenter_Factory.create(MembersInjectors.<ArticleDetailsPresenter>noOp(), checkLoggedInteractorProvider, getProfileInteractorProvider, getCommentDataInteractorProvider, addCommentInteractorProvider, checkBookmarkInteractorProvider, switchBookmarkInteractorProvider, getArticleDetailsInteractorProvider, getShortUrlInteractorProvider, provideAccountRouterProvider, loadLinkAndGetNavigationItemInteractorProvider, cacheHtmlResourcesInteractorProvider, putReadArticleInteractorProvider, getReadArticlesInteractorProvider, articleDetailsMapperProvider, provideActivityProvider);
		// Supplied by AppComponent rather than built from a factory here.
		this.getCachedResourceForUriInteractorProvider = new AppComponentGetCachedResourceForUriInteractor(builder.appComponent);
		this.articleDetailsFragmentMembersInjector = ArticleDetailsFragment_MembersInjector.create(articleDetailsPresenterProvider, getCachedResourceForUriInteractorProvider, loadLinkAndGetNavigationItemInteractorProvider, getDataUsageAcceptedInteractorProvider);
		this.getDossierDetailsInteractorProvider = DoubleCheck.provider(GetDossierDetailsInteractor_Factory.create(MembersInjectors.<GetDossierDetailsInteractor>noOp(), getDossierDetailsRepositoryProvider));
		// Takes a new articles mapper and the activity context for each dossier details presenter.
		this.dossierDetailsMapperProvider = DossierDetailsMapper_Factory.create(articlesMapperProvider, provideContextProvider);
		// DossierDetailsPresenter is unscoped, like ArticleDetailsPresenter: two dossier pages of the
		// carousel live at once, and each DossierDetailsFragment needs its own presenter.
		this.dossierDetailsPresenterProvider = DossierDetailsPresenter_Factory.create(MembersInjectors.<DossierDetailsPresenter>noOp(), getDossierDetailsInteractorProvider, dossierDetailsMapperProvider, provideAccountRouterProvider, loadLinkAndGetNavigationItemInteractorProvider, putReadArticleInteractorProvider, getReadArticlesInteractorProvider, uRLConfigProvider);
		// Last assignment; after this every field is set and the inject and accessor methods may
		// be used.
		this.dossierDetailsFragmentMembersInjector = DossierDetailsFragment_MembersInjector.create(dossierDetailsPresenterProvider);
	}

	/**
	 * Runs the injector anew on each call; scoped fields get the component's shared objects and
	 * unscoped ones fresh instances.
	 */
	@Override
	public void inject(MainNavigationActivity mainNavigationActivity) {  
		mainNavigationActivityMembersInjector.injectMembers(mainNavigationActivity);
	}

	/**
	 * SplashActivity receives a new deep link interactor and the shared set-language interactor.
	 */
	@Override
	public void inject(SplashActivity splashActivity) {  
		splashActivityMembersInjector.injectMembers(splashActivity);
	}

	/**
	 * Scoped, so every call returns the same Activity.
	 */
	@Override
	public Activity activity() {  
		return provideActivityProvider.get();
	}

	/**
	 * Returns the component's single FragmentManager.
	 */
	@Override
	public FragmentManager fragmentManager() {  
		return provideFragmentManagerProvider.get();
	}

	/**
	 * Returns the component's single Context.
	 */
	@Override
	public Context context() {  
		return provideContextProvider.get();
	}


	/**
	 * Returns whichever ErrorHandler ActivityModule chose on the first call, then that same one.
	 */
	@Override
	public ErrorHandler errorHandler() {  
		return provideErrorHandlerProvider.get();
	}

	/**
	 * Returns the component's single ToolbarController.
	 */
	@Override
	public ToolbarController toolbarController() {  
		return provideToolbarControllerProvider.get();
	}

	/**
	 * Each view gets the shared text-only mode interactor.
	 */
	@Override
	public void inject(DownloadImageView downloadImageView) {  
		downloadImageViewMembersInjector.injectMembers(downloadImageView);
	}

	/**
	 * Every popup injected by this component shares one SettingsPresenter.
	 */
	@Override
	public void inject(SettingsPopup settingsPopup) {  
		settingsPopupMembersInjector.injectMembers(settingsPopup);
	}

	/**
	 * Each fragment gets a new DataUsagePresenter but the shared FrontPopupPresenter.
	 */
	@Override
	public void inject(DataUsageFragment dataUsageFragment) {  
		dataUsageFragmentMembersInjector.injectMembers(dataUsageFragment);
	}

	/**
	 * All news-in-course fragments share one presenter.
	 */
	@Override
	public void inject(AllNewsInCourseFragment allNewsInCourseFragment) {  
		allNewsInCourseFragmentMembersInjector.injectMembers(allNewsInCourseFragment);
	}

	/**
	 * All search results fragments share one presenter.
	 */
	@Override
	public void inject(SearchResultsFragment searchResultsFragment) {  
		searchResultsFragmentMembersInjector.injectMembers(searchResultsFragment);
	}

	/**
	 * All menu fragments share one presenter.
	 */
	@Override
	public void inject(MenuFragment menuFragment) {  
		menuFragmentMembersInjector.injectMembers(menuFragment);
	}

	/**
	 * Each feed fragment gets the shared router and link loader and a new data usage interactor.
	 */
	@Override
	public void inject(FeedFragment feedFragment) {  
		feedFragmentMembersInjector.injectMembers(feedFragment);
	}

	/**
	 * All search fragments share one presenter.
	 */
	@Override
	public void inject(SearchFragment searchFragment) {  
		searchFragmentMembersInjector.injectMembers(searchFragment);
	}

	/**
	 * Each dossier list fragment gets a new presenter.
	 */
	@Override
	public void inject(DossiersFragment dossiersFragment) {  
		dossiersFragmentMembersInjector.injectMembers(dossiersFragment);
	}

	/**
	 * Each calendar fragment gets a new presenter with the shared mapper.
	 */
	@Override
	public void inject(CalendarFragment calendarFragment) {  
		calendarFragmentMembersInjector.injectMembers(calendarFragment);
	}

	/**
	 * Each carousel fragment gets a new presenter that has already been field-injected.
	 */
	@Override
	public void inject(CarouselFragment carouselFragment) {  
		carouselFragmentMembersInjector.injectMembers(carouselFragment);
	}

	/**
	 * Each article list fragment gets a new presenter.
	 */
	@Override
	public void inject(ArticlesFragment articlesFragment) {  
		articlesFragmentMembersInjector.injectMembers(articlesFragment);
	}

	/**
	 * Each article details fragment gets a new presenter and a cached resource interactor fetched
	 * from AppComponent.
	 */
	@Override
	public void inject(ArticleDetailsFragment articleDetailsFragment) {  
		articleDetailsFragmentMembersInjector.injectMembers(articleDetailsFragment);
	}

	/**
	 * Each dossier details fragment gets a new presenter.
	 */
	@Override
	public void inject(DossierDetailsFragment dossierDetailsFragment) {  
		dossierDetailsFragmentMembersInjector.injectMembers(dossierDetailsFragment);
	}

	/**
	 * Collects the three inputs; the setters may be called in any order, and a later call replaces
	 * an earlier value.
	 */
	public static final class Builder {
		/**
		 * Stays null until mainNavigationModule() is called; build() refuses to proceed while
		 * null.
		 */
		private MainNavigationModule mainNavigationModule;

		/**
		 * Stays null until activityModule() is called.
		 */
		private ActivityModule activityModule;

		/**
		 * Stays null until appComponent() is called; every adapter class below reads from it.
		 */
		private AppComponent appComponent;

		private Builder() {  
		}

		/**
		 * Checks the inputs in fixed order, so the exception names the first missing one: with
		 * only appComponent set, the message names ActivityModule.
		 */
		public MainNavigationActivityComponent build() {  
			// Checked first, before the other two inputs.
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			}
			if (mainNavigationModule == null) {
				throw new IllegalStateException(MainNavigationModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerMainNavigationActivityComponent(this);
		}

		/**
		 * A null argument fails immediately with a NullPointerException instead of at build().
		 */
		public Builder mainNavigationModule(MainNavigationModule mainNavigationModule) {  
			this.mainNavigationModule = Preconditions.checkNotNull(mainNavigationModule);
			return this;
		}

		/**
		 * A null argument fails immediately with a NullPointerException.
		 */
		public Builder activityModule(ActivityModule activityModule) {  
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		/**
		 * A null argument fails immediately with a NullPointerException.
		 */
		public Builder appComponent(AppComponent appComponent) {  
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

	/**
	 * Adapters of this shape turn one AppComponent method into a Provider; none caches, so caching
	 * depends on AppComponent or on a DoubleCheck wrapped around the consumer.
	 */
	private static class AppComponentReLoginProvider implements Provider<ReLoginProvider> {
		private final AppComponent appComponent;

		AppComponentReLoginProvider(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public ReLoginProvider get() {  
			// A null from AppComponent throws a NullPointerException with this message instead of
			// passing null on.
			return Preconditions.checkNotNull(appComponent.reLoginProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter over AppComponent.uRLConfig(), called on every get().
	 */
	private static class AppComponentURLConfig implements Provider<URLConfig> {
		private final AppComponent appComponent;

		AppComponentURLConfig(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public URLConfig get() {  
			// Throws if AppComponent returns null.
			return Preconditions.checkNotNull(appComponent.uRLConfig(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the data-layer Mapper.
	 */
	private static class AppComponentMapper implements Provider<Mapper> {
		private final AppComponent appComponent;

		AppComponentMapper(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public Mapper get() {  
			return Preconditions.checkNotNull(appComponent.mapper(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for Gson.
	 */
	private static class AppComponentGson implements Provider<Gson> {
		private final AppComponent appComponent;

		AppComponentGson(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public Gson get() {  
			return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the articles repository; consumers that are unscoped call it again on each
	 * construction.
	 */
	private static class AppComponentGetArticlesRepository implements Provider<ArticlesRepository> {
		private final AppComponent appComponent;

		AppComponentGetArticlesRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public ArticlesRepository get() {  
			return Preconditions.checkNotNull(appComponent.getArticlesRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the dossier details repository.
	 */
	private static class AppComponentGetDossierDetailsRepository implements Provider<DossierDetailsRepository> {
		private final AppComponent appComponent;

		AppComponentGetDossierDetailsRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public DossierDetailsRepository get() {  
			return Preconditions.checkNotNull(appComponent.getDossierDetailsRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the settings repository, the one with the most consumers among these adapters.
	 */
	private static class AppComponentGetSettingsRepository implements Provider<SettingsRepository> {
		private final AppComponent appComponent;

		AppComponentGetSettingsRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public SettingsRepository get() {  
			return Preconditions.checkNotNull(appComponent.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the API provider.
	 */
	private static class AppComponentApiProvider implements Provider<ApiProvider> {
		private final AppComponent appComponent;

		AppComponentApiProvider(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public ApiProvider get() {  
			return Preconditions.checkNotNull(appComponent.apiProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the session provider.
	 */
	private static class AppComponentSessionProvider implements Provider<SessionProvider> {
		private final AppComponent appComponent;

		AppComponentSessionProvider(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public SessionProvider get() {  
			return Preconditions.checkNotNull(appComponent.sessionProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the comment repository.
	 */
	private static class AppComponentCommentRepository implements Provider<CommentRepository> {
		private final AppComponent appComponent;

		AppComponentCommentRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public CommentRepository get() {  
			return Preconditions.checkNotNull(appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the settings mapper.
	 */
	private static class AppComponentSettingsMapper implements Provider<SettingsMapper> {
		private final AppComponent appComponent;

		AppComponentSettingsMapper(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public SettingsMapper get() {  
			return Preconditions.checkNotNull(appComponent.settingsMapper(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the profile repository.
	 */
	private static class AppComponentProfileRepository implements Provider<ProfileRepository> {
		private final AppComponent appComponent;

		AppComponentProfileRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public ProfileRepository get() {  
			return Preconditions.checkNotNull(appComponent.profileRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the read articles repository.
	 */
	private static class AppComponentGetReadArticlesRepository implements Provider<ReadArticlesRepository> {
		private final AppComponent appComponent;

		AppComponentGetReadArticlesRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public ReadArticlesRepository get() {  
			return Preconditions.checkNotNull(appComponent.getReadArticlesRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the dossier list repository.
	 */
	private static class AppComponentGetDossierRepository implements Provider<DossierRepository> {
		private final AppComponent appComponent;

		AppComponentGetDossierRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public DossierRepository get() {  
			return Preconditions.checkNotNull(appComponent.getDossierRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the user comment repository.
	 */
	private static class AppComponentUserCommentRepository implements Provider<UserCommentRepository> {
		private final AppComponent appComponent;

		AppComponentUserCommentRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public UserCommentRepository get() {  
			return Preconditions.checkNotNull(appComponent.userCommentRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the bookmark repository.
	 */
	private static class AppComponentBookmarkRepository implements Provider<BookmarkRepository> {
		private final AppComponent appComponent;

		AppComponentBookmarkRepository(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public BookmarkRepository get() {  
			return Preconditions.checkNotNull(appComponent.bookmarkRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for resource storage.
	 */
	private static class AppComponentResourcesStorage implements Provider<ResourcesStorage> {
		private final AppComponent appComponent;

		AppComponentResourcesStorage(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public ResourcesStorage get() {  
			return Preconditions.checkNotNull(appComponent.resourcesStorage(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for the cached resource interactor, which AppComponent supplies whole instead of
	 * this component building it.
	 */
	private static class AppComponentGetCachedResourceForUriInteractor implements Provider<GetCachedResourceForUriInteractor> {
		private final AppComponent appComponent;

		AppComponentGetCachedResourceForUriInteractor(AppComponent appComponent) {  
			this.appComponent = appComponent;
		}

		@Override
		public GetCachedResourceForUriInteractor get() {  
			// Called once for each ArticleDetailsFragment injection; throws if AppComponent
			// returns null.
			return Preconditions.checkNotNull(appComponent.getCachedResourceForUriInteractor(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
