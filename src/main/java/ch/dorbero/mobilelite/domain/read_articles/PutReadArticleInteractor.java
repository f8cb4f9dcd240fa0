/*
 * Marks one article as read by handing the ID given to the interactor, unchanged, to the
 * repository's putReadArticle. Its Void items carry no data and only signal progress or
 * completion.
 */
package ch.dorbero.mobilelite.domain.read_articles;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

public class PutReadArticleInteractor extends BaseInteractor<String, Void> {

    private ReadArticlesRepository mReadArticlesRepository;

    @Inject
    PutReadArticleInteractor(ReadArticlesRepository readArticlesRepository) {
        mReadArticlesRepository = readArticlesRepository;
    }

    @Override
    protected Observable<Void> createObservable(String data) {
        return mReadArticlesRepository.putReadArticle(data);
    }
}
