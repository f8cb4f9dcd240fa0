/*
 * Each signal from ReloadProvider clears cached data in a fixed order: profile, then bookmarks,
 * then user comments, then comments. A step starts only after the previous step emits an item, so
 * a clear that completes without emitting stops the chain for that signal. switchMap drops an
 * unfinished step whenever the step before it emits again, so a new signal during clearing starts
 * the sequence over. The constructor and ReloadProvider.observeReload() are package-private, so
 * this class must stay in this package.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

public class ObserveReloadEventInteractor extends BaseInteractor<Void, Void> {

    private BookmarkRepository mBookmarkRepository;
    private UserCommentRepository mUserCommentRepository;
    private CommentRepository mCommentRepository;
    private ProfileRepository mProfileRepository;
    private ReloadProvider mReloadProvider;

    @Inject
    ObserveReloadEventInteractor(BookmarkRepository bookmarkRepository,
                                 UserCommentRepository userCommentRepository,
                                 CommentRepository commentRepository,
                                 ProfileRepository profileRepository,
                                 ReloadProvider reloadProvider) {
        mBookmarkRepository = bookmarkRepository;
        mUserCommentRepository = userCommentRepository;
        mCommentRepository = commentRepository;
        mProfileRepository = profileRepository;
        mReloadProvider = reloadProvider;
    }

    @Override
    protected Observable<Void> createObservable(Void data) {
        // The comment cache is cleared in doOnNext as a side effect and its return value is
        // ignored. The item emitted downstream is the one from mUserCommentRepository.clear().
        return mReloadProvider.observeReload()
                              .switchMap(aVoid -> mProfileRepository.clearCache())
                              .switchMap(aVoid -> mBookmarkRepository.clearCache())
                              .switchMap(aVoid -> mUserCommentRepository.clear())
                              .doOnNext(aVoid -> mCommentRepository.clearCache());
    }
}
