/*
 * Shows navigation items in a ViewPager that seems to loop without end, with dot, title and index
 * overlays that slide in on each page change and slide out two seconds later. The presenter,
 * attached in onViewCreated, delivers the items through init. Virtual pager positions and list
 * indices are converted by offsetting with half of CarouselPagerAdapter.LOOPS_COUNT, the same 500
 * the adapter subtracts as SKIP_ITEMS. mCurrentPageIndex and mNavigationItemUIModel hold the
 * current selection, survive recreation through saved state, and are refreshed by initPosition on
 * each selection.
 */
package ch.dorbero.mobilelite.presentation.carousel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.EmptyWidget;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.utils.analytics.Analytics;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@AutoInjector(MainNavigationActivity.class)
public class CarouselFragment extends IndicatorFragment implements CarouselView {

    /**
     * Bundle keys: the first carries the item given to newInstance, the other two carry the state
     * written in onSaveInstanceState.
     */
    private static final String ARG_INITIAL_NAVIGAITON_ITEM = "arg_initial_navigation_item";
    private static final String CURRENT_PAGE_INDEX = "currentPageIndex";
    private static final String CURRENT_NAVIGATION = "current_navigation";

    /**
     * Package-private so that the members injector in this package can assign it directly.
     */
    @Inject
    CarouselPresenter mCarouselPresenter;

    private ViewPager mViewPager;
    private CarouselPagerAdapter mCarouselPagerAdapter;
    private LinearLayout mOverlayCircleIndicator;
    private TextView mOverlayTitleIndicator;
    private TextView mOverlayIndexIndicator;
    private FrameLayout mCarouselOverlayContainer;
    private EmptyWidget mEmptyWidget;

    /**
     * A single thread for the overlay hide timer; it lives as long as the fragment, not just its
     * view, and is shut down in onDestroy.
     */
    private ExecutorService mAnimationExecutor = Executors.newSingleThreadExecutor();
    /**
     * The pending overlay hide; it is cancelled before a new one is scheduled and when the view is
     * destroyed.
     */
    private Subscription mAnimationCompletableSubscription;
    private List<ImageView> mDots;
    /**
     * An index into the item list, from 0 to size minus 1, not a pager position; translateIndex
     * converts it.
     */
    private int mCurrentPageIndex;
    private boolean mIsTablet;
    /**
     * Extra distance the overlay travels beyond its own height when it slides.
     */
    private int mCarouselOverlayVerticalMargin;
    private NavigationItemUIModel mNavigationItemUIModel;
    private List<NavigationItemUIModel> mNavigationItemUIModels;

    public static CarouselFragment newInstance() {
        return new CarouselFragment();
    }

