/*
 * Persists the bookmark list on disk through the injected Paper book, handing the parent a fixed
 * key and the value 600000L.
 */
package ch.dorbero.mobilelite.data.bookmarks;

import ch.dorbero.mobilelite.data.common.single.DiskTempSingleStorage;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;

import io.paperdb.Book;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookmarkDiskStorage extends DiskTempSingleStorage<List<BookmarkModel>> {

    /**
     * The class's fully qualified name, ch.dorbero.mobilelite.data.bookmarks.BookmarkDiskStorage,
     * used as the entry key.
     */
    private static final String KEY = BookmarkDiskStorage.class.getCanonicalName();

    @Inject
    public BookmarkDiskStorage(Book paper) {
        super(paper, KEY, 600000L);
    }

}
