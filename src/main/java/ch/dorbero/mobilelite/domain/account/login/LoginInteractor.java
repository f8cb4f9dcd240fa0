/*
 * Signs the user in with a request model, then resets user-specific local data in a fixed order:
 * bookmark cache, then user comments, then comment cache. The stream's items are Void, so callers
 * learn of completion or error but receive no data.
 */
package ch.dorbero.mobilelite.domain.account.login;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class LoginInteractor extends BaseInteractor<SignInRequestModel, Void> {

    private ApiProvider mApiProvider;
    private BookmarkRepository mBookmarkRepository;
    private CommentRepository mCommentRepository;
    private UserCommentRepository mUserCommentRepository;

    @Inject
    public LoginInteractor(ApiProvider apiProvider, BookmarkRepository bookmarkRepository,
                           CommentRepository commentRepository, UserCommentRepository userCommentRepository) {
        mApiProvider = apiProvider;
        mBookmarkRepository = bookmarkRepository;
        mCommentRepository = commentRepository;
        mUserCommentRepository = userCommentRepository;
    }

    @Override
    protected Observable<Void> createObservable(SignInRequestModel request) {
        // The flatMaps tie each clear to an emission of the stage before it, so a sign-in error
        // ends the stream with nothing cleared. A clear observable that completes without emitting
        // also stops the later steps. The comment cache clear runs as a synchronous side effect
        // for each item.
        return mApiProvider.signIn(request)
                .flatMap(ignore -> mBookmarkRepository.clearCache())
                .flatMap(ignore -> mUserCommentRepository.clear())
                .doOnNext(ignore -> mCommentRepository.clearCache());
    }

}
