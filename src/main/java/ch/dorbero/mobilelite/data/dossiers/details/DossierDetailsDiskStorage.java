/*
 * Disk-backed map cache of dossier details keyed by integer, stored in its own Paper book and
 * given a ten-minute limit that the base class uses.
 */
package ch.dorbero.mobilelite.data.dossiers.details;

import ch.dorbero.mobilelite.data.common.map.DiskTempMapStorage;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DossierDetailsDiskStorage extends DiskTempMapStorage<Integer, DossierDetails> {

    /**
     * Ten minutes in milliseconds, 600000, handed to the base class as its cache time limit.
     */
    private static final long CACHE_TIME_LIMIT = TimeUnit.MINUTES.toMillis(10);

    @Inject
    public DossierDetailsDiskStorage() {
        // The book name is this class's simple name, so these entries sit in a Paper book of their
        // own, and clearing it leaves other books alone.
        super(Paper.book(DossierDetailsDiskStorage.class.getSimpleName()), CACHE_TIME_LIMIT);
    }
}
