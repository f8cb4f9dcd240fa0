package ch.dorbero.mobilelite.presentation.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import autodagger.AutoComponent;
import autodagger.AutoInjector;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.di.components.SettingsComponent;
import ch.dorbero.mobilelite.di.modules.AccountModule;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.presentation.common.BaseActivity;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

import rx.Subscription;

/**
 * The account screens: login when logged out, the profile when logged in. The logged-in state is
 * followed for the life of the activity, so a login, logout or account deletion switches the
 * screen.
 */
@ActivityScope
@AutoComponent(includes = ActivityComponent.class,
        modules = {AccountModule.class},
        superinterfaces = {BaseActivity.class, ImageViewComponent.class, SettingsComponent.class, DataUsageComponent.class})
@AutoInjector(AccountActivity.class)
public class AccountActivity extends BaseActivity {

    /**
     * Set when the activity is opened only to log in: once logged in it closes instead of showing
     * the profile.
     */
    private static final String LOGIN_ONLY_ARG = "login_only_arg";

    @Inject
    CheckLoggedInteractor mCheckLoggedInteractor;

    private AccountRouter mAccountRouter;
    private AccountActivityComponent mAccountActivityComponent;
    private Subscription mLoggedSubscription;

    public static void startActivity(Activity activity) {
        startActivity(activity, false);
    }

    public static void startActivity(Activity activity, boolean loginOnly) {
        activity.startActivity(new Intent(activity, AccountActivity.class).putExtra(LOGIN_ONLY_ARG, loginOnly));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        // The current state comes first, then every change. A restored activity keeps its restored
        // screens, so it skips the current state.
        mLoggedSubscription = mCheckLoggedInteractor.asObservable(null)
                .skip(savedInstanceState == null ? 0 : 1)
                .compose(RxUtils.<Boolean>applySchedulers())
                .subscribe(this::onLoggedStateChanged, EmptyAction.ERROR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void onDestroy() {
        mLoggedSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public AccountActivityComponent getComponent() {
        if (mAccountActivityComponent == null) {
            mAccountActivityComponent = DaggerAccountActivityComponent.builder()
                    .appComponent(App.get().getComponent())
                    .activityModule(new ActivityModule(this, getSupportFragmentManager(), null))
                    .accountModule(new AccountModule(getRouter()))
                    .build();
        }
        return mAccountActivityComponent;
    }

    @Override
    public void onBackPressed() {
        getRouter().back();
    }

    /**
     * Results of activities started by a fragment reach that fragment through super. Results of
     * activities started by this activity, as the Twitter sign-in is, go to every fragment shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >> 16 == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void onLoggedStateChanged(boolean logged) {
        if (!logged) {
            getRouter().showLogin();
        } else if (getIntent().getBooleanExtra(LOGIN_ONLY_ARG, false)) {
            finish();
        } else {
            getRouter().showProfile();
        }
    }

    private AccountRouter getRouter() {
        if (mAccountRouter == null) {
            mAccountRouter = new AccountRouter(this);
        }
        return mAccountRouter;
    }
}
