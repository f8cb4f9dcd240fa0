/*
 * Exposes the app graph's objects to code that is not injected, such as App.applyLanguage reading
 * the settings repository. Each method takes no arguments and returns the binding for its type
 * from the listed modules. A return type with a qualifier, like the resources-map book, names a
 * separate binding from the plain one.
 */
package ch.dorbero.mobilelite;

import ch.dorbero.mobilelite.data.api.ApiInterface;
import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.api.Mapper;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.data.articles.ResourcesStorage;
import ch.dorbero.mobilelite.data.articles.UrlToLocalPathMapStorage;
import ch.dorbero.mobilelite.data.menu.MenuSectionsRepositoryImpl;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.modules.ApplicationModule;
import ch.dorbero.mobilelite.di.modules.DataModule;
import ch.dorbero.mobilelite.di.modules.DomainModule;
import ch.dorbero.mobilelite.di.modules.NetworkModule;
import ch.dorbero.mobilelite.di.modules.PresentationModule;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProvider;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.common.CacheManager;
import ch.dorbero.mobilelite.domain.dossiers.DossierRepository;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.menu.MenuSectionsRepository;
import ch.dorbero.mobilelite.domain.read_articles.ReadArticlesRepository;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.presentation.settings.SettingsMapper;
import ch.dorbero.mobilelite.utils.RxBus;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.Component;

import io.paperdb.Book;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The application graph, as AutoDagger generates it from App's @AutoComponent and the
 * @AutoExpose(App.class) bindings. DaggerAppComponent implements it; the activity components
 * depend on it.
 */
@Component(
    modules = {
      ApplicationModule.class,
      NetworkModule.class,
      DomainModule.class,
      DataModule.class,
      PresentationModule.class
    }
)
@Singleton
public interface AppComponent {
  ProfileRepository profileRepository();

  ReLoginProvider reLoginProvider();

  CommentRepository commentRepository();

  MenuSectionsRepositoryImpl menuSectionsRepositoryImpl();

  // App.onCreate reaches this through applyLanguage right after building the graph and blocks on
  // the current language, so this binding must work before anything else has started.
  SettingsRepository getSettingsRepository();

  // This is the unqualified book. The RESOURCES_MAP book below is a different binding, so both can
  // be asked for side by side.
  Book paper();

  URLConfig uRLConfig();

  ReloadProvider reloadProvider();

  Mapper mapper();

  UrlToLocalPathMapStorage urlToLocalPathMapStorage();

  // ApiProvider writes the session and the re-login credentials into these two on sign-in, and
  // clears both on logout and on account deletion.
  SessionProvider sessionProvider();

  ApiProvider apiProvider();

  DossierRepository getDossierRepository();

  ArticlesRepository getArticlesRepository();

  RxBus rxBus();

  BookmarkRepository bookmarkRepository();

  Gson gson();

  Picasso picasso();

  ResourcesStorage resourcesStorage();

  UserCommentRepository userCommentRepository();

  DossierDetailsRepository getDossierDetailsRepository();

  SettingsMapper settingsMapper();

  OkHttpClient okHttpClient();

  ReadArticlesRepository getReadArticlesRepository();

  // ApiProvider does not take this binding; it asks URLConfig for its interface on every call.
  ApiInterface apiInterface();

  GetCachedResourceForUriInteractor getCachedResourceForUriInteractor();

  MenuSectionsRepository getMenuSectionsRepository();

  CacheManager cacheManager();

  // Dropping the qualifier would make this method return the plain book binding.
  @Named("RESOURCES_MAP")
  Book resourcesMapPaper();
}
