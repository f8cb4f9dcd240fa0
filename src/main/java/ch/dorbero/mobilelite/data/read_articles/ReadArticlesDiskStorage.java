/*
 * Disk storage for one list of read article ids, kept in an injected Paper Book under a key fixed
 * by this class.
 */
package ch.dorbero.mobilelite.data.read_articles;

import ch.dorbero.mobilelite.data.common.single.DiskSingleStorage;

import io.paperdb.Book;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReadArticlesDiskStorage extends DiskSingleStorage<List<String>> {
    /**
     * The key comes from the canonical class name, so moving or renaming the class changes the key
     * handed to the base storage.
     */
    private static final String KEY = ReadArticlesDiskStorage.class.getCanonicalName();

    @Inject
    public ReadArticlesDiskStorage(Book paper) {
        super(paper, KEY);
    }
}
