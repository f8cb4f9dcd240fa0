/*
 * Routes all navigation for a host that must be a MainNavigationActivity. It does this by
 * committing fragment transactions into three containers (main_navigation_content,
 * main_navigation_whole_window and the search overlay) or by starting other activities. Most entry
 * points build a NavigationItemUIModel from a UI model and choose the container and fragment from
 * its type. The router keeps the current navigation item, which drives the toolbar mode, along
 * with hand-tracked search visibility, the last search hit count, and a flag that marks that the
 * user left search for a result. saveState and restoreState carry the first three of these across
 * recreation, and back() reads and clears the flag.
 */
package ch.dorbero.mobilelite.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.articles.ArticlesFragment;
import ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsFragment;
import ch.dorbero.mobilelite.presentation.articles.details.BookmarkSuccessOverlayActivity;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.FullScreenGalleryFragment;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.GalleryActivity;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewDossierItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.EditorialTagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModelWithoutCss;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.CarouselFragment;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.AuxActivity;
import ch.dorbero.mobilelite.presentation.common.BaseRouter;
import ch.dorbero.mobilelite.presentation.common.ToolbarController;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsFragment;
import ch.dorbero.mobilelite.presentation.feed.FeedFragment;
import ch.dorbero.mobilelite.presentation.menu.MenuFragment;
import ch.dorbero.mobilelite.presentation.newsincourse.AllNewsInCourseFragment;
import ch.dorbero.mobilelite.presentation.search.SearchFragment;
import ch.dorbero.mobilelite.presentation.search.SearchResultsFragment;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.ixlemex.android.lifecycle.Lifecycle;

import java.util.Locale;

import org.parceler.Parcels;

/**
 * getActivity and getFragmentManager are not declared here and come from BaseRouter. Every
 * transaction below runs on that manager.
 */
public class MainNavigationRouter extends BaseRouter implements Lifecycle {

    /**
     * These Bundle keys tie saveState to restoreState, so both must keep using the same strings.
     */
    private static final String CURRENT_NAVIGATION_ITEM = "current_navigation_item";
    private static final String SEARCH_VISIBILITY = "search_visibility";
    private static final String SEARCH_RESULTS_COUNT = "search_results_count";
    /**
     * Every carousel replace uses this tag, so that setCurrentNavigationItemFromMenu can find the
     * live carousel with findFragmentByTag.
     */
    private static final String TAG_CAROUSEL = "tag_carousel";

    private ToolbarController mToolbarController;
    /**
     * This stays null until something sets it. getCurrentNavigationUIModel fills it lazily with
     * the front item, and showCarouselWithCurrentNavigationItem treats null as a request for the
     * default carousel.
     */
    private NavigationItemUIModel mNavigationItemUIModel;
    /**
     * This is tracked by hand rather than read from the fragment manager. startSearch and
     * showSearch set it true, and closeSearch and hideSearch set it false.
     */
    private boolean mIsSearchVisible = false;
    /**
     * This holds the total hits of the last search. restoreState only rebuilds the results toolbar
     * when it is above zero.
     */
    private int mSearchResultsCount;
    /**
     * This is set when the user leaves search for a tag or a result. The next back() then reopens
     * the search overlay instead of closing search, and back() clears the flag again.
     */
    private boolean mEnableSearch = false;

    MainNavigationRouter(FragmentActivity activity, ToolbarController toolbarController) {
        super(activity);
        mToolbarController = toolbarController;
    }

