/*
 * Logs in with a social sign-in request, then resets user-specific local data in the same order as
 * LoginInteractor: bookmark cache, user comments, comment cache. It differs from LoginInteractor
 * in two ways: it calls ApiProvider.login instead of signIn, and the class carries no scope
 * annotation.
 */
package ch.dorbero.mobilelite.domain.account.login;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

public class SocialLoginInteractor extends BaseInteractor<SocialLoginRequestModel, Void> {

    private ApiProvider mApiProvider;
    private BookmarkRepository mBookmarkRepository;
    private CommentRepository mCommentRepository;
    private UserCommentRepository mUserCommentRepository;

    @Inject
    public SocialLoginInteractor(ApiProvider apiProvider, BookmarkRepository bookmarkRepository,
                                 CommentRepository commentRepository,
                                 UserCommentRepository userCommentRepository) {
        mApiProvider = apiProvider;
        mBookmarkRepository = bookmarkRepository;
        mCommentRepository = commentRepository;
        mUserCommentRepository = userCommentRepository;
    }

    @Override
    protected Observable<Void> createObservable(SocialLoginRequestModel request) {
        // Each clear starts only after the previous stage emits, so a login error ends the stream
        // with no clearing. The comment cache is cleared as a side effect for each item the user
        // comment clear emits.
        return mApiProvider.login(request)
                .flatMap(ignore -> mBookmarkRepository.clearCache())
                .flatMap(ignore -> mUserCommentRepository.clear())
                .doOnNext(ignore -> mCommentRepository.clearCache());
    }

}
