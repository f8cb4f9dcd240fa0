/*
 * Persists the user's comment list through the injected Paper book under this class's fully
 * qualified name. The parent receives 600000L, the same value the bookmark disk storage passes.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.common.single.DiskTempSingleStorage;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;

import io.paperdb.Book;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserCommentsDiskStorage extends DiskTempSingleStorage<List<CommentModel>> {

    private static final String KEY = UserCommentsDiskStorage.class.getCanonicalName();

    @Inject
    public UserCommentsDiskStorage(Book paper) {
        super(paper, KEY, 600000L);
    }

}
