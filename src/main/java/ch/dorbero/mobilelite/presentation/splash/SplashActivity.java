/*
 * Shows the splash screen and decides how to open MainNavigationActivity. Without intent data it
 * waits SPLASH_TIMEOUT milliseconds and starts it plainly. With a deep link it resolves the link
 * to an article URL, may ask the user to switch language, and then starts it with that URL.
 * onCreate must run before onPostCreate because it creates sessionProvider, which records whether
 * the launch came from an external link. Failure paths fall back to startMain(null), and onDestroy
 * cancels a start that is still pending.
 */
package ch.dorbero.mobilelite.presentation.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import autodagger.AutoComponent;
import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.common.BaseActivity;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

@AutoInjector(BaseActivity.class)
@ActivityScope
@AutoComponent(
    includes = ActivityComponent.class,
    modules = {MainNavigationModule.class},
    superinterfaces = {BaseActivity.class}
)
public class SplashActivity extends BaseActivity {
    // Delay in milliseconds before the plain start; 2000 means two seconds.
    private static final int SPLASH_TIMEOUT = 2000;

    private View mIndicatorContainer;
    private final Handler mHandler = new Handler();

    @Inject
    GetArticleUrlFromDeepLinkInteractor mGetArticleUrlFromDeepLinkInteractor;
    @Inject
    SetCurrentLanguageInteractor mSetCurrentLanguageInteractor;

    // Not injected: onCreate builds it from the application context, so it is null until onCreate
    // runs.
    SessionProvider sessionProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any use of the two interactors, which stay null until this call.
        getComponent().inject(this);

        // Touches outside the activity window do not finish it.
        setFinishOnTouchOutside(false);

        mIndicatorContainer = findViewById(R.id.indicator_container);
        sessionProvider = new SessionProvider(getApplicationContext());
        // The privacy close status is set to false on every creation of this activity.
        sessionProvider.putPrivacyCloseStatus(false);
        printHashKey(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (getIntent().getData() != null) {
            try {
                sessionProvider.putExternalLinkStatus(true);
                // Decoding throws IllegalArgumentException for a malformed escape such as "%zz".
                // That path and an encoding failure both mark the launch as non-external and open
                // the main screen with no link.
                String deepLinkUrl = URLDecoder.decode(getIntent().getData().toString(), "UTF-8");
                // Cleared before the link is handled, so later getIntent().getData() calls on this
                // intent return null and take the no-link branch.
                getIntent().setData(null);
                handleExternalLink(deepLinkUrl);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                sessionProvider.putExternalLinkStatus(false);
                EmptyAction.ERROR.call(e);
                startMain(null);
            }
        } else {
            sessionProvider.putExternalLinkStatus(false);
            intentMainScreen();
        }


    }

    private void handleExternalLink(String deepLinkUrl) {
        showIndicator();
        // Only the first result is used. The indicator stays visible until the main screen is
        // started or the language dialog hides it.
        RxUtils.manage(this, mGetArticleUrlFromDeepLinkInteractor
                .asObservable(deepLinkUrl)
                .take(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(articleDeepModel -> {
                        // Switching to or from Arabic needs the user's confirmation
                        boolean switchLang = !TextUtils.equals(articleDeepModel.getArticleLang(), articleDeepModel.getAppLang()) && ("ar".equals(articleDeepModel.getArticleLang()) || "ar".equals(articleDeepModel.getAppLang()));
                        // For example, article "ar" with app "de" differs and involves Arabic, so
                        // the dialog is shown. Article "fr" with app "de" differs without Arabic,
                        // so the article opens directly. Two null languages count as equal.
                        if (switchLang) {
                            hideIndicator();
                            handleSwitchLang(articleDeepModel.getArticleUrl(), articleDeepModel.getArticleLang());
                        } else {
                            startMain(articleDeepModel.getArticleUrl());
                        }
                }, throwable -> {
                    EmptyAction.ERROR.call(throwable);
                    startMain(null);
                })
        );
    }

    // OK stores the new language code and opens the article only after that finishes. Cancel,
    // back-dismissal or a failure each open the main screen with no link.
    private void handleSwitchLang(String articleUrl, String lang) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.CHANGE_LANGUAGE_ALERT)
                .setPositiveButton(R.string.GERERAL_BTN_OK, (dialog, which) -> {
                    showIndicator();
                    RxUtils.manage(this, mSetCurrentLanguageInteractor
                            .setLangCode(lang)
                            .take(1)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(result -> startMain(articleUrl), throwable -> {
                                EmptyAction.ERROR.call(throwable);
                                startMain(null);
                            }));
                })
                .setNegativeButton(R.string.GENERAL_BTN_CANCEL, (dialog, which) -> {
                    startMain(null);
                })
                .setOnCancelListener(dialog -> {
                    startMain(null);
                })
                .create()
                .show();
    }

    public void showIndicator() {
        mIndicatorContainer.setVisibility(View.VISIBLE);
    }

    public void hideIndicator() {
        mIndicatorContainer.setVisibility(View.GONE);
    }

    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainNavigationActivity in
    // the task; deepLink is null for a plain start.
    public void startMain(@Nullable String deepLink) {
        Intent intent = MainNavigationActivity.getIntent(this, deepLink);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Logs a Base64 SHA-1 digest of each signing certificate; Base64.DEFAULT ends the string with
    // a newline. Any exception is only logged, so onCreate carries on.
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("HashKey", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("HashKey", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("HashKey", "printHashKey()", e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    // Unlike startMain, this passes no link and sets no flags.
    public void intentMainScreen() {
        mHandler.postDelayed(() -> {
            startActivity(MainNavigationActivity.getIntent(this));
        }, SPLASH_TIMEOUT);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a destroyed splash screen from starting the main
        // screen once the delay ends.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
