/*
 * Provides application-wide singletons around the Application passed in at construction. That
 * Application serves as the Context, which in turn feeds the FavorAdapter and Picasso providers.
 * Gson is configured with custom adapters for four list types. Each domain repository interface is
 * bound to an implementation the graph constructs, so callers depend only on the interfaces.
 * Context and FavorAdapter carry no @AutoExpose(App.class), unlike the other bindings.
 */
package ch.dorbero.mobilelite.di.modules;

import android.app.Application;
import android.content.Context;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.api.parsing.ListWithEmptyStringGsonSerializer;
import ch.dorbero.mobilelite.data.api.parsing.ListWithOneItemGsonSerializer;
import ch.dorbero.mobilelite.data.api.response.DossierHeaderDto;
import ch.dorbero.mobilelite.data.api.response.EditorialTagDto;
import ch.dorbero.mobilelite.data.api.response.PreviewItemDto;
import ch.dorbero.mobilelite.data.api.response.SubjectTagDto;
import ch.dorbero.mobilelite.data.articles.ArticlesRepositoryImpl;
import ch.dorbero.mobilelite.data.dossiers.FakeDossierRepositoryImpl;
import ch.dorbero.mobilelite.data.dossiers.details.DossierDetailsRepositoryImpl;
import ch.dorbero.mobilelite.data.menu.MenuSectionsRepositoryImpl;
import ch.dorbero.mobilelite.data.read_articles.ReadArticlesRepositoryImpl;
import ch.dorbero.mobilelite.data.settings.SettingsRepositoryImpl;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.dossiers.DossierRepository;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.menu.MenuSectionsRepository;
import ch.dorbero.mobilelite.domain.read_articles.ReadArticlesRepository;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import com.cocosw.favor.FavorAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Singleton;

@Module
@Singleton
public class ApplicationModule {
  private Application mApplication;

  public ApplicationModule(Application application) {
    mApplication = application;
  }

  /**
   * Binding the Application rather than an Activity ties this Context to the process lifetime.
   */
  @Provides @Singleton public Context provideContext() {
    return mApplication;
  }

  @Provides @Singleton @AutoExpose(App.class) public Gson provideGson() {
    // Each TypeToken captures a full generic type such as List<EditorialTagDto>. Erasure would
    // otherwise leave plain List, and the four adapters could not be told apart.
    Type arrayWithEmptyStringAndDefaultToEditorialTypeListDto = new TypeToken<List<EditorialTagDto>>() {}
        .getType();
    Type arrayWithEmptyStringAndDefaultToSubjectTagListDto = new TypeToken<List<SubjectTagDto>>() {}
        .getType();
    Type arrayWithEmptyStringAndDefaultToDossierHeaderListDto = new TypeToken<List<DossierHeaderDto>>() {}
        .getType();
    Type arrayWithOneObjectAndEmptyStringToPreviewItemList = new TypeToken<List<PreviewItemDto>>() {}
        .getType();

    // Each adapter applies only to its exact list type, and all other types keep Gson's default
    // handling. The EditorialTag and SubjectTag adapters receive true. The DossierHeader adapter
    // uses the no-argument constructor. PreviewItem lists use ListWithOneItemGsonSerializer.
    return new GsonBuilder()
        .registerTypeAdapter(arrayWithEmptyStringAndDefaultToEditorialTypeListDto, new ListWithEmptyStringGsonSerializer<EditorialTagDto>(true))
        .registerTypeAdapter(arrayWithEmptyStringAndDefaultToSubjectTagListDto, new ListWithEmptyStringGsonSerializer<SubjectTagDto>(true))
        .registerTypeAdapter(arrayWithEmptyStringAndDefaultToDossierHeaderListDto, new ListWithEmptyStringGsonSerializer<DossierHeaderDto>())
        .registerTypeAdapter(arrayWithOneObjectAndEmptyStringToPreviewItemList, new ListWithOneItemGsonSerializer())
        .create();
  }

  /**
   * Built from the Application context; as a singleton, one adapter is shared by every injection
   * site.
   */
  @Provides @Singleton public FavorAdapter provideFavorAdapter(Context context) {
    return new FavorAdapter.Builder(context)
        .build();
  }

  @Provides @Singleton @AutoExpose(App.class) public Picasso providePicasso(Context context) {
    // Picasso.with returns a shared instance, so disabling logging here also affects code that
    // reaches Picasso without injection.
    Picasso picasso = Picasso.with(context);
    picasso.setLoggingEnabled(false);
    return picasso;
  }


  @Provides @Singleton @AutoExpose(App.class) public ArticlesRepository getArticlesRepository(ArticlesRepositoryImpl articlesRepository) {
    return articlesRepository;
  }

  @Provides @Singleton @AutoExpose(App.class) public DossierDetailsRepository getDossierDetailsRepository(DossierDetailsRepositoryImpl dossierDetailsRepository) {
    return dossierDetailsRepository;
  }

  /**
   * DossierRepository resolves to FakeDossierRepositoryImpl; only this parameter type decides
   * which implementation callers get.
   */
  @Provides @Singleton @AutoExpose(App.class) public DossierRepository getDossierRepository(FakeDossierRepositoryImpl dossierRepository) {
    return dossierRepository;
  }

  @Provides @Singleton @AutoExpose(App.class) public MenuSectionsRepository getMenuSectionsRepository(MenuSectionsRepositoryImpl menuSectionsRepository) {
    return menuSectionsRepository;
  }

  @Provides @Singleton @AutoExpose(App.class) public ReadArticlesRepository getReadArticlesRepository(ReadArticlesRepositoryImpl readArticlesRepository) {
    return readArticlesRepository;
  }

  @Provides @Singleton @AutoExpose(App.class) public SettingsRepository getSettingsRepository(SettingsRepositoryImpl settingsRepository) {
    return settingsRepository;
  }
}
