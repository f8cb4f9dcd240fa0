/*
 * Builds the object graph for one activity by combining per-activity objects from ActivityModule
 * and AuxModule with app-wide services fetched from AppComponent, then hands them to two
 * activities, one fragment and one view on request. Builder collects the three required inputs,
 * and build() creates the component, whose constructor runs initialize() once to create every
 * provider. Providers wrapped in DoubleCheck hand out one shared instance per component, while the
 * others create a new object on each request. The nested App* adapters forward each request to
 * AppComponent and reject a null result, and the inject and accessor methods only read from the
 * providers set up here.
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
import ch.dorbero.mobilelite.di.modules.AuxModule;
import ch.dorbero.mobilelite.di.modules.AuxModule_GetDataUsageContractEventDelegateFactory;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity_MembersInjector;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsagePresenter;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsagePresenter_Factory;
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
 * Every field is private and assigned only in initialize(), so any instance obtained through
 * Builder.build() has a fully wired graph before any inject or accessor method can be called.
 */
public final class DaggerAuxActivityComponent implements AuxActivityComponent {
  /**
   * Wrapped in DoubleCheck: the first get() builds one interactor from the settings repository,
   * and every later get() on this component returns that same instance.
   */
  private Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;

  private MembersInjector<DownloadImageView> downloadImageViewMembersInjector;

  /**
   * Comes from ActivityModule and is cached, so activity() and the default error handler see the
   * same Activity for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not cached on its own, so each get() builds a new DefaultErrorHandler; its only consumer here
   * is the ErrorHandler provider.
   */
  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<CheckLoggedInteractor> checkLoggedInteractorProvider;

  private Provider<URLConfig> uRLConfigProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ArticlesRepository> getArticlesRepositoryProvider;

  private Provider<DossierDetailsRepository> getDossierDetailsRepositoryProvider;

  private Provider<LoadLinkAndGetNavigationItemInteractor>
      loadLinkAndGetNavigationItemInteractorProvider;

  /**
   * Unscoped, like the deep-link, data-usage setter, data-usage link and data-usage presenter
   * providers: each get() builds a fresh object, so every injection receives its own instance.
   */
  private Provider<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorProvider;

  private Provider<ApiProvider> apiProvider;

  private Provider<GetArticleUrlFromDeepLinkInteractor>
      getArticleUrlFromDeepLinkInteractorProvider;

  /**
   * Shared by six interactor factories in initialize(), which is why it is the first provider
   * assigned there.
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider;

  private Provider<SessionProvider> sessionProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Cached, so a MainNavigationActivity and a DataUsageFragment injected by the same component
   * share one FrontPopupPresenter.
   */
  private Provider<FrontPopupPresenter> frontPopupPresenterProvider;

  private Provider<ReLoginProvider> reLoginProvider;

  private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ToolbarController> provideToolbarControllerProvider;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  private Provider<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorProvider;

  private Provider<GetDataUsageLinkInteractor> getDataUsageLinkInteractorProvider;

  private Provider<DataUsageContract.EventDelegate>
      getDataUsageContractEventDelegateProvider;

  /**
   * Unscoped, so each DataUsageFragment injection gets a new presenter, while the event delegate
   * and URL config it is built from stay shared.
   */
  private Provider<DataUsagePresenter> dataUsagePresenterProvider;

  private MembersInjector<DataUsageFragment> dataUsageFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing module or
   * AppComponent before initialize() reads them.
   */
  private DaggerAuxActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider only after the providers it depends on, because each factory captures
   * the provider objects passed to create(). Moving a line above its dependency would hand that
   * factory a field that is still null.
   */
  private void initialize(final Builder builder) {

    // Created before everything else because the first cached interactor, and five more factories
    // below, take it.
    this.settingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.appComponent);

    this.getTextOnlyModeInteractorProvider =
        DoubleCheck.provider(
            GetTextOnlyModeInteractor_Factory.create(
                MembersInjectors.<GetTextOnlyModeInteractor>noOp(),
                settingsRepositoryProvider));

    // Reads the cached interactor, so every DownloadImageView injected by this component gets the
    // same text-only-mode interactor.
    this.downloadImageViewMembersInjector =
        DownloadImageView_MembersInjector.create(getTextOnlyModeInteractorProvider);

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Takes the Activity provider assigned just above, so the default handler receives the cached
    // Activity rather than a new one.
    this.defaultErrorHandlerProvider = DefaultErrorHandler_Factory.create(provideActivityProvider);

