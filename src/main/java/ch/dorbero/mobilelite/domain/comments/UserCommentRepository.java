/*
 * Contract for user comments: reading the list, adding one from a request model, and clearing.
 * Each of these returns an Observable.
 */
package ch.dorbero.mobilelite.domain.comments;

import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;

import java.util.List;

import rx.Observable;

public interface UserCommentRepository {
    Observable<List<CommentModel>> get();
    Observable<Void> add(NewCommentRequestModel requestModel);
    Observable<Void> clear();
}
