package ch.dorbero.mobilelite;

import android.app.Application;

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
        // ZentaTixWrapper.getInstance() answers null until this has run.
        ZentaTixConfig config = new ZentaTixConfig();
        config.setSiteId(ZENTATIX_SITE_ID);
        config.setContainerId(ZENTATIX_CONTAINER_ID);
        config.setContext(this);
        ZentaTixWrapper.initialize(config);
    }

    @Override
    public AppComponent getComponent() {
        return mComponent;
    }
}
