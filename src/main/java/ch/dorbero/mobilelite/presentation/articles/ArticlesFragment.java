/*
 * Shows the article feed for one navigation item and forwards every user action to
 * ArticlesPresenter. newInstance stores the item in the arguments, and onCreate unwraps it and
 * injects the presenter. onViewCreated builds the lists and widgets, then attaches this view so
 * the presenter can push feeds through updateItems or updateWithDossiers and switch between
 * content, error and cache states. In landscape a side list shows the second element of the feed's
 * item pair. onDestroyView detaches the presenter, and mIsViewCreated keeps visibility tracking
 * off while no view exists.
 */
package ch.dorbero.mobilelite.presentation.articles;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.BaseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.FeedHeaderUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.FeedUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewDossierItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.CacheAlertWidget;
import ch.dorbero.mobilelite.presentation.common.DividerItemDecoration;
import ch.dorbero.mobilelite.presentation.common.EmptyWidget;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersAdapter;
import ch.dorbero.mobilelite.presentation.dossiers.StaggeredGridItemDecoration;
import ch.dorbero.mobilelite.utils.ViewUtils;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

@AutoInjector(MainNavigationActivity.class)
public class ArticlesFragment extends IndicatorFragment implements ArticlesView {

    /**
     * Argument key under which newInstance stores the wrapped navigation item and onCreate reads
     * it back.
     */
    private static final String NAVIGATION_ITEM = "navigation_item";

    @Inject
    ArticlesPresenter mArticlesPresenter;

    private RecyclerView mRecyclerView;
    private ArticlesAdapter mArticlesAdapter;
    private RecyclerView mSecondRecyclerView;
    private ArticlesAdapter mSecondArticlesAdapter;
    private NavigationItemUIModel mNavigationItemUIModel;
    private EmptyWidget mEmptyWidget;
    private CacheAlertWidget mCacheWidget;
    private View mContentContainer;
    private SwipeRefreshLayout mArticlesRefreshLayout;
    private RecyclerView.ItemDecoration mDossiersItemDecoration;
    /**
     * True only between onViewCreated and onDestroyView; setUserVisibleHint may be called by a
     * pager while no view exists, and this flag keeps those calls from reaching the presenter.
     */
    private boolean mIsViewCreated = false;

