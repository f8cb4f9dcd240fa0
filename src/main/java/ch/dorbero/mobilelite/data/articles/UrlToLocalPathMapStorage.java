/*
 * Singleton disk map from String keys to ResourceModel entries, backed by the Paper book injected
 * under the name RESOURCES_MAP. ResourcesStorage keys it by URI hash strings.
 */
package ch.dorbero.mobilelite.data.articles;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.common.map.DiskMapStorage;
import ch.dorbero.mobilelite.domain.articles.caching.ResourceModel;

import io.paperdb.Book;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@AutoExpose(App.class)
public class UrlToLocalPathMapStorage extends DiskMapStorage<String, ResourceModel> {

    @Inject
    UrlToLocalPathMapStorage(@Named("RESOURCES_MAP") Book paper) {
        super(paper);
    }

}
