/*
 * Holds the content of one feed page (article entries, a spotlight, tickers, navigation items, the
 * page DTO and a feed header) and decides whether the page is an overview.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import ch.dorbero.mobilelite.data.api.response.PageDto;
import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;
import ch.dorbero.mobilelite.domain.common.model.BaseModel;

import java.util.List;

public class OverviewPageModel extends BaseModel {

    private List<ArticleModel> mArticleModels;
    private SpotlightModel mSpotlightItemModels;
    private List<TickerModel> mTickers;
    private List<NavigationItem> mNavigationItems;
    private PageDto mPageDto;
    private FeedHeaderModel mFeedHeaderModel;

    /**
     * False only when there are no articles, at least one navigation item, and the first
     * navigation item is a dossier item. For example, 0 articles with a dossier item first gives
     * false, while 3 articles gives true. The article list must be non-null, and so must the
     * navigation list whenever there are no articles.
     */
    public boolean isOverview() {
        return !(mArticleModels.size() == 0 && mNavigationItems.size() > 0
                && mNavigationItems.get(0).getIsDossierNavigationItem());
    }

    public List<ArticleModel> getArticleModels() {
        return mArticleModels;
    }

    public void setArticleModels(List<ArticleModel> articleModels) {
        mArticleModels = articleModels;
    }

    public SpotlightModel getSpotlightItemModels() {
        return mSpotlightItemModels;
    }

    public void setSpotlightItemModels(SpotlightModel spotlightItemModels) {
        mSpotlightItemModels = spotlightItemModels;
    }

    public List<TickerModel> getTickers() {
        return mTickers;
    }

    public void setTickers(List<TickerModel> tickers) {
        mTickers = tickers;
    }

    public List<NavigationItem> getNavigationItems() {
        return mNavigationItems;
    }

    public void setNavigationItems(List<NavigationItem> navigationItems) {
        mNavigationItems = navigationItems;
    }

    public PageDto getPageDto() {
        return mPageDto;
    }

    public void setPageDto(PageDto pageDto) {
        mPageDto = pageDto;
    }

    public FeedHeaderModel getFeedHeaderModel() {
        return mFeedHeaderModel;
    }

    public void setFeedHeaderModel(FeedHeaderModel feedHeaderModel) {
        mFeedHeaderModel = feedHeaderModel;
    }
}
