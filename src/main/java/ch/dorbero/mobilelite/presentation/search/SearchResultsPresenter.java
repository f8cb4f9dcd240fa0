/*
 * Connects the search results screen to the search and read-article interactors and to the
 * navigation router. On attachView, and again on updateList, it reads the query, the total hit
 * count and the first results from the view. It then subscribes to the read-article set, and each
 * emission replaces the list with those results mapped against the set. onLoadMore fetches a
 * further page, combines it with the same read set and appends it. Every subscription is handed to
 * manageSubscription, and the old item subscription is dropped before a new one is made.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.util.Pair;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.Mapper;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.analytics.Analytics;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import com.jakewharton.rx.transformer.ReplayingShare;
import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

@ActivityScope
public class SearchResultsPresenter extends BasePresenter<SearchResultsView> {
    private MainNavigationRouter mMainNavigationRouter;
    private GetReadArticlesInteractor mGetReadArticlesInteractor;
    private PutReadArticleInteractor mPutReadArticleInteractor;
    private SearchArticlesInteractor mSearchArticlesInteractor;
    private Mapper mMapper;

    private Observable<Set<String>> mReadArticlesObservable;

    private Subscription mItemsSubscription;

    private int totalHits;
    private String queryText;

    @Inject
    SearchResultsPresenter(MainNavigationRouter mainNavigationRouter,
            SearchArticlesInteractor searchArticlesInteractor, GetReadArticlesInteractor getReadArticlesInteractor,
            PutReadArticleInteractor putReadArticleInteractor,
                           Mapper mapper){
        mMainNavigationRouter = mainNavigationRouter;
        mSearchArticlesInteractor = searchArticlesInteractor;
        mGetReadArticlesInteractor = getReadArticlesInteractor;
        mPutReadArticleInteractor = putReadArticleInteractor;
        mMapper = mapper;

        // ReplayingShare keeps a single upstream subscription and replays the last read set to
        // each new subscriber, so attachView, updateList and onLoadMore all get the current set at
        // once.
        mReadArticlesObservable = mGetReadArticlesInteractor.asObservable(null)
                .compose(ReplayingShare.instance());
    }

    @Override
    public void attachView(SearchResultsView view) {
        super.attachView(view);
        Analytics.trackViewWithScreenName(null);
        queryText = getView().getQueryText();
        SearchResultsModel results = getView().getSearchResultsModel();
        totalHits = results.getTotalHits();
        // Dropping the previous subscription keeps two subscriptions from both calling updateItems
        // after a second attach.
        unsubscribe(mItemsSubscription);
        mItemsSubscription = mReadArticlesObservable
                        .compose(RxUtils.applySchedulers())
                        .subscribe(set -> getView().updateItems(mMapper.map(results, set))
                                , EmptyAction.ERROR);
        manageSubscription(mItemsSubscription);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.unsubscribe(this);
    }


    public void onArticleClicked(ArticleItemUiModel item) {
        ZentaTixWrapper.getInstance().setPreviousNavigation("SearchResults");
        // Longform items are marked read before navigating. Navigation runs once the put emits,
        // or when it fails.
        if(item.isLayoutVariantLongform()) {
            // Navigation goes to the same details screen on success and on error, so a failed put
            // never blocks opening the article.
            manageSubscription(mPutReadArticleInteractor.asObservable(item.getId())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(aVoid -> mMainNavigationRouter.showSearchResultsDetails(item)
                            , error -> mMainNavigationRouter.showSearchResultsDetails(item)));
        } else {
            mMainNavigationRouter.showSearchResultsDetails(item);
        }
    }

    public void onTagClicked(TagUiModel tag){
        mMainNavigationRouter.navigateToTagFromSearch(tag);
    }

    public void onHideSearchBar(){
        mMainNavigationRouter.hideSearch();
    }

    public void onShowSearchBar(){
        mMainNavigationRouter.showSearch();
    }

    public void onLoadMore(final int page, int totalItemsCount) {
        // Requests a page only while fewer items are shown than the search reported. For example,
        // with totalHits 45, 20 shown items loads another page, but 45 shown items does nothing.
        if(totalItemsCount<totalHits){
            SearchParams searchParams = new SearchParams(queryText, page);

            Observable<SearchResultsModel> searchResultsModelObservable =
                    mSearchArticlesInteractor.asObservable(searchParams);

            manageSubscription(
                    Observable.combineLatest(
                            searchResultsModelObservable,
                            mReadArticlesObservable,
                            Pair::new
                    )
                            .compose(RxUtils.applySchedulers())
                            .map(pair -> mMapper.map(pair.first, pair.second))
                            .subscribe(m -> getView().addItems(m), e -> {
                                // errors while loading more are ignored
                            })
            );
        }


    }

    /**
     * Repeats attachView's loading for a new query. It is called after the fragment's updateQuery
     * has stored the new model and text that are read back here.
     */
    public void updateList() {
        queryText = getView().getQueryText();
        SearchResultsModel results = getView().getSearchResultsModel();
        totalHits = results.getTotalHits();
        unsubscribe(mItemsSubscription);
        mItemsSubscription = mReadArticlesObservable
                .compose(RxUtils.applySchedulers())
                .subscribe(set -> getView().updateItems(mMapper.map(results, set))
                        , EmptyAction.ERROR);
        manageSubscription(mItemsSubscription);

    }
}
