/*
 * Turns domain article models into UI models for the article screens. Single articles become quote
 * or article items. Overview pages become a feed with optional in-focus and news-in-course blocks
 * at positions that depend on the device. Search results become article items, and dossier
 * overviews become dossier previews. The feed mapping reads screen size and orientation from the
 * injected Context, and the URL config supplies the base URL for dossier images. Each read flag is
 * found by looking up the item's id in the read-ids set that the caller passes in.
 */
package ch.dorbero.mobilelite.presentation.articles;

import android.content.Context;
import android.support.v4.util.Pair;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.FeedHeaderModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.model.SpotlightModel;
import ch.dorbero.mobilelite.domain.articles.model.TagModel;
import ch.dorbero.mobilelite.domain.articles.model.TickerModel;
import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.BaseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.FeedHeaderUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.FeedUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewDossierItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseFeedUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.QuoteItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.EditorialTagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModelWithoutCss;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.utils.DateUtils;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.ViewUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class Mapper {

    /**
     * The Context supplies string and boolean resources and the current orientation. Nothing else
     * is stored, so each result depends only on the arguments and the device configuration at call
     * time.
     */
    private Context mContext;
    private URLConfig mURLConfig;

    @Inject
    Mapper(Context context, URLConfig urlConfig) {
        mContext = context;
        mURLConfig = urlConfig;
    }


    /**
     * The item kind is chosen by layout variant. Only the quote variant gives a QuoteItemUiModel;
     * any other variant, or a null one, goes to mapToArticleUIModel. The null check before equals
     * keeps a missing variant from throwing.
     */
    public BaseItemUiModel map(ArticleModel article, Set<String> readArticleIds) {

        if (article.getLayoutVariant() != null && article.getLayoutVariant().equals(FeedUtils.LAYOUT_VARIANT_QUOTE)) {
            // For quotes, the article's text is used as the author and its title as the quote
            // itself.
            QuoteItemUiModel quoteItem = new QuoteItemUiModel();
            quoteItem.setAuthor(article.getText());
            quoteItem.setText(article.getTitle());
            return quoteItem;
        } else {
            return mapToArticleUIModel(article, readArticleIds);
        }
    }

    private ArticleItemUiModel mapToArticleUIModel(ArticleModel article, Set<String> readArticleIds) {
        ArticleItemUiModel articleUiModel = new ArticleItemUiModel();
        articleUiModel.setId(article.getId());
        articleUiModel.setImageUri(article.getImageUri());
        articleUiModel.setText(article.getText());
        articleUiModel.setTitle(article.getTitle());
        articleUiModel.setCommentsCount(article.getCommentsCount());
        // Editorial tags come first and subject tags second, each converted by mapToUiModel, so
        // the tag order follows the two source lists.
        articleUiModel.setTags(Stream.concat(Stream.of(article.getEditorialTags()),
                Stream.of(article.getSubjectTags()))
                .map(this::mapToUiModel)
                .collect(Collectors.toList()));
        articleUiModel.setSurTitle(article.getSurTitle());
        articleUiModel.setType(article.getType());
        articleUiModel.setUrl(article.getUrl());
        articleUiModel.setLayoutVariant(article.getLayoutVariant());
        articleUiModel.setCanonicalUrl(article.getCanonicalUrl());
        articleUiModel.setTypeVariantName(article.getTypeVariantName());
        articleUiModel.setLayoutVariantName(article.getLayoutVariantName());

        // A long-form article with an empty surtitle gets a localized default. An article's own
        // surtitle is never replaced.
        if (StringUtils.isEmpty(articleUiModel.getSurTitle())) {
            if (!StringUtils.isEmpty(article.getLayoutVariant()) &&
                    article.getLayoutVariant().equals(FeedUtils.LAYOUT_VARIANT_LONGFORM)) {
                String longFormSurtitle = mContext.getString(R.string.LONGFORM_ITEM_SURTITLE);
                articleUiModel.setSurTitle(longFormSurtitle);
            }
        }

        articleUiModel.setRead(readArticleIds.contains(article.getId()));
        return articleUiModel;
    }

    /**
     * Builds one feed from a page. Articles keep their order and are numbered through
     * sortingOrder, an in-focus block is inserted after the first inFocusStartPos items, and a
     * news-in-course block is added for tickers. In landscape the result is then split into two
     * columns. Example: on a phone in portrait with spotlight items, articles get orders 0–4, the
     * in-focus block gets 5 and the next article gets 6.
     */
    public FeedUiModel map(OverviewPageModel rssFeedModel, Set<String> readArticles) {
        int inFocusStartPos = getInFocusStartPos();
        boolean isLandscape = !ViewUtils.isPortrait(mContext);

        int currentPos = 0;
        List<BaseItemUiModel> mappedItems = new ArrayList<>();
        List<InFocusPreviewItemUiModel> dossierPreviewItems = new ArrayList<>();
        List<ArticleModel> allSpotlightItemModels;
        // Spotlight items become in-focus previews in their original order. Dossier and live-blog
        // layouts get dossier previews, and all other layouts get article previews.
        if (rssFeedModel.getSpotlightItemModels() != null) {
            SpotlightModel spotlightModel = rssFeedModel.getSpotlightItemModels();
            if (spotlightModel != null) {
                allSpotlightItemModels = spotlightModel.getList();
                for (ArticleModel model : allSpotlightItemModels) {
                    if (model.getLayoutVariant() != null && (model.getLayoutVariant()
                            .equals(FeedUtils.LAYOUT_VARIANT_DOSSIER) ||
                            model.getLayoutVariant().equals(FeedUtils.LAYOUT_VARIANT_LIVE_BLOG))) {
                        dossierPreviewItems.add(mapToDossierPreview(model));
                    } else {
                        dossierPreviewItems.add(mapToArticlePreview(model));
                    }
                }
            }
        }

        for (ArticleModel articleModel : rssFeedModel.getArticleModels()) {

            BaseItemUiModel baseItemUiModel = map(articleModel, readArticles);
            baseItemUiModel.setSortingOrder(currentPos);
            mappedItems.add(baseItemUiModel);

            currentPos++;
            // currentPos reaches inFocusStartPos only once, so at most one in-focus block is
            // added. None is added when there are no spotlight items or the page has fewer than
            // inFocusStartPos articles. The extra increment makes the following article's order
            // skip the slot the block took.
            if (currentPos == inFocusStartPos && dossierPreviewItems.size() != 0) {
                InFocusItemUiModel inFocusItemUiModel = new InFocusItemUiModel();
                inFocusItemUiModel.setLocalId(0);
                inFocusItemUiModel.setInFocusPreviewItems(dossierPreviewItems);
                inFocusItemUiModel.setSortingOrder(inFocusStartPos);
                mappedItems.add(inFocusItemUiModel);
                currentPos++;
            }
        }
        // The column split lies six positions after the in-focus slot, or seven when previews
        // exist. For example, a 10-inch landscape tablet (slot 5) with previews splits at 12.
        int tickerStartPos;
        if (dossierPreviewItems.isEmpty()) {
            tickerStartPos = inFocusStartPos + 6;
        } else {
            tickerStartPos = inFocusStartPos + 7;
        }

        // The news-in-course block appears only with at least two tickers; a single ticker is not
        // shown.
        if (rssFeedModel.getTickers() != null && rssFeedModel.getTickers().size() > 1) {
            NewsInCourseItemUiModel newsInCourseItemUiModel = new NewsInCourseItemUiModel();
            newsInCourseItemUiModel.setLocalId(0);
            List<NewsInCourseFeedUiModel> mappedFeeds = new ArrayList<>();
            for (TickerModel tickerModel : rssFeedModel.getTickers()) {
                NewsInCourseFeedUiModel feedUiModel = new NewsInCourseFeedUiModel();
                feedUiModel.setTitle(tickerModel.getTitle());
                feedUiModel.setFeedItems(Stream.of(tickerModel.getTickerList())
                        .map(newsItem -> mapToNewsInCourseNewsItemUiModel(newsItem, readArticles))
                        .collect(Collectors.toList()));

                mappedFeeds.add(feedUiModel);
            }
            newsInCourseItemUiModel.setFeeds(mappedFeeds);
            // By default the block goes two past the column split. For example, on a phone with
            // previews: slot 5, split 12, block at 14. On a 7-inch tablet in portrait it is
            // instead 5 + 6 = 11.
            int newsInCoursePos = tickerStartPos + 2;

            if (!isLandscape &&
                    mContext.getResources().getBoolean(R.bool.is_7_inches)) {
                // 7 inch tablet in portrait: news in course is placed relative to the in focus position
                if (dossierPreviewItems.isEmpty()) {
                    newsInCoursePos = inFocusStartPos + 5;
                } else {
                    newsInCoursePos = inFocusStartPos + 6;
                }
            }

            newsInCourseItemUiModel.setSortingOrder(newsInCoursePos);
            // Inserting at an index shifts the later items down but does not update their sorting
            // order. A page shorter than newsInCoursePos gets the block at its end.
            mappedItems.add(Math.min(newsInCoursePos, mappedItems.size()), newsInCourseItemUiModel);
        }

        Pair<List<BaseItemUiModel>, List<BaseItemUiModel>> data;
        // Both landscape columns are subList views of mappedItems, so they reflect that list
        // rather than copies of it. In portrait the second column is null rather than an empty
        // list.
        if (isLandscape) {
            // split the items into two columns at the ticker start position
            if (tickerStartPos > mappedItems.size()) {
                // A page that does not reach the split point stays whole in the first column, and
                // the second column is empty.
                data = new Pair<>(mappedItems, new ArrayList<>());
            } else {
                data = new Pair<>(mappedItems.subList(0, tickerStartPos), mappedItems.subList(tickerStartPos, mappedItems.size()));
            }
        } else {
            //we put all items to one column
            data = new Pair<>(mappedItems, null);
        }

        FeedUiModel feedUiModel = new FeedUiModel();
        feedUiModel.setItems(data);

        FeedHeaderUiModel feedHeaderUiModel = mapFeedHeader(rssFeedModel.getFeedHeaderModel());
        feedUiModel.setFeedHeaderUiModel(feedHeaderUiModel);
        return feedUiModel;
    }

    /**
     * A null header yields an empty header model rather than null, so callers can always set the
     * result.
     */
    private FeedHeaderUiModel mapFeedHeader(FeedHeaderModel feedHeaderModel) {
        FeedHeaderUiModel feedHeaderUiModel = new FeedHeaderUiModel();
        if (feedHeaderModel == null) {
            return feedHeaderUiModel;
        }
        feedHeaderUiModel.setImageUrl(feedHeaderModel.getImageUrl());
        feedHeaderUiModel.setTitle(feedHeaderModel.getTitle());
        feedHeaderUiModel.setSubtitle(feedHeaderModel.getSubtitle());
        return feedHeaderUiModel;
    }

    /**
     * Returns the in-focus slot: 5 on a 7-inch tablet in portrait, 4 in landscape, 7 on a 10-inch
     * tablet in portrait, 5 in landscape, and 5 on any other device. The 7-inch flag is checked
     * first, so it wins if both flags are set.
     */
    private int getInFocusStartPos() {
        int position;
        if (mContext.getResources().getBoolean(R.bool.is_7_inches)) {
            if (ViewUtils.isPortrait(mContext)) {
                position = 5;
            } else {
                position = 4;
            }
        } else {
            if (mContext.getResources().getBoolean(R.bool.is_10_inches)) {
                if (ViewUtils.isPortrait(mContext)) {
                    position = 7;
                } else {
                    position = 5;
                }
            } else {
                position = 5;
            }
        }
        return position;
    }

    /**
     * Search results skip the quote check in map, so every result becomes an article item,
     * whatever its layout variant.
     */
    public List<ArticleItemUiModel> map(SearchResultsModel resultsModel, Set<String> readArticleIds) {
        List<ArticleItemUiModel> result = new ArrayList<>();
        for (ArticleModel articleModel : resultsModel.getArticleModels()) {
            result.add(mapToArticleUIModel(articleModel, readArticleIds));
        }
        return result;
    }

    /**
     * Any type other than the two subject types maps to an editorial tag.
     */
    public TagUiModel mapToUiModel(TagModel tag) {
        TagUiModel tagUiModel;
        switch (tag.getType()) {
            case TagModel.TYPE_SUBJECT:
                tagUiModel = new SubjectTagUiModel();
                break;
            case TagModel.TYPE_SUBJECT_WITHOUT_CSS:
                tagUiModel = new SubjectTagUiModelWithoutCss();
                break;
            default:
                tagUiModel = new EditorialTagUiModel();
        }

        // All three tag kinds get the same title, name and URL; only the class differs.
        tagUiModel.setTitle(tag.getTitle());
        tagUiModel.setName(tag.getName());
        tagUiModel.setUrl(tag.getUrl());
        return tagUiModel;
    }


    /*
    * For Dossier Overview only the navigation items of the overview model are mapped,
    * the top articles are left out
    * */
    FeedUiModel mapToDossierPreviews(OverviewPageModel dossierOverviewModel, Set<String> readArticles) {
        List<DossierPreview> dossierPreviews = Stream.of(dossierOverviewModel.getNavigationItems())
                .map(navigationItemModel -> mapNavigationItemToDossierPreview(navigationItemModel, readArticles))
                .collect(Collectors.toList());
        FeedHeaderUiModel feedHeaderUiModel = mapFeedHeader(dossierOverviewModel.getFeedHeaderModel());
        // Every preview goes into the first column and the second is empty, as for a short
        // landscape page.
        Pair data = new Pair<>(dossierPreviews, new ArrayList<DossierPreview>());
        FeedUiModel feedUiModel = new FeedUiModel();
        feedUiModel.setItems(data);
        feedUiModel.setFeedHeaderUiModel(feedHeaderUiModel);
        return feedUiModel;
    }


    /**
     * The spotlight surtitle becomes the preview title and the article title becomes the preview
     * text.
     */
    private InFocusPreviewItemUiModel mapToArticlePreview(ArticleModel model) {
        InFocusPreviewArticleItemUiModel itemUiModel = new InFocusPreviewArticleItemUiModel();
        itemUiModel.setPreviewTitle(model.getSurTitle());
        itemUiModel.setPreviewText(model.getTitle());
        itemUiModel.setImageUri(model.getImageUri());
        itemUiModel.setId(model.getId());
        itemUiModel.setUrl(model.getUrl());
        return itemUiModel;
    }

    /**
     * Dossier previews carry only the image, the title as text, the id and the URL; no surtitle is
     * used.
     */
    private InFocusPreviewDossierItemUiModel mapToDossierPreview(ArticleModel model) {
        InFocusPreviewDossierItemUiModel itemUiModel = new InFocusPreviewDossierItemUiModel();
        itemUiModel.setImageUri(model.getImageUri());
        itemUiModel.setDossierPreviewText(model.getTitle());
        itemUiModel.setId(model.getId());
        itemUiModel.setUrl(model.getUrl());

        return itemUiModel;
    }

    /**
     * A ticker entry gets its title, a date parsed by DateUtils, URL, id, image and type. It uses
     * the same tag mapping and read check as feed articles.
     */
    private NewsInCourseNewsItemUiModel mapToNewsInCourseNewsItemUiModel(ArticleModel model, Set<String> readArticleIds) {
        NewsInCourseNewsItemUiModel element = new NewsInCourseNewsItemUiModel();
        element.setTitle(model.getTitle());
        element.setDate(DateUtils.parseDate(model.getDate()));
        element.setUrl(model.getUrl());
        element.setId(model.getId());
        element.setUrl(model.getUrl());
        element.setTags(Stream.concat(Stream.of(model.getEditorialTags()),
                Stream.of(model.getSubjectTags()))
                .map(this::mapToUiModel)
                .collect(Collectors.toList()));
        element.setImageUri(model.getImageUri());
        element.setType(model.getType());
        element.setRead(readArticleIds.contains(model.getId()));
        return element;
    }


    /**
     * Image, title and text come from the navigation item's dossier header. The id comes from the
     * item itself and is also the id checked against the read ids.
     */
    private DossierPreview mapNavigationItemToDossierPreview(NavigationItem placeholder, Set<String> readArticles) {
        DossierPreview dossierPreview = new DossierPreview();
        dossierPreview.setId(placeholder.getId());
        String imageUrl = placeholder.getDossierHeader().getSmallImageUri();
        // A non-empty image path is prefixed with the configured base URL. An empty one is passed
        // through without a prefix.
        dossierPreview.setImageUri(StringUtils.isEmpty(imageUrl) ? imageUrl : mURLConfig.getBaseUrl() + imageUrl);
        dossierPreview.setTitle(placeholder.getDossierHeader().getTitle());
        dossierPreview.setContent(placeholder.getDossierHeader().getText());
        dossierPreview.setUrl(placeholder.getUrl());
        dossierPreview.setRead(readArticles.contains(placeholder.getId()));
        return dossierPreview;
    }
}