    // The module chooses the ErrorHandler using the default handler provider; DoubleCheck keeps
    // that result, so errorHandler() returns the same object on every call.
    this.provideErrorHandlerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideErrorHandlerFactory.create(
                builder.activityModule, defaultErrorHandlerProvider));

    // The adapter itself caches nothing; each get() asks AppComponent again.
    this.reLoginProvider = new AppReLoginProvider(builder.appComponent);

    // MembersInjectors.noOp() means the created interactor receives nothing beyond its constructor
    // arguments; the same holds for the other factories given a no-op injector.
    this.checkLoggedInteractorProvider =
        DoubleCheck.provider(
            CheckLoggedInteractor_Factory.create(
                MembersInjectors.<CheckLoggedInteractor>noOp(), reLoginProvider));

    // This adapter and the four below forward to AppComponent and turn a null result into a
    // NullPointerException carrying the stated message.
    this.uRLConfigProvider = new AppURLConfigProvider(builder.appComponent);

    this.mapperProvider = new AppMapperProvider(builder.appComponent);

    this.gsonProvider = new AppGsonProvider(builder.appComponent);

    this.getArticlesRepositoryProvider = new AppArticlesRepositoryProvider(builder.appComponent);

    this.getDossierDetailsRepositoryProvider =
        new AppDossierDetailsRepositoryProvider(builder.appComponent);

    // Cached, and built from the five app-level providers just assigned: URL config, mapper, Gson,
    // and the articles and dossier details repositories.
    this.loadLinkAndGetNavigationItemInteractorProvider =
        DoubleCheck.provider(
            LoadLinkAndGetNavigationItemInteractor_Factory.create(
                MembersInjectors.<LoadLinkAndGetNavigationItemInteractor>noOp(),
                uRLConfigProvider,
                mapperProvider,
                gsonProvider,
                getArticlesRepositoryProvider,
                getDossierDetailsRepositoryProvider));

    this.getDataUsageAcceptedInteractorProvider =
        GetDataUsageAcceptedInteractor_Factory.create(
            MembersInjectors.<GetDataUsageAcceptedInteractor>noOp(), settingsRepositoryProvider);

    this.apiProvider = new AppApiProvider(builder.appComponent);

    // Not cached, so MainNavigationActivity and SplashActivity each receive their own instance,
    // both reading the same API and settings adapters.
    this.getArticleUrlFromDeepLinkInteractorProvider =
        GetArticleUrlFromDeepLinkInteractor_Factory.create(
            MembersInjectors.<GetArticleUrlFromDeepLinkInteractor>noOp(),
            apiProvider,
            settingsRepositoryProvider);

    // Cached and passed to both the main navigation and splash injectors, so within one component
    // they share a single language interactor.
    this.setCurrentLanguageInteractorProvider =
        DoubleCheck.provider(
            SetCurrentLanguageInteractor_Factory.create(
                settingsRepositoryProvider, getArticlesRepositoryProvider));

    this.sessionProvider = new AppSessionProvider(builder.appComponent);

    // The Context comes from ActivityModule, not AppComponent, and is cached like the Activity.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    this.frontPopupPresenterProvider =
        DoubleCheck.provider(
            FrontPopupPresenter_Factory.create(
                MembersInjectors.<FrontPopupPresenter>noOp(),
                provideContextProvider,
                uRLConfigProvider,
                sessionProvider));

    // The eight providers are passed in the order of the injector's create() parameters;
    // inject(MainNavigationActivity) fills the activity's fields from them when it runs.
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

    // The splash screen needs only the deep-link and language interactors, and it shares the
    // cached language interactor with the main navigation activity.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            getArticleUrlFromDeepLinkInteractorProvider, setCurrentLanguageInteractorProvider);

    // Only reachable through toolbarController(); no injector in this component takes it.
    this.provideToolbarControllerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToolbarControllerFactory.create(builder.activityModule));

    // Likewise only reachable through fragmentManager().
    this.provideFragmentManagerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));

    this.setDataUsageAcceptedInteractorProvider =
        SetDataUsageAcceptedInteractor_Factory.create(
            MembersInjectors.<SetDataUsageAcceptedInteractor>noOp(), settingsRepositoryProvider);

    this.getDataUsageLinkInteractorProvider =
        GetDataUsageLinkInteractor_Factory.create(
            MembersInjectors.<GetDataUsageLinkInteractor>noOp(), settingsRepositoryProvider);

    // The only object taken from AuxModule; because it is cached, every DataUsagePresenter built
    // here shares the same event delegate.
    this.getDataUsageContractEventDelegateProvider =
        DoubleCheck.provider(
            AuxModule_GetDataUsageContractEventDelegateFactory.create(builder.auxModule));

    this.dataUsagePresenterProvider =
        DataUsagePresenter_Factory.create(
            MembersInjectors.<DataUsagePresenter>noOp(),
            setDataUsageAcceptedInteractorProvider,
            getDataUsageLinkInteractorProvider,
            getDataUsageContractEventDelegateProvider,
            uRLConfigProvider);

    // The fragment gets the session and URL config adapters, a fresh presenter, and the shared
    // front popup presenter.
    this.dataUsageFragmentMembersInjector =
        DataUsageFragment_MembersInjector.create(
            sessionProvider, dataUsagePresenterProvider, frontPopupPresenterProvider, uRLConfigProvider);
  }

  /**
   * Each call hands the view the same cached interactor, so injecting many views creates no extra
   * interactors.
   */
  @Override
  public void inject(DownloadImageView downloadImageView) {
    downloadImageViewMembersInjector.injectMembers(downloadImageView);
  }

  @Override
  public void inject(MainNavigationActivity mainNavigationActivity) {
    // Cached providers give this activity the same instances other targets of this component see,
    // while the deep-link and data-usage-accepted interactors are new for each call.
    mainNavigationActivityMembersInjector.injectMembers(mainNavigationActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Returns the module's Activity, and repeated calls yield the same object because its provider
   * is cached.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public FragmentManager fragmentManager() {
    // The module is asked once; later calls return the stored FragmentManager.
    return provideFragmentManagerProvider.get();
  }

  @Override
  public Context context() {
    // Same cached Context that the front popup presenter was built with.
    return provideContextProvider.get();
  }

  @Override
  public ErrorHandler errorHandler() {
    // Returns the handler the module chose on the first call, reused afterwards.
    return provideErrorHandlerProvider.get();
  }

  @Override
  public ToolbarController toolbarController() {
    // The module's ToolbarController, created on the first call and reused afterwards.
    return provideToolbarControllerProvider.get();
  }

  @Override
  public void inject(DataUsageFragment dataUsageFragment) {
    // Each call goes through the unscoped presenter provider, so a fragment injected again
    // receives a newly built DataUsagePresenter.
    dataUsageFragmentMembersInjector.injectMembers(dataUsageFragment);
  }

  /**
   * All three inputs are required. Setters may be called in any order, and a later call for the
   * same input replaces the earlier value.
   */
  public static final class Builder {
    private AuxModule auxModule;

    private ActivityModule activityModule;

    /**
     * Source of every app-wide dependency; the adapters built from it call back into it on each
     * request.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks activityModule, then auxModule, then appComponent, so only the first missing input is
     * reported; for example, setting only appComponent yields an IllegalStateException naming
     * ActivityModule. Each call creates a separate component with its own cached instances.
     */
    public AuxActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (auxModule == null) {
        throw new IllegalStateException(AuxModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuxActivityComponent(this);
    }

    public Builder auxModule(AuxModule auxModule) {
      // checkNotNull throws NullPointerException at once, so build() can only ever find an input
      // that was never set, not one set to null.
      this.auxModule = Preconditions.checkNotNull(auxModule);
      return this;
    }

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
   * Forwards every get() to getArticlesRepository() and is used by the link-loading and language
   * interactors.
   */
  private static class AppArticlesRepositoryProvider implements Provider<ArticlesRepository> {
    private final AppComponent appComponent;

    AppArticlesRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ArticlesRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getArticlesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the deep-link interactor, which builds a new instance per request and so asks this
   * adapter again each time.
   */
  private static class AppApiProvider implements Provider<ApiProvider> {
    private final AppComponent appComponent;

    AppApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiProvider get() {
      return Preconditions.checkNotNull(
          appComponent.apiProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the link-loading interactor; since that interactor is cached, the repository is
   * requested just when that single instance is built.
   */
  private static class AppDossierDetailsRepositoryProvider
      implements Provider<DossierDetailsRepository> {
    private final AppComponent appComponent;

    AppDossierDetailsRepositoryProvider(AppComponent appComponent) {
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
   * Supplies the Gson instance used only by the link-loading interactor.
   */
  private static class AppGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    AppGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Mapper, also used only by the link-loading interactor.
   */
  private static class AppMapperProvider implements Provider<Mapper> {
    private final AppComponent appComponent;

    AppMapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Mapper get() {
      return Preconditions.checkNotNull(
          appComponent.mapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the front popup presenter and by the main navigation and data-usage fragment
   * injectors; each injection asks AppComponent again.
   */
  private static class AppSessionProvider implements Provider<SessionProvider> {
    private final AppComponent appComponent;

    AppSessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionProvider get() {
      return Preconditions.checkNotNull(
          appComponent.sessionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Created first in initialize(); all six settings-based interactors get their repository through
   * this adapter.
   */
  private static class AppSettingsRepositoryProvider implements Provider<SettingsRepository> {
    private final AppComponent appComponent;

    AppSettingsRepositoryProvider(AppComponent appComponent) {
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
   * The most widely shared adapter, used by the link loader, both presenters, and the main
   * navigation and fragment injectors.
   */
  private static class AppURLConfigProvider implements Provider<URLConfig> {
    private final AppComponent appComponent;

    AppURLConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public URLConfig get() {
      return Preconditions.checkNotNull(
          appComponent.uRLConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the cached logged-in check interactor.
   */
  private static class AppReLoginProvider implements Provider<ReLoginProvider> {
    private final AppComponent appComponent;

    AppReLoginProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReLoginProvider get() {
      return Preconditions.checkNotNull(
          appComponent.reLoginProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
