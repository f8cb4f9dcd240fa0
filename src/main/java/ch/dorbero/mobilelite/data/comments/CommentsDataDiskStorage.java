/*
 * Keeps comment data on disk keyed by target id, in its own Paper book named after this class. The
 * parent receives 1000 * 60 * 2, which is 120000.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.common.map.DiskTempMapStorage;
import ch.dorbero.mobilelite.domain.comments.model.CommentDataModel;

import io.paperdb.Paper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommentsDataDiskStorage extends DiskTempMapStorage<Long, CommentDataModel> {

    private static final String KEY = CommentsDataDiskStorage.class.getCanonicalName();

    @Inject
    public CommentsDataDiskStorage() {
        super(Paper.book(KEY), 1000 * 60 * 2);
    }

}
