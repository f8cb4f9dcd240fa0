/*
 * Builds the object graph for the splash screen's component by turning an AppComponent and an
 * ActivityModule into chains of javax.inject Providers. Those chains fill the @Inject members of
 * DownloadImageView, MainNavigationActivity and SplashActivity, and also hand out activity-level
 * objects directly. The Builder must receive both inputs before build(), and the private
 * constructor then runs initialize() once to wire every provider field. Adapters over AppComponent
 * ask it again on every get(). Providers wrapped in DoubleCheck create their object once and
 * return that same instance for the life of this component.
 */
package ch.dorbero.mobilelite.presentation.splash;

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
import ch.dorbero.mobilelite.di.modules.MainNavigationModule;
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
import ch.dorbero.mobilelite.presentation.common.DefaultErrorHandler;
import ch.dorbero.mobilelite.presentation.common.DefaultErrorHandler_Factory;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView_MembersInjector;
import ch.dorbero.mobilelite.presentation.common.ErrorHandler;
import ch.dorbero.mobilelite.presentation.common.ToolbarController;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter_Factory;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  /**
   * Reads SettingsRepository from AppComponent and is shared by the text-only-mode, data-usage,
   * deep-link and language interactor factories, so it is assigned first in initialize().
   */
  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  private Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;

  /**
   * Fills DownloadImageView members from the single memoized text-only-mode interactor.
   */
  private MembersInjector<DownloadImageView> downloadImageViewMembersInjector;

  private Provider<ReLoginProvider> reLoginProvider;

  private Provider<CheckLoggedInteractor> checkLoggedInteractorProvider;

  private Provider<URLConfig> uRLConfigProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ArticlesRepository> getArticlesRepositoryProvider;

  private Provider<DossierDetailsRepository> getDossierDetailsRepositoryProvider;

  private Provider<LoadLinkAndGetNavigationItemInteractor>
      loadLinkAndGetNavigationItemInteractorProvider;

  private Provider<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorProvider;

  private Provider<ApiProvider> apiProvider;

  /**
   * Unscoped, so each injection gets a new GetArticleUrlFromDeepLinkInteractor, and SplashActivity
   * and MainNavigationActivity receive separate instances.
   */
  private Provider<GetArticleUrlFromDeepLinkInteractor>
      getArticleUrlFromDeepLinkInteractorProvider;

  private Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider;

  private Provider<SessionProvider> sessionProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FrontPopupPresenter> frontPopupPresenterProvider;

  private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  /**
   * Unscoped factory for DefaultErrorHandler; in this component it feeds only the error-handler
   * module method.
   */
  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<ToolbarController> provideToolbarControllerProvider;

  /**
   * Only build() calls this, after checking that both inputs are present, so initialize() can read
   * builder.appComponent and builder.activityModule without null checks.
   */
  private DaggerSplashActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider reference it is passed. A field must be
   * assigned before any line that hands it on; moving the settings repository line below the
   * text-only-mode line would give that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getSettingsRepositoryProvider =
        new AppComponentGetSettingsRepository(builder.appComponent);
    // DoubleCheck makes this one GetTextOnlyModeInteractor per component, and noOp means the
    // instance needs no member injection after its constructor runs.
    this.getTextOnlyModeInteractorProvider =
        DoubleCheck.provider(
            GetTextOnlyModeInteractor_Factory.create(
                MembersInjectors.<GetTextOnlyModeInteractor>noOp(),
                getSettingsRepositoryProvider));
    this.downloadImageViewMembersInjector =
        DownloadImageView_MembersInjector.create(getTextOnlyModeInteractorProvider);
    this.reLoginProvider = new AppComponentReLoginProvider(builder.appComponent);
    this.checkLoggedInteractorProvider =
        DoubleCheck.provider(
            CheckLoggedInteractor_Factory.create(
                MembersInjectors.<CheckLoggedInteractor>noOp(), reLoginProvider));
    this.uRLConfigProvider = new AppComponentURLConfig(builder.appComponent);
    this.mapperProvider = new AppComponentMapper(builder.appComponent);
    this.gsonProvider = new AppComponentGson(builder.appComponent);
    this.getArticlesRepositoryProvider = new AppComponentGetArticlesRepository(builder.appComponent);
    this.getDossierDetailsRepositoryProvider =
        new AppComponentGetDossierDetailsRepository(builder.appComponent);
    // Combines five AppComponent objects into one memoized interactor, so every
    // MainNavigationActivity injected through this component gets the same instance.
    this.loadLinkAndGetNavigationItemInteractorProvider =
        DoubleCheck.provider(
            LoadLinkAndGetNavigationItemInteractor_Factory.create(
                MembersInjectors.<LoadLinkAndGetNavigationItemInteractor>noOp(),
                uRLConfigProvider,
                mapperProvider,
                gsonProvider,
                getArticlesRepositoryProvider,
                getDossierDetailsRepositoryProvider));
    // Not wrapped in DoubleCheck, so each get() builds a fresh interactor over the shared settings
    // provider.
    this.getDataUsageAcceptedInteractorProvider =
        GetDataUsageAcceptedInteractor_Factory.create(
            MembersInjectors.<GetDataUsageAcceptedInteractor>noOp(), getSettingsRepositoryProvider);
    this.apiProvider = new AppComponentApiProvider(builder.appComponent);
    this.getArticleUrlFromDeepLinkInteractorProvider =
        GetArticleUrlFromDeepLinkInteractor_Factory.create(
            MembersInjectors.<GetArticleUrlFromDeepLinkInteractor>noOp(),
            apiProvider,
            getSettingsRepositoryProvider);
    // Memoized, so a SplashActivity and a MainNavigationActivity injected by this same component
    // share one language interactor.
    this.setCurrentLanguageInteractorProvider =
        DoubleCheck.provider(
            SetCurrentLanguageInteractor_Factory.create(
                getSettingsRepositoryProvider, getArticlesRepositoryProvider));
    this.sessionProvider = new AppComponentSessionProvider(builder.appComponent);
    // The context comes from the ActivityModule passed to the builder and is fetched from it only
    // once.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    // Memoized presenter built from the activity-module context plus the URL config and session
    // from AppComponent.
    this.frontPopupPresenterProvider =
        DoubleCheck.provider(
            FrontPopupPresenter_Factory.create(
                MembersInjectors.<FrontPopupPresenter>noOp(),
                provideContextProvider,
                uRLConfigProvider,
                sessionProvider));
    // The eight arguments are positional and must follow the parameter order of
    // MainNavigationActivity_MembersInjector.create.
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
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            getArticleUrlFromDeepLinkInteractorProvider, setCurrentLanguageInteractorProvider);
    // These activity-level providers back the accessor methods below rather than member injection;
    // the activity provider also feeds DefaultErrorHandler.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.provideFragmentManagerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));
    this.defaultErrorHandlerProvider =
        DefaultErrorHandler_Factory.create(provideActivityProvider);
    // The module method receives the DefaultErrorHandler provider, and DoubleCheck means the
    // resulting ErrorHandler is created once per component.
    this.provideErrorHandlerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideErrorHandlerFactory.create(
                builder.activityModule, defaultErrorHandlerProvider));
    this.provideToolbarControllerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToolbarControllerFactory.create(builder.activityModule));
  }

  @Override
  public void inject(DownloadImageView to) {
    downloadImageViewMembersInjector.injectMembers(to);
  }

  @Override
  public void inject(MainNavigationActivity to) {
    mainNavigationActivityMembersInjector.injectMembers(to);
  }

  @Override
  public void inject(SplashActivity to) {
    splashActivityMembersInjector.injectMembers(to);
  }

  /**
   * Each accessor returns a memoized instance, so repeated calls on one component yield the same
   * object; the first call is the one that reaches the ActivityModule method.
   */
  @Override
  public Activity activity() {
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
    return provideErrorHandlerProvider.get();
  }

  @Override
  public ToolbarController toolbarController() {
    return provideToolbarControllerProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; for example, calling build() with only appComponent set throws
     * IllegalStateException, with ActivityModule's canonical class name followed by " must be
     * set".
     */
    public SplashActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashActivityComponent(this);
    }

    @Deprecated
    public Builder mainNavigationModule(MainNavigationModule mainNavigationModule) {
      Preconditions.checkNotNull(mainNavigationModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException, so build() can only see an unset field,
     * never one set to null explicitly.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent accessor to a Provider. get() asks AppComponent again on every call and
   * throws NullPointerException with the given message if the result is null. The other
   * AppComponent adapters in this class follow the same pattern.
   */
  private static class AppComponentSessionProvider implements Provider<SessionProvider> {
    private final AppComponent appComponent;

    AppComponentSessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionProvider get() {
      return Preconditions.checkNotNull(
          appComponent.sessionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AppComponentGetDossierDetailsRepository
      implements Provider<DossierDetailsRepository> {
    private final AppComponent appComponent;

    AppComponentGetDossierDetailsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DossierDetailsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getDossierDetailsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetArticlesRepository implements Provider<ArticlesRepository> {
    private final AppComponent appComponent;

    AppComponentGetArticlesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ArticlesRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getArticlesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AppComponentGetSettingsRepository
      implements Provider<SettingsRepository> {
    private final AppComponent appComponent;

    AppComponentGetSettingsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsRepository get() {
      // Runs each time a settings-based interactor is built: once per component for the memoized
      // ones, and once per injection for the unscoped data-usage and deep-link interactors.
      return Preconditions.checkNotNull(
          appComponent.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
