/*
 * Hosts the app's main screen, which runs the start-up flow and owns the shared toolbar. Start
 * extras decide the first screen: a details URL opens in the app or in a browser, and an
 * "internal_link" extra is opened by onResume. While the global resume flag is off, onResume
 * checks data-usage acceptance and then opens the pending link, asks FrontPopupPresenter for a
 * popup, or shows the data-usage screen. The presenter answers through SuccessResponse or
 * FailureResponse, which may build a popup dialog holding a web view. The externalLinkStatus field
 * decides whether onPause, onStop and onRestart keep that dialog. Screen changes go through a
 * lazily built MainNavigationRouter, and the toolbar follows the ToolbarController built here.
 */
package ch.dorbero.mobilelite.presentation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoComponent;
import autodagger.AutoInjector;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.BuildConfig;
import ch.dorbero.mobilelite.GlobalConstant;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.di.components.SettingsComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BaseActivity;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;
import ch.dorbero.mobilelite.presentation.common.ToolbarController;
import ch.dorbero.mobilelite.presentation.data_usage.ObservableWebView;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupModel;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupView;
import ch.dorbero.mobilelite.utils.NumberUtils;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The annotations have a MainNavigationActivityComponent generated that includes ActivityComponent
 * and MainNavigationModule and extends the listed component interfaces, so the one component built
 * in getComponent serves this activity and those other injection targets.
 */
@ActivityScope
@AutoComponent(includes = ActivityComponent.class,
        modules = {MainNavigationModule.class},
        superinterfaces = {BaseActivity.class, ImageViewComponent.class, SettingsComponent.class, DataUsageComponent.class})
@AutoInjector(BaseActivity.class)
public class MainNavigationActivity extends BaseActivity implements IndicatorView, FrontPopupView, InstallReferrerStateListener {

    // Extra keys written by startWithDetailsIntent and read back in onCreate; a non-empty URL
    // under the first key sends initDefault down the details branch and makes onResume skip its
    // popup and privacy checks.
    private static final String DETAILS_URL_ARG = "details_url_arg";
    private static final String DETAILS_ID_ARG = "details_id_arg";


    @Inject
    LoadLinkAndGetNavigationItemInteractor mLoadLinkAndGetNavigationItemInteractor;
    @Inject
    GetDataUsageAcceptedInteractor mGetDataUsageAcceptedInteractor;
    @Inject
    CheckLoggedInteractor mCheckLoggedInteractor;
    @Inject
    SetCurrentLanguageInteractor mSetCurrentLanguageInteractor;
    @Inject
    GetArticleUrlFromDeepLinkInteractor mGetArticleUrlFromDeepLinkInteractor;
    // Null when the activity was started without details extras; StringUtils.isEmpty on this value
    // picks the default flow in initDefault and onResume.
    private String mDetailsUrl;
    private String mDetailsId;


    @Inject
    FrontPopupPresenter frontPopupPresenter;
    @Inject
    URLConfig urlConfig;

    @Inject
    SessionProvider sessionProvider;
    private View mToolbar;
    private TextView mToolbarTitle;
    private ImageView mLogoImage;
    private View mLogoImageContainer;
    private ImageView mCloseButton;

    // Set by getRouter, which getComponent calls while onCreate injects; code that reads this
    // field directly relies on that injection having run first.
    private MainNavigationRouter mMainNavigationRouter = null;
    private ToolbarController mToolbarController = null;
    // Holds the subscriptions started from links tapped in the popup web view; they live until
    // onDestroy, while the RxUtils-managed ones end in onPause.
    private CompositeSubscription mSubscriptions;
    private View mIndicatorContainer;
    private FrameLayout mTopToolbar;
    private TextView mToolbarTopTitle;
    private View mSearchToolbar;
    private TextView mSearchToolbarTitle;
    private ImageView mCloseSearchItem;
    // Built once by getComponent and then reused.
    private MainNavigationActivityComponent mMainNavigationActivityComponent;
    private View mSearchOverlayContainer;
    private ImageView mShowMenuItem;
    private ImageView mShowProfileItem;
    private ImageView mShowSearchItem;
    // Loading dialog for the popup web view; it is non-null only between a page start and that
    // page's finish.
    ProgressDialog progressDialog = null;
    // Set to true when a link in the popup web view is tapped. While it is true, onPause, onStop
    // and onRestart keep the popup dialog, and the next onResume only sets it back to false
    // instead of running the start-up flow again.
    boolean externalLinkStatus = false;

    // Link taken from the "internal_link" extra in onPostCreate and opened by onResume. It is set
    // back to null once a presenter answer or a popup button has dealt with it, so later resumes
    // take the branch for no link.
    String externalLink = null;

