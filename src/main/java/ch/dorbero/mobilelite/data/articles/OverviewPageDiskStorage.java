/*
 * Singleton disk map from Integer keys to overview pages, kept in a Paper book named after this
 * class, with 600000L passed to its superclass.
 */
package ch.dorbero.mobilelite.data.articles;

import ch.dorbero.mobilelite.data.common.map.DiskTempMapStorage;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;

import io.paperdb.Paper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OverviewPageDiskStorage extends DiskTempMapStorage<Integer, OverviewPageModel> {

    @Inject
    public OverviewPageDiskStorage()
    {
        super(Paper.book(OverviewPageDiskStorage.class.getSimpleName()), 600000L);
    }

}
