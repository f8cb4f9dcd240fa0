/*
 * Builds the user's bookmark list and leaves out bookmarks whose cached article details are no
 * longer valid. It loads every bookmark from BookmarkRepository and emits them one by one. For
 * each story URL it looks up cached details in ArticlesRepository and pairs the bookmark with
 * those details or with null. It then filters the pairs and collects the surviving bookmarks back
 * into one list.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import android.util.Pair;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetUserBookmarkListInteractor extends BaseInteractor<Void, List<BookmarkModel>> {

    private BookmarkRepository mRepository;
    private ArticlesRepository mArticlesRepository;

    @Inject
    public GetUserBookmarkListInteractor(BookmarkRepository repository, ArticlesRepository articlesRepository) {
        mRepository = repository;
        mArticlesRepository = articlesRepository;
    }


    @Override
    protected Observable<List<BookmarkModel>> createObservable(Void parameters) {
        // defaultIfEmpty(null) makes a bookmark with no cached details still emit a pair, so it
        // passes the filter. flatMap can emit bookmarks in a different order from the stored list
        // if lookups finish out of order. toList emits only once every lookup has completed. For
        // example, three bookmarks whose details are absent, valid and expired give a two-item
        // list.
        return mRepository.get()
                .concatMap(Observable::from)
                .flatMap(bookmarkModel -> mArticlesRepository.getArticleDetailsForUrlCache(bookmarkModel.getStoryUrl())
                        .defaultIfEmpty(null)
                        .map(articleDetailsModel -> new Pair<>(bookmarkModel, articleDetailsModel)))
                // keep bookmarks without cached details and those still valid
                .filter(articlePair -> articlePair.second == null || articlePair.second.isValidToAfterNow())
                .map(articlePair -> articlePair.first)
                .toList();
    }

}
