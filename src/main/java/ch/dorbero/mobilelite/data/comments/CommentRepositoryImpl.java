/*
 * Loads a target's comment data, both count and list, from a disk cache keyed by target id, or
 * from the API. It falls back to the cache when the API fails. clearCache empties the whole map.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.model.CommentDataModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CommentRepositoryImpl implements CommentRepository {

    private ApiProvider mApiProvider;
    private CommentsDataDiskStorage mStorage;

    @Inject
    public CommentRepositoryImpl(ApiProvider apiProvider, CommentsDataDiskStorage storage) {

        mApiProvider = apiProvider;
        mStorage = storage;

    }

    @Override
    public Observable<CommentDataModel> get(CommentDataParams params) {
        // The cache read with false is tried first; the API pair runs only if that read emits
        // nothing. combineLatest builds a CommentDataModel once both the amount and the list have
        // emitted. first() keeps one item, or signals an error if none arrives.
        return Observable.concat(
                mStorage.get(params.getTargetId(), false),
                Observable.combineLatest(
                        mApiProvider.getCommentAmount(params),
                        mApiProvider.getCommentList(params),
                        CommentDataModel::new)
                        .doOnNext(teasableList -> mStorage.put(params.getTargetId(), teasableList))
                        .onErrorResumeNext(throwable -> mStorage.get(params.getTargetId(), true)
                                .map(teasableList -> {
                                    // Marks a fallback result as cached data. If the read with
                                    // true is empty as well, switchIfEmpty rethrows the original
                                    // API error.
                                    teasableList.setCacheData(true);
                                    return teasableList;
                                })
                                .switchIfEmpty(Observable.error(throwable)))

        )
                .first();
    }

    @Override
    public void clearCache() {
        mStorage.clear();
    }

}
