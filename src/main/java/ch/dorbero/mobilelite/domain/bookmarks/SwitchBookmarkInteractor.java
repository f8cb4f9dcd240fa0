/*
 * Use case that toggles a bookmark. createObservable reads the current state from
 * SwitchBookmarkParams and returns either the repository's delete or its add for the target id, so
 * a single call flips the state.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.bookmarks.model.SwitchBookmarkParams;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class SwitchBookmarkInteractor extends BaseInteractor<SwitchBookmarkParams, Void> {

    private BookmarkRepository mRepository;

    @Inject
    public SwitchBookmarkInteractor(BookmarkRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<Void> createObservable(SwitchBookmarkParams params) {
        // isAdded describes the state before the toggle. True removes the bookmark and false
        // creates it. For example, id 42 with isAdded true leads to delete(42).
        if (params.isAdded()) {
            return mRepository.delete(params.getTargetId());
        } else {
            return mRepository.add(params.getTargetId());
        }
    }
}