    /**
     * The item is wrapped with Parceler so that onCreate can unwrap it and init can open the
     * carousel on it.
     */
    public static CarouselFragment newInstance(NavigationItemUIModel initialNavigationItem) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INITIAL_NAVIGAITON_ITEM, Parcels.wrap(initialNavigationItem));
        CarouselFragment carouselFragment = new CarouselFragment();
        carouselFragment.setArguments(args);
        return carouselFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh start; after recreation the saved item below wins, so
        // a later page choice is kept.
        if (savedInstanceState == null && getArguments() != null) {
            Parcelable parcelable = getArguments().getParcelable(ARG_INITIAL_NAVIGAITON_ITEM);
            if (parcelable != null) {
                mNavigationItemUIModel = Parcels.unwrap(parcelable);
            }
        }
        if (savedInstanceState != null) {
            mNavigationItemUIModel = Parcels
                    .unwrap(savedInstanceState.getParcelable(CURRENT_NAVIGATION));
        }
        mCurrentPageIndex =
                savedInstanceState == null ? 0 : savedInstanceState.getInt(CURRENT_PAGE_INDEX);
        getComponent(MainNavigationActivityComponent.class).inject(this);
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
        // Tablets slide the overlay in from below and phones from above, so each uses the margin
        // on its own side.
        mCarouselOverlayVerticalMargin = mIsTablet
                ? getResources().getDimensionPixelOffset(R.dimen.carousel_overlay_margin_bottom)
                : getResources().getDimensionPixelOffset(R.dimen.carousel_overlay_margin_top);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carousel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) view.findViewById(R.id.carousel_vp);
        mCarouselPresenter.attachView(this);
        mCarouselPagerAdapter = new CarouselPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mCarouselPagerAdapter);

        mOverlayCircleIndicator = (LinearLayout) view
                .findViewById(R.id.carousel_navigation_overlay_circle_indicator);
        mOverlayTitleIndicator = (TextView) view
                .findViewById(R.id.carousel_navigation_overlay_current_screen_title_indicator);
        mOverlayIndexIndicator = (TextView) view
                .findViewById(R.id.carousel_navigation_overlay_current_screen_index_indicator);
        mCarouselOverlayContainer = (FrameLayout) view
                .findViewById(R.id.carousel_navigation_overlay_container);

        mEmptyWidget = (EmptyWidget) view.findViewById(R.id.carousel_empty);
        // The empty view reports its events to the presenter, which acts as its listener.
        mEmptyWidget.setListener(mCarouselPresenter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_PAGE_INDEX, mCurrentPageIndex);
        outState.putParcelable(CURRENT_NAVIGATION, Parcels.wrap(mNavigationItemUIModel));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending hide so that it cannot animate the overlay after the view is gone.
        if (mAnimationCompletableSubscription != null) {
            mAnimationCompletableSubscription.unsubscribe();
            mAnimationCompletableSubscription = null;
        }
        mCarouselPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Done here rather than in onDestroyView because the fragment creates the executor once
        // and reuses it when the view is recreated.
        mAnimationExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * An empty list shows the error view, sets the adapter to zero pages and returns before any
     * dots, selection or listener are set up.
     */
    @Override
    public void init(List<NavigationItemUIModel> navigationItemUIModels) {
        if (navigationItemUIModels.size() == 0) {
            showError();
        } else {
            hideError();
        }
        mNavigationItemUIModels = navigationItemUIModels;
        // In right-to-left locales the list is reversed in place, which also reorders the caller's
        // list, and the start index moves to the last position, where the first item now sits.
        if (!isRTL()) {
            mCarouselPagerAdapter.updateItems(navigationItemUIModels);
        } else {
            Collections.reverse(navigationItemUIModels);
            mCarouselPagerAdapter.updateItems(navigationItemUIModels);
            mCurrentPageIndex = navigationItemUIModels.size() - 1;
        }
        if (navigationItemUIModels.size() == 0) {
            // nothing to page through, only the error view is shown
            return;
        }
        // An item from the arguments, saved state or updateNavigationItem overrides the start
        // index if it is found in the list.
        if (mNavigationItemUIModel != null) {
            updateNavigationItemIndexInternal();
        }
        addDots(navigationItemUIModels.size());
        // Example: index 1 of 3 items gives pager position 501, which the adapter maps back to
        // item 1.
        final int finalCurrentPageIndex = translateIndex(mCurrentPageIndex, navigationItemUIModels.size());
        mViewPager.setCurrentItem(finalCurrentPageIndex, false);
        // The listener is added after this first jump, so the first selection is applied here by a
        // direct call.
        initPosition(finalCurrentPageIndex, navigationItemUIModels);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initPosition(position, navigationItemUIModels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showError() {
        mEmptyWidget.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        mEmptyWidget.setVisibility(View.GONE);
    }

    /**
     * Needs init to have stored the list first; before that, mNavigationItemUIModels is null.
     */
    public void updateNavigationItem(NavigationItemUIModel navigationItemUIModel) {
        mNavigationItemUIModel = navigationItemUIModel;
        updateNavigationItemIndexInternal();
    }

    /**
     * Finds the first entry equal to the stored item by linear search; if none matches, the index
     * and the pager stay as they were.
     */
    void updateNavigationItemIndexInternal() {
        if (mNavigationItemUIModel != null) {
            int index = 0;
            for (NavigationItemUIModel model : mNavigationItemUIModels) {
                if(NavigationItemUIModel.areItemsEqual(mNavigationItemUIModel, model))
                    break;
                index++;
            }
            if (index == mNavigationItemUIModels.size()) {
                return;
            }
            mCurrentPageIndex = index;
            final int finalCurrentPageIndex = translateIndex(mCurrentPageIndex, mNavigationItemUIModels.size());
            // Jumps without animation; if the page actually changes, the listener added in init
            // runs initPosition.
            mViewPager.setCurrentItem(finalCurrentPageIndex, false);
        }
    }

    /**
     * Each dot starts unselected, with half the indicator spacing on each side, so neighbouring
     * dots sit one full spacing apart.
     */
    public void addDots(int length) {
        mDots = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            Drawable drawable = getResources()
                    .getDrawable(R.drawable.pager_dot_not_selected);
            dot.setImageDrawable(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(
                    (int) (getResources().getDimension(R.dimen.carousel_pager_indicator_space) / 2f));
            params.setMarginEnd(
                    (int) (getResources().getDimension(R.dimen.carousel_pager_indicator_space) / 2f));
            mOverlayCircleIndicator.addView(dot, params);
            mDots.add(dot);
        }
    }

    /**
     * In right-to-left locales dot i stands for item length minus 1 minus i, so with 4 items and
     * index 0 the fourth dot is selected.
     */
    public void selectDot(int currentIndex, int length) {
        Resources res = getResources();
        for (int i = 0; i < length; i++) {
            Drawable drawable;
            //invert indexes in case rtl configuration
            if (isRTL()) {
                int tempIndex = length - 1 - i;
                drawable = tempIndex == currentIndex
                        ? res.getDrawable(R.drawable.pager_dot_selected)
                        : res.getDrawable(R.drawable.pager_dot_not_selected);
            } else {
                drawable = i == currentIndex
                        ? res.getDrawable(R.drawable.pager_dot_selected)
                        : res.getDrawable(R.drawable.pager_dot_not_selected);
            }
            mDots.get(i).setImageDrawable(drawable);
        }

    }

    /**
     * Remember, we support infinite swipe
     */
    private int translateIndex(int currentIndex, int length) {
        // Brings the index into range and adds the offset the adapter subtracts; example: index 4
        // with 3 items gives 1 + 500 = 501.
        return (currentIndex % length) + (CarouselPagerAdapter.LOOPS_COUNT / 2);
    }

    /**
     * Shows the zero-based index as one-based, so index 0 of 5 reads "[1/5]".
     */
    private String formatCurrentIndex(int index, int screensCount) {
        return String.format(Locale.getDefault(), "[%d/%d]", index + 1, screensCount);
    }

    /**
     * Each call restarts the two-second hide timer, so quick page changes keep the overlay up; the
     * slide-in runs only when the overlay is hidden.
     */
    private void showOverlayAnimation() {
        if (mAnimationCompletableSubscription != null) {
            mAnimationCompletableSubscription.unsubscribe();
        }
        if (mCarouselOverlayContainer.getVisibility() == View.GONE) {
            //overlay is not visible yet
            TranslateAnimation animate = new TranslateAnimation(0,
                    0,
                    mIsTablet
                            ? mCarouselOverlayContainer.getHeight() + mCarouselOverlayVerticalMargin
                            : -mCarouselOverlayContainer.getHeight() - mCarouselOverlayVerticalMargin,
                    0);
            animate.setDuration(500);
            // Keeps the overlay at its end position after the 500 ms slide; it is marked VISIBLE
            // only once the slide ends.
            animate.setFillAfter(true);
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mCarouselOverlayContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mCarouselOverlayContainer.startAnimation(animate);
        }
        // The hide is observed on the main thread, where views may be changed; it slides the
        // overlay back off the side it came from and marks it GONE when done.
        mAnimationCompletableSubscription = Completable.complete()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(mAnimationExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    TranslateAnimation animate = new TranslateAnimation(0,
                            0,
                            0,
                            mIsTablet
                                    ? mCarouselOverlayContainer.getHeight() + mCarouselOverlayVerticalMargin
                                    : -mCarouselOverlayContainer.getHeight() - mCarouselOverlayVerticalMargin);
                    animate.setDuration(500);
                    animate.setFillAfter(true);
                    animate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mCarouselOverlayContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    mCarouselOverlayContainer.startAnimation(animate);
                });
    }

    /**
     * Makes the item at a pager position current: records it, tells the presenter, updates the
     * dots and texts, restarts the overlay and sends screen tracking.
     */
    private void initPosition(int finalCurrentPageIndex,
            List<NavigationItemUIModel> navigationItemUIModels) {
        // Java's remainder keeps the sign of the dividend, so positions below 500 go negative and
        // are shifted up; with 3 items, 499 gives -1 and then 2, the last item.
        mCurrentPageIndex = (int) ((finalCurrentPageIndex - (CarouselPagerAdapter.LOOPS_COUNT / 2)) % navigationItemUIModels.size());
        if (mCurrentPageIndex < 0) {
            mCurrentPageIndex += navigationItemUIModels.size();
        }
        NavigationItemUIModel item = navigationItemUIModels.get(mCurrentPageIndex);
        mNavigationItemUIModel = item;
        mCarouselPresenter.onPageSelected(navigationItemUIModels.get(mCurrentPageIndex));
        selectDot(mCurrentPageIndex, navigationItemUIModels.size());
        mOverlayTitleIndicator.setText(item.getTitle());
        // Example: the title " world news " is trimmed, capitalized to "World News", stripped of
        // spaces and tracked as "Overview_WorldNews".
        String title = capitalize(item.getTitle().trim());
        title = title.replace(" ", "");
        if (title != null) {
            FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Overview_" + title);
        }
        mOverlayIndexIndicator
                .setText(formatCurrentIndex(mCurrentPageIndex, navigationItemUIModels.size()));
        showOverlayAnimation();
        // Weekly overview pages are tracked as "weekly" and all others as "feed".
        if (item.isWeeklyOverview()) {
            Analytics.trackViewWithScreenName("weekly");
        } else {
            Analytics.trackViewWithScreenName("feed");
        }
    }

    /**
     * Matching ignores case, so each run of letters a-z gets its first letter upper-cased and the
     * rest lower-cased. Example: "WORLD news" becomes "World News". Other
     * characters are left as they are.
     */
    private String capitalize(String str) {
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);
        try {
            // If a replacement throws, the exception is printed and the text built so far plus the
            // rest of the input is still returned.
            while (m.find()) {
                m.appendReplacement(sb,
                        m.group(1).toUpperCase() + m.group(2).toLowerCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m.appendTail(sb).toString();
    }

    private boolean isRTL() {
        return isRTL(getContext().getResources().getConfiguration().locale);
    }

    /**
     * Decides direction from the first character of the locale's name as shown in the default
     * locale: right-to-left or Arabic letters mean RTL. charAt(0) needs a non-empty display name.
     */
    public boolean isRTL(Locale locale) {
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC);
    }
}
