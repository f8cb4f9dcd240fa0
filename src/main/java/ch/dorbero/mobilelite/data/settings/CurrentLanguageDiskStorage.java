/*
 * Disk storage for the single LanguageModel the user picked, kept in an injected Paper Book under
 * a class-derived key.
 */
package ch.dorbero.mobilelite.data.settings;

import ch.dorbero.mobilelite.data.common.single.DiskSingleStorage;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import io.paperdb.Book;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CurrentLanguageDiskStorage extends DiskSingleStorage<LanguageModel> {
    /**
     * Tied to the canonical class name, so renaming or moving the class changes the key passed to
     * the base storage.
     */
    private static final String KEY = CurrentLanguageDiskStorage.class.getCanonicalName();

    @Inject
    public CurrentLanguageDiskStorage(Book paper) {
        super(paper, KEY);
    }
}