    /**
     * back() works in two phases: it first fixes the search and toolbar state, then undoes one
     * navigation step. For example, after showSearchResultsDetails the flag is true, so the
     * overlay and search box come back, the main toolbar hides, and the flag is cleared before the
     * details entry is popped. Without the flag, closeSearch removes the search fragment and hides
     * the keyboard on every plain back.
     */
    public void back() {
        if (mEnableSearch) {
            showSearch();
            mToolbarController.setSearchVisibility(View.VISIBLE);
            mToolbarController.setVisibility(View.GONE);
            mEnableSearch = false;
        } else {
            closeSearch();
            mToolbarController.setSearchVisibility(View.GONE);
            mToolbarController.setVisibility(View.VISIBLE);
        }

        // The count is read before popping, and popBackStack only enqueues the pop. With an empty
        // stack there is nothing to undo, so the activity finishes.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Every Lifecycle callback in this class is empty. The router's state moves only through
     * saveState and restoreState.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onPostResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The front item is created once and stored, so later calls and saveState see the same
     * instance.
     */
    public NavigationItemUIModel getCurrentNavigationUIModel() {
        if (mNavigationItemUIModel == null) {
            mNavigationItemUIModel = NavigationItemUIModel.newFrontInstance();
        }
        return mNavigationItemUIModel;
    }

    public void navigateToTag(TagUiModel tag) {
        // This looks at the whole-window container. Only the editorial branch below uses the
        // result.
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.main_navigation_whole_window);
        boolean isCurrentFragmentDetailsFragment = currentFragment instanceof ArticleDetailsFragment
                && currentFragment.isAdded();

        // SubjectTagUiModelWithoutCss is tested before SubjectTagUiModel. A tag matching both
        // therefore gets TAG_TYPE, not ARTICLES_TYPE; swapping the branches changes that. Tags
        // matching no branch open nothing.
        if(tag instanceof SubjectTagUiModelWithoutCss) {
            // A subject tag without CSS opens a feed typed TAG_TYPE that covers the whole window.
            Fragment feedFragment = FeedFragment.newInstance(new NavigationItemUIModel(NavigationItemUIModel.TAG_TYPE, null,
                    tag.getUrl(), tag.getTitle(), null));

            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            // The direction comes from the default locale. In LTR the app's slide_in_right enters
            // and the platform's slide_out_right plays on pop; RTL mirrors this. Exit and
            // pop-enter are 0, so the fragment underneath does not animate.
            boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_LTR);

            if (isLayoutLtr) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
            } else {
                transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
            }

            // Adding to the back stack lets back() pop this feed and reveal what it replaced.
            transaction.replace(R.id.main_navigation_whole_window, feedFragment)
                    .addToBackStack(null);

