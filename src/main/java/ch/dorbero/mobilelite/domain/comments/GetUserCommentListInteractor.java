/*
 * Fetches the comment list by returning UserCommentRepository.get unchanged; it takes no input, so
 * its parameter type is Void.
 */
package ch.dorbero.mobilelite.domain.comments;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetUserCommentListInteractor extends BaseInteractor<Void, List<CommentModel>> {
    private UserCommentRepository mRepository;

    @Inject
    public GetUserCommentListInteractor(UserCommentRepository repository){
        this.mRepository = repository;
    }

    @Override
    protected Observable<List<CommentModel>> createObservable(Void aVoid) {
        return mRepository.get();
    }
}