    // Created and connected in onCreate with this activity as listener; the connection is ended
    // after a successful referrer read.
    InstallReferrerClient mReferrerClient;
    // The popup dialog; each createCustomAlertDialog call replaces it, and dismissDialog closes
    // it.
    Dialog dialog;

    public static Intent getRestartIntent(Context ctx) {
        return getRestartIntent(ctx, null);
    }

    // CLEAR_TOP removes any activities above an existing instance, NEW_TASK lets a non-activity
    // context start it, and TASK_ON_HOME puts the task over the home screen, so going back from it
    // leads home.
    public static Intent getRestartIntent(Context ctx, @Nullable String internalLink) {
        Intent intent = getIntent(ctx, internalLink);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        return intent;
    }

    public static Intent getIntent(Context ctx) {
        return getIntent(ctx, null);
    }

    // The "internal_link" extra is added only for a non-null link, so onPostCreate's containsKey
    // check means that a link was given.
    public static Intent getIntent(Context ctx, @Nullable String internalLink) {
        Intent intent = new Intent(ctx, MainNavigationActivity.class);
        if (internalLink != null)
            intent.putExtra("internal_link", internalLink);
        return intent;
    }

    // Sets no flags; onCreate reads the URL and id back, and initDefault uses them to pick an
    // in-app details screen or the browser.
    public static Intent startWithDetailsIntent(Context ctx, String detailsUrl, String detailsId) {
        Intent intent = new Intent(ctx, MainNavigationActivity.class);
        intent.putExtra(DETAILS_URL_ARG, detailsUrl);
        intent.putExtra(DETAILS_ID_ARG, detailsId);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before injection and view binding, because the start-up flow in onPostCreate and
        // onResume branches on these values.
        mDetailsUrl = getIntent().getStringExtra(DETAILS_URL_ARG);
        mDetailsId = getIntent().getStringExtra(DETAILS_ID_ARG);
        // A details screen of an instance this one replaces may still hold the flag; one restored
        // here sets it again in its onStart, before onResume reads it.
        updateOnResumeState(false);

        // Injection builds the component, and through it the router and toolbar controller, before
        // any view is bound. The injected presenter is attached further down.
        getComponent().inject(this);

        mSearchOverlayContainer = findViewById(R.id.main_navigation_search_overlay);

        mShowMenuItem = (ImageView) findViewById(R.id.show_menu);
        mShowMenuItem.setOnClickListener(view -> getRouter().showMenu());

        mShowProfileItem = (ImageView) findViewById(R.id.show_profile);
        mShowProfileItem.setOnClickListener(view -> getRouter().showProfile());

        mShowSearchItem = (ImageView) findViewById(R.id.show_search);
        mShowSearchItem.setOnClickListener(view -> toggleSearchBarVisibility());

        mToolbarTitle = (TextView) findViewById(R.id.main_navigation_toolbar_title);
        mLogoImage = (ImageView) findViewById(R.id.main_navigation_toolbar_logo);
        mLogoImageContainer = findViewById(R.id.main_navigation_toolbar_logo_container);
        mCloseButton = (ImageView) findViewById(R.id.main_navigation_toolbar_close);

        mIndicatorContainer = findViewById(R.id.indicator_container);


        // The top bar views exist to be bound only on phones; on tablets mTopToolbar and
        // mToolbarTopTitle stay null, and the toolbar controller touches them only in its
        // non-tablet branches.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            mTopToolbar = (FrameLayout) findViewById(R.id.main_navigation_top_bar);
            mToolbarTopTitle = (TextView) findViewById(R.id.main_navigation_top_toolbar_title);
        }

        mSearchToolbar = findViewById(R.id.search_toolbar);
        mSearchToolbarTitle = (TextView) findViewById(R.id.search_toolbar_title);
        mSearchToolbarTitle.setAllCaps(false);
        mCloseSearchItem = (ImageView) findViewById(R.id.close_search);

        // Tapping the logo opens the app_link string resource in an external browser through the
        // router.
        mLogoImageContainer.setOnClickListener(view -> getRouter().showInExternalBrowser(getString(R.string.app_link)));