    /**
     * Shared by the main and the landscape side adapter, so taps in either list reach the
     * presenter the same way.
     */
    private ArticlesAdapter.Listener mListener = new ArticlesAdapter.Listener() {

        @Override
        public void onItemClicked(ArticleItemUiModel articleItemUiModel) {
            // A null item skips analytics but is still forwarded below. For a non-null item a
            // "Detail_" plus type screen is logged, plus "PlayerVideo" or "PlayerAudio" for those
            // two types, so a video tap logs two screens.
            if (articleItemUiModel != null) {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Detail_" + articleItemUiModel.getType());
                if (articleItemUiModel.getType().equals(FeedUtils.ARTICLE_TYPE_VIDEO)) {
                    FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "PlayerVideo");
                } else if (articleItemUiModel.getType().equals(FeedUtils.ARTICLE_TYPE_AUDIO)) {
                    FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "PlayerAudio");
                }
            }
            mArticlesPresenter.onArticleClicked(articleItemUiModel);
        }

        @Override
        public void onTagClicked(TagUiModel tagUiModel) {
            mArticlesPresenter.onTagClicked(tagUiModel);
        }

        @Override
        public void onSpotlightArticleClicked(InFocusPreviewArticleItemUiModel inFocusPreviewArticleItemUiModel) {
            mArticlesPresenter.onSpotlightArticleClicked(inFocusPreviewArticleItemUiModel);
        }

        @Override
        public void onSpotlightDossierClicked(InFocusPreviewDossierItemUiModel inFocusPreviewDossierItemUiModel) {
            mArticlesPresenter.onSpotlightDossierClicked(inFocusPreviewDossierItemUiModel);
        }

        @Override
        public void onNewsItemClicked(NewsInCourseNewsItemUiModel newsInCourseNewsItemUiModel) {
            // As for articles, a null news item still goes to the presenter; only its analytics
            // are skipped.
            if (newsInCourseNewsItemUiModel != null) {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Detail_" + newsInCourseNewsItemUiModel.getType());
            }
            mArticlesPresenter.onNewsInCourseNewsItemClicked(newsInCourseNewsItemUiModel);
        }

        @Override
        public void onShowMoreNewsInCourseClicked(NewsInCourseItemUiModel newsInCourseItemUIModel) {
            mArticlesPresenter.onShowMoreNewsInCourseClicked(newsInCourseItemUIModel);
        }

        @Override
        public void onDossierClicked(DossierPreview dossierPreview) {
            mArticlesPresenter.onDossierClicked(dossierPreview);
        }
    };

    private DossiersAdapter.Listener mDossiersListener = new DossiersAdapter.Listener() {
        @Override
        public void onDossierClicked(DossierPreview dossierPreview) {
            mArticlesPresenter.onDossierClicked(dossierPreview);
        }
    };

    public static ArticlesFragment newInstance(NavigationItemUIModel navigationItemUIModel) {
        Bundle bundle = new Bundle();
        // Arguments are restored when the system recreates the fragment, which is why onCreate
        // reads the item from here rather than from a field set at construction.
        bundle.putParcelable(NAVIGATION_ITEM, Parcels.wrap(navigationItemUIModel));
        ArticlesFragment articlesFragment = new ArticlesFragment();
        articlesFragment.setArguments(bundle);
        return articlesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, so the fragment must be created through newInstance.
        mNavigationItemUIModel = Parcels.unwrap(getArguments().getParcelable(NAVIGATION_ITEM));
        getComponent(MainNavigationActivityComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the lists first so both adapters exist before the presenter is attached and can
        // push data into them.
        initLayoutWithArticles(view);

        mContentContainer = view.findViewById(R.id.articles_refresh_layout);
        mEmptyWidget = view.findViewById(R.id.articles_empty);
        mEmptyWidget.setListener(() -> mArticlesPresenter.loadData());
        mEmptyWidget.setVisibility(View.GONE);
        mCacheWidget = view.findViewById(R.id.articles_cache);
        mCacheWidget.setListener(() -> mArticlesPresenter.loadData());
        mCacheWidget.setVisibility(View.GONE);
        mArticlesRefreshLayout = view.findViewById(R.id.articles_refresh_layout);
        // The presenter itself is the refresh listener, so pull-to-refresh calls it without going
        // through this fragment.
        mArticlesRefreshLayout.setOnRefreshListener(mArticlesPresenter);
        mArticlesPresenter.attachView(this);
        mIsViewCreated = true;
        // The view is attached and the flag set before this call, and the current visibility hint
        // is passed as the initial state; later changes arrive through setUserVisibleHint.
        mArticlesPresenter.trackOverview(getUserVisibleHint());
    }

    @Override
    public void onDestroyView() {
        // Cleared before detaching so a visibility change during teardown no longer reaches a
        // presenter without a view.
        mIsViewCreated = false;
        mArticlesPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated the hint is only stored by super; onViewCreated reads it back with
        // getUserVisibleHint.
        if (mIsViewCreated) {
            if (isVisibleToUser) {
                mArticlesPresenter.trackOverview(true);
            } else {
                mArticlesPresenter.trackOverview(false);
            }
        }
    }

    @Override
    public void updateItems(FeedUiModel feedUiModel) {
        FeedHeaderUiModel feedHeaderUiModel = feedUiModel.getFeedHeaderUiModel();

        // Stops the refresh spinner however the load was started, including a swipe.
        mArticlesRefreshLayout.setRefreshing(false);

        List<BaseItemUiModel> items = new ArrayList<>();
        // The header row leads the main list only in portrait. Example: portrait with a visible
        // header and 5 first items gives 6 rows, while landscape gives 5.
        if (feedHeaderUiModel.isVisibleHeader() && ViewUtils.isPortrait(getContext())) {
            items.add(feedHeaderUiModel);
        }
        // A null first list still updates the adapter, with only the header or nothing, which
        // clears the old rows.
        if (feedUiModel.getItems().first != null) {
            items.addAll(feedUiModel.getItems().first);
        }
        mArticlesAdapter.updateItems(items);
        if (!ViewUtils.isPortrait(getContext())) {
            // The side adapter exists only when initLayoutWithArticles ran in landscape, and it
            // receives the pair's second list unchanged.
            mSecondArticlesAdapter.updateItems(feedUiModel.getItems().second);
        }
    }

    @Override
    public void updateWithDossiers(FeedUiModel feedUiModel) {
        FeedHeaderUiModel feedHeaderUiModel = feedUiModel.getFeedHeaderUiModel();
        List<BaseItemUiModel> items = feedUiModel.getItems().first;
        // Without a first list the whole update is dropped, so the layout and the previous rows
        // stay as they were.
        if (items == null) {
            return;
        }

        List<BaseItemUiModel> modelList = new ArrayList<>();
        if (ViewUtils.isPortrait(getContext()) && feedHeaderUiModel.isVisibleHeader()) {
            modelList.add(feedHeaderUiModel);
        }
        modelList.addAll(items);
        // Switches the main list to the dossier layout and hides the side list before filling it,
        // so the new rows use the new layout manager.
        initLayoutWithDossiers();
        mArticlesAdapter.updateItems(modelList);
    }

    @Override
    public void showError() {
        // The error state replaces the refresh layout with the empty widget, whose retry calls
        // loadData, and hides the cache alert so only one state shows.
        mContentContainer.setVisibility(View.GONE);
        mEmptyWidget.setVisibility(View.VISIBLE);
        mCacheWidget.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean showCache) {
        mContentContainer.setVisibility(View.VISIBLE);
        mEmptyWidget.setVisibility(View.GONE);
        // Unlike the error state, the cache alert can show together with the content; its button
        // also calls loadData.
        mCacheWidget.setVisibility(showCache ? View.VISIBLE : View.GONE);
    }

    @Override
    public NavigationItemUIModel getNavigationItem() {
        return mNavigationItemUIModel;
    }

    @Override
    public void hideIndicator() {
        super.hideIndicator();
        // Also stops the refresh spinner, since a load started by a swipe would otherwise leave it
        // running.
        mArticlesRefreshLayout.setRefreshing(false);
    }

    /**
     * On phones this sets a linear list with dividers and an enlarged first item. On tablets it
     * sets 2 columns for 7-inch portrait, otherwise 3, with no enlargement. Each call replaces the
     * item decoration added by the previous call.
     */
    private void initLayoutWithDossiers() {
        // Only the decoration stored in mDossiersItemDecoration is removed; the divider added in
        // initLayoutWithArticles stays on the list.
        if (mDossiersItemDecoration != null) {
            mRecyclerView.removeItemDecoration(mDossiersItemDecoration);
        }
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mDossiersItemDecoration = new DividerItemDecoration(getContext(), R.drawable.divider);
            mRecyclerView.addItemDecoration(mDossiersItemDecoration);
            mArticlesAdapter.setEnlargeFirstItem(true);
        } else {
            boolean is7Inch = getResources().getBoolean(R.bool.is_7_inches);
            if (is7Inch && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            } else {
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            }
            mDossiersItemDecoration = new StaggeredGridItemDecoration(1);
            mRecyclerView.addItemDecoration(mDossiersItemDecoration);
            mArticlesAdapter.setEnlargeFirstItem(false);
        }

        // The side list is null when the view was built in portrait; dossiers use the main list
        // only.
        if (mSecondRecyclerView!=null) {
            mSecondRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initLayoutWithArticles(View view) {
        mArticlesAdapter = new ArticlesAdapter();

        mRecyclerView = view.findViewById(R.id.articles_rv);
        mRecyclerView.setAdapter(mArticlesAdapter);
        // Phones get a single-column list in both orientations.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            boolean is7Inch = getResources().getBoolean(R.bool.is_7_inches);
            // 7-inch tablets get 2 columns in either orientation.
            if (is7Inch) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                } else {
                    mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                }
            } else {
                boolean is10Inch = getResources().getBoolean(R.bool.is_10_inches);
                // 10-inch tablets get 3 columns in portrait and 2 in landscape.
                if (is10Inch) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    } else {
                        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    }
                }
            }
        }
        // This divider is not tracked in a field, so later dossier layouts add their decoration on
        // top of it.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider));
        mArticlesAdapter.setListener(mListener);

        // In landscape a second list is shown next to the main one
        if(!ViewUtils.isPortrait(getContext())){
            mSecondArticlesAdapter = new ArticlesAdapter(true);
            mSecondRecyclerView = view.findViewById(R.id.second_articles_rv);
            mSecondRecyclerView.setNestedScrollingEnabled(false);
            // Nested scrolling is turned off for both lists, but only in landscape; in portrait
            // the main list keeps its default.
            mRecyclerView.setNestedScrollingEnabled(false);
            mSecondRecyclerView.setAdapter(mSecondArticlesAdapter);
            // The side list always uses 3 columns, whatever the device size, and shares mListener
            // with the main list.
            mSecondRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            mSecondRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider));
            mSecondArticlesAdapter.setListener(mListener);
        }
    }
}
