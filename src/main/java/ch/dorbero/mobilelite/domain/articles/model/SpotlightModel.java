/*
 * Mutable holder for a single list of article models; the setter stores the given list reference
 * as it is.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import java.util.List;

public class SpotlightModel {
    private List<ArticleModel> mList;

    public List<ArticleModel> getList() {
        return mList;
    }

    public void setList(List<ArticleModel> list) {
        mList = list;
    }
}
