/*
 * Opens from an Intent that carries a screen key and a flow flag, and shows the matching screen
 * when the activity is first created. It also builds an activity component whose AuxModule holds
 * the same AuxRouter the activity uses. Only the data-usage key is acted on in onCreate; with any
 * other key, onCreate shows no screen.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import autodagger.AutoComponent;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.AuxModule;
import ch.dorbero.mobilelite.presentation.navigation.ScreenKeys;

/**
 * Hosts a single screen outside the main navigation, chosen by a screen key (see ScreenKeys).
 */
@ActivityScope
@AutoComponent(includes = ActivityComponent.class,
        modules = {AuxModule.class},
        superinterfaces = {BaseActivity.class, DataUsageComponent.class})
public class AuxActivity extends BaseActivity {

    // Extra names shared by startAuxWithScreenKey and onCreate; both must use the same strings.
    private static final String SCREEN_KEY_EXTRA = "screen_key";
    private static final String IS_FLOW_EXTRA = "is_flow";

    private AuxRouter mRouter;
    private AuxActivityComponent mComponent;

    // Example: passing ScreenKeys.SCREEN_KEY_DATA_USAGE and true opens the data usage screen with
    // isFlow true.
    public static void startAuxWithScreenKey(Context context, String screenKey, boolean isFlow) {
        Intent intent = new Intent(context, AuxActivity.class);
        intent.putExtra(SCREEN_KEY_EXTRA, screenKey);
        intent.putExtra(IS_FLOW_EXTRA, isFlow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager brings the screen back by itself.
        if (savedInstanceState == null
                && ScreenKeys.SCREEN_KEY_DATA_USAGE.equals(getIntent().getStringExtra(SCREEN_KEY_EXTRA))) {
            // A missing flag reads as false.
            getRouter().showDataUsage(getIntent().getBooleanExtra(IS_FLOW_EXTRA, false));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aux;
    }

    @Override
    public AuxActivityComponent getComponent() {
        // Built once, lazily. It passes getRouter(), so the component and onCreate share a single
        // AuxRouter.
        if (mComponent == null) {
            mComponent = DaggerAuxActivityComponent.builder()
                    .appComponent(App.get().getComponent())
                    .activityModule(new ActivityModule(this, getSupportFragmentManager(), null))
                    .auxModule(new AuxModule(getRouter()))
                    .build();
        }
        return mComponent;
    }

    private AuxRouter getRouter() {
        // Lazy, so getComponent and onCreate get the same router whichever of them runs first.
        if (mRouter == null) {
            mRouter = new AuxRouter(this);
        }
        return mRouter;
    }
}
