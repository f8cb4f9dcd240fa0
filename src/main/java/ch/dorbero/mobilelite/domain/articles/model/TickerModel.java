/*
 * Groups a ticker's title with the article models it lists. Both are plain mutable fields, the
 * list reference is stored unchanged, and both stay null until they are set.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import java.util.List;

public class TickerModel {

    private String mTitle;
    private List<ArticleModel> mTickerList;

    public List<ArticleModel> getTickerList() {
        return mTickerList;
    }

    public void setTickerList(List<ArticleModel> tickerList) {
        mTickerList = tickerList;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
