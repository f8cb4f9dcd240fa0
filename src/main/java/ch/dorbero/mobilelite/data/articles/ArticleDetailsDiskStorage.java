/*
 * Singleton disk map from Integer keys to article details, kept in a Paper book named after this
 * class, with 600000L passed to its superclass.
 */
package ch.dorbero.mobilelite.data.articles;

import ch.dorbero.mobilelite.data.common.map.DiskTempMapStorage;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;

import io.paperdb.Paper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ArticleDetailsDiskStorage extends DiskTempMapStorage<Integer, ArticleDetailsModel> {

    @Inject
    public ArticleDetailsDiskStorage()
    {
        super(Paper.book(ArticleDetailsDiskStorage.class.getSimpleName()), 600000L);
    }

}
