/*
 * Use case that removes the bookmark for an article id. createObservable forwards the id to the
 * repository's delete and returns that observable without changing it.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class DeleteBookmarkInteractor extends BaseInteractor<Long, Void> {

    private BookmarkRepository mRepository;

    @Inject
    public DeleteBookmarkInteractor(BookmarkRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<Void> createObservable(Long id) {
        return mRepository.delete(id);
    }
}
