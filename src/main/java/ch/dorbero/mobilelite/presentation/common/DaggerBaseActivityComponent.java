/*
 * Builds and holds the object graph for one activity. The Builder collects an ActivityModule and
 * an AppComponent, and the constructor wires every provider once in initialize. App-wide objects
 * come from the AppComponent through the small adapter classes at the bottom, activity objects
 * come from the module, and interactors and presenters are built from both. Providers wrapped in
 * DoubleCheck hand out a single instance for the life of this component, while the others build a
 * new object on each get. The inject methods fill fields of three view and activity types, and the
 * accessor methods expose activity-level objects to callers.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.api.Mapper;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideActivityFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideContextFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideErrorHandlerFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideToolbarControllerFactory;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity_MembersInjector;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter_Factory;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity_MembersInjector;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each component instance has its own DoubleCheck caches, so cached objects are shared only among
 * injections and accessor calls made through the same component.
 */
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  /**
   * Injects DownloadImageView fields; its only dependency is the cached text-only-mode interactor.
   */
  private MembersInjector<DownloadImageView> downloadImageViewMembersInjector;

  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  private Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;

  private Provider<ReLoginProvider> reLoginProvider;

  private Provider<CheckLoggedInteractor> checkLoggedInteractorProvider;

  private Provider<URLConfig> uRLConfigProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ArticlesRepository> getArticlesRepositoryProvider;

  private Provider<DossierDetailsRepository> getDossierDetailsRepositoryProvider;

  private Provider<LoadLinkAndGetNavigationItemInteractor> loadLinkAndGetNavigationItemInteractorProvider;

  private Provider<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorProvider;

  private Provider<ApiProvider> apiProvider;

  private Provider<GetArticleUrlFromDeepLinkInteractor> getArticleUrlFromDeepLinkInteractorProvider;

  private Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider;

  private Provider<SessionProvider> sessionProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FrontPopupPresenter> frontPopupPresenterProvider;

  private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<ToolbarController> provideToolbarControllerProvider;

  /**
   * Private so that components are made only through Builder.build, which has already checked that
   * both inputs are set.
   */
  private DaggerBaseActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory stores the provider references it is
   * given, so a provider must be assigned before any later line passes it on. Otherwise the
   * factory would keep a null reference and fail on its first get.
   */
  private void initialize(final Builder builder) {

    // Reads through to the AppComponent on every get and nothing is cached here; the same adapter
    // pattern is used for each app-level dependency below.
    this.getSettingsRepositoryProvider =
        new AppComponentSettingsRepository(builder.appComponent);

    // DoubleCheck makes the interactor a single instance per component, so every DownloadImageView
    // injected through this component shares it; the noOp injector means no fields of the
    // interactor itself are injected after construction.
    this.getTextOnlyModeInteractorProvider =
        DoubleCheck.provider(
            GetTextOnlyModeInteractor_Factory.create(
                MembersInjectors.<GetTextOnlyModeInteractor>noOp(),
                getSettingsRepositoryProvider));

    this.downloadImageViewMembersInjector =
        DownloadImageView_MembersInjector.create(getTextOnlyModeInteractorProvider);

    this.reLoginProvider = new AppComponentReLoginProvider(builder.appComponent);

    // Cached like the text-only interactor and built from the re-login provider on first use.
    this.checkLoggedInteractorProvider =
        DoubleCheck.provider(
            CheckLoggedInteractor_Factory.create(
                MembersInjectors.<CheckLoggedInteractor>noOp(), reLoginProvider));

    this.uRLConfigProvider = new AppComponentURLConfig(builder.appComponent);

    this.mapperProvider = new AppComponentMapper(builder.appComponent);

    this.gsonProvider = new AppComponentGson(builder.appComponent);

    this.getArticlesRepositoryProvider =
        new AppComponentArticlesRepository(builder.appComponent);

    this.getDossierDetailsRepositoryProvider =
        new AppComponentDossierDetailsRepository(builder.appComponent);

    // Built lazily on the first get, which is also when its five app-level dependencies are first
    // read from the AppComponent.
    this.loadLinkAndGetNavigationItemInteractorProvider =
        DoubleCheck.provider(
            LoadLinkAndGetNavigationItemInteractor_Factory.create(
                MembersInjectors.<LoadLinkAndGetNavigationItemInteractor>noOp(),
                uRLConfigProvider,
                mapperProvider,
                gsonProvider,
                getArticlesRepositoryProvider,
                getDossierDetailsRepositoryProvider));

    // Not wrapped in DoubleCheck, so each get returns a freshly constructed interactor.
    this.getDataUsageAcceptedInteractorProvider =
        GetDataUsageAcceptedInteractor_Factory.create(
            MembersInjectors.<GetDataUsageAcceptedInteractor>noOp(),
            getSettingsRepositoryProvider);

    this.apiProvider = new AppComponentApiProvider(builder.appComponent);

    // Also uncached, so each get builds a new deep-link interactor from the current API and
    // settings providers.
    this.getArticleUrlFromDeepLinkInteractorProvider =
        GetArticleUrlFromDeepLinkInteractor_Factory.create(
            MembersInjectors.<GetArticleUrlFromDeepLinkInteractor>noOp(),
            apiProvider,
            getSettingsRepositoryProvider);

    // Unlike the others, its factory takes no members injector; the result is cached once per
    // component.
    this.setCurrentLanguageInteractorProvider =
        DoubleCheck.provider(
            SetCurrentLanguageInteractor_Factory.create(
                getSettingsRepositoryProvider, getArticlesRepositoryProvider));

    this.sessionProvider = new AppComponentSessionProvider(builder.appComponent);

    // The module supplies the Context, and DoubleCheck keeps the first value for the component's
    // life.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    // The presenter needs the module's Context, so provideContextProvider must already be assigned
    // at this point.
    this.frontPopupPresenterProvider =
        DoubleCheck.provider(
            FrontPopupPresenter_Factory.create(
                MembersInjectors.<FrontPopupPresenter>noOp(),
                provideContextProvider,
                uRLConfigProvider,
                sessionProvider));

    // Eight providers in the order the injector's create method expects; the cached ones hand the
    // activity the same instances other consumers of this component see.
    this.mainNavigationActivityMembersInjector =
        MainNavigationActivity_MembersInjector.create(
            checkLoggedInteractorProvider,
            loadLinkAndGetNavigationItemInteractorProvider,
            getDataUsageAcceptedInteractorProvider,
            getArticleUrlFromDeepLinkInteractorProvider,
            setCurrentLanguageInteractorProvider,
            uRLConfigProvider,
            sessionProvider,
            frontPopupPresenterProvider);

    // Receives the same two provider objects as MainNavigationActivity, so both activities
    // injected through one component share the cached language interactor.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            getArticleUrlFromDeepLinkInteractorProvider, setCurrentLanguageInteractorProvider);

    // Assigned before defaultErrorHandlerProvider, which captures this reference.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.provideFragmentManagerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));

    // Uncached: each get creates a new DefaultErrorHandler bound to the cached Activity.
    this.defaultErrorHandlerProvider =
        DefaultErrorHandler_Factory.create(provideActivityProvider);

    // The module receives the default-handler provider and decides which ErrorHandler to return.
    // DoubleCheck then caches that one result, so errorHandler() yields the same object on every
    // call.
    this.provideErrorHandlerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideErrorHandlerFactory.create(
                builder.activityModule, defaultErrorHandlerProvider));

    this.provideToolbarControllerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToolbarControllerFactory.create(builder.activityModule));
  }

  @Override
  public void inject(DownloadImageView view) {
    // Sets the injected fields on an already constructed view; those fields are usable only after
    // this call.
    downloadImageViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(MainNavigationActivity activity) {
    mainNavigationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Activity activity() {
    // Returns the same Activity on every call because the provider is wrapped in DoubleCheck.
    return provideActivityProvider.get();
  }

  @Override
  public FragmentManager fragmentManager() {
    return provideFragmentManagerProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public ErrorHandler errorHandler() {
    // The first call asks the module for the handler, which may build a DefaultErrorHandler; later
    // calls return that cached object.
    return provideErrorHandlerProvider.get();
  }

  @Override
  public ToolbarController toolbarController() {
    return provideToolbarControllerProvider.get();
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and more than once, and
   * the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type, so a component never
     * starts with a null module or app component.
     */
    public BaseActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null right away with a NullPointerException instead of waiting for build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor into a Provider. Each get calls the accessor again and
   * rejects a null result with a NullPointerException carrying the given message.
   */
  private static class AppComponentSettingsRepository implements Provider<SettingsRepository> {
    private final AppComponent appComponent;

    AppComponentSettingsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern: delegates to reLoginProvider() on each get.
   */
  private static class AppComponentReLoginProvider implements Provider<ReLoginProvider> {
    private final AppComponent appComponent;

    AppComponentReLoginProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReLoginProvider get() {
      return Preconditions.checkNotNull(
          appComponent.reLoginProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by three consumers in initialize: the link interactor, the front popup presenter and
   * the MainNavigationActivity injector.
   */
  private static class AppComponentURLConfig implements Provider<URLConfig> {
    private final AppComponent appComponent;

    AppComponentURLConfig(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public URLConfig get() {
      return Preconditions.checkNotNull(
          appComponent.uRLConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentMapper implements Provider<Mapper> {
    private final AppComponent appComponent;

    AppComponentMapper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Mapper get() {
      return Preconditions.checkNotNull(
          appComponent.mapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The link interactor receives whatever Gson instance the app component returns.
   */
  private static class AppComponentGson implements Provider<Gson> {
    private final AppComponent appComponent;

    AppComponentGson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the link interactor and the language interactor.
   */
  private static class AppComponentArticlesRepository implements Provider<ArticlesRepository> {
    private final AppComponent appComponent;

    AppComponentArticlesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ArticlesRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getArticlesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDossierDetailsRepository
      implements Provider<DossierDetailsRepository> {
    private final AppComponent appComponent;

    AppComponentDossierDetailsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DossierDetailsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getDossierDetailsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed only by the deep-link interactor.
   */
  private static class AppComponentApiProvider implements Provider<ApiProvider> {
    private final AppComponent appComponent;

    AppComponentApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiProvider get() {
      return Preconditions.checkNotNull(
          appComponent.apiProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the front popup presenter and the MainNavigationActivity injector.
   */
  private static class AppComponentSessionProvider implements Provider<SessionProvider> {
    private final AppComponent appComponent;

    AppComponentSessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionProvider get() {
      return Preconditions.checkNotNull(
          appComponent.sessionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
