/*
 * Wires the app's object graph with Dagger and hands out its shared services through the
 * AppComponent accessors. The Builder collects four modules: the application module is required,
 * and the network, domain and data modules are default-constructed when not supplied. The
 * constructor then runs initialize once, which fills every field with a Provider built from a
 * factory and the providers it depends on. Nearly all of these are wrapped in DoubleCheck, so each
 * binding is created lazily on its first get() and then reused for the life of this component.
 * Each accessor is a single get() on one field.
 */
package ch.dorbero.mobilelite;

import android.content.Context;

import ch.dorbero.mobilelite.data.account.profile.ProfileDiskStorage;
import ch.dorbero.mobilelite.data.account.profile.ProfileDiskStorage_Factory;
import ch.dorbero.mobilelite.data.account.profile.ProfileMemoryStorage;
import ch.dorbero.mobilelite.data.account.profile.ProfileMemoryStorage_Factory;
import ch.dorbero.mobilelite.data.account.profile.ProfileRepositoryImpl;
import ch.dorbero.mobilelite.data.account.profile.ProfileRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.api.ApiInterface;
import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.api.ApiProvider_Factory;
import ch.dorbero.mobilelite.data.api.Mapper;
import ch.dorbero.mobilelite.data.api.Mapper_Factory;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.SessionProvider_Factory;
import ch.dorbero.mobilelite.data.api.error.ApiErrorHandler;
import ch.dorbero.mobilelite.data.api.error.ApiErrorHandler_Factory;
import ch.dorbero.mobilelite.data.api.interceptor.AcceptInterceptor_Factory;
import ch.dorbero.mobilelite.data.api.interceptor.LocaleInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.LocaleInterceptor_Factory;
import ch.dorbero.mobilelite.data.api.interceptor.ServerIdInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.ServerIdInterceptor_Factory;
import ch.dorbero.mobilelite.data.api.interceptor.SessionInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.SessionInterceptor_Factory;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.data.articles.ArticleDetailsDiskStorage;
import ch.dorbero.mobilelite.data.articles.ArticleDetailsDiskStorage_Factory;
import ch.dorbero.mobilelite.data.articles.ArticlesRepositoryImpl;
import ch.dorbero.mobilelite.data.articles.ArticlesRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.articles.OverviewPageDiskStorage;
import ch.dorbero.mobilelite.data.articles.OverviewPageDiskStorage_Factory;
import ch.dorbero.mobilelite.data.articles.ResourcesStorage;
import ch.dorbero.mobilelite.data.articles.ResourcesStorage_Factory;
import ch.dorbero.mobilelite.data.articles.UrlToLocalPathMapStorage;
import ch.dorbero.mobilelite.data.articles.UrlToLocalPathMapStorage_Factory;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkDiskStorage;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkDiskStorage_Factory;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkMemoryStorage;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkMemoryStorage_Factory;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkRepositoryImpl;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.comments.CommentRepositoryImpl;
import ch.dorbero.mobilelite.data.comments.CommentRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.comments.CommentsDataDiskStorage;
import ch.dorbero.mobilelite.data.comments.CommentsDataDiskStorage_Factory;
import ch.dorbero.mobilelite.data.comments.UserCommentRepositoryImpl;
import ch.dorbero.mobilelite.data.comments.UserCommentRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.comments.UserCommentsDiskStorage;
import ch.dorbero.mobilelite.data.comments.UserCommentsDiskStorage_Factory;
import ch.dorbero.mobilelite.data.comments.UserCommentsMemoryStorage;
import ch.dorbero.mobilelite.data.comments.UserCommentsMemoryStorage_Factory;
import ch.dorbero.mobilelite.data.dossiers.FakeDossierRepositoryImpl;
import ch.dorbero.mobilelite.data.dossiers.FakeDossierRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.dossiers.details.DossierDetailsDiskStorage;
import ch.dorbero.mobilelite.data.dossiers.details.DossierDetailsDiskStorage_Factory;
import ch.dorbero.mobilelite.data.dossiers.details.DossierDetailsRepositoryImpl;
import ch.dorbero.mobilelite.data.dossiers.details.DossierDetailsRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.menu.MenuSectionsRepositoryImpl;
import ch.dorbero.mobilelite.data.menu.MenuSectionsRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.read_articles.ReadArticlesDiskStorage;
import ch.dorbero.mobilelite.data.read_articles.ReadArticlesDiskStorage_Factory;
import ch.dorbero.mobilelite.data.read_articles.ReadArticlesRepositoryImpl;
import ch.dorbero.mobilelite.data.read_articles.ReadArticlesRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.settings.CurrentLanguageDiskStorage;
import ch.dorbero.mobilelite.data.settings.CurrentLanguageDiskStorage_Factory;
import ch.dorbero.mobilelite.data.settings.DeviceLanguageProvider;
import ch.dorbero.mobilelite.data.settings.DeviceLanguageProvider_Factory;
import ch.dorbero.mobilelite.data.settings.SettingsRepositoryImpl;
import ch.dorbero.mobilelite.data.settings.SettingsRepositoryImpl_Factory;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.data.settings.URLConfig_Factory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_GetArticlesRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_GetDossierDetailsRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_GetDossierRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_GetMenuSectionsRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_GetReadArticlesRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_GetSettingsRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_ProvideContextFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_ProvideGsonFactory;
import ch.dorbero.mobilelite.di.modules.ApplicationModule_ProvidePicassoFactory;
import ch.dorbero.mobilelite.di.modules.DataModule;
import ch.dorbero.mobilelite.di.modules.DataModule_ProvidePaperFactory;
import ch.dorbero.mobilelite.di.modules.DataModule_ProvideReLoginProviderFactory;
import ch.dorbero.mobilelite.di.modules.DataModule_ProvideResourcesMapPaperFactory;
import ch.dorbero.mobilelite.di.modules.DomainModule;
import ch.dorbero.mobilelite.di.modules.DomainModule_ProvideBookmarkRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.DomainModule_ProvideCommentRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.DomainModule_ProvideProfileRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.DomainModule_ProvideUserCommentRepositoryFactory;
import ch.dorbero.mobilelite.di.modules.NetworkModule;
import ch.dorbero.mobilelite.di.modules.NetworkModule_ProvideApiInterfaceFactory;
import ch.dorbero.mobilelite.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import ch.dorbero.mobilelite.di.modules.NetworkModule_ProvideRetrofitFactory;
import ch.dorbero.mobilelite.di.modules.PresentationModule;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProvider;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProvider_Factory;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor;
import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.common.CacheManager;
import ch.dorbero.mobilelite.domain.common.CacheManager_Factory;
import ch.dorbero.mobilelite.domain.dossiers.DossierRepository;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.menu.MenuSectionsRepository;
import ch.dorbero.mobilelite.domain.read_articles.ReadArticlesRepository;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.presentation.settings.SettingsMapper;
import ch.dorbero.mobilelite.presentation.settings.SettingsMapper_Factory;
import ch.dorbero.mobilelite.utils.RxBus;
import ch.dorbero.mobilelite.utils.RxBus_Factory;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.paperdb.Book;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: most factories below take this provider, so every Context-based service
   * receives the same Context the application module supplies.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One SessionProvider per component, shared by the session and server-id interceptors,
   * ApiProvider and the sessionProvider() accessor.
   */
  private Provider<SessionProvider> sessionProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<ServerIdInterceptor> serverIdInterceptorProvider;

  /**
   * The only stored provider not wrapped in DoubleCheck, so it does not memoize. Because the
   * OkHttpClient provider is memoized, the client still takes the interceptor from this provider
   * only while that one client is being built.
   */
  private Provider<LocaleInterceptor> localeInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ReloadProvider> reloadProvider;

  private Provider<URLConfig> uRLConfigProvider;

  private Provider<Mapper> mapperProvider;

  /**
   * One of two Book bindings; provideResourcesMapPaperProvider below is the other. They differ
   * only by the module method that creates them, so swapping the two fields would point the
   * profile, bookmark, language, comment and read-article storages at the resources-map book.
   */
  private Provider<Book> providePaperProvider;

  private Provider<ReLoginProvider> provideReLoginProvider;

  private Provider<ApiErrorHandler> apiErrorHandlerProvider;

  private Provider<ApiProvider> apiProvider;

  private Provider<ProfileMemoryStorage> profileMemoryStorageProvider;

  private Provider<ProfileDiskStorage> profileDiskStorageProvider;

  private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  /**
   * The interface-typed binding that callers get through profileRepository(). It is produced by
   * DomainModule from the impl provider above, which is not exposed on its own.
   */
  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<CommentsDataDiskStorage> commentsDataDiskStorageProvider;

  private Provider<CommentRepositoryImpl> commentRepositoryImplProvider;

  private Provider<CommentRepository> provideCommentRepositoryProvider;

  /**
   * Read by two paths: menuSectionsRepositoryImpl() returns it directly, and
   * getMenuSectionsRepositoryProvider passes it to the application module. Being memoized, the
   * impl is built at most once per component whichever path runs first.
   */
  private Provider<MenuSectionsRepositoryImpl> menuSectionsRepositoryImplProvider;

  private Provider<CurrentLanguageDiskStorage> currentLanguageDiskStorageProvider;

  private Provider<DeviceLanguageProvider> deviceLanguageProvider;

  private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  /**
   * Second Book binding. It feeds only UrlToLocalPathMapStorage and the resourcesMapPaper()
   * accessor.
   */
  private Provider<Book> provideResourcesMapPaperProvider;

  private Provider<UrlToLocalPathMapStorage> urlToLocalPathMapStorageProvider;

  private Provider<FakeDossierRepositoryImpl> fakeDossierRepositoryImplProvider;

  private Provider<DossierRepository> getDossierRepositoryProvider;

  private Provider<OverviewPageDiskStorage> overviewPageDiskStorageProvider;

  private Provider<ArticleDetailsDiskStorage> articleDetailsDiskStorageProvider;

  private Provider<ArticlesRepositoryImpl> articlesRepositoryImplProvider;

  private Provider<ArticlesRepository> getArticlesRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<BookmarkDiskStorage> bookmarkDiskStorageProvider;

  private Provider<BookmarkMemoryStorage> bookmarkMemoryStorageProvider;

  private Provider<BookmarkRepositoryImpl> bookmarkRepositoryImplProvider;

  private Provider<BookmarkRepository> provideBookmarkRepositoryProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<ResourcesStorage> resourcesStorageProvider;

  private Provider<UserCommentsMemoryStorage> userCommentsMemoryStorageProvider;

  private Provider<UserCommentsDiskStorage> userCommentsDiskStorageProvider;

  private Provider<UserCommentRepositoryImpl> userCommentRepositoryImplProvider;

  private Provider<UserCommentRepository> provideUserCommentRepositoryProvider;

  private Provider<DossierDetailsDiskStorage> dossierDetailsDiskStorageProvider;

  private Provider<DossierDetailsRepositoryImpl> dossierDetailsRepositoryImplProvider;

  private Provider<DossierDetailsRepository> getDossierDetailsRepositoryProvider;

  private Provider<SettingsMapper> settingsMapperProvider;

  private Provider<ReadArticlesDiskStorage> readArticlesDiskStorageProvider;

  private Provider<ReadArticlesRepositoryImpl> readArticlesRepositoryImplProvider;

  private Provider<ReadArticlesRepository> getReadArticlesRepositoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private Provider<GetCachedResourceForUriInteractor> getCachedResourceForUriInteractorProvider;

  /**
   * Assigned near the end of initialize, but it depends only on
   * menuSectionsRepositoryImplProvider, which is assigned much earlier.
   */
  private Provider<MenuSectionsRepository> getMenuSectionsRepositoryProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Private so that only Builder.build can create a component, and only after the optional modules
   * are defaulted. initialize therefore never reads a null network, domain or data module.
   */
  private DaggerAppComponent(Builder builder) {  

    initialize(builder);
  }

  /**
   * Entry point for setting up a component. Set at least the application module, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create call captures the current value of the provider
   * fields passed to it, so every field must be assigned before any line that reads it. For
   * example, if the sessionProvider line were moved below the interceptor lines, those factories
   * would capture null and fail on first use. No object is constructed in this method; instances
   * appear only when a get() call reaches them.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes with double-checked locking, so concurrent first calls still
    // produce a single Context instance.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.sessionProvider = DoubleCheck.provider(SessionProvider_Factory.create(provideContextProvider));
    this.sessionInterceptorProvider = DoubleCheck.provider(SessionInterceptor_Factory.create(sessionProvider));
    this.serverIdInterceptorProvider = DoubleCheck.provider(ServerIdInterceptor_Factory.create(sessionProvider));
    this.localeInterceptorProvider = LocaleInterceptor_Factory.create(provideContextProvider);
    // The client factory receives four interceptor providers: session, server id, accept and
    // locale. The accept one is created inline and not stored, so no accessor exposes it and it
    // exists only inside this client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, sessionInterceptorProvider, serverIdInterceptorProvider, AcceptInterceptor_Factory.create(), localeInterceptorProvider));
    this.provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    this.reloadProvider = DoubleCheck.provider(ReloadProvider_Factory.create());
    // URLConfig depends on the HTTP client, Gson and ReloadProvider. A first call to mapper(),
    // apiProvider() or any repository that needs URLConfig therefore also builds the OkHttpClient
    // and all of its interceptors.
    this.uRLConfigProvider = DoubleCheck.provider(URLConfig_Factory.create(provideContextProvider, provideOkHttpClientProvider, provideGsonProvider, reloadProvider));
    this.mapperProvider = DoubleCheck.provider(Mapper_Factory.create(uRLConfigProvider));
    // The data module opens this Book from the shared Context. ReLoginProvider on the next line
    // and several disk storages further down all read the same memoized Book.
    this.providePaperProvider = DoubleCheck.provider(DataModule_ProvidePaperFactory.create(builder.dataModule, provideContextProvider));
    this.provideReLoginProvider = DoubleCheck.provider(DataModule_ProvideReLoginProviderFactory.create(builder.dataModule, providePaperProvider));
    this.apiErrorHandlerProvider = DoubleCheck.provider(ApiErrorHandler_Factory.create(provideGsonProvider));
    // ApiProvider combines URLConfig, Mapper, SessionProvider, ReLoginProvider and
    // ApiErrorHandler. It must be assigned before the profile, comment, article, bookmark,
    // user-comment and dossier-details repositories, which all take it.
    this.apiProvider = DoubleCheck.provider(ApiProvider_Factory.create(uRLConfigProvider, mapperProvider, sessionProvider, provideReLoginProvider, apiErrorHandlerProvider));
    // MembersInjectors.noOp() means no field injection runs after construction. Whatever this
    // storage needs must come through its factory arguments, and here it gets none.
    this.profileMemoryStorageProvider = DoubleCheck.provider(ProfileMemoryStorage_Factory.create(MembersInjectors.<ProfileMemoryStorage>noOp()));
    this.profileDiskStorageProvider = DoubleCheck.provider(ProfileDiskStorage_Factory.create(MembersInjectors.<ProfileDiskStorage>noOp(), providePaperProvider));
    this.profileRepositoryImplProvider = DoubleCheck.provider(ProfileRepositoryImpl_Factory.create(apiProvider, profileMemoryStorageProvider, profileDiskStorageProvider));
    // DomainModule turns the memoized impl provider into the interface binding. This DoubleCheck
    // memoizes the module's result separately from the impl's own DoubleCheck.
    this.provideProfileRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideProfileRepositoryFactory.create(builder.domainModule, profileRepositoryImplProvider));
    this.commentsDataDiskStorageProvider = DoubleCheck.provider(CommentsDataDiskStorage_Factory.create(MembersInjectors.<CommentsDataDiskStorage>noOp()));
    this.commentRepositoryImplProvider = DoubleCheck.provider(CommentRepositoryImpl_Factory.create(apiProvider, commentsDataDiskStorageProvider));
    this.provideCommentRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideCommentRepositoryFactory.create(builder.domainModule, commentRepositoryImplProvider));
    // No dependencies, so this menu-sections impl can be created without touching the network or
    // disk chain.
    this.menuSectionsRepositoryImplProvider = DoubleCheck.provider(MenuSectionsRepositoryImpl_Factory.create());
    this.currentLanguageDiskStorageProvider = DoubleCheck.provider(CurrentLanguageDiskStorage_Factory.create(MembersInjectors.<CurrentLanguageDiskStorage>noOp(), providePaperProvider));
    this.deviceLanguageProvider = DoubleCheck.provider(DeviceLanguageProvider_Factory.create(provideContextProvider));
    // Settings combine the stored language, the device language and the Context. The settings
    // binding on the next line must exist before ArticlesRepositoryImpl, which takes the
    // interface-typed provider rather than the impl.
    this.settingsRepositoryImplProvider = DoubleCheck.provider(SettingsRepositoryImpl_Factory.create(currentLanguageDiskStorageProvider, deviceLanguageProvider, provideContextProvider));
    this.getSettingsRepositoryProvider = DoubleCheck.provider(ApplicationModule_GetSettingsRepositoryFactory.create(builder.applicationModule, settingsRepositoryImplProvider));
    this.provideResourcesMapPaperProvider = DoubleCheck.provider(DataModule_ProvideResourcesMapPaperFactory.create(builder.dataModule, provideContextProvider));
    this.urlToLocalPathMapStorageProvider = DoubleCheck.provider(UrlToLocalPathMapStorage_Factory.create(MembersInjectors.<UrlToLocalPathMapStorage>noOp(), provideResourcesMapPaperProvider));
    // The dossier list binding is backed by FakeDossierRepositoryImpl with no dependencies. Unlike
    // the dossier details repository, it does not reach ApiProvider.
    this.fakeDossierRepositoryImplProvider = DoubleCheck.provider(FakeDossierRepositoryImpl_Factory.create());
    this.getDossierRepositoryProvider = DoubleCheck.provider(ApplicationModule_GetDossierRepositoryFactory.create(builder.applicationModule, fakeDossierRepositoryImplProvider));
    this.overviewPageDiskStorageProvider = DoubleCheck.provider(OverviewPageDiskStorage_Factory.create(MembersInjectors.<OverviewPageDiskStorage>noOp()));
    this.articleDetailsDiskStorageProvider = DoubleCheck.provider(ArticleDetailsDiskStorage_Factory.create(MembersInjectors.<ArticleDetailsDiskStorage>noOp()));
    // Articles need the API, the settings repository, two disk storages and URLConfig. The two
    // storages are assigned on the lines just above because they are passed in here.
    this.articlesRepositoryImplProvider = DoubleCheck.provider(ArticlesRepositoryImpl_Factory.create(apiProvider, getSettingsRepositoryProvider, overviewPageDiskStorageProvider, articleDetailsDiskStorageProvider, uRLConfigProvider));
    this.getArticlesRepositoryProvider = DoubleCheck.provider(ApplicationModule_GetArticlesRepositoryFactory.create(builder.applicationModule, articlesRepositoryImplProvider));
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
    // The bookmark, user-comment and read-article disk storages below receive the same Book as the
    // profile storage, namely providePaperProvider, not the resources-map book.
    this.bookmarkDiskStorageProvider = DoubleCheck.provider(BookmarkDiskStorage_Factory.create(MembersInjectors.<BookmarkDiskStorage>noOp(), providePaperProvider));
    this.bookmarkMemoryStorageProvider = DoubleCheck.provider(BookmarkMemoryStorage_Factory.create(MembersInjectors.<BookmarkMemoryStorage>noOp()));
    this.bookmarkRepositoryImplProvider = DoubleCheck.provider(BookmarkRepositoryImpl_Factory.create(apiProvider, bookmarkDiskStorageProvider, bookmarkMemoryStorageProvider));
    this.provideBookmarkRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideBookmarkRepositoryFactory.create(builder.domainModule, bookmarkRepositoryImplProvider));
    this.providePicassoProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoFactory.create(builder.applicationModule, provideContextProvider));
    this.resourcesStorageProvider = DoubleCheck.provider(ResourcesStorage_Factory.create(urlToLocalPathMapStorageProvider, provideContextProvider));
    this.userCommentsMemoryStorageProvider = DoubleCheck.provider(UserCommentsMemoryStorage_Factory.create(MembersInjectors.<UserCommentsMemoryStorage>noOp()));
    this.userCommentsDiskStorageProvider = DoubleCheck.provider(UserCommentsDiskStorage_Factory.create(MembersInjectors.<UserCommentsDiskStorage>noOp(), providePaperProvider));
    this.userCommentRepositoryImplProvider = DoubleCheck.provider(UserCommentRepositoryImpl_Factory.create(apiProvider, userCommentsMemoryStorageProvider, userCommentsDiskStorageProvider));
    this.provideUserCommentRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideUserCommentRepositoryFactory.create(builder.domainModule, userCommentRepositoryImplProvider));
    this.dossierDetailsDiskStorageProvider = DoubleCheck.provider(DossierDetailsDiskStorage_Factory.create(MembersInjectors.<DossierDetailsDiskStorage>noOp()));
    this.dossierDetailsRepositoryImplProvider = DoubleCheck.provider(DossierDetailsRepositoryImpl_Factory.create(apiProvider, dossierDetailsDiskStorageProvider));
    this.getDossierDetailsRepositoryProvider = DoubleCheck.provider(ApplicationModule_GetDossierDetailsRepositoryFactory.create(builder.applicationModule, dossierDetailsRepositoryImplProvider));
    this.settingsMapperProvider = DoubleCheck.provider(SettingsMapper_Factory.create(provideContextProvider));
    this.readArticlesDiskStorageProvider = DoubleCheck.provider(ReadArticlesDiskStorage_Factory.create(MembersInjectors.<ReadArticlesDiskStorage>noOp(), providePaperProvider));
    this.readArticlesRepositoryImplProvider = DoubleCheck.provider(ReadArticlesRepositoryImpl_Factory.create(readArticlesDiskStorageProvider));
    this.getReadArticlesRepositoryProvider = DoubleCheck.provider(ApplicationModule_GetReadArticlesRepositoryFactory.create(builder.applicationModule, readArticlesRepositoryImplProvider));
    // Retrofit is built from the same memoized OkHttpClient and Gson that URLConfig and
    // ApiErrorHandler use, so all of them share interceptors and JSON settings. ApiProvider above
    // is wired without this Retrofit or ApiInterface binding.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider, provideGsonProvider));
    this.provideApiInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideApiInterfaceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.getCachedResourceForUriInteractorProvider = DoubleCheck.provider(GetCachedResourceForUriInteractor_Factory.create(MembersInjectors.<GetCachedResourceForUriInteractor>noOp(), resourcesStorageProvider));
    this.getMenuSectionsRepositoryProvider = DoubleCheck.provider(ApplicationModule_GetMenuSectionsRepositoryFactory.create(builder.applicationModule, menuSectionsRepositoryImplProvider));
    // CacheManager has no dependencies and is memoized like the rest, so cacheManager() always
    // returns one instance per component.
    this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create());
  }

  @Override
  public ProfileRepository profileRepository() {
    // The first call builds the whole chain behind the repository: ApiProvider, URLConfig, the
    // HTTP client, the Book and both profile storages. Later calls return the cached instance.
    return provideProfileRepositoryProvider.get();
  }

  @Override
  public ReLoginProvider reLoginProvider() {
    // Returns the same ReLoginProvider that ApiProvider was given, since both draw from one
    // memoized provider.
    return provideReLoginProvider.get();
  }

  @Override
  public CommentRepository commentRepository() {
    return provideCommentRepositoryProvider.get();
  }

  @Override
  public MenuSectionsRepositoryImpl menuSectionsRepositoryImpl() {
    // Exposes the concrete impl rather than the MenuSectionsRepository interface. It shares its
    // instance source with getMenuSectionsRepository().
    return menuSectionsRepositoryImplProvider.get();
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    return getSettingsRepositoryProvider.get();
  }

  @Override
  public Book paper() {
    // The general-purpose Book. resourcesMapPaper() at the end of this class returns the other
    // Book binding.
    return providePaperProvider.get();
  }

  @Override
  public URLConfig uRLConfig() {
    return uRLConfigProvider.get();
  }

  @Override
  public ReloadProvider reloadProvider() {
    // Hands out the ReloadProvider instance that URLConfig's factory also draws from this same
    // memoized provider.
    return reloadProvider.get();
  }

  @Override
  public Mapper mapper() {
    return mapperProvider.get();
  }

  @Override
  public UrlToLocalPathMapStorage urlToLocalPathMapStorage() {
    return urlToLocalPathMapStorageProvider.get();
  }

  @Override
  public SessionProvider sessionProvider() {
    // Same instance the session and server-id interceptors and ApiProvider were given, so a
    // session read or changed here is the one they see.
    return sessionProvider.get();
  }

  @Override
  public ApiProvider apiProvider() {
    return apiProvider.get();
  }

  @Override
  public DossierRepository getDossierRepository() {
    // Backed by the fake dossier impl wired above, through the application module.
    return getDossierRepositoryProvider.get();
  }

  @Override
  public ArticlesRepository getArticlesRepository() {
    return getArticlesRepositoryProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return rxBusProvider.get();
  }

  @Override
  public BookmarkRepository bookmarkRepository() {
    return provideBookmarkRepositoryProvider.get();
  }

  @Override
  public Gson gson() {
    // The single Gson used by Retrofit, URLConfig and ApiErrorHandler.
    return provideGsonProvider.get();
  }

  @Override
  public Picasso picasso() {
    // Picasso is built from the shared Context by the application module and memoized, so image
    // loading uses one instance per component.
    return providePicassoProvider.get();
  }

  @Override
  public ResourcesStorage resourcesStorage() {
    return resourcesStorageProvider.get();
  }

  @Override
  public UserCommentRepository userCommentRepository() {
    return provideUserCommentRepositoryProvider.get();
  }

  @Override
  public DossierDetailsRepository getDossierDetailsRepository() {
    return getDossierDetailsRepositoryProvider.get();
  }

  @Override
  public SettingsMapper settingsMapper() {
    return settingsMapperProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    // The same client Retrofit and URLConfig use. Calling this first also creates SessionProvider
    // and the session and server-id interceptors.
    return provideOkHttpClientProvider.get();
  }

  @Override
  public ReadArticlesRepository getReadArticlesRepository() {
    return getReadArticlesRepositoryProvider.get();
  }

  @Override
  public ApiInterface apiInterface() {
    // Building ApiInterface creates Retrofit, and through it the OkHttpClient and Gson, if they do
    // not exist yet.
    return provideApiInterfaceProvider.get();
  }

  @Override
  public GetCachedResourceForUriInteractor getCachedResourceForUriInteractor() {
    // The interactor depends only on ResourcesStorage, which in turn needs the URL-to-local-path
    // storage, the resources-map Book and the Context.
    return getCachedResourceForUriInteractorProvider.get();
  }

  @Override
  public MenuSectionsRepository getMenuSectionsRepository() {
    return getMenuSectionsRepositoryProvider.get();
  }

  @Override
  public CacheManager cacheManager() {
    return cacheManagerProvider.get();
  }

  @Override
  public Book resourcesMapPaper() {
    // The resources-map Book, distinct from paper().
    return provideResourcesMapPaperProvider.get();
  }

  /**
   * Collects the modules passed to the component. Fields stay null until a setter is called;
   * build() then defaults or rejects them.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private DomainModule domainModule;

    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Accepts a PresentationModule and null-checks it, but does not store it. No binding in
     * initialize reads a presentation module.
     */
    @Deprecated
    public Builder presentationModule(PresentationModule presentationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
      // here rather than later during build().
      Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * The one required module: build() throws if this is never set. Calling it again replaces the
     * earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional: when not set, build() creates a default NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional: when not set, build() creates a default DomainModule.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Optional: when not set, build() creates a default DataModule.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Each call creates a new component with its own providers, so two build() calls give two
     * independent sets of singletons. Defaults filled in here are stored on the builder, so a
     * later build() reuses them.
     */
    public AppComponent build() {
      // The application module supplies Context, Gson, Picasso and several repository bindings and
      // has no default. A missing one fails with IllegalStateException naming the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaulting happens before construction because initialize passes builder.networkModule
      // straight into the client, Retrofit and ApiInterface factories.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
