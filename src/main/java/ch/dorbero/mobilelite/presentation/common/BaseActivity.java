/*
 * Each lifecycle added with addLifecycle runs after the framework's own step on the way up (start,
 * resume, post-resume, activity result, save, restore). It runs before that step on the way down
 * (pause, stop, destroy). Lifecycles are called in the order they were added and are never
 * removed. The base context is wrapped for Calligraphy before anything else, and App.applyLanguage
 * runs before super.onCreate.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import autodagger.AutoComponent;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.HasComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;

import com.ixlemex.android.lifecycle.Lifecycle;
import com.ixlemex.android.utils.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's activities: sets the layout from getLayoutId in onCreate, so subclasses can
 * look up views right after super.onCreate; builds the activity component; forwards the activity
 * callbacks and the state saving to the registered lifecycles.
 */
@ActivityScope
@AutoComponent(includes = ActivityComponent.class)
public abstract class BaseActivity extends AppCompatActivity implements HasComponent<BaseActivityComponent> {

    /**
     * Iterated in add order on every callback; adding the same lifecycle twice makes it run twice.
     */
    private final List<Lifecycle> mLifecycles = new ArrayList<>();

    private BaseActivityComponent mComponent;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap happens before super stores the base context, so every view inflated later in
        // this activity uses the wrapped context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it precedes fragment restoration and the layout inflation
        // below.
        App.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Built once. The ActivityModule gets no toolbar controller here: activities with a toolbar
     * build their own component.
     */
    @Override
    public BaseActivityComponent getComponent() {
        if (mComponent == null) {
            mComponent = DaggerBaseActivityComponent.builder()
                    .appComponent(App.get().getComponent())
                    .activityModule(new ActivityModule(this, getSupportFragmentManager(), null))
                    .build();
        }
        return mComponent;
    }

    /**
     * No duplicate check. Add lifecycles in onCreate so that the later state restore reaches them.
     */
    protected void addLifecycle(Lifecycle lifecycle) {
        mLifecycles.add(lifecycle);
    }

    public void hideKeyboard() {
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // pass.
        View focus = getCurrentFocus();
        View view = focus != null ? focus : getWindow().getDecorView();
        KeyboardHelper.hideKeyboard(this, view.getWindowToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onResume();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onPostResume();
        }
    }

    @Override
    protected void onPause() {
        // On the way down, lifecycles run before super, so they act while the activity is still in
        // the state being left.
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first so the framework's view state is in the bundle, and then each lifecycle
        // writes to the same bundle. Their keys must not clash with each other.
        super.onSaveInstanceState(outState);
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.saveState(outState);
        }
    }

    /**
     * Runs after onCreate, where the lifecycles register themselves.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (Lifecycle lifecycle : mLifecycles) {
            lifecycle.restoreState(savedInstanceState);
        }
    }
}
