/*
 * Shows the feed for one navigation item. It embeds an `ArticlesFragment` as a child and adds a
 * toolbar with a title and a back button. `newInstance` wraps the item with Parceler into the
 * arguments, and `onCreate` unwraps it after dependency injection. `onViewCreated` then uses it to
 * fill the toolbar and, on first creation only, the child fragment. Lifecycle callbacks write the
 * shared static `GlobalConstant.onhandleResumeStatus`: true from `onStart` through `onStop`, and
 * false once `onDestroy` runs.
 */
package ch.dorbero.mobilelite.presentation.feed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.GlobalConstant;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.Injector;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.ArticlesFragment;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BaseFragment;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

@AutoInjector(MainNavigationActivity.class)
public class FeedFragment extends BaseFragment {

    /**
     * Bundle key under which `newInstance` stores the wrapped navigation item and `onCreate` reads
     * it back.
     */
    private static final String NAVIGATION_ITEM = "navigation_item";

    @Inject
    LoadLinkAndGetNavigationItemInteractor mLoadLinkAndGetNavigationItemInteractor;

    @Inject
    GetDataUsageAcceptedInteractor mGetDataUsageAcceptedInteractor;

    private CompositeSubscription mSubscriptions;

    private View mIndicatorContainer;
    private NavigationItemUIModel mNavigationItemUIModel;

    @Inject
    MainNavigationRouter mMainNavigationRouter;

    /**
     * Storing the item in the arguments, not a field, lets it survive when the system recreates
     * the fragment. The model type must be one Parceler can wrap.
     */
    public static FeedFragment newInstance(NavigationItemUIModel navigationItemUIModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(NAVIGATION_ITEM, Parcels.wrap(navigationItemUIModel));
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection needs the hosting activity to provide `MainNavigationActivityComponent`. It
        // fills the router used by the back button set up later in `onViewCreated`.
        Injector.getComponent(getActivity(), MainNavigationActivityComponent.class).inject(this);

        // Create this fragment through `newInstance`. `onViewCreated` reads the item's title with
        // no null check.
        if (getArguments() != null) {
            mNavigationItemUIModel = Parcels.unwrap(getArguments().getParcelable(NAVIGATION_ITEM));
        }
    }


    /**
     * This writes a static field shared by every instance, so the last callback on any
     * `FeedFragment` decides its value.
     */
    public void updateOnResumeState(boolean onhandleResumeStatus) {
        GlobalConstant.onhandleResumeStatus = onhandleResumeStatus;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the child fragment manager restores the existing `ArticlesFragment`
        // itself. Replacing it again would discard that restored child.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.feed_content, ArticlesFragment.newInstance(mNavigationItemUIModel))
                    .commit();
        }

        // Back navigation goes through the injected router rather than the fragment manager.
        view.findViewById(R.id.feed_navigation_toolbar_back).setOnClickListener(v -> mMainNavigationRouter.back());

        TextView titleTextView = (TextView) view.findViewById(R.id.feed_navigation_top_toolbar_title);

        titleTextView.setText(mNavigationItemUIModel.getTitle());

        mIndicatorContainer = view.findViewById(R.id.indicator_container);

        // Tag items get a topic icon at the start side of the title. The relative setter places it
        // on the right in right-to-left layouts.
        if (mNavigationItemUIModel.isTag()) {
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icn_topic_header, 0, 0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateOnResumeState(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOnResumeState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and stop also set true, so the flag stays true until `onDestroy`.
        updateOnResumeState(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        updateOnResumeState(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the only callback that clears the flag.
        updateOnResumeState(false);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the `feed_content` container and the toolbar views looked up in
        // `onViewCreated`.
        return R.layout.fragment_feed;
    }
}
