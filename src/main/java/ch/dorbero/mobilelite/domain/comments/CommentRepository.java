/*
 * Contract for loading comment data for given parameters, plus clearCache for discarding whatever
 * the implementation keeps.
 */
package ch.dorbero.mobilelite.domain.comments;

import ch.dorbero.mobilelite.domain.comments.model.CommentDataModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;

import rx.Observable;

public interface CommentRepository {
    void clearCache();
    Observable<CommentDataModel> get(CommentDataParams params);
}
