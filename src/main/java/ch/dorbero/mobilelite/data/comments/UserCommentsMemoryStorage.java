/*
 * In-memory holder for the user's comment list: UserCommentRepositoryImpl reads it first and
 * clears it after posting. It adds no state of its own.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.common.single.SingleMemoryStorage;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserCommentsMemoryStorage extends SingleMemoryStorage<List<CommentModel>> {

    @Inject
    public UserCommentsMemoryStorage() {
        super();
    }

}
