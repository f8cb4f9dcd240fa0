package ch.dorbero.mobilelite;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import autodagger.AutoComponent;

import ch.dorbero.mobilelite.di.components.HasComponent;
import ch.dorbero.mobilelite.di.modules.ApplicationModule;
import ch.dorbero.mobilelite.di.modules.DataModule;
import ch.dorbero.mobilelite.di.modules.DomainModule;
import ch.dorbero.mobilelite.di.modules.NetworkModule;
import ch.dorbero.mobilelite.di.modules.PresentationModule;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixConfig;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import io.paperdb.Paper;

import java.util.Locale;

import javax.inject.Singleton;

/**
 * The application: holds the app graph and starts what the rest of the code takes as running.
 */
@AutoComponent(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        DomainModule.class,
        DataModule.class,
        PresentationModule.class
})
@Singleton
public class App extends Application implements HasComponent<AppComponent> {

    /**
     * The analytics account of the app; its real ids are not part of the sources.
     */
    private static final int ZENTATIX_SITE_ID = 1;
    private static final int ZENTATIX_CONTAINER_ID = 1;

    private static App sInstance;

    private AppComponent mComponent;

    /**
     * The running application; null before onCreate.
     */
    public static App get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Several disk storages open their Paper books in their constructors without init.
        Paper.init(this);
        mComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applyLanguage(this);
        // ZentaTixWrapper.getInstance() answers null until this has run.
        ZentaTixConfig config = new ZentaTixConfig();
        config.setSiteId(ZENTATIX_SITE_ID);
        config.setContainerId(ZENTATIX_CONTAINER_ID);
        config.setContext(this);
        ZentaTixWrapper.initialize(config);
    }

    /**
     * Applies the stored app language (the device's while none is stored) to the default locale and to the
     * resources of the app and of the given context; a change is stored only, so this runs at every start.
     */
    public static void applyLanguage(Context context) {
        Locale locale = get().getComponent().getSettingsRepository().getCurrentLanguage().toBlocking().first().getLocale();
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{get().getResources(), context.getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @Override
    public AppComponent getComponent() {
        return mComponent;
    }
}
