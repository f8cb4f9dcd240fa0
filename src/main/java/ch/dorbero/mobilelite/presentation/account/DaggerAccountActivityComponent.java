/*
 * Assembles and holds the object graph for the account activity and its fragments, popups and
 * views. It draws app-wide services from an AppComponent and activity-level objects from
 * ActivityModule and AccountModule. The Builder refuses to build until all three are set. The
 * constructor then runs initialize once, which assigns each provider and members injector in
 * dependency order. Providers wrapped in DoubleCheck hand out one cached instance per component,
 * so screens injected through the same component share those presenters, interactors and the
 * router. The inject methods pass their target to a prepared members injector, and the accessor
 * methods return the cached activity-level objects.
 */
package ch.dorbero.mobilelite.presentation.account;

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
import ch.dorbero.mobilelite.di.modules.AccountModule;
import ch.dorbero.mobilelite.di.modules.AccountModule_GetDataUsageContractEventDelegateFactory;
import ch.dorbero.mobilelite.di.modules.AccountModule_ProvideAccountRouterFactory;
import ch.dorbero.mobilelite.di.modules.AccountModule_ProvideSettingsContractEventDelegateFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideActivityFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideContextFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideErrorHandlerFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import ch.dorbero.mobilelite.di.modules.ActivityModule_ProvideToolbarControllerFactory;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.login.LoginInteractor;
import ch.dorbero.mobilelite.domain.account.login.LoginInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.login.SocialLoginInteractor;
import ch.dorbero.mobilelite.domain.account.login.SocialLoginInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.DeleteProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.DeleteProfileInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.LogoutInteractor;
import ch.dorbero.mobilelite.domain.account.profile.LogoutInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.ModifyProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ModifyProfileInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.ObserveReloadEventInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ObserveReloadEventInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProfileInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProvider;
import ch.dorbero.mobilelite.domain.account.registration.RegisterInteractor;
import ch.dorbero.mobilelite.domain.account.registration.RegisterInteractor_Factory;
import ch.dorbero.mobilelite.domain.account.reset.ResetPasswordInteractor;
import ch.dorbero.mobilelite.domain.account.reset.ResetPasswordInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.LoadBookmarkedArticleAndResourcesInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadBookmarkedArticleAndResourcesInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.AddBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.AddBookmarkInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.bookmarks.DeleteBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.DeleteBookmarkInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.GetUserBookmarkListInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.GetUserBookmarkListInteractor_Factory;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.GetUserCommentListInteractor;
import ch.dorbero.mobilelite.domain.comments.GetUserCommentListInteractor_Factory;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor_Factory;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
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
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.edit_profile.EditProfileFragment;
import ch.dorbero.mobilelite.presentation.account.edit_profile.EditProfileFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.edit_profile.EditProfilePresenter;
import ch.dorbero.mobilelite.presentation.account.edit_profile.EditProfilePresenter_Factory;
import ch.dorbero.mobilelite.presentation.account.login.LoginFragment;
import ch.dorbero.mobilelite.presentation.account.login.LoginFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.login.LoginPresenter;
import ch.dorbero.mobilelite.presentation.account.login.LoginPresenter_Factory;
import ch.dorbero.mobilelite.presentation.account.profile.ProfileFragment;
import ch.dorbero.mobilelite.presentation.account.profile.ProfileFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.profile.ProfilePresenter;
import ch.dorbero.mobilelite.presentation.account.profile.ProfilePresenter_Factory;
import ch.dorbero.mobilelite.presentation.account.registration.Mapper_Factory;
import ch.dorbero.mobilelite.presentation.account.registration.RegistrationFragment;
import ch.dorbero.mobilelite.presentation.account.registration.RegistrationFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.registration.RegistrationPresenter;
import ch.dorbero.mobilelite.presentation.account.registration.RegistrationPresenter_Factory;
import ch.dorbero.mobilelite.presentation.account.reset.PasswordResetFragment;
import ch.dorbero.mobilelite.presentation.account.reset.PasswordResetFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.reset.PasswordResetPresenter;
import ch.dorbero.mobilelite.presentation.account.reset.PasswordResetPresenter_Factory;
import ch.dorbero.mobilelite.presentation.account.terms.TermsOfUseFragment;
import ch.dorbero.mobilelite.presentation.account.terms.TermsOfUseFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.common.AuxActivity;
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
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter_Factory;
import ch.dorbero.mobilelite.presentation.settings.SettingsContract;
import ch.dorbero.mobilelite.presentation.settings.SettingsMapper;
import ch.dorbero.mobilelite.presentation.settings.SettingsPopup;
import ch.dorbero.mobilelite.presentation.settings.SettingsPopup_MembersInjector;
import ch.dorbero.mobilelite.presentation.settings.SettingsPresenter;
import ch.dorbero.mobilelite.presentation.settings.SettingsPresenter_Factory;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity_MembersInjector;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance owns its own DoubleCheck wrappers, so a second component built from a Builder gets
 * separate presenters, router and activity objects rather than sharing the first one's.
 */
