/*
 * Use case that answers whether an article id is bookmarked. createObservable delegates to the
 * repository's check and returns its Boolean observable unchanged.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class CheckBookmarkInteractor extends BaseInteractor<Long, Boolean> {

    private BookmarkRepository mRepository;

    @Inject
    public CheckBookmarkInteractor(BookmarkRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> createObservable(Long id) {
        return mRepository.check(id);
    }
}
