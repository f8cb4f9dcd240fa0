/*
 * Exposes the set of read article IDs as an interactor that takes no input. Each call to
 * createObservable returns the repository's observeReadArticles stream unchanged, so emissions and
 * termination follow the repository.
 */
package ch.dorbero.mobilelite.domain.read_articles;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class GetReadArticlesInteractor extends BaseInteractor<Void, Set<String>> {

    private ReadArticlesRepository mReadArticlesRepository;

    @Inject
    GetReadArticlesInteractor(ReadArticlesRepository readArticlesRepository) {
        mReadArticlesRepository = readArticlesRepository;
    }

    @Override
    protected Observable<Set<String>> createObservable(Void data) {
        return mReadArticlesRepository.observeReadArticles();
    }
}