@SuppressWarnings("unchecked")
public final class DaggerAccountActivityComponent implements AccountActivityComponent {
    /**
     * Cached through DoubleCheck. activity(), DefaultErrorHandler and ClearCacheInteractor
     * therefore all see the same Activity object that ActivityModule supplies for this component.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Read only by fragmentManager(). It is cached, so repeated calls return the first
     * FragmentManager that ActivityModule produced.
     */
    private Provider<FragmentManager> provideFragmentManagerProvider;

    /**
     * Cached Context from ActivityModule. Besides context(), FrontPopupPresenter receives it,
     * which is why initialize assigns it before frontPopupPresenterProvider.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Not cached here. Its only consumer in this class is the ActivityModule error-handler
     * factory, which is itself wrapped in DoubleCheck.
     */
    private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

    /**
     * Holds whatever ActivityModule's error-handler method produces when given the
     * DefaultErrorHandler provider. The result is cached, so errorHandler() returns one object per
     * component.
     */
    private Provider<ErrorHandler> provideErrorHandlerProvider;

    /**
     * Cached ToolbarController from ActivityModule. It is exposed through toolbarController() and
     * handed to no members injector in this class.
     */
    private Provider<ToolbarController> provideToolbarControllerProvider;

    /**
     * Receives the cached text-only-mode interactor, the same instance SettingsPresenter receives,
     * so views and the settings popup read text-only mode through one object.
     */
    private MembersInjector<DownloadImageView> downloadImageViewMembersInjector;

    /**
     * Takes the largest set of dependencies of any injector here: login checking, link navigation,
     * data-usage state, deep-link resolution, language setting, URL config, session and the shared
     * FrontPopupPresenter.
     */
    private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;

    /**
     * Shares the deep-link and language providers with MainNavigationActivity. The language
     * interactor is cached, so both activities get one instance; the deep-link interactor is not
     * cached here.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<SettingsPopup> settingsPopupMembersInjector;

    /**
     * Mixes a cached FrontPopupPresenter with an uncached DataUsagePresenter provider, plus the
     * session and URL config delegates from AppComponent.
     */
    private MembersInjector<DataUsageFragment> dataUsageFragmentMembersInjector;

    /**
     * Gets the cached ProfilePresenter and Picasso. Picasso comes through the AppComponent
     * delegate, which asks AppComponent on each request.
     */
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;

    /**
     * Shares the cached ManagePhotoPresenter and AccountRouter with the other account fragments.
     * It is also the only account fragment here that receives the session provider directly.
     */
    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

    /**
     * Injects only the cached CheckLoggedInteractor, the same instance MainNavigationActivity
     * receives from this component.
     */
    private MembersInjector<AccountActivity> accountActivityMembersInjector;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private MembersInjector<PasswordResetFragment> passwordResetFragmentMembersInjector;

    /**
     * Injects only the AccountRouter. That router is cached, so this fragment and each account
     * presenter navigate through one router object per component.
     */
    private MembersInjector<TermsOfUseFragment> termsOfUseFragmentMembersInjector;

    /**
     * Registration, edit profile, login and this fragment all draw from the one cached
     * ManagePhotoPresenter. Within a component, these fragments therefore hold the same presenter
     * object.
     */
    private MembersInjector<ManagePhotoFragment> managePhotoFragmentMembersInjector;