        mIndicatorContainer = findViewById(R.id.indicator_container);
        // The presenter must have its view before initFrontPopupDialog asks it for anything,
        // because its answers arrive through SuccessResponse and FailureResponse.
        frontPopupPresenter.attachView(this);
        mSubscriptions = new CompositeSubscription();
        // Connects to the install referrer service asynchronously; the outcome arrives in
        // onInstallReferrerSetupFinished.
        mReferrerClient= InstallReferrerClient.newBuilder(this).build();
        mReferrerClient.startConnection(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_navigation;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Finishes this instance and starts a new one with the new intent, so its extras go
        // through onCreate and onPostCreate from scratch instead of being merged into the current
        // state.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (savedInstanceState != null)
            return; // Restored from saved state: leave the current navigation as it is.

        // A first start with an "internal_link" extra only stores the link, and onResume opens it
        // later. Without that extra, initDefault picks the first screen from the details extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("internal_link")) {
            externalLink = extras.getString("internal_link");
            // Removing the extra means a later read of this intent's extras no longer finds the
            // link.
            getIntent().removeExtra("internal_link");

        } else {
            initDefault();
        }

    }

    // Opens a link as a navigation item. It takes only the first item the interactor emits, then
    // on the main thread shows the carousel, opens the item and asks for the front popup. On error
    // it reports the throwable and falls back to initDefault. The subscription is registered under
    // this activity, so RxUtils.unsubscribe(this) in onPause ends it.
    private void handleInternalLink(String link) {
        RxUtils.manage(this, mLoadLinkAndGetNavigationItemInteractor.asObservable(link)
                .take(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(model -> {
                    mMainNavigationRouter.showCarousel();
                    mMainNavigationRouter.showFromLink(model, true);
                    initFrontPopupDialog();
                }, throwable -> {
                    EmptyAction.ERROR.call(throwable);
                    initDefault();
                }));
    }


    // Passing null marks the pending link as handled, so the next onResume does not open it again.
    public void updateExternalLinkUrl(String externalLink) {
        this.externalLink = externalLink;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the activity closes the popup dialog unless a link in its web view was just
        // tapped.
        if (externalLinkStatus) {

        } else {
            dismissDialog();
        }


    }

    // Chooses the first screen when no internal link is pending. An empty details URL leads only
    // to a blocking data-usage check, which leaves the screen choice to onResume. A URL that
    // starts with one of the webservice prefixes, or with the configured base URL plus
    // "/webservice/", opens in the app as an article details item. Any other URL goes to the
    // browser.
    private void initDefault() {
        if (StringUtils.isEmpty(mDetailsUrl)) {
            // Blocking read on the calling thread; the interactor is asked for its first value
            // only.
            if (!mGetDataUsageAcceptedInteractor.asObservable(null).toBlocking().first()) {
                sessionProvider.getPrivacyCloseStatus();
            }
        } else if (mDetailsUrl.startsWith("https://portal.newsdesk.example/webservice/") || mDetailsUrl.startsWith("http://portal.newsdesk.example/webservice/") || mDetailsUrl.startsWith("http://edge.newsdesk.example/webservice/") || mDetailsUrl.startsWith("https://edge.newsdesk.example/webservice/") || mDetailsUrl.startsWith(urlConfig.getBaseUrl() + "/webservice/")) {
            // Show some custom content requested by a link.
            NavigationItemUIModel item = new NavigationItemUIModel(NavigationItemUIModel.ARTICLE_DETAILS_TYPE, null, mDetailsUrl, null, mDetailsId);
            // The details item is built from the URL and the id; the type is fixed as
            // ARTICLE_DETAILS_TYPE whatever the URL points to.
            mMainNavigationRouter.showFromLink(item, false, true);

        } else {

            // Open url in your favorite browser.
            mMainNavigationRouter.showInExternalBrowser(mDetailsUrl);
            // A URL handed to the browser leaves nothing to show here, so the activity closes
            // itself.
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter first keeps a late answer from reaching a destroyed view; the
        // composite ends the subscriptions started from popup links.
        super.onDestroy();
        frontPopupPresenter.detachView();
        mSubscriptions.unsubscribe();
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the static flag in GlobalConstant is true, onResume does nothing at all;
        // updateOnResumeState sets it, and since it is static, every instance shares it.
        if (!GlobalConstant.onhandleResumeStatus) {

            if (externalLinkStatus) {
                // The first resume after a popup link was tapped only clears the flag, so coming
                // back from that link does not show the popup or reopen the pending link.
                updateExternalLinkStatus(false);
            } else {

                // Switches the profile icon for logged-in users; the subscription is managed under
                // this activity and ends in onPause.
                RxUtils.manage(this, mCheckLoggedInteractor.asObservable(null)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::updateIconIfLogged, EmptyAction.ERROR));

                // A start with a details URL skips the privacy and popup flow; initDefault has
                // already routed that URL.
                if (StringUtils.isEmpty(mDetailsUrl)) {
                    boolean privacyAcceptStatus = mGetDataUsageAcceptedInteractor.asObservable(null).toBlocking().first();

                    // Not accepted but closed before: the popup is asked for once, and the stored
                    // close status is cleared, so the next resume takes the not-accepted branch.
                    // For example, with accepted false and close status true, this branch runs and
                    // writes false.
                    if (!privacyAcceptStatus && sessionProvider.getPrivacyCloseStatus()) {
                        initFrontPopupDialog();
                        sessionProvider.putPrivacyCloseStatus(false);
                    } else if (privacyAcceptStatus) {
                        // Accepted: the pending link is opened if there is one, otherwise the
                        // front popup is requested.
                        dataAcceptHandleExternalLink();
                    } else {
                        // Not accepted and no stored close status: opens the pending link, or
                        // shows the carousel with the data-usage screen.
                        dataNotAcceptHandleExternalLink();
                    }

                }
            }
        }

    }

    // With a pending link, handleInternalLink opens it and then requests the popup itself; without
    // one, the popup is requested straight away.
    public void dataAcceptHandleExternalLink() {
        if (externalLink != null) {

            handleInternalLink(externalLink);
        } else {
            initFrontPopupDialog();
        }
    }

    // Same link handling as dataAcceptHandleExternalLink. Without a link, the carousel is shown
    // first and the data-usage screen is opened over it.
    public void dataNotAcceptHandleExternalLink() {
        String externalLink = this.externalLink;
        // Exceptions from these router and link calls are caught here, so onResume carries on.
        try {
            if (externalLink != null) {

                handleInternalLink(this.externalLink);

            } else {
                getRouter().showCarouselWithCurrentNavigationItem();
                getRouter().showDataUsage(true);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPause() {
        // Ends every RxUtils-managed subscription, which covers link loads and the login check;
        // onResume starts the login check again.
        RxUtils.unsubscribe(this);
        // The popup dialog stays open through a pause only when a link in it was tapped; otherwise
        // it is closed.
        if (externalLinkStatus) {

        } else {
            dismissDialog();
        }
        super.onPause();
    }


    @Override
    public MainNavigationActivityComponent getComponent() {
        // The first call builds the component with a new ActivityModule and MainNavigationModule.
        // Building them calls getToolbarController and then getRouter, so this call also creates
        // both.
        if (mMainNavigationActivityComponent == null) {
            mMainNavigationActivityComponent = DaggerMainNavigationActivityComponent.builder()
                    .appComponent(App.get().getComponent())
                    .activityModule(new ActivityModule(this, getSupportFragmentManager(), getToolbarController()))
                    .mainNavigationModule(new MainNavigationModule(getRouter()))
                    .build();
        }
        return mMainNavigationActivityComponent;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is left entirely to the router; the activity only finishes if the router
        // does that itself.
        getRouter().back();
    }

    @Override
    public void showIndicator() {
        mIndicatorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIndicator() {
        mIndicatorContainer.setVisibility(View.GONE);
    }

    public void showSearchOverlay() {
        // Slides the overlay back to its laid-out position, easing out with a factor of 2.
        mSearchOverlayContainer.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }

    public void hideSearchOverlay() {
        // Moves the overlay up by its own height, so it ends just above its laid-out position;
        // before layout the height is 0, and the overlay does not move.
        mSearchOverlayContainer.animate()
                .translationY(-mSearchOverlayContainer.getHeight())
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    private void updateIconIfLogged(boolean logged) {
        // Chooses the profile icon from the login check's result.
        mShowProfileItem.setImageResource(logged ? R.drawable.menu_icn_profile_logged : R.drawable.menu_icn_profile);
    }

    // Maps the menu, profile and search item ids onto the same router actions as the toolbar
    // buttons; returns false for any other id.
    private boolean onItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.show_menu:
                getRouter().showMenu();
                return true;
            case R.id.show_profile:
                getRouter().showProfile();
                return true;
            case R.id.search:
                toggleSearchBarVisibility();
                return true;
        }
        return false;
    }

    private void toggleSearchBarVisibility() {
        // The router keeps the search open or closed state, and this method only asks it to
        // switch.
        getRouter().toggleSearch();
    }

    private MainNavigationRouter getRouter() {
        // Created on first use and registered with addLifecycle just once, so the router receives
        // this activity's lifecycle callbacks.
        if (mMainNavigationRouter == null) {
            mMainNavigationRouter = new MainNavigationRouter(this,
                    getToolbarController());
            addLifecycle(mMainNavigationRouter);
        }
        return mMainNavigationRouter;
    }

    private View getToolbar() {
        // Looked up on first use, because the controller may ask for the toolbar before it has
        // been needed anywhere else.
        if (mToolbar == null)
            mToolbar = findViewById(R.id.main_navigation_toolbar);
        return mToolbar;
    }

    private ToolbarController getToolbarController() {
        // Created once. Its methods change views that onCreate binds after injection, so they work
        // only after onCreate has bound those views. The tablet resource flag picks between the
        // tablet layout, with its single toolbar, and the phone layout, with its extra top bar.
        if (mToolbarController == null)
            mToolbarController = new ToolbarController() {
                @Override
                public void setTitle(String titleText) {
                    // A plain title shows the logo again and drops any topic icon set by
                    // initWithTag.
                    mLogoImageContainer.setVisibility(View.VISIBLE);
                    clearToolbarDrawables();
                    mToolbarTitle.setText(titleText);

                    // On phones the top bar holds tag titles, so a plain title hides it; on
                    // tablets the close button is hidden instead.
                    if (!getResources().getBoolean(R.bool.is_tablet)) {
                        mTopToolbar.setVisibility(View.GONE);
                    } else {
                        mCloseButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void setVisibility(int visibility) {
                    getToolbar().setVisibility(visibility);
                }

                @Override
                public void centerLogo() {
                    // Only tablets move the logo; on phones, centerLogo and logoToStart do
                    // nothing.
                    if (getResources().getBoolean(R.bool.is_tablet)) {
                        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mLogoImageContainer.getLayoutParams();
                        p.gravity = Gravity.CENTER;
                        mLogoImageContainer.setLayoutParams(p);
                    }
                }

                @Override
                public void logoToStart() {
                    if (getResources().getBoolean(R.bool.is_tablet)) {
                        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mLogoImageContainer.getLayoutParams();
                        p.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                        mLogoImageContainer.setLayoutParams(p);
                    }
                }

                @Override
                public void initWithTag(String tag) {
                    // Tablets put the tag and topic icon into the main title, with the close
                    // button shown. Phones move the close button to the end and show the tag with
                    // the icon in the top bar.
                    mCloseButton.setImageResource(R.drawable.menu_icn_close_cross);
                    if (getResources().getBoolean(R.bool.is_tablet)) {
                        mLogoImageContainer.setVisibility(View.GONE);
                        mCloseButton.setVisibility(View.VISIBLE);
                        mToolbarTitle.setText(tag);

                        mToolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icn_topic_header, 0, 0, 0);
                    } else {
                        closeButtonToEnd();
                        mTopToolbar.setVisibility(View.VISIBLE);

                        mToolbarTopTitle.setText(tag);

                        mToolbarTopTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icn_topic_header, 0, 0, 0);
                    }
                    // The listener is set again on each init call, so the close button always goes
                    // back through the router.
                    mCloseButton.setOnClickListener((v) -> getRouter().back());
                }

                @Override
                public void initWithDossierOnTheStack(String tag) {
                    // Uses the back icon. On phones the button goes to the start, and the main
                    // title is cleared so only the top bar shows the tag.
                    mCloseButton.setImageResource(R.drawable.header_icon_back);
                    if (getResources().getBoolean(R.bool.is_tablet)) {
                        mLogoImageContainer.setVisibility(View.GONE);
                        mCloseButton.setVisibility(View.VISIBLE);
                        mToolbarTitle.setText(tag);

                        clearToolbarDrawables();
                    } else {
                        closeButtonToStart();
                        mTopToolbar.setVisibility(View.VISIBLE);

                        mToolbarTopTitle.setText(tag);

                        mToolbarTitle.setText(null);

                        clearToolbarDrawables();
                    }
                    mCloseButton.setOnClickListener((v) -> getRouter().back());
                }

                @Override
                public void initWithAllNewsInCourse() {
                    mCloseButton.setImageResource(R.drawable.menu_icn_close_cross);
                    // Reports the screen name "TickerOverview" to Firebase each time this toolbar
                    // state is set.
                    FireBaseScreenNameTrack.trackWithScreenNameFirebase(MainNavigationActivity.this, "TickerOverview");
                    if (getResources().getBoolean(R.bool.is_tablet)) {
                        mLogoImageContainer.setVisibility(View.GONE);
                        mCloseButton.setVisibility(View.VISIBLE);
                        mToolbarTitle.setText(R.string.NEWS_IN_COURSE_ALL_NEWS_TITLE);

                        clearToolbarDrawables();
                    } else {
                        closeButtonToEnd();
                        mTopToolbar.setVisibility(View.VISIBLE);

                        mToolbarTopTitle.setText(R.string.NEWS_IN_COURSE_ALL_NEWS_TITLE);

                        clearToolbarDrawables();
                    }
                    mCloseButton.setOnClickListener((v) -> getRouter().back());
                }

                @Override
                public void initFrontCarousel() {
                    // With a null title, the front carousel's toolbar shows only the logo.
                    setTitle(null);
                }

                @Override
                public void initRegularCarousel(String topicTitle) {
                    // setTitle runs first, so the logo is visible before logoToStart moves it,
                    // which only has an effect on tablets.
                    setTitle(topicTitle);
                    logoToStart();
                }

                @Override
                public void makeTransparent() {
                }

                @Override
                public void revert() {
                }

                @Override
                public void initWithSearchResults(int count) {
                    String numberOfResultsString;
                    // The count is formatted by NumberUtils and followed by a space and the
                    // matches string, so a count of 5 gives the formatted 5, a space, and that
                    // text.
                    numberOfResultsString = NumberUtils.getFormattedInteger(count) + " " + getString(R.string.SEARCH_NUMBER_OF_MATCHES);

                    // Search results replace the main toolbar with the search toolbar.
                    mToolbarController.setVisibility(View.GONE);
                    mSearchToolbarTitle.setText(numberOfResultsString);

                    // Closing hides the search toolbar before the router closes the results.
                    mCloseSearchItem.setOnClickListener((v) -> {
                        mSearchToolbar.setVisibility(View.GONE);
                        getRouter().closeSearchResults();
                    });
                    mSearchToolbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void setTitleCaps(boolean caps) {
                    // The null check covers calls made before onCreate has bound this view.
                    if (mToolbarTitle != null) {
                        mToolbarTitle.setAllCaps(caps);
                    }
                }

                @Override
                public void setSearchVisibility(int visibility) {
                    // The null check covers calls made before onCreate has bound the search
                    // toolbar.
                    if (mSearchToolbar != null) {
                        mSearchToolbar.setVisibility(visibility);
                    }
                }
            };
        return mToolbarController;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same rule as onPause: the dialog is kept only while a link tapped in its web view is in
        // progress.
        if (externalLinkStatus) {

        } else {
            dismissDialog();
        }
    }

    // Moves the close button to the start, centred vertically, for the phone layout of
    // initWithDossierOnTheStack.
    private void closeButtonToStart() {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mCloseButton.getLayoutParams();
        p.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        mCloseButton.setLayoutParams(p);
    }

    // Moves the close button to the end, centred vertically, in the phone layouts of the tag and
    // all-news toolbars.
    private void closeButtonToEnd() {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mCloseButton.getLayoutParams();
        p.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mCloseButton.setLayoutParams(p);
    }

    private void clearToolbarDrawables() {
        // Clears every relative compound drawable from the main title, including the topic icon.
        mToolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }


    @Override
    public void SuccessResponse(FrontPopupModel model, int onHandleArgument, String richHtmlText) {

        // An app message field other than "appMessage" counts as no popup: a pending link is
        // marked handled, and otherwise the carousel is shown. With a message, onHandleArgument
        // picks the step. Any value other than 0, 1 or 2 changes nothing.
        if (!model.getAppMesage().equals("appMessage")) {
            if (externalLink != null) {
                hideIndicator();
                updateExternalLinkUrl(null);
            } else {
                intentMainScreen();
            }

        } else if (onHandleArgument == 1) {
            // Step 1 asks the presenter for the rich HTML at the model's URL, passing 0 as the
            // next argument.
            hideIndicator();
            frontPopupPresenter.preApiGetRichHtmlText(model.getUrl(), 0);
        } else if (onHandleArgument == 0) {
            if (externalLink != null) {
                // Step 0 behaves like an answer without a message.
                hideIndicator();
                updateExternalLinkUrl(null);
            } else {
                intentMainScreen();
            }
        } else if (onHandleArgument == 2) {
            // Step 2 hides the indicator, reports the "AppMessage" screen and shows the popup with
            // the model's title, sur-title and HTML body.
            hideIndicator();
            FireBaseScreenNameTrack.trackWithScreenNameFirebase(this, "AppMessage");
            createCustomAlertDialog(model.getTitle(), model.getSurTitle(), model.getRichhtmlTextData());
        }


    }

    // Stores the language URI key and its numeric id together in the session.
    public void updateLanguguageSession(String languageUriSelection, int languageId) {
        sessionProvider.putAllLanguageSession(languageUriSelection, languageId);
    }

    public void checkSeenLanguage(String languageUri) {

        // Maps each known URI key to an id from 1 to 10; for example, "fre" stores id 3. Any other
        // key stores nothing.
        switch (languageUri) {
            case "ger":
                updateLanguguageSession(languageUri, 1);
                break;

            case "eng":
                updateLanguguageSession(languageUri, 2);
                break;

            case "fre":
                updateLanguguageSession(languageUri, 3);
                break;

            case "ita":
                updateLanguguageSession(languageUri, 4);
                break;

            case "spa":
                updateLanguguageSession(languageUri, 5);
                break;

            case "por":
                updateLanguguageSession(languageUri, 6);
                break;

            case "jpn":
                updateLanguguageSession(languageUri, 7);
                break;

            case "ara":
                updateLanguguageSession(languageUri, 8);
                break;

            case "chi":
                updateLanguguageSession(languageUri, 9);
                break;

            case "rus":
                updateLanguguageSession(languageUri, 10);
                break;
        }
    }

    // Handled like an answer without a message: with a pending link the item opened from it
    // stays, otherwise the carousel is shown; either way the indicator is hidden.
    @Override
    public void FailureResponse(String failureResponse) {
        if (externalLink != null) {
            hideIndicator();
            updateExternalLinkUrl(null);
        } else {
            intentMainScreen();
        }
    }

    // Builds and shows the popup dialog. The HTML body is loaded into a web view with JavaScript,
    // DOM storage and app cache turned on, and the title and sur-title are set into text views.
    // Its two buttons and its web view links decide what happens to the pending link.
    public void createCustomAlertDialog(String popRichHtmlTitle, String popRichHtmlSurTileMessage, String popRichHtmlBodyMessage) {
        dialog = new Dialog(MainNavigationActivity.this);
        dialog.setContentView(R.layout.popup_custom_boarding_page_alert);
        // The dialog cannot be cancelled by back or by an outside touch, so only its buttons or a
        // web view link close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Applies to the activity's own window: touches outside it no longer finish the activity.
        setFinishOnTouchOutside(false);
        final Window window = dialog.getWindow();
        // Full width, with height fitting the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ObservableWebView mWebView = (ObservableWebView) dialog.findViewById(R.id.popup_custom_alert_title_htmlbody_tv);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The app cache limit is 1024 * 1024 * 8 = 8,388,608 bytes.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // The configured base URL becomes the page's base, so relative links and resources in the
        // HTML resolve against it.
        mWebView.loadDataWithBaseURL(urlConfig.getBaseUrl(), popRichHtmlBodyMessage, "text/html", "utf-8", null);

        ImageView closepopImage = (ImageView) dialog.findViewById(R.id.popup_custom_alert_close_img);
        TextView readitLaterTextView = (TextView) dialog.findViewById(R.id.popup_custom_alert_readit_later_tv);
        // Only one build flavour replaces the read-later label; the others keep the label from the
        // layout.
        compareBuildVariantChageLangugaeReadLater(readitLaterTextView);
        readitLaterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read later with no link pending, null or empty, closes the popup and shows the
                // carousel; it leaves the indicator alone and stores no language. With a link
                // pending, it only marks the link handled, so the item opened from it stays.
                if (externalLink == null) {
                    dismissDialog();
                    intentMainScreenWithoutHideDialog();
                } else {
                    if (externalLink.equals("")) {
                        dismissDialog();
                        intentMainScreenWithoutHideDialog();
                    } else if (externalLink.isEmpty()) {
                        dismissDialog();
                        intentMainScreenWithoutHideDialog();
                    } else {

                        dismissDialog();
                        updateExternalLink(null);
                    }
                }

            }
        });

        closepopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Close does the same as read later, but it also stores the current language and,
                // when no link is pending, hides the indicator as it shows the carousel.
                if (externalLink == null) {
                    dismissDialog();
                    updateCurrentLanguageSesssion();
                    intentMainScreen();
                } else {

                    if (externalLink.equals("")) {
                        dismissDialog();
                        updateCurrentLanguageSesssion();
                        intentMainScreen();
                    } else if (externalLink.isEmpty()) {
                        dismissDialog();
                        updateCurrentLanguageSesssion();
                        intentMainScreen();
                    } else {
                        dismissDialog();
                        updateCurrentLanguageSesssion();
                        updateExternalLink(null);
                    }
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Set before the link is handled, so the pause that an opened browser causes keeps
                // the dialog, and the following onResume only clears the flag.
                updateExternalLinkStatus(true);
                if (link != null) {
                    // Clears the global resume flag so onResume is not left blocked when the user
                    // returns.
                    updateOnResumeState(false);
                    onWebViewLinkClicked(link);
                    // Returning true stops the web view from loading the link itself; a null link
                    // is left to the web view.
                    return true;
                }
                return false;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Created only when none exists, so several page starts, such as redirects, share
                // one loading dialog.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(MainNavigationActivity.this);
                    progressDialog.setMessage("");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Setting the field to null after dismissing lets the next page start create a
                    // fresh dialog.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // The view with the sur-title id receives the sur-title, and the view with the title id
        // receives the title.
        TextView popTitleTextView = (TextView) dialog.findViewById(R.id.popup_custom_alert_surtitle_tv);

        popTitleTextView.setText(popRichHtmlSurTileMessage);

        TextView popMessaageTextView = (TextView) dialog.findViewById(R.id.popup_custom_alert_title_tv);
        popMessaageTextView.setText(popRichHtmlTitle);
        // The dialog is shown only after its content, listeners and web view are set up.
        dialog.show();

    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever built or it is already hidden, so the lifecycle
        // methods can call it at any time.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void updateCurrentLanguageSesssion() {
        // Without a stored language URI key, "ger" is used, which stores id 1.
        if (sessionProvider.getLanguageUriSession() != null) {
            checkSeenLanguage(sessionProvider.getLanguageUriSession());
        } else {
            checkSeenLanguage("ger");
        }
    }

    public void intentMainScreenWithoutHideDialog() {
        // Shows the carousel without touching the loading indicator.
        getRouter().showCarouselWithCurrentNavigationItem();
    }

    public void intentMainScreen() {
        // Hides the loading indicator that initFrontPopupDialog showed, then shows the carousel.
        hideIndicator();
        getRouter().showCarouselWithCurrentNavigationItem();
    }

    // The current app language's uri key ("ger", "eng", ...) is stored first, so the popup
    // readers use it. The indicator shown here is hidden by SuccessResponse or FailureResponse.
    public void initFrontPopupDialog() {
        showIndicator();
        sessionProvider.putLanguageUriSession(App.get().getComponent().getSettingsRepository().getCurrentLanguage().toBlocking().first().getUriKey());
        frontPopupPresenter.preApiGetTitleSurTitleCallBack(sessionProvider.getLanguageUriSession(), 0);
    }

    // Read by onPause, onStop, onRestart and onResume to decide whether the popup dialog survives
    // and whether the start-up flow runs again.
    public void updateExternalLinkStatus(boolean linkStatus) {
        externalLinkStatus = linkStatus;
    }

    // Same effect as updateExternalLinkUrl; the popup buttons pass null to mark the pending link
    // handled.
    public void updateExternalLink(String link) {
        this.externalLink = link;
    }


    void onWebViewLinkClicked(String link) {

        // Links under the listed webservice prefixes open in the app: the popup closes, the
        // carousel shows, and the loaded item opens over it. Any other link goes to the external
        // browser, and the dialog stays.
        if (link.startsWith("http://portal.newsdesk.example/webservice/") || link.startsWith("https://portal.newsdesk.example/webservice/") || link.startsWith("http://edge.newsdesk.example/webservice/") || link.startsWith("https://edge.newsdesk.example/webservice/") || link.startsWith("http://portal.partnerdesk.example/webservice/") || link.startsWith("https://portal.partnerdesk.example/webservice/")) {
            dismissDialog();
            intentMainScreen();
            // Tells the analytics wrapper that the previous navigation was "ArticleDetails" before
            // the item opens.
            ZentaTixWrapper.getInstance().setPreviousNavigation("ArticleDetails");
            // Without take(1), every item the interactor emits opens in turn, and errors are
            // dropped; the subscription lasts until onDestroy ends the composite.
            Subscription mSubscribtion = mLoadLinkAndGetNavigationItemInteractor.asObservable(link)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(linkModel -> {
                        mMainNavigationRouter.showFromLink(linkModel, true);
                    }, throwable -> {
                    });
            mSubscriptions.add(mSubscribtion);
        } else {
            mMainNavigationRouter.showInExternalBrowser(link);
        }

    }


    public void updateOnResumeState(boolean status) {
        // Writes the static flag that makes onResume skip its whole flow; since the flag is
        // static, the value reaches every instance.
        GlobalConstant.onhandleResumeStatus = status;
    }


    void compareBuildVariantChageLangugaeReadLater(TextView textView) {
        // Only the "tvs" flavour changes the label, to the ITALIAN string; the "swi" flavour and
        // any other flavour keep the layout's label.
        if (BuildConfig.FLAVOR.equals("swi")) {

        } else if (BuildConfig.FLAVOR.equals("tvs")) {
            textView.setText(getResources().getString(R.string.ITALIAN));
        }
    }


    @Override
    public void onInstallReferrerSetupFinished(int i) {
        // On OK the referrer details are read, handed to handleReferrer, and the connection is
        // ended. Any other response code is only logged.
        switch (i) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    // Connection established.
                    Log.v("", "InstallReferrer conneceted");
                    // getInstallReferrer can throw RemoteException; if it does, the exception is
                    // printed, and endConnection below is not reached.
                    handleReferrer(mReferrerClient.getInstallReferrer());
                    mReferrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                Log.w("", "InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                Log.w("", "Unable to connect to the service");
                break;
            default:
                Log.w("", "responseCode not found.");
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    // Reads the referrer string, the referrer click time and the install begin time, both times in
    // seconds; any exception while reading is printed.
    void handleReferrer(ReferrerDetails response) {
        try {
            String referrer = response.getInstallReferrer();
            long clickTime = response.getReferrerClickTimestampSeconds();
            long appTime = response.getInstallBeginTimestampSeconds();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
