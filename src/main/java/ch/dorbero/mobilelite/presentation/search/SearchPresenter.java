/*
 * Presenter that runs article searches. searchArticles wraps the query in SearchParams and
 * subscribes to the interactor's result. A result with at least one hit goes to the router
 * together with the query, while zero hits or a stream error both show the view's error.
 * onCloseClicked leaves the search screen through the router.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.support.annotation.NonNull;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;

import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchView> {
    private MainNavigationRouter mMainNavigationRouter;
    private SearchArticlesInteractor mSearchArticlesInteractor;

    @Inject
    SearchPresenter(MainNavigationRouter navigationRouter, SearchArticlesInteractor searchArticlesInteractor) {
        mMainNavigationRouter = navigationRouter;
        mSearchArticlesInteractor = searchArticlesInteractor;
    }

    void onCloseClicked() {
        mMainNavigationRouter.closeSearch();
    }

    void searchArticles(@NonNull String query) {
        SearchParams params = new SearchParams(query);
        // Every call starts a new subscription registered through manageSubscription.
        // Subscriptions from earlier queries are not cancelled here.
        manageSubscription(mSearchArticlesInteractor.asObservable(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(model -> {
                    // A total of 0 shows the error, while a total of 3 opens the results screen
                    // with the model and the original query.
                    if (model.getResultsTotalCount() > 0) {
                        mMainNavigationRouter.showArticlesSearchResults(model, query);
                    } else {
                        getView().showError();
                    }
                }, throwable -> getView().showError()));
    }
}