    /**
     * Reachable only through Builder.build(), which ensures all three inputs are non-null before
     * initialize reads them.
     */
    private DaggerAccountActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating a component. The Builder it returns needs accountModule,
     * activityModule and appComponent set before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call receives the current value of the provider fields it names, so a dependency
     * must be assigned on an earlier line. Reordering could pass null into a factory or injector.
     * DoubleCheck wrappers and the AppComponent delegates both defer their work to the first get()
     * call.
     */
    private void initialize(final Builder builder) {
        // Wraps AppComponent instead of building a ReLoginProvider here. Each get() calls
        // appComponent.reLoginProvider() again, so any reuse of that object is up to AppComponent.
        this.reLoginProvider = new ch_dorbero_mobilelite_AppComponent_reLoginProvider(builder.appComponent);
        // Cached for the component and shared by MainNavigationActivity and AccountActivity. The
        // noOp members injector means no field injection is applied to the interactor.
        this.checkLoggedInteractorProvider = DoubleCheck.provider(CheckLoggedInteractor_Factory.create(MembersInjectors.<CheckLoggedInteractor>noOp(), reLoginProvider));
        this.uRLConfigProvider = new ch_dorbero_mobilelite_AppComponent_uRLConfig(builder.appComponent);
        this.mapperProvider = new ch_dorbero_mobilelite_AppComponent_mapper(builder.appComponent);
        this.gsonProvider = new ch_dorbero_mobilelite_AppComponent_gson(builder.appComponent);
        this.getArticlesRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_getArticlesRepository(builder.appComponent);
        this.getDossierDetailsRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_getDossierDetailsRepository(builder.appComponent);
        // Needs the five providers assigned on the lines just above. The interactor is cached, and
        // in this class only MainNavigationActivity receives it.
        this.loadLinkAndGetNavigationItemInteractorProvider = DoubleCheck.provider(LoadLinkAndGetNavigationItemInteractor_Factory.create(MembersInjectors.<LoadLinkAndGetNavigationItemInteractor>noOp(), uRLConfigProvider, mapperProvider, gsonProvider, getArticlesRepositoryProvider, getDossierDetailsRepositoryProvider));
        this.getSettingsRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_getSettingsRepository(builder.appComponent);
        // Not wrapped in DoubleCheck, so this component keeps no instance of it. Every request is
        // passed to the factory again.
        this.getDataUsageAcceptedInteractorProvider = GetDataUsageAcceptedInteractor_Factory.create(MembersInjectors.<GetDataUsageAcceptedInteractor>noOp(), getSettingsRepositoryProvider);
        this.apiProvider = new ch_dorbero_mobilelite_AppComponent_apiProvider(builder.appComponent);
        // Built from the API provider and settings repository, uncached. It goes to both
        // MainNavigationActivity and SplashActivity.
        this.getArticleUrlFromDeepLinkInteractorProvider = GetArticleUrlFromDeepLinkInteractor_Factory.create(MembersInjectors.<GetArticleUrlFromDeepLinkInteractor>noOp(), apiProvider, getSettingsRepositoryProvider);
        // Cached and shared by MainNavigationActivity, SplashActivity and SettingsPresenter.
        // Unlike most interactor factories here, its factory takes no members injector.
        this.setCurrentLanguageInteractorProvider = DoubleCheck.provider(SetCurrentLanguageInteractor_Factory.create(getSettingsRepositoryProvider, getArticlesRepositoryProvider));
        this.sessionProvider = new ch_dorbero_mobilelite_AppComponent_sessionProvider(builder.appComponent);
        // Assigned here, apart from the other ActivityModule providers further down, because
        // FrontPopupPresenter on the next statement needs it. Moving it below would hand that
        // factory a null provider.
        this.provideContextProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideContextFactory.create(builder.activityModule));
        // Cached, so MainNavigationActivity and DataUsageFragment receive the same
        // FrontPopupPresenter from one component.
        this.frontPopupPresenterProvider = DoubleCheck.provider(FrontPopupPresenter_Factory.create(MembersInjectors.<FrontPopupPresenter>noOp(), provideContextProvider, uRLConfigProvider, sessionProvider));

        // All eight providers must be assigned above this point, because the injector receives
        // their current values.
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

        // Only two dependencies, both already assigned for MainNavigationActivity, so
        // SplashActivity reuses those provider objects.
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(
                        getArticleUrlFromDeepLinkInteractorProvider,
                        setCurrentLanguageInteractorProvider);