            transaction.commit();
        }
        else if (tag instanceof EditorialTagUiModel) {
            // An editorial tag opens dossier details typed DOSSIER_ON_THE_STACK_TYPE in the
            // content container, not the whole window.
            Fragment dosserDetailsFragment = DossierDetailsFragment.newInstance(new NavigationItemUIModel(NavigationItemUIModel.DOSSIER_ON_THE_STACK_TYPE, null,
                    tag.getUrl(), tag.getTitle(), null));

            FragmentTransaction transaction = getFragmentManager().beginTransaction()
                    .replace(R.id.main_navigation_content, dosserDetailsFragment)
                    .addToBackStack(null);

            // Open article details are removed in the same transaction, so one back press undoes
            // both the removal and the replace.
            if (isCurrentFragmentDetailsFragment) {
                transaction.remove(currentFragment);
            }

            transaction.commit();


        } else if (tag instanceof SubjectTagUiModel) {
            // This branch matches the first one except that the feed is typed ARTICLES_TYPE.
            Fragment feedFragment = FeedFragment.newInstance(new NavigationItemUIModel(NavigationItemUIModel.ARTICLES_TYPE, null,
                    tag.getUrl(), tag.getTitle(), null));

            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_LTR);

            if (isLayoutLtr) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
            } else {
                transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
            }

            transaction.replace(R.id.main_navigation_whole_window, feedFragment)
                    .addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * The flag is set first so that the next back() from the tag feed reopens search.
     */
    public void navigateToTagFromSearch(TagUiModel tag) {
        mEnableSearch = true;

        // The search box hides and the main toolbar shows while the tag feed is on screen.
        mToolbarController.setSearchVisibility(View.GONE);
        mToolbarController.setVisibility(View.VISIBLE);

        // hideSearch only hides the overlay through the activity. The search fragment stays in its
        // container for back() to show again.
        hideSearch();
        navigateToTag(tag);
    }

    @Override
    public void showDataUsage(boolean isFlow) {
        // In the flow case the data usage screen is pushed over the whole window with a back-stack
        // entry. Otherwise it opens in AuxActivity under the "screen_key_data_usage" key.
        if (isFlow) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_navigation_whole_window, DataUsageFragment.getInstance(true))
                    .addToBackStack(null)
                    .commit();
        } else {
            AuxActivity.startAuxWithScreenKey(getActivity(), "screen_key_data_usage", false);
        }
    }

    /**
     * The fresh carousel replaces the content without a back-stack entry, so it becomes the root
     * screen. Any exception from creating or committing it is caught and dropped, so the caller
     * gets no signal if nothing was shown.
     */
    void showCarousel() {
        try {
        Fragment carouselFragment = CarouselFragment.newInstance();

        getFragmentManager().beginTransaction()
                .replace(R.id.main_navigation_content, carouselFragment, TAG_CAROUSEL)
                .commit();
        } catch (Exception ignored) {}
    }

    void showCarouselWithCurrentNavigationItem() {
        // A null name with POP_BACK_STACK_INCLUSIVE clears every back-stack entry before the
        // carousel is rebuilt at the root.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        if (mNavigationItemUIModel == null) {    // no current item, show the default carousel
            showCarousel();
        } else {
            try {
            // The carousel starts on the current item. As in showCarousel, exceptions here are
            // swallowed.
            Fragment carouselFragment = CarouselFragment.newInstance(mNavigationItemUIModel);
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_navigation_content, carouselFragment, TAG_CAROUSEL)
                    .commit();
            } catch (Exception ignored) {}
        }
    }

    /**
     * The menu uses add rather than replace, so the fragment underneath stays attached and one
     * back press removes only the menu.
     */
    void showMenu() {
        Fragment menuFragment = MenuFragment.newInstance();

        getFragmentManager().beginTransaction()
                .add(R.id.main_navigation_whole_window, menuFragment)
                .addToBackStack(null)
                .commit();
    }

    void showProfile() {
        AccountActivity.startActivity(getActivity());
    }

    /**
     * There are three cases. A visible search closes. A search hidden because the user opened a
     * result or tag from it goes through back(), which reopens the overlay and pops that screen.
     * Otherwise a new search starts.
     */
    void toggleSearch() {
        if (isSearchVisible()) {
            closeSearch();
        } else {
            if (mEnableSearch) {
                back();
            } else {
                startSearch();
            }
        }
    }

    /**
     * An existing search fragment in the overlay container is reused, and a new one is added only
     * when none is there. It never goes on the back stack, so closeSearch has to remove it
     * explicitly.
     */
    public void startSearch() {
        Fragment searchFragment = getFragmentManager().findFragmentById(R.id.main_navigation_search_overlay);

        if (searchFragment == null) {
            searchFragment = SearchFragment.newInstance();
            getFragmentManager().beginTransaction()
                    .add(R.id.main_navigation_search_overlay, searchFragment)
                    .commit();
        }

        mIsSearchVisible = true;
    }

    public void closeSearch() {
        // showSearch sets the flag true and shows the overlay. The final assignment below sets it
        // back to false, so closeSearch always ends with search marked hidden.
        showSearch();
        Fragment searchFragment = getFragmentManager().findFragmentById(R.id.main_navigation_search_overlay);
        if (searchFragment != null) {
            getFragmentManager().beginTransaction()
                    .remove(searchFragment)
                    .commit();
        }

        ((MainNavigationActivity) getActivity()).hideKeyboard();

        mIsSearchVisible = false;
    }

    /**
     * This and hideSearch only toggle the overlay through the activity and update the flag. They
     * never add or remove the search fragment.
     */
    public void showSearch() {
        ((MainNavigationActivity) getActivity()).showSearchOverlay();

        mIsSearchVisible = true;
    }

    public void hideSearch() {
        ((MainNavigationActivity) getActivity()).hideSearchOverlay();
        mIsSearchVisible = false;
    }

    private boolean isSearchVisible() {
        return mIsSearchVisible;
    }

    /**
     * A longform item always opens in the external browser, even when it is also a dossier or live
     * blog variant, because that check returns before any fragment is built. Otherwise dossier and
     * live blog items get DOSSIER_ON_THE_STACK_TYPE and go into main_navigation_content. All other
     * items get ARTICLES_TYPE and go into main_navigation_whole_window.
     */
    public void showDetails(ArticleItemUiModel articleItemUiModel) {
        // A URL for which StringUtils.isEmpty is true leads to no navigation at all.
        if (!validateUrl(articleItemUiModel.getUrl())) {
            return;
        }

        boolean isDossierChild = articleItemUiModel.isLayoutVariantDossier() || articleItemUiModel.isLayoutVariantLiveBlog();
        int navigationItemType = isDossierChild ? NavigationItemUIModel.DOSSIER_ON_THE_STACK_TYPE : (articleItemUiModel.isLayoutVariantLongform() ? NavigationItemUIModel.LONGFORM_TYPE : NavigationItemUIModel.ARTICLES_TYPE);

        if (articleItemUiModel.isLayoutVariantLongform()) {
            // The canonical URL is preferred, and the plain URL is used only when the canonical
            // one is null.
            if (articleItemUiModel.getCanonicalUrl() == null) {
                showInExternalBrowser(articleItemUiModel.getUrl());
            } else {
                showInExternalBrowser(articleItemUiModel.getCanonicalUrl());
            }

            return;
        }

        // The item id is carried along so the details screen can identify the article as well as
        // its URL.
        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                navigationItemType,
                null,
                articleItemUiModel.getUrl(),
                articleItemUiModel.getTitle(),
                articleItemUiModel.getId()
        );

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_LTR);

        if (isLayoutLtr) {
            transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        }

        // For example, a live blog item has isDossierChild true and opens DossierDetailsFragment
        // in the content container, while a plain article opens ArticleDetailsFragment in the
        // whole window. Both paths add a back-stack entry.
        transaction.replace(isDossierChild ? R.id.main_navigation_content : R.id.main_navigation_whole_window,
                isDossierChild ? DossierDetailsFragment.newInstance(navigationItemUIModel) :
                        ArticleDetailsFragment.newInstance(navigationItemUIModel))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The flag is set before showDetails runs. It stays set even when showDetails returns early
     * for an empty URL.
     */
    public void showSearchResultsDetails(ArticleItemUiModel articleItemUiModel) {
        mEnableSearch = true;
        showDetails(articleItemUiModel);
    }

    /**
     * This overload delegates with showCommentsOnStart false.
     */
    public void showFromLink(final NavigationItemUIModel navigationItemUIModel, boolean addToBackStack) {
        showFromLink(navigationItemUIModel, addToBackStack, false);
    }

    /**
     * The first matching type check wins, and an item that matches none commits nothing. Whether a
     * back-stack entry is added follows addToBackStack in every branch except the dossier one.
     * isDetailsOnTop is computed once up front for the tag and dossier branches.
     */
    public void showFromLink(final NavigationItemUIModel navigationItemUIModel, boolean addToBackStack, boolean showCommentsOnStart) {
        if (!validateUrl(navigationItemUIModel.getUrl())) {
            return;
        }

        final Fragment currentFragment = getFragmentManager().findFragmentById(R.id.main_navigation_whole_window);
        final boolean isDetailsOnTop = currentFragment instanceof ArticleDetailsFragment
                && currentFragment.isAdded();

        if (navigationItemUIModel.isArticleDeatils()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_LTR);

            if (isLayoutLtr) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
            } else {
                transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
            }

            // showCommentsOnStart is passed only to the article details fragment.
            transaction.replace(R.id.main_navigation_whole_window, ArticleDetailsFragment.newInstance(navigationItemUIModel, showCommentsOnStart));
            // Without a back-stack entry this replace cannot be undone. back() then pops an
            // earlier entry or finishes the activity.
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        } else if (navigationItemUIModel.isTag()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            // As in navigateToTag, removing the details in the same transaction lets one pop
            // restore them.
            if (isDetailsOnTop) {
                transaction.remove(currentFragment);
            }

            // Tags reached through a link open ArticlesFragment in the content container, while
            // navigateToTag opens FeedFragment in the whole window.
            transaction.replace(R.id.main_navigation_content, ArticlesFragment.newInstance(navigationItemUIModel));
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        } else if (navigationItemUIModel.isDossierOnTheStack()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            if (isDetailsOnTop) {
                transaction.remove(currentFragment);
            }

            // This branch adds a back-stack entry whatever addToBackStack says.
            transaction.replace(R.id.main_navigation_content, DossierDetailsFragment.newInstance(navigationItemUIModel))
                    .addToBackStack(null);

            transaction.commit();
        } else if (navigationItemUIModel.isArticlesType()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_LTR);

            if (isLayoutLtr) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
            } else {
                transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
            }

            // An articles-type link opens a feed that covers the whole window.
            transaction.replace(R.id.main_navigation_whole_window, FeedFragment.newInstance(navigationItemUIModel));

            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }
    }

    public void showDetails(InFocusPreviewArticleItemUiModel articleItemUiModel) {
        if (!validateUrl(articleItemUiModel.getUrl())) {
            return;
        }

        // In-focus articles are always typed ARTICLES_TYPE, and their title comes from the preview
        // title.
        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                NavigationItemUIModel.ARTICLES_TYPE,
                null,
                articleItemUiModel.getUrl(),
                articleItemUiModel.getPreviewTitle(),
                articleItemUiModel.getId()
        );

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_LTR);

        if (isLayoutLtr) {
            transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        }

        // This uses add rather than replace, so the previous whole-window fragment stays attached
        // under the details until back pops them.
        transaction.add(R.id.main_navigation_whole_window, ArticleDetailsFragment.newInstance(navigationItemUIModel))
                .addToBackStack(null)
                .commit();
    }

    public void showDossier(InFocusPreviewDossierItemUiModel dossierItemUiModel) {
        if (!validateUrl(dossierItemUiModel.getUrl())) {
            return;
        }

        // The dossier preview text serves as the title. Unlike the DossierPreview overload,
        // nothing in the whole window is removed.
        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                NavigationItemUIModel.DOSSIER_ON_THE_STACK_TYPE,
                null,
                dossierItemUiModel.getUrl(),
                dossierItemUiModel.getDossierPreviewText(),
                dossierItemUiModel.getId()
        );

        getFragmentManager().beginTransaction()
                .replace(R.id.main_navigation_content, DossierDetailsFragment.newInstance(navigationItemUIModel))
                .addToBackStack(null)
                .commit();
    }

    public void showDossier(DossierPreview dossierPreview) {
        if (!validateUrl(dossierPreview.getUrl())) {
            return;
        }

        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                NavigationItemUIModel.DOSSIER_ON_THE_STACK_TYPE,
                null,
                dossierPreview.getUrl(),
                dossierPreview.getTitle(),
                dossierPreview.getId()
        );
        // Any fragment in the whole window is removed below, not only article details, and the
        // back-stack entry restores it on pop.
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.main_navigation_whole_window);

        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.main_navigation_content, DossierDetailsFragment.newInstance(navigationItemUIModel));

        if (currentFragment != null) {
            transaction.remove(currentFragment);
        }

        transaction.addToBackStack(null)
                .commit();
    }

    /**
     * This parameter type shares its simple name with the imported ArticleItemUiModel, which is
     * why it is written fully qualified. The details are added over the whole window as in the
     * in-focus case.
     */
    public void navigateToArticleFromDossier(ch.dorbero.mobilelite.presentation.dossiers.details.model.ArticleItemUiModel articleItemUiModel) {
        if (!validateUrl(articleItemUiModel.getUrl())) {
            return;
        }

        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                NavigationItemUIModel.ARTICLES_TYPE,
                null,
                articleItemUiModel.getUrl(),
                articleItemUiModel.getTitle(),
                articleItemUiModel.getId()
        );

        getFragmentManager().beginTransaction()
                .add(R.id.main_navigation_whole_window, ArticleDetailsFragment.newInstance(navigationItemUIModel))
                .addToBackStack(null)
                .commit();
    }

    public void showDetailsFromNewsItem(NewsInCourseNewsItemUiModel newsInCourseNewsItemUiModel) {
        if (!validateUrl(newsInCourseNewsItemUiModel.getUrl())) {
            return;
        }

        // The isEmpty check runs before equals. An empty type, or any type other than
        // FeedUtils.ARTICLE_TYPE_TICKER, gives ARTICLES_TYPE; a ticker gives TICKER_TYPE.
        boolean isTicker = !StringUtils.isEmpty(newsInCourseNewsItemUiModel.getType())
                && newsInCourseNewsItemUiModel.getType().equals(FeedUtils.ARTICLE_TYPE_TICKER);

        // For example, a ticker item becomes TICKER_TYPE, and the details fragment receives that
        // type.
        int itemType = isTicker ? NavigationItemUIModel.TICKER_TYPE : NavigationItemUIModel.ARTICLES_TYPE;

        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                itemType,
                null,
                newsInCourseNewsItemUiModel.getUrl(),
                newsInCourseNewsItemUiModel.getTitle(),
                newsInCourseNewsItemUiModel.getId()
        );

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        boolean isLayoutLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_LTR);

        if (isLayoutLtr) {
            transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, android.R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        }

        // Like the other news details, this is added over the whole window with a back-stack
        // entry.
        transaction.add(R.id.main_navigation_whole_window, ArticleDetailsFragment.newInstance(navigationItemUIModel))
                .addToBackStack(null)
                .commit();
    }

    /**
     * This takes no URL, so there is no validation. The navigation item carries only
     * ALL_NEWS_IN_COURSE_TYPE, and the list comes from the model argument.
     */
    public void showMoreNewsInCourse(NewsInCourseItemUiModel model) {
        NavigationItemUIModel navigationItemUIModel = new NavigationItemUIModel(
                NavigationItemUIModel.ALL_NEWS_IN_COURSE_TYPE,
                null,
                null,
                null,
                null
        );

        // The news-in-course list replaces the content container and can be popped with back.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_navigation_content, AllNewsInCourseFragment.newInstance(model, navigationItemUIModel))
                .addToBackStack(null)
                .commit();
    }

    /**
     * This stores the item and then picks the toolbar mode. The checks run in order: front, tag,
     * dossier on the stack, all news. Anything else, such as an ARTICLES_TYPE item, gets the
     * regular carousel toolbar with its title. A null argument throws a NullPointerException at
     * isFront.
     */
    public void updateCurrentNavigationItem(NavigationItemUIModel navigationItemUIModel) {
        mNavigationItemUIModel = navigationItemUIModel;
        if (mNavigationItemUIModel.isFront()) {
            mToolbarController.initFrontCarousel();
        } else if (mNavigationItemUIModel.isTag()) {
            mToolbarController.initWithTag(mNavigationItemUIModel.getTitle());
        } else if (mNavigationItemUIModel.isDossierOnTheStack()) {
            mToolbarController.initWithDossierOnTheStack(mNavigationItemUIModel.getTitle());
        } else if (mNavigationItemUIModel.isAllNewsInCourse()) {
            mToolbarController.initWithAllNewsInCourse();
        } else {
            mToolbarController.initRegularCarousel(mNavigationItemUIModel.getTitle());
        }
    }

    /**
     * The toolbar is updated first, and the carousel is looked up before any pop because pops are
     * only enqueued.
     */
    public void setCurrentNavigationItemFromMenu(NavigationItemUIModel navigationItemUIModel) {
        updateCurrentNavigationItem(navigationItemUIModel);

        Fragment carouselFragment = getFragmentManager().findFragmentByTag(TAG_CAROUSEL);

        getFragmentManager().popBackStack();

        // When a carousel is live, a second entry is popped and that carousel switches to the new
        // item in place. Otherwise the whole stack is cleared and a new tagged carousel replaces
        // the content.
        if (carouselFragment != null && carouselFragment.isAdded()) {
            getFragmentManager().popBackStack();
            ((CarouselFragment)carouselFragment).updateNavigationItem(mNavigationItemUIModel);
        } else {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_navigation_content, CarouselFragment.newInstance(mNavigationItemUIModel), TAG_CAROUSEL)
                    .commit();
        }
    }

    public void showInExternalBrowser(String url) {
        // The URL is handed to whatever activity handles ACTION_VIEW for that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getActivity().startActivity(intent);
    }

    public void showGalleryFullscreen(GalleryUiModel model) {
        getActivity().startActivity(GalleryActivity.getIntent(getActivity(), model));
    }

    /**
     * The gallery activity opens unless the content container already shows a visible
     * FullScreenGalleryFragment. An empty container counts as not showing one.
     */
    public void openGalleryFullScreenFirstTime(GalleryUiModel model) {
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.main_navigation_content);
        if (!(currentFragment instanceof FullScreenGalleryFragment) ||
                !currentFragment.isVisible()) {
            showGalleryFullscreen(model);
        }
    }

    public void showArticlesSearchResults(@NonNull SearchResultsModel resultsModel, @NonNull String query) {
        // The hit count is kept so that saveState can preserve the results toolbar.
        mSearchResultsCount = resultsModel.getTotalHits();
        mToolbarController.initWithSearchResults(mSearchResultsCount);

        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.main_navigation_content);
        Fragment newFragment = SearchResultsFragment.newInstance(resultsModel, query);

        // An existing results fragment is updated in place, so repeated searches add no new
        // back-stack entries. Only the first results screen is added with an entry.
        if (currentFragment instanceof SearchResultsFragment) {
            ((SearchResultsFragment) currentFragment).updateQuery(resultsModel, query);
        } else {
            getFragmentManager().beginTransaction()
                    .add(R.id.main_navigation_content, newFragment)
                    .addToBackStack(null)
                    .commit();
        }

        ((MainNavigationActivity) getActivity()).hideKeyboard();
    }

    public void closeSearchResults() {
        // closeSearch removes the search fragment. back() then sets the toolbar from mEnableSearch
        // and pops the results entry.
        closeSearch();
        back();
    }

    public void showBookmarkSuccessOverlay() {
        BookmarkSuccessOverlayActivity.showActivity(getActivity());
    }

    public void setTitleCaps(boolean caps) {
        mToolbarController.setTitleCaps(caps);
    }

    /**
     * mEnableSearch is not saved, so after recreation it starts false.
     */
    @Override
    public void saveState(Bundle outState) {
        outState.putParcelable(CURRENT_NAVIGATION_ITEM, Parcels.wrap(mNavigationItemUIModel));
        outState.putBoolean(SEARCH_VISIBILITY, mIsSearchVisible);
        outState.putInt(SEARCH_RESULTS_COUNT, mSearchResultsCount);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A null bundle, as on a first start, leaves every field at its default.
        if (savedInstanceState != null) {
            mNavigationItemUIModel = Parcels.unwrap(savedInstanceState.getParcelable(CURRENT_NAVIGATION_ITEM));
            mIsSearchVisible = savedInstanceState.getBoolean(SEARCH_VISIBILITY);
            mSearchResultsCount = savedInstanceState.getInt(SEARCH_RESULTS_COUNT);

            // The search results toolbar wins only when search was visible and had hits. For
            // example, visible search with a count of 0 falls through to the navigation item, and
            // if that is null as well the toolbar is left untouched.
            if (mIsSearchVisible && mSearchResultsCount > 0) {
                mToolbarController.initWithSearchResults(mSearchResultsCount);
            } else if (mNavigationItemUIModel != null) {
                updateCurrentNavigationItem(mNavigationItemUIModel);
            }
        }
    }

    /**
     * Every URL-based navigation goes through this check. It fails only for what
     * StringUtils.isEmpty reports as empty.
     */
    private boolean validateUrl(String url) {
        return !StringUtils.isEmpty(url);
    }

    /**
     * The close and continue buttons both go back, with the same search handling as back().
     */
    @Override
    public void onCloseButtonEvent() {
        back();
    }

    @Override
    public void onContinueButtonEvent() {
        back();
    }

    /**
     * A data usage click always takes the AuxActivity path, never the in-flow fragment.
     */
    @Override
    public void onShowDataUsageClicked() {
        showDataUsage(false);
    }
}
