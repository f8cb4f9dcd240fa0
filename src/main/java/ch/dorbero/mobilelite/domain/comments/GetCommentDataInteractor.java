/*
 * Loads comment data by passing the given parameters unchanged to CommentRepository.get; no
 * filtering or mapping is applied at this layer.
 */
package ch.dorbero.mobilelite.domain.comments;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.comments.model.CommentDataModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetCommentDataInteractor extends BaseInteractor<CommentDataParams, CommentDataModel> {
    private CommentRepository mRepository;

    @Inject
    public GetCommentDataInteractor(CommentRepository repository){
        this.mRepository = repository;
    }

    @Override
    protected Observable<CommentDataModel> createObservable(CommentDataParams commentDataParams) {
        return mRepository.get(commentDataParams);
    }
}
