/*
 * Submits a new comment by passing the request model unchanged to UserCommentRepository.add. The
 * returned Observable is typed Void, so it carries no result value.
 */
package ch.dorbero.mobilelite.domain.comments;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class AddCommentInteractor extends BaseInteractor<NewCommentRequestModel, Void> {
    private UserCommentRepository mRepository;

    @Inject
    public AddCommentInteractor(UserCommentRepository repository){
        this.mRepository = repository;
    }

    @Override
    protected Observable<Void> createObservable(NewCommentRequestModel requestModel) {
        return mRepository.add(requestModel);
    }
}
