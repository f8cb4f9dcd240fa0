/*
 * Shows one page of search results and loads further pages as the user scrolls. The fragment
 * receives the initial results model and query text as arguments, and the injected presenter reads
 * them back through SearchResultsView. onViewCreated first builds the RecyclerView and only then
 * attaches the presenter, which pushes items through updateItems and addItems. The presenter is
 * detached in onDestroyView. The scroll listener and the adapter's click listener forward events
 * to the presenter. updateQuery swaps in a new query and results model and restarts paging.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.DividerItemDecoration;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;

import java.util.List;

import javax.inject.Inject;

@AutoInjector(MainNavigationActivity.class)
public class SearchResultsFragment extends IndicatorFragment
        implements SearchResultsView {

    /**
     * Keys for the arguments written in newInstance and read in onCreate.
     */
    private static final String SEARCH_RESULTS_MODEL_ARG = "search_results_model";
    private static final String QUERY_TEXT_ARG = "query_text_model";

    private SearchResultsAdapter mSearchResultsAdapter;
    private RecyclerView mRecyclerView;
    private SearchEndlessScrollListener mScrollListener;

    private SearchResultsModel mSearchResultsModel;
    private String mQueryText;

    @Inject
    SearchResultsPresenter mSearchResultsPresenter;

    /**
     * Use this factory: onCreate reads both arguments, so a fragment created without them fails
     * there.
     */
    public static Fragment newInstance(@NonNull SearchResultsModel model, @NonNull String queryText) {
        Bundle args = new Bundle();
        args.putParcelable(SEARCH_RESULTS_MODEL_ARG, model);
        args.putString(QUERY_TEXT_ARG, queryText);

        Fragment fragment = new SearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created with the fragment but only called on taps after the view exists, by which time
     * onCreate has injected the presenter.
     */
    private SearchResultsAdapter.Listener mListener = new SearchResultsAdapter.Listener() {
        @Override
        public void onItemClicked(ArticleItemUiModel item) {
            mSearchResultsPresenter.onArticleClicked(item);
        }

        @Override
        public void onTagClicked(TagUiModel tag) {
            mSearchResultsPresenter.onTagClicked(tag);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated and the listeners use
        // mSearchResultsPresenter.
        getComponent(MainNavigationActivityComponent.class).inject(this);

        mSearchResultsModel = getArguments().getParcelable(SEARCH_RESULTS_MODEL_ARG);
        mQueryText = getArguments().getString(QUERY_TEXT_ARG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayoutWithArticles(view);
        // The presenter's attachView subscribes and calls back updateItems, which needs the
        // adapter that initLayoutWithArticles has just created.
        mSearchResultsPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the view is torn down, so the presenter stops calling view methods.
        mSearchResultsPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateItems(List<ArticleItemUiModel> items) {
        mSearchResultsAdapter.updateItems(items);
    }

    @Override
    public void addItems(List<ArticleItemUiModel> items){mSearchResultsAdapter.addItems(items);}

    @NonNull
    @Override
    public String getQueryText() {return mQueryText;}

    @NonNull
    @Override
    public SearchResultsModel getSearchResultsModel() {return mSearchResultsModel;}

    @Override
    public void showContent() {
    }

    @Override
    public void showError() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_results;
    }

    /**
     * The fields must be set before updateList, because the presenter reads them back through
     * getQueryText and getSearchResultsModel. resetState restarts the scroll listener's page
     * counting for the new query. mScrollListener exists only after onViewCreated.
     */
    @Override
    public void updateQuery(SearchResultsModel searchResultsModel, String queryText){
        mSearchResultsModel = searchResultsModel;
        mQueryText = queryText;
        mScrollListener.resetState();
        mSearchResultsPresenter.updateList();
    }

    private void initLayoutWithArticles(final View view) {
        // Phones get a single list. A 7-inch tablet gets 2 columns in either orientation. A
        // 10-inch tablet gets 3 columns in portrait and 2 in landscape.
        RecyclerView.LayoutManager mLayoutManager = null;
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            mLayoutManager = new LinearLayoutManager(getContext());
        } else if(getResources().getBoolean(R.bool.is_7_inches)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            } else {
                mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            }
        } else if (getResources().getBoolean(R.bool.is_10_inches)){
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            } else {
                mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            }
        }

        // The no-argument constructor always picks the non-three-column item layout, whatever
        // column count the grid uses.
        mSearchResultsAdapter = new SearchResultsAdapter();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.articles_rv);
        mRecyclerView.setAdapter(mSearchResultsAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider));
        // add scroll listener for showing/hiding toolbar
        mRecyclerView.addOnScrollListener(mScrollListener = new SearchEndlessScrollListener(mLayoutManager){

            @Override
            public void onHideToolbar() {
                mSearchResultsPresenter.onHideSearchBar();
            }

            @Override
            public void onShowToolbar() {
                mSearchResultsPresenter.onShowSearchBar();
            }

            // Page numbering comes from the scroll listener. The presenter compares
            // totalItemsCount with the total hit count and decides whether to load.
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                mSearchResultsPresenter.onLoadMore(page, totalItemsCount);
            }
        });


        mSearchResultsAdapter.setListener(mListener);


    }
}
