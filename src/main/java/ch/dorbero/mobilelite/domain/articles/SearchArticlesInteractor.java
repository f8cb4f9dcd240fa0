/*
 * Runs an article search by handing the search parameters straight to the article repository and
 * returning its result stream unchanged.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class SearchArticlesInteractor extends BaseInteractor<SearchParams, SearchResultsModel> {

    private ArticlesRepository mArticlesRepository;

    @Inject
    public SearchArticlesInteractor(ArticlesRepository articlesRepository) {
        mArticlesRepository = articlesRepository;
    }

    /**
     * No filtering or mapping happens here, so errors and emissions come straight from the
     * repository.
     */
    @Override
    protected Observable<SearchResultsModel> createObservable(SearchParams searchParams) {
        return mArticlesRepository.getArticlesSearchResults(searchParams);
    }
}
