/*
 * Serves the user's own comment list from memory, disk or the API. An API result is copied into
 * both caches, and a disk result into memory. Posting a comment goes to the API and then empties
 * both caches, so the next get() loads from the network; clear empties them on demand.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;

@Singleton
public class UserCommentRepositoryImpl implements UserCommentRepository {

    private ApiProvider mApiProvider;
    private UserCommentsMemoryStorage mUserCommentsMemoryStorage;
    private UserCommentsDiskStorage mUserCommentsDiskStorage;

    @Inject
    public UserCommentRepositoryImpl(ApiProvider apiProvider,
                                     UserCommentsMemoryStorage commentsMemoryStorage,
                                     UserCommentsDiskStorage commentsDiskStorage) {
        mApiProvider = apiProvider;
        mUserCommentsMemoryStorage = commentsMemoryStorage;
        mUserCommentsDiskStorage = commentsDiskStorage;

    }

    @Override
    public Observable<List<CommentModel>> get() {
        // concat with take(1) reads disk only if memory emits nothing, and the API only if disk
        // emits nothing as well.
        return Observable
                .concat(mUserCommentsMemoryStorage.get(),
                        mUserCommentsDiskStorage.get().doOnNext(mUserCommentsMemoryStorage::put),
                        mApiProvider
                                .getUserCommentList()
                                .doOnNext(list -> {
                                    mUserCommentsDiskStorage.put(list);
                                    mUserCommentsMemoryStorage.put(list);
                                }))
                .take(1);
    }

    @Override
    public Observable<Void> add(NewCommentRequestModel requestModel) {
        // Clearing runs once for each item the API emits, and no reload follows, so the caches
        // refill on the next get().
        return mApiProvider
                .newComment(requestModel)
                .doOnNext(mClearAction);
    }

    @Override
    public Observable<Void> clear() {
        // The clearing waits for subscription, and the result then emits a single null.
        return Observable.fromCallable(() -> {
                mClearAction.call(null);
                return null;
        });
    }

    /**
     * Disk is cleared before memory; the argument is ignored.
     */
    private Action1<Void> mClearAction = item -> {
        mUserCommentsDiskStorage.clear();
        mUserCommentsMemoryStorage.clear();
    };
}