        // Must come before defaultErrorHandlerProvider and clearCacheInteractorProvider, which
        // both take it as input.
        this.provideActivityProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        this.provideFragmentManagerProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));

        // Builds DefaultErrorHandler from the cached Activity. This provider is not cached itself.
        this.defaultErrorHandlerProvider =
                DefaultErrorHandler_Factory.create(provideActivityProvider);

        // Passes both the module and the DefaultErrorHandler provider to the factory. The
        // DoubleCheck wrapper ensures errorHandler() yields the same handler each time within a
        // component.
        this.provideErrorHandlerProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideErrorHandlerFactory.create(
                                builder.activityModule, defaultErrorHandlerProvider));

        // Depends on ActivityModule alone, so its position in initialize is free.
        this.provideToolbarControllerProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideToolbarControllerFactory.create(
                                builder.activityModule));

        // Cached and shared by DownloadImageView and SettingsPresenter, so every view and the
        // settings screen in one component read text-only mode through the same interactor.
        this.getTextOnlyModeInteractorProvider = DoubleCheck.provider(GetTextOnlyModeInteractor_Factory.create(MembersInjectors.<GetTextOnlyModeInteractor>noOp(), getSettingsRepositoryProvider));

        this.downloadImageViewMembersInjector =
                DownloadImageView_MembersInjector.create(
                        getTextOnlyModeInteractorProvider);

        this.getLanguagesInteractorProvider = DoubleCheck.provider(GetLanguagesInteractor_Factory.create(MembersInjectors.<GetLanguagesInteractor>noOp(), getSettingsRepositoryProvider));
        this.getCurrentLanguageInteractorProvider = DoubleCheck.provider(GetCurrentLanguageInteractor_Factory.create(MembersInjectors.<GetCurrentLanguageInteractor>noOp(), getSettingsRepositoryProvider));
        this.commentRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_commentRepository(builder.appComponent);
        // Takes the cached Activity plus the articles, dossier-details and comment repositories.
        // It is cached for the component.
        this.clearCacheInteractorProvider = DoubleCheck.provider(ClearCacheInteractor_Factory.create(MembersInjectors.<ClearCacheInteractor>noOp(), provideActivityProvider, getArticlesRepositoryProvider, getDossierDetailsRepositoryProvider, commentRepositoryProvider));
        this.settingsMapperProvider = new ch_dorbero_mobilelite_AppComponent_settingsMapper(builder.appComponent);
        this.profileRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_profileRepository(builder.appComponent);
        this.getProfileInteractorProvider = DoubleCheck.provider(GetProfileInteractor_Factory.create(MembersInjectors.<GetProfileInteractor>noOp(), profileRepositoryProvider));
        // Depends on the cached GetProfileInteractor, so the developer check and the profile
        // screens share one profile interactor instance.
        this.checkIfDeveloperLoggedInteractorProvider = CheckIfDeveloperLoggedInteractor_Factory.create(MembersInjectors.<CheckIfDeveloperLoggedInteractor>noOp(), sessionProvider, getProfileInteractorProvider);
        // Not cached. It and GetApiEnvironmentInteractor below both take only URLConfig from
        // AppComponent.
        this.selectApiEnvironemntInteractorProvider = SelectApiEnvironemntInteractor_Factory.create(MembersInjectors.<SelectApiEnvironemntInteractor>noOp(), uRLConfigProvider);
        this.getApiEnvironmentInteractorProvider = GetApiEnvironmentInteractor_Factory.create(MembersInjectors.<GetApiEnvironmentInteractor>noOp(), uRLConfigProvider);
        this.setTextOnlyInteractorProvider = SetTextOnlyInteractor_Factory.create(MembersInjectors.<SetTextOnlyInteractor>noOp(), getSettingsRepositoryProvider);
        // The settings event delegate comes from AccountModule and is cached, so SettingsPresenter
        // and anything else fed by this provider see one delegate.
        this.provideSettingsContractEventDelegateProvider = DoubleCheck.provider(AccountModule_ProvideSettingsContractEventDelegateFactory.create(builder.accountModule));
        // Eleven dependencies, all assigned on earlier lines. The presenter is cached, so every
        // SettingsPopup injected by this component gets the same presenter.
        this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(MembersInjectors.<SettingsPresenter>noOp(), getLanguagesInteractorProvider, getCurrentLanguageInteractorProvider, setCurrentLanguageInteractorProvider, clearCacheInteractorProvider, settingsMapperProvider, checkIfDeveloperLoggedInteractorProvider, selectApiEnvironemntInteractorProvider, getApiEnvironmentInteractorProvider, setTextOnlyInteractorProvider, getTextOnlyModeInteractorProvider, provideSettingsContractEventDelegateProvider));

        // Pairs the cached SettingsPresenter with the AppComponent session delegate.
        this.settingsPopupMembersInjector =
                SettingsPopup_MembersInjector.create(
                        settingsPresenterProvider,
                        sessionProvider);

        this.setDataUsageAcceptedInteractorProvider = SetDataUsageAcceptedInteractor_Factory.create(MembersInjectors.<SetDataUsageAcceptedInteractor>noOp(), getSettingsRepositoryProvider);
        this.getDataUsageLinkInteractorProvider = GetDataUsageLinkInteractor_Factory.create(MembersInjectors.<GetDataUsageLinkInteractor>noOp(), getSettingsRepositoryProvider);
        this.getDataUsageContractEventDelegateProvider = DoubleCheck.provider(AccountModule_GetDataUsageContractEventDelegateFactory.create(builder.accountModule));
        // DataUsagePresenter is not wrapped in DoubleCheck, so the component holds no presenter of
        // its own. Its AccountModule event delegate, by contrast, is cached.
        this.dataUsagePresenterProvider = DataUsagePresenter_Factory.create(MembersInjectors.<DataUsagePresenter>noOp(), setDataUsageAcceptedInteractorProvider, getDataUsageLinkInteractorProvider, getDataUsageContractEventDelegateProvider, uRLConfigProvider);

        // Receives the uncached DataUsagePresenter provider alongside the cached
        // FrontPopupPresenter shared with MainNavigationActivity.
        this.dataUsageFragmentMembersInjector =
                DataUsageFragment_MembersInjector.create(
                        sessionProvider,
                        dataUsagePresenterProvider,
                        frontPopupPresenterProvider,
                        uRLConfigProvider);

        // The AccountRouter from AccountModule is cached. The profile, registration, edit-profile,
        // login and password-reset presenters and TermsOfUseFragment all share it.
        this.provideAccountRouterProvider = DoubleCheck.provider(AccountModule_ProvideAccountRouterFactory.create(builder.accountModule));
        // Reload and get interactors both wrap the same ProfileRepository delegate but are cached
        // separately, so they are distinct objects.
        this.reloadProfileInteractorProvider = DoubleCheck.provider(ReloadProfileInteractor_Factory.create(MembersInjectors.<ReloadProfileInteractor>noOp(), profileRepositoryProvider));
        this.bookmarkRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_bookmarkRepository(builder.appComponent);
        this.getUserBookmarkListInteractorProvider = DoubleCheck.provider(GetUserBookmarkListInteractor_Factory.create(MembersInjectors.<GetUserBookmarkListInteractor>noOp(), bookmarkRepositoryProvider, getArticlesRepositoryProvider));
        this.userCommentRepositoryProvider = new ch_dorbero_mobilelite_AppComponent_userCommentRepository(builder.appComponent);
        this.getUserCommentListInteractorProvider = DoubleCheck.provider(GetUserCommentListInteractor_Factory.create(MembersInjectors.<GetUserCommentListInteractor>noOp(), userCommentRepositoryProvider));
        // LogoutInteractor is not cached. It is requested only through the cached
        // ProfilePresenter, which takes it when the presenter is first built.
        this.logoutInteractorProvider = LogoutInteractor_Factory.create(MembersInjectors.<LogoutInteractor>noOp(), profileRepositoryProvider);
        this.deleteBookmarkInteractorProvider = DoubleCheck.provider(DeleteBookmarkInteractor_Factory.create(MembersInjectors.<DeleteBookmarkInteractor>noOp(), bookmarkRepositoryProvider));
        this.addBookmarkInteractorProvider = DoubleCheck.provider(AddBookmarkInteractor_Factory.create(MembersInjectors.<AddBookmarkInteractor>noOp(), bookmarkRepositoryProvider));
        this.resourcesStorageProvider = new ch_dorbero_mobilelite_AppComponent_resourcesStorage(builder.appComponent);
        // Not cached. Its only consumer here is the cached
        // LoadBookmarkedArticleAndResourcesInteractor below, which receives this provider.
        this.cacheHtmlResourcesInteractorProvider = CacheHtmlResourcesInteractor_Factory.create(MembersInjectors.<CacheHtmlResourcesInteractor>noOp(), resourcesStorageProvider, uRLConfigProvider);
        this.loadBookmarkedArticleAndResourcesInteractorProvider = DoubleCheck.provider(LoadBookmarkedArticleAndResourcesInteractor_Factory.create(MembersInjectors.<LoadBookmarkedArticleAndResourcesInteractor>noOp(), getArticlesRepositoryProvider, cacheHtmlResourcesInteractorProvider));
        this.reloadProvider = new ch_dorbero_mobilelite_AppComponent_reloadProvider(builder.appComponent);
        // Combines the bookmark, user-comment, comment and profile repositories with the reload
        // provider. It is not cached.
        this.observeReloadEventInteractorProvider = ObserveReloadEventInteractor_Factory.create(MembersInjectors.<ObserveReloadEventInteractor>noOp(), bookmarkRepositoryProvider, userCommentRepositoryProvider, commentRepositoryProvider, profileRepositoryProvider, reloadProvider);
        // Ten dependencies, from the router through the reload observer. All must be assigned
        // above, since the factory captures their current values.
        this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(MembersInjectors.<ProfilePresenter>noOp(), provideAccountRouterProvider, getProfileInteractorProvider, reloadProfileInteractorProvider, getUserBookmarkListInteractorProvider, getUserCommentListInteractorProvider, logoutInteractorProvider, deleteBookmarkInteractorProvider, addBookmarkInteractorProvider, loadBookmarkedArticleAndResourcesInteractorProvider, observeReloadEventInteractorProvider));
        // Picasso comes from AppComponent on each request. The profile, registration and
        // edit-profile injectors all receive this one delegate.
        this.picassoProvider = new ch_dorbero_mobilelite_AppComponent_picasso(builder.appComponent);

        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(
                        profilePresenterProvider,
                        picassoProvider);

        // The factory takes only a noOp members injector. The presenter is cached and goes to
        // RegistrationFragment, EditProfileFragment, LoginFragment and ManagePhotoFragment.
        this.managePhotoPresenterProvider = DoubleCheck.provider(ManagePhotoPresenter_Factory.create(MembersInjectors.<ManagePhotoPresenter>noOp()));
        // Registration talks to the API provider directly, without the repositories that
        // LoginInteractor uses.
        this.registerInteractorProvider = DoubleCheck.provider(RegisterInteractor_Factory.create(MembersInjectors.<RegisterInteractor>noOp(), apiProvider));
        // A registration-specific Mapper, a different type from the AppComponent Mapper held in
        // mapperProvider. It is cached and used only by RegistrationPresenter.
        this.mapperProvider2 = DoubleCheck.provider(Mapper_Factory.create());
        this.registrationPresenterProvider = DoubleCheck.provider(RegistrationPresenter_Factory.create(MembersInjectors.<RegistrationPresenter>noOp(), provideAccountRouterProvider, registerInteractorProvider, mapperProvider2));

        // Receives the shared photo presenter, the registration presenter and Picasso.
        this.registrationFragmentMembersInjector =
                RegistrationFragment_MembersInjector.create(
                        managePhotoPresenterProvider,
                        registrationPresenterProvider,
                        picassoProvider);

        this.modifyProfileInteractorProvider = DoubleCheck.provider(ModifyProfileInteractor_Factory.create(MembersInjectors.<ModifyProfileInteractor>noOp(), profileRepositoryProvider));
        this.deleteProfileInteractorProvider = DoubleCheck.provider(DeleteProfileInteractor_Factory.create(MembersInjectors.<DeleteProfileInteractor>noOp(), profileRepositoryProvider));
        // Combines the router, the modify, get and delete profile interactors, and the session and
        // re-login delegates from AppComponent.
        this.editProfilePresenterProvider = DoubleCheck.provider(EditProfilePresenter_Factory.create(MembersInjectors.<EditProfilePresenter>noOp(), provideAccountRouterProvider, modifyProfileInteractorProvider, getProfileInteractorProvider, deleteProfileInteractorProvider, sessionProvider, reLoginProvider));

        this.editProfileFragmentMembersInjector =
                EditProfileFragment_MembersInjector.create(
                        managePhotoPresenterProvider,
                        editProfilePresenterProvider,
                        picassoProvider,
                        sessionProvider);

        // Reuses the cached CheckLoggedInteractor created at the start of initialize.
        this.accountActivityMembersInjector =
                AccountActivity_MembersInjector.create(
                        checkLoggedInteractorProvider);

        // LoginInteractor is cached while SocialLoginInteractor below is not, even though both
        // take the same four providers.
        this.loginInteractorProvider = DoubleCheck.provider(LoginInteractor_Factory.create(MembersInjectors.<LoginInteractor>noOp(), apiProvider, bookmarkRepositoryProvider, commentRepositoryProvider, userCommentRepositoryProvider));
        this.socialLoginInteractorProvider = SocialLoginInteractor_Factory.create(MembersInjectors.<SocialLoginInteractor>noOp(), apiProvider, bookmarkRepositoryProvider, commentRepositoryProvider, userCommentRepositoryProvider);
        // Cached presenter built from the router and both login interactors.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), provideAccountRouterProvider, loginInteractorProvider, socialLoginInteractorProvider));

        this.loginFragmentMembersInjector =
                LoginFragment_MembersInjector.create(
                        managePhotoPresenterProvider,
                        loginPresenterProvider);

        // Takes only the API provider and is cached. The presenter below adds the shared router.
        this.resetPasswordInteractorProvider = DoubleCheck.provider(ResetPasswordInteractor_Factory.create(MembersInjectors.<ResetPasswordInteractor>noOp(), apiProvider));
        this.passwordResetPresenterProvider = DoubleCheck.provider(PasswordResetPresenter_Factory.create(MembersInjectors.<PasswordResetPresenter>noOp(), provideAccountRouterProvider, resetPasswordInteractorProvider));

        this.passwordResetFragmentMembersInjector =
                PasswordResetFragment_MembersInjector.create(
                        passwordResetPresenterProvider);

        // Only the router is injected, so this fragment navigates through the same router as the
        // presenters.
        this.termsOfUseFragmentMembersInjector =
                TermsOfUseFragment_MembersInjector.create(
                        provideAccountRouterProvider);

        // Injects only the shared ManagePhotoPresenter.
        this.managePhotoFragmentMembersInjector =
                ManagePhotoFragment_MembersInjector.create(
                        managePhotoPresenterProvider);
    }

    @Override
    public void inject(MainNavigationActivity activity) {
        // Hands the activity to its prepared injector. The activity's injectable members are set
        // only once this call returns.
        mainNavigationActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Returns the Activity cached for this component. The first request, whether made here or by a
     * consumer, fixes the instance that later calls return.
     */
    @Override
    public Activity activity() {
        return provideActivityProvider.get();
    }

    @Override
    public FragmentManager fragmentManager() {
        // Cached for the component, so repeated calls return the same FragmentManager.
        return provideFragmentManagerProvider.get();
    }

    @Override
    public Context context() {
        // Same cached Context that FrontPopupPresenter receives.
        return provideContextProvider.get();
    }

    @Override
    public ErrorHandler errorHandler() {
        // Triggers building DefaultErrorHandler, and with it the Activity, on the first call if
        // they are not built yet.
        return provideErrorHandlerProvider.get();
    }

    @Override
    public ToolbarController toolbarController() {
        // Returns the single cached ToolbarController.
        return provideToolbarControllerProvider.get();
    }

    @Override
    public void inject(DownloadImageView downloadImageView) {
        // Sets the text-only-mode interactor on the view.
        downloadImageViewMembersInjector.injectMembers(downloadImageView);
    }

    @Override
    public void inject(SettingsPopup fragment) {
        // Sets the cached SettingsPresenter and the session provider on the popup.
        settingsPopupMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DataUsageFragment fragment) {
        // Each injection pulls DataUsagePresenter through its uncached provider.
        dataUsageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
        // Sets the cached ProfilePresenter and Picasso on the fragment.
        profileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegistrationFragment fragment) {
        // Supplies the photo presenter, the registration presenter and Picasso.
        registrationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditProfileFragment fragment) {
        // Sets four members, among them the shared photo presenter.
        editProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AccountActivity activity) {
        // Sets the cached login-check interactor.
        accountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginFragment fragment) {
        // Supplies the shared photo presenter and the cached login presenter.
        loginFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PasswordResetFragment fragment) {
        // Sets the cached password-reset presenter.
        passwordResetFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AuxActivity object) {
        // No injector is prepared for AuxActivity. The noOp injector leaves the object unchanged,
        // so the call is accepted but sets nothing.
        MembersInjectors.<AuxActivity>noOp().injectMembers(object);
    }

    @Override
    public void inject(TermsOfUseFragment fragment) {
        // Injects the shared AccountRouter.
        termsOfUseFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ManagePhotoFragment fragment) {
        // Injects the shared ManagePhotoPresenter.
        managePhotoFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the three inputs. Setters may be called in any order and repeated, and the last
     * value is kept.
     */
    public static final class Builder {
        private AccountModule accountModule;

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks activityModule, then accountModule, then appComponent, so when several are
         * missing the exception names ActivityModule. Each call creates a new component with its
         * own cached objects.
         */
        public AccountActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (accountModule == null) {
                throw new IllegalStateException(
                        AccountModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountActivityComponent(this);
        }

        public Builder accountModule(AccountModule accountModule) {
            // Preconditions.checkNotNull throws NullPointerException immediately on null, so the
            // null checks in build only catch a setter that was never called.
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Same null rejection as accountModule. ActivityModule feeds the Activity, Context,
            // FragmentManager, ErrorHandler and ToolbarController providers.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The AppComponent stored here is captured by each delegate provider, which calls into
            // it on every get().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * These fields are declared after Builder, but like those above they are all assigned in
     * initialize. Only the order of assignments there matters, not where the fields are declared.
     */
    private Provider<LoadLinkAndGetNavigationItemInteractor> loadLinkAndGetNavigationItemInteractorProvider;
    private Provider<URLConfig> uRLConfigProvider;
    private Provider<Mapper> mapperProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ArticlesRepository> getArticlesRepositoryProvider;
    private Provider<DossierDetailsRepository> getDossierDetailsRepositoryProvider;
    private Provider<CheckLoggedInteractor> checkLoggedInteractorProvider;
    private Provider<ReLoginProvider> reLoginProvider;
    private Provider<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorProvider;
    private Provider<SettingsRepository> getSettingsRepositoryProvider;
    private Provider<GetArticleUrlFromDeepLinkInteractor> getArticleUrlFromDeepLinkInteractorProvider;
    private Provider<ApiProvider> apiProvider;
    private Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider;
    private Provider<SessionProvider> sessionProvider;
    private Provider<FrontPopupPresenter> frontPopupPresenterProvider;
    private Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;
    private Provider<GetLanguagesInteractor> getLanguagesInteractorProvider;
    private Provider<GetCurrentLanguageInteractor> getCurrentLanguageInteractorProvider;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<ClearCacheInteractor> clearCacheInteractorProvider;
    private Provider<SettingsMapper> settingsMapperProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<GetProfileInteractor> getProfileInteractorProvider;
    private Provider<CheckIfDeveloperLoggedInteractor> checkIfDeveloperLoggedInteractorProvider;
    private Provider<SelectApiEnvironemntInteractor> selectApiEnvironemntInteractorProvider;
    private Provider<GetApiEnvironmentInteractor> getApiEnvironmentInteractorProvider;
    private Provider<SetTextOnlyInteractor> setTextOnlyInteractorProvider;
    private Provider<SettingsContract.EventDelegate> provideSettingsContractEventDelegateProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private Provider<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorProvider;
    private Provider<GetDataUsageLinkInteractor> getDataUsageLinkInteractorProvider;
    private Provider<DataUsageContract.EventDelegate> getDataUsageContractEventDelegateProvider;
    private Provider<DataUsagePresenter> dataUsagePresenterProvider;
    private Provider<AccountRouter> provideAccountRouterProvider;
    private Provider<ReloadProfileInteractor> reloadProfileInteractorProvider;
    private Provider<BookmarkRepository> bookmarkRepositoryProvider;
    private Provider<GetUserBookmarkListInteractor> getUserBookmarkListInteractorProvider;
    private Provider<UserCommentRepository> userCommentRepositoryProvider;
    private Provider<GetUserCommentListInteractor> getUserCommentListInteractorProvider;
    private Provider<LogoutInteractor> logoutInteractorProvider;
    private Provider<DeleteBookmarkInteractor> deleteBookmarkInteractorProvider;
    private Provider<AddBookmarkInteractor> addBookmarkInteractorProvider;
    private Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider;
    private Provider<ResourcesStorage> resourcesStorageProvider;
    private Provider<LoadBookmarkedArticleAndResourcesInteractor> loadBookmarkedArticleAndResourcesInteractorProvider;
    private Provider<ReloadProvider> reloadProvider;
    private Provider<ObserveReloadEventInteractor> observeReloadEventInteractorProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<Picasso> picassoProvider;
    private Provider<ManagePhotoPresenter> managePhotoPresenterProvider;
    private Provider<RegisterInteractor> registerInteractorProvider;
    /**
     * Fully qualified because the imported Mapper already names the data.api type held in
     * mapperProvider.
     */
    private Provider<ch.dorbero.mobilelite.presentation.account.registration.Mapper> mapperProvider2;
    private Provider<RegistrationPresenter> registrationPresenterProvider;
    private Provider<ModifyProfileInteractor> modifyProfileInteractorProvider;
    private Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;
    private Provider<EditProfilePresenter> editProfilePresenterProvider;
    private Provider<LoginInteractor> loginInteractorProvider;
    private Provider<SocialLoginInteractor> socialLoginInteractorProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;
    private Provider<PasswordResetPresenter> passwordResetPresenterProvider;

    /**
     * Adapts AppComponent.reLoginProvider() to a Provider. get() asks AppComponent again on each
     * call and throws NullPointerException with the given message if it returns null, so a null
     * service fails at the first request instead of being injected.
     */
    private static class ch_dorbero_mobilelite_AppComponent_reLoginProvider implements Provider<ReLoginProvider> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_reLoginProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ReLoginProvider get() {
            return Preconditions.checkNotNull(appComponent.reLoginProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same delegation for URLConfig, which many consumers here depend on, including settings, data
     * usage and link navigation.
     */
    private static class ch_dorbero_mobilelite_AppComponent_uRLConfig implements Provider<URLConfig> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_uRLConfig(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public URLConfig get() {
            return Preconditions.checkNotNull(appComponent.uRLConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the data.api Mapper, which only LoadLinkAndGetNavigationItemInteractor
     * receives in this class.
     */
    private static class ch_dorbero_mobilelite_AppComponent_mapper implements Provider<Mapper> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_mapper(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public Mapper get() {
            return Preconditions.checkNotNull(appComponent.mapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for Gson, which LoadLinkAndGetNavigationItemInteractor also receives.
     */
    private static class ch_dorbero_mobilelite_AppComponent_gson implements Provider<Gson> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_gson(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the articles repository used by link loading, language setting, cache clearing
     * and bookmark loading.
     */
    private static class ch_dorbero_mobilelite_AppComponent_getArticlesRepository implements Provider<ArticlesRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_getArticlesRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ArticlesRepository get() {
            return Preconditions.checkNotNull(appComponent.getArticlesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the dossier-details repository, needed by link navigation and cache clearing.
     */
    private static class ch_dorbero_mobilelite_AppComponent_getDossierDetailsRepository implements Provider<DossierDetailsRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_getDossierDetailsRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public DossierDetailsRepository get() {
            return Preconditions.checkNotNull(appComponent.getDossierDetailsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the settings repository, the most widely shared source of settings and
     * data-usage state here.
     */
    private static class ch_dorbero_mobilelite_AppComponent_getSettingsRepository implements Provider<SettingsRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_getSettingsRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public SettingsRepository get() {
            return Preconditions.checkNotNull(appComponent.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the API provider used by deep links, registration, login and password reset.
     */
    private static class ch_dorbero_mobilelite_AppComponent_apiProvider implements Provider<ApiProvider> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_apiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ApiProvider get() {
            return Preconditions.checkNotNull(appComponent.apiProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the session provider, which reaches several injectors and presenters directly.
     */
    private static class ch_dorbero_mobilelite_AppComponent_sessionProvider implements Provider<SessionProvider> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_sessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public SessionProvider get() {
            return Preconditions.checkNotNull(appComponent.sessionProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the comment repository, used by cache clearing, login and reload observation.
     */
    private static class ch_dorbero_mobilelite_AppComponent_commentRepository implements Provider<CommentRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_commentRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public CommentRepository get() {
            return Preconditions.checkNotNull(appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for SettingsMapper, used only by SettingsPresenter.
     */
    private static class ch_dorbero_mobilelite_AppComponent_settingsMapper implements Provider<SettingsMapper> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_settingsMapper(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public SettingsMapper get() {
            return Preconditions.checkNotNull(appComponent.settingsMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the profile repository behind the get, reload, logout, modify and delete
     * profile interactors.
     */
    private static class ch_dorbero_mobilelite_AppComponent_profileRepository implements Provider<ProfileRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_profileRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ProfileRepository get() {
            return Preconditions.checkNotNull(appComponent.profileRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the bookmark repository shared by the bookmark, login and reload interactors.
     */
    private static class ch_dorbero_mobilelite_AppComponent_bookmarkRepository implements Provider<BookmarkRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_bookmarkRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public BookmarkRepository get() {
            return Preconditions.checkNotNull(appComponent.bookmarkRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for the user-comment repository, used by comment listing, login and reload
     * observation.
     */
    private static class ch_dorbero_mobilelite_AppComponent_userCommentRepository implements Provider<UserCommentRepository> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_userCommentRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public UserCommentRepository get() {
            return Preconditions.checkNotNull(appComponent.userCommentRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for ResourcesStorage, read only by CacheHtmlResourcesInteractor.
     */
    private static class ch_dorbero_mobilelite_AppComponent_resourcesStorage implements Provider<ResourcesStorage> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_resourcesStorage(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ResourcesStorage get() {
            return Preconditions.checkNotNull(appComponent.resourcesStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for ReloadProvider, read only by ObserveReloadEventInteractor.
     */
    private static class ch_dorbero_mobilelite_AppComponent_reloadProvider implements Provider<ReloadProvider> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_reloadProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ReloadProvider get() {
            return Preconditions.checkNotNull(appComponent.reloadProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates for Picasso. This component adds no caching of its own, so reuse of the Picasso
     * object depends on AppComponent.
     */
    private static class ch_dorbero_mobilelite_AppComponent_picasso implements Provider<Picasso> {
        private final AppComponent appComponent;
        ch_dorbero_mobilelite_AppComponent_picasso(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
