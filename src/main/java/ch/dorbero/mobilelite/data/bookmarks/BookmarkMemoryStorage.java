/*
 * In-memory holder for the bookmark list, which the repository reads first before disk and
 * network; it adds no state of its own.
 */
package ch.dorbero.mobilelite.data.bookmarks;

import ch.dorbero.mobilelite.data.common.single.SingleMemoryStorage;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookmarkMemoryStorage extends SingleMemoryStorage<List<BookmarkModel>> {

    @Inject
    public BookmarkMemoryStorage() {
        super();
    }
}
