/*
 * Converts between the app's domain models and the network layer, in both directions. Request
 * models such as sign-in, registration, profile edits, comments, bookmarks and search each pass
 * through a `map` overload that fills a fresh parameter builder and returns its `Params`. Parsed
 * API responses (feed pages, dossiers, search results, article details, comments, bookmarks,
 * profiles) are walked with null checks and turned into UI models. Feed, dossier, search and
 * related-article items all go through the private preview-item mapper, which fills a teaser's
 * blank fields from its target. Relative image and story paths are made absolute with the base URL
 * from the injected `URLConfig`; that config and a bookmark-specific Gson are the only shared
 * state, both set in the constructor, so calls can come in any order.
 */
package ch.dorbero.mobilelite.data.api;

import android.net.Uri;
import android.text.TextUtils;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.api.builder.CommentAmountParamBuilder;
import ch.dorbero.mobilelite.data.api.builder.CommentListParamBuilder;
import ch.dorbero.mobilelite.data.api.builder.DeleteBookmarkParamBuilder;
import ch.dorbero.mobilelite.data.api.builder.EditProfileParamsBuilder;
import ch.dorbero.mobilelite.data.api.builder.LoginParamsBuilder;
import ch.dorbero.mobilelite.data.api.builder.NewBookmarkParamBuilder;
import ch.dorbero.mobilelite.data.api.builder.NewCommentParamBuilder;
import ch.dorbero.mobilelite.data.api.builder.ParamsBuilder.Params;
import ch.dorbero.mobilelite.data.api.builder.PasswordResetParamsBuilder;
import ch.dorbero.mobilelite.data.api.builder.RegisterParamsBuilder;
import ch.dorbero.mobilelite.data.api.builder.SearchParamsBuilder;
import ch.dorbero.mobilelite.data.api.builder.SignInParamsBuilder;
import ch.dorbero.mobilelite.data.api.response.ArticleDetailsFooterDto;
import ch.dorbero.mobilelite.data.api.response.ArticleDetailsHeaderDto;
import ch.dorbero.mobilelite.data.api.response.ArticleDetailsResponse;
import ch.dorbero.mobilelite.data.api.response.ArticlesFeedResponse;
import ch.dorbero.mobilelite.data.api.response.BookmarkDto;
import ch.dorbero.mobilelite.data.api.response.CommentDto;
import ch.dorbero.mobilelite.data.api.response.CommentListResponse;
import ch.dorbero.mobilelite.data.api.response.CommentStateDto;
import ch.dorbero.mobilelite.data.api.response.DossierHeaderDto;
import ch.dorbero.mobilelite.data.api.response.EditorialTagDto;
import ch.dorbero.mobilelite.data.api.response.HeaderDto;
import ch.dorbero.mobilelite.data.api.response.ImageDto;
import ch.dorbero.mobilelite.data.api.response.ItemDto;
import ch.dorbero.mobilelite.data.api.response.NavigationDto;
import ch.dorbero.mobilelite.data.api.response.PageDto;
import ch.dorbero.mobilelite.data.api.response.PreviewItemDto;
import ch.dorbero.mobilelite.data.api.response.ProfileResponse;
import ch.dorbero.mobilelite.data.api.response.SubjectTagDto;
import ch.dorbero.mobilelite.data.api.response.SubtitleDto;
import ch.dorbero.mobilelite.data.api.response.VideoDataDto;
import ch.dorbero.mobilelite.data.api.response.VideoItemDto;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.domain.account.model.ResetPasswordRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.FeedHeaderModel;
import ch.dorbero.mobilelite.domain.articles.model.ImageModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.model.SpotlightModel;
import ch.dorbero.mobilelite.domain.articles.model.SubtitleModel;
import ch.dorbero.mobilelite.domain.articles.model.TagModel;
import ch.dorbero.mobilelite.domain.articles.model.TickerModel;
import ch.dorbero.mobilelite.domain.articles.model.VideoModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;
import ch.dorbero.mobilelite.domain.carousel.model.DossierHeaderModel;
import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentState;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetailsCategory;
import ch.dorbero.mobilelite.utils.DateUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance for the app. Its two fields are assigned only in the constructor, and no
 * method writes to them, so calls keep no state between them.
 */
@Singleton
@AutoExpose(App.class)
public class Mapper {

    /**
     * Source of the base URL that every relative path is prefixed with. The join is plain string
     * concatenation with no separator added, so any slash between base and path must come from one
     * side or the other.
     */
    private URLConfig mURLConfig;

    /**
     * Used only by `map(JsonElement)` to read bookmark lists. Its date format lets Gson turn the
     * bookmark date strings straight into `Date` fields.
     */
    private Gson mBookmarksGson;

    @Inject
    public Mapper(URLConfig urlConfig) {
        this.mURLConfig = urlConfig;
        // The pattern matches the one `map(CommentDto)` parses by hand, with a literal " / "
        // between the date part and the time part.
        this.mBookmarksGson = new GsonBuilder().setDateFormat("yyyy-MM-dd / HH:mm:ss").create();
    }

    // ----------------------------------------------------------------------------------- Network request params mapping

    public Params map(SignInRequestModel modelRequest) {
        // The username is sent as the login parameter, next to the password.
        SignInParamsBuilder builder = new SignInParamsBuilder();
        builder.addLogin(modelRequest.getUsername());
        builder.addPassword(modelRequest.getPassword());
        return builder.build();
    }

    public Params map(SocialLoginRequestModel socialLoginRequestModel) {
        // Social login sends nothing but the social id.
        LoginParamsBuilder builder = new LoginParamsBuilder();
        builder.addSocialId(socialLoginRequestModel.getSocialId());
        return builder.build();
    }

    public Params map(RegisterModel registerModel) {
        RegisterParamsBuilder builder = new RegisterParamsBuilder();
        builder.addUserName(registerModel.getUsername());
        builder.addMail(registerModel.getMail());
        builder.addName(registerModel.getName());
        builder.addSurname(registerModel.getSurname());
        // `TextUtils.isEmpty` treats null and "" alike. With no social id this is a password
        // registration, so password and repeat are sent and no social id. Otherwise only the
        // social id is sent and both password fields are left out.
        if(TextUtils.isEmpty(registerModel.getSocialId())) {
            builder.addPassword(registerModel.getPassword());
            builder.addPasswordRepeat(registerModel.getPasswordRepeat());
        }
        else {
            builder.addSocialId(registerModel.getSocialId());
        }
        return builder.build();
    }

    public Params map(ResetPasswordRequestModel resetPasswordRequestModel) {
        PasswordResetParamsBuilder builder = new PasswordResetParamsBuilder();
        builder.addMail(resetPasswordRequestModel.getMail());
        return builder.build();
    }

    public Params map(ModifyProfileModel modifyProfileModel) {
        EditProfileParamsBuilder builder = new EditProfileParamsBuilder();
        builder.addMail(modifyProfileModel.getMail());
        builder.addName(modifyProfileModel.getName());
        builder.addSurName(modifyProfileModel.getSurName());
        builder.addUserName(modifyProfileModel.getUserName());
        // The reply-mail preference is always sent, whether or not the password block below is
        // added.
        builder.addIsMailReceive(modifyProfileModel.isMailReceive());
        // The three password parameters go into the request only when the model says it carries a
        // password change; otherwise they are absent.
        if (modifyProfileModel.isContainPass()) {
            builder.addPassword(modifyProfileModel.getPassword());
            builder.addNewPassword(modifyProfileModel.getNewPassword());
            builder.addRepeatPassword(modifyProfileModel.getRepeatPassword());
        }
        return builder.build();
    }

    // ----------------------------------------------------------------------------------- Network response to UI model mapping

    public ProfileModel map(ProfileResponse profileResponse) {
        ProfileModel profileModel = new ProfileModel();
        profileModel.setMail(profileResponse.getMail());
        profileModel.setName(profileResponse.getName());
        profileModel.setSurName(profileResponse.getSurName());
        profileModel.setUserName(profileResponse.getUserName());
        // A null or empty image path gives a null URI. Otherwise it becomes a sized absolute URL,
        // built by `createImageUri`.
        profileModel.setImageUri(createImageUri(profileResponse.getImageUrl()));
        profileModel.setMailReceive(profileResponse.isReceiveCommentReplyEmails());
        return profileModel;
    }


    public List<CommentModel> map(CommentListResponse commentListResponse) {
        // Comments with null or empty text are dropped before mapping, so the result can be
        // shorter than the response list. The order of the rest is kept.
        return Stream.of(commentListResponse.getCommentDtoList())
                .filter(comment -> !TextUtils.isEmpty(comment.getText()))
                .map(this::map)
                .collect(Collectors.toList());
    }

    public CommentModel map(CommentDto commentDto) {
        CommentModel commentModel = new CommentModel();
        commentModel.setAuthorName(commentDto.getAuthorName());
        commentModel.setAuthorImageUri(createImageUri(commentDto.getAuthorImage()));
        commentModel.setTeasableId(commentDto.getTeasableId());
        // Starts as null so that a date the parser rejects leaves the model with a null date
        // instead of failing the whole mapping.
        Date commentDate = null;
        try {
            // A new formatter is built on each parse, so no formatter instance is shared across
            // calls or threads. `Locale.US` keeps the parsing of numbers and fields independent of
            // the device locale.
            commentDate = new SimpleDateFormat("yyyy-MM-dd / HH:mm:ss", Locale.US).parse(commentDto.getCommentDate());
        } catch (ParseException e) {
            // A `ParseException` is only printed. `commentDate` stays null and mapping goes on.
            e.printStackTrace();
        }
        commentModel.setCommentDate(commentDate);
        commentModel.setCommentId(commentDto.getCommentId());
        commentModel.setText(commentDto.getText());
        commentModel.setTextAsHtml(commentDto.getTextAsHtml());
        commentModel.setCategoryList(commentDto.getCategories());
        // Recurses into the `CommentStateDto` overload below, which turns the DTO enum into the
        // domain enum.
        commentModel.setModerationState(map(commentDto.getModerationState()));
        commentModel.setStoryTitle(commentDto.getStoryTitle());
        commentModel.setStoryImageUri(createImageUri(commentDto.getStoryImage()));
        // Same parse-or-null handling as the comment date above, applied to the story date.
        Date storyDate = null;
        try {
            storyDate = new SimpleDateFormat("yyyy-MM-dd / HH:mm:ss", Locale.US).parse(commentDto.getStoryDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        commentModel.setStoryDate(storyDate);
        // Relative story URLs are made absolute. A null URL stays null rather than becoming the
        // base URL alone.
        commentModel.setStoryUrl(commentDto.getStoryUrl() != null ? mURLConfig.getBaseUrl() + commentDto.getStoryUrl() : null);
        return commentModel;
    }

    public CommentState map(CommentStateDto commentStateDto) {
        CommentState result;
        // Three DTO states map one to one. Every other constant of the DTO enum falls through to
        // `UNKNOWN`, so new server states don't break mapping.
        switch (commentStateDto) {
            case ONLINE:
                result = CommentState.ONLINE;
                break;
            case MODERATION:
                result = CommentState.MODERATION;
                break;
            case REJECTED:
                result = CommentState.REJECTED;
                break;
            default:
                result = CommentState.UNKNOWN;
                break;
        }
        return result;
    }

    public List<BookmarkModel> map(JsonElement jsonElement) {
        // The anonymous `TypeToken` subclass keeps the generic element type `BookmarkDto`, which
        // erasure would otherwise lose. Without it Gson could not build typed bookmark objects.
        Type listType = new TypeToken<List<BookmarkDto>>() {}.getType();
        // Uses the bookmark Gson, so story dates are parsed with the " / " date pattern set in the
        // constructor.
        List<BookmarkDto> bookmarkDtoList = mBookmarksGson.fromJson(jsonElement, listType);
        // Each DTO goes through `map(BookmarkDto)`, keeping the response order.
        return Stream.of(bookmarkDtoList).map(this::map).collect(Collectors.toList());
    }

    public BookmarkModel map(BookmarkDto bookmarkDto) {
        BookmarkModel bookmarkModel = new BookmarkModel();
        bookmarkModel.setTeasableId(bookmarkDto.getTeasableId());
        // The date is already a `Date`, parsed by Gson during deserialization, so it is copied as
        // is.
        bookmarkModel.setStoryDate(bookmarkDto.getStoryDate());
        bookmarkModel.setStoryTitle(bookmarkDto.getStoryTitle());
        bookmarkModel.setStoryImageUri(createImageUri(bookmarkDto.getStoryImage()));
        // As with comments, a null story URL stays null. Otherwise it gets the base-URL prefix.
        bookmarkModel.setStoryUrl(bookmarkDto.getStoryUrl() == null ? null : mURLConfig.getBaseUrl() + bookmarkDto.getStoryUrl());
        return bookmarkModel;
    }

    /**
     * Builds the params for adding a bookmark: the target id plus a category that the builder adds
     * by itself.
     */
    public Params mapBookmarkNew(long targetId) {
        NewBookmarkParamBuilder builder = new NewBookmarkParamBuilder();
        builder.addTargetId(targetId);
        builder.addCategory();
        return builder.build();
    }

    /**
     * Only the target id is sent, through the delete-bookmark builder.
     */
    public Params mapBookmarkBase(long targetId) {
        DeleteBookmarkParamBuilder builder = new DeleteBookmarkParamBuilder();
        builder.addTargetId(targetId);
        return builder.build();
    }

    public Params map(NewCommentRequestModel newCommentRequestModel) {
        NewCommentParamBuilder newCommentParamBuilder = new NewCommentParamBuilder();
        newCommentParamBuilder.addTargetId(newCommentRequestModel.getTargetId());
        // A reply id is added only when present, so a top-level comment carries no reply parameter
        // at all.
        if (newCommentRequestModel.getReplyId() != null) {
            newCommentParamBuilder.addReplytId(newCommentRequestModel.getReplyId());
        }
        newCommentParamBuilder.addText(newCommentRequestModel.getText());
        return newCommentParamBuilder.build();
    }

    /**
     * Both comment queries send only the target id. They differ only in the builder used,
     * `mapForAmount` here and `mapForList` below.
     */
    public Params mapForAmount(CommentDataParams commentDataParams) {
        CommentAmountParamBuilder commentAmountParamBuilder = new CommentAmountParamBuilder();
        commentAmountParamBuilder.addTargetId(commentDataParams.getTargetId());
        return commentAmountParamBuilder.build();
    }

    public Params mapForList(CommentDataParams commentDataParams) {
        CommentListParamBuilder commentListParamBuilder = new CommentListParamBuilder();
        commentListParamBuilder.addTargetId(commentDataParams.getTargetId());
        return commentListParamBuilder.build();
    }

    /**
     * Never returns null. A null response or page yields a model with empty article, spotlight,
     * navigation and ticker lists. In that case no page DTO and no feed header are set.
     */
    public OverviewPageModel map(ArticlesFeedResponse response) {
        OverviewPageModel overviewPageModel = new OverviewPageModel();

        List<ArticleModel> articles = new ArrayList<>();
        List<ArticleModel> spotlights = new ArrayList<>();
        List<TickerModel> ticks = new ArrayList<>();
        List<NavigationItem> navigationItems = new ArrayList<>();

        if (response != null) {
            PageDto pageDto = response.page;
            // The raw page is kept on the model, so items this method skips remain reachable
            // through it.
            overviewPageModel.setPageDto(pageDto);

            if (pageDto != null) {
                // Map general items of the first page item
                List<ItemDto> items = pageDto.items;
                if (items != null && items.size() > 0) {
                    // Only the first page item supplies the main article list. Later items are not
                    // mapped here.
                    ItemDto item = items.get(0);
                    if (item != null) {
                        List<PreviewItemDto> content = item.content;
                        if (content != null) {
                            for (PreviewItemDto previewItem : content) {
                                articles.add(map(previewItem));
                            }
                        }
                    }
                }


                // Map overview header items
                HeaderDto header = pageDto.header;
                if (header != null) {
                    List<ItemDto> headerItems = header.items;
                    if (headerItems != null) {

                        // Each header item is checked against both layout variants. Spotlight
                        // contents are merged into one flat list, while each ticker item becomes
                        // its own `TickerModel` carrying that item's title. Items matching neither
                        // variant are skipped.
                        for (ItemDto draftArticle : headerItems) {
                            // Spotlight items
                            if (draftArticle.layoutVariant != null && draftArticle.layoutVariant.equals(FeedUtils.LAYOUT_VARIANT_SPOTLIGHTS)) {
                                List<PreviewItemDto> content = draftArticle.content;
                                if (content != null) {
                                    for (PreviewItemDto previewItem : content) {
                                        spotlights.add(map(previewItem));
                                    }
                                }
                            }

                            // Tickers
                            if (draftArticle.layoutVariant != null && draftArticle.layoutVariant.equals(FeedUtils.LAYOUT_VARIANT_TICKER)) {
                                List<PreviewItemDto> content = draftArticle.content;
                                if (content != null) {

                                    // Ticker lists are not passed through `filterArticles`, unlike
                                    // articles and spotlights, so they keep every mapped entry.
                                    TickerModel tickerModel = new TickerModel();
                                    List<ArticleModel> list = new ArrayList<>();

                                    for (PreviewItemDto previewItem : content) {
                                        list.add(map(previewItem));
                                    }
                                    tickerModel.setTickerList(list);
                                    tickerModel.setTitle(draftArticle.title);
                                    ticks.add(tickerModel);
                                }
                            }
                        }
                    }
                }

                // Map navigation items
                if (pageDto.navigation != null) {
                    List<ItemDto> navigationDtoItems = pageDto.navigation.items;
                    if (navigationDtoItems != null) {
                        // Unlike `mapOverviewResponseToNavigationItems`, these navigation items
                        // also carry the first dossier header of the item when one exists.
                        for (ItemDto item : navigationDtoItems) {
                            NavigationItem navigationItem = new NavigationItem();
                            navigationItem.setId(item.id);
                            navigationItem.setType(item.type);
                            navigationItem.setLanguage(item.language);
                            navigationItem.setTitle(item.title);
                            navigationItem.setUrl(item.url);
                            if (item.dossierHeaders != null && item.dossierHeaders.size() > 0) {
                                navigationItem.setDossierHeader(mapToDossierHeader(item.dossierHeaders.get(0)));
                            }
                            navigationItems.add(navigationItem);
                        }
                    }
                }

                // Map overview top most header item
                List<DossierHeaderDto> dossierHeaders = pageDto.dossierHeaders;

                List<DossierHeaderDto> finalHeaders = new ArrayList<>();
                if (dossierHeaders != null) {
                    // A header is kept only when its type is non-null and not "CMHTML" in any
                    // letter case. For example, types [null, "cmhtml", "X"] leave only the "X"
                    // header.
                    for (DossierHeaderDto headerDto : dossierHeaders) { // Filtering out items with type "CMHTML"
                        if (headerDto.type != null && !headerDto.type.equalsIgnoreCase("CMHTML")) {
                            finalHeaders.add(headerDto);
                        }
                    }
                }
                // Set on the model whenever a page exists. If no header survives the filter, it
                // stays empty, with no title, subtitle or image.
                FeedHeaderModel feedHeaderModel = new FeedHeaderModel();
                if (finalHeaders.size() > 0) {
                    // Only the first remaining header is used.
                    DossierHeaderDto headerDto = finalHeaders.get(0);
                    String medium = headerDto.mediumImage;
                    String small = headerDto.smallImage;
                    //Big header value priority = mediumHeaderImage - smallHeaderImage - mediumImage - smallImage
                    String mediumHeader = headerDto.mediumHeaderImage;
                    String smallHeader = headerDto.smallHeaderImage;
                    String headerImageUrl = null;

                    // First non-empty wins. For example, an empty medium header with a small
                    // header "/h.jpg" gives base + "/h.jpg". If all four are empty the image URL
                    // stays null.
                    if (StringUtils.isNotEmpty(mediumHeader)) {
                        headerImageUrl = mURLConfig.getBaseUrl() + mediumHeader;
                    } else if (StringUtils.isNotEmpty(smallHeader)) {
                        headerImageUrl = mURLConfig.getBaseUrl() + smallHeader;
                    } else if (StringUtils.isNotEmpty(medium)) {
                        headerImageUrl = mURLConfig.getBaseUrl() + medium;
                    } else if (StringUtils.isNotEmpty(small)) {
                        headerImageUrl = mURLConfig.getBaseUrl() + small;
                    }

                    feedHeaderModel.setImageUrl(headerImageUrl);
                    feedHeaderModel.setTitle(headerDto.title);
                    feedHeaderModel.setSubtitle(headerDto.text);
                }
                overviewPageModel.setFeedHeaderModel(feedHeaderModel);
            }
        }
        // Articles and spotlights keep only entries whose type is valid. Navigation items and
        // tickers are stored unfiltered.
        overviewPageModel.setArticleModels(filterArticles(articles));
        SpotlightModel spotlightModel = new SpotlightModel();
        spotlightModel.setList(filterArticles(spotlights));
        overviewPageModel.setSpotlightItemModels(spotlightModel);
        overviewPageModel.setNavigationItems(navigationItems);
        overviewPageModel.setTickers(ticks);
        return overviewPageModel;
    }

    /**
     * Returns null when the page is missing or has no dossier header. Unlike the overview mapping,
     * every page item becomes a category here, not only the first.
     */
    public DossierDetails mapToDossier(ArticlesFeedResponse response) {
        PageDto pageDto = response.page;
        DossierDetails dossierDetails = new DossierDetails();
        dossierDetails.setPageDto(pageDto);
        if (pageDto != null) {
            List<DossierHeaderDto> dossierHeaders = pageDto.dossierHeaders;
            if (dossierHeaders != null && dossierHeaders.size() > 0) {
                // Title, id, text and image all come from the first dossier header. Any other
                // headers are ignored.
                DossierHeaderDto dossierHeaderDto = dossierHeaders.get(0);

                dossierDetails.setTitle(dossierHeaderDto.title);
                dossierDetails.setId(dossierHeaderDto.id);
                dossierDetails.setText(dossierHeaderDto.text);

                // Falls back from the medium to the small header image. The base URL is added only
                // when a path was found, so with neither image the URL stays null or empty.
                String mediumHeaderString = dossierHeaderDto.mediumHeaderImage;
                if (StringUtils.isEmpty(mediumHeaderString)) {
                    mediumHeaderString = dossierHeaderDto.smallHeaderImage;
                }

                if (StringUtils.isNotEmpty(mediumHeaderString))
                    mediumHeaderString = mURLConfig.getBaseUrl() + mediumHeaderString;

                dossierDetails.setImageUrl(mediumHeaderString);

                List<DossierDetailsCategory> categories = new ArrayList<>();
                // Null items give an empty category list, never a null one.
                if (pageDto.items == null) {
                    //Keeping list empty
                } else {
                    for (ItemDto itemDto : pageDto.items) {
                        DossierDetailsCategory category = new DossierDetailsCategory();
                        category.setTitle(itemDto.title);
                        List<ArticleModel> articleModels = new ArrayList<>();
                        if (itemDto.content != null) {
                            for (PreviewItemDto previewItemDto : itemDto.content) {
                                articleModels.add(map(previewItemDto));
                            }
                        }
                        // Each category keeps only articles with a valid type. A category can end
                        // up empty, and it is still added.
                        category.setArticles(filterArticles(articleModels));
                        categories.add(category);
                    }
                }
                dossierDetails.setCategories(categories);

                return dossierDetails;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns an empty list for a null response, page, navigation or item list. Items are mapped
     * without dossier headers, and a null entry still yields a blank `NavigationItem`.
     */
    public List<NavigationItem> mapOverviewResponseToNavigationItems(ArticlesFeedResponse response) {
        List<NavigationItem> navigationItems = new ArrayList<>();
        if (response != null) {
            PageDto pageDto = response.page;
            if (pageDto != null) {
                NavigationDto navigationDto = pageDto.navigation;
                if (navigationDto != null) {
                    List<ItemDto> items = navigationDto.items;
                    if (items != null) {
                        for (ItemDto item : items) {
                            navigationItems.add(mapItemToNavigation(item));
                        }
                    }
                }
            }
        }
        return navigationItems;
    }

    public ArticleDetailsModel mapToArticleDetails(ArticleDetailsResponse articleDetailsResponse) {
        ArticleDetailsModel articleDetailsModel = new ArticleDetailsModel();
        // Without a header DTO the model holds only the HTML body and, when present, the footer
        // data below.
        if (articleDetailsResponse.articleDetailsHeaderDto != null) {
            ArticleDetailsHeaderDto headerDto = articleDetailsResponse.articleDetailsHeaderDto;
            articleDetailsModel.setDate(headerDto.date);
            // Editorial tags come first, then subject tags, each group in response order. Null tag
            // lists add nothing, because both helpers return empty lists for them.
            List<TagModel> tags = Stream
                              .concat(Stream.of(mapEditorialTags(headerDto.editorialTags)), Stream.of(mapSubjectTags(headerDto.subjectTags)))
                              .collect(Collectors.toList());

            articleDetailsModel.setTags(tags);
            articleDetailsModel.setTitle(headerDto.title);
            articleDetailsModel.setType(headerDto.type);
            articleDetailsModel.setAuthors(headerDto.authors);
            // The medium image path is stored as received, without the base-URL prefix that
            // preview items get.
            articleDetailsModel.setImageUri(headerDto.mediumImage);
            // The image description is always an empty string. Per-image captions are carried by
            // the image list instead.
            articleDetailsModel.setImageDescription("");

            articleDetailsModel.setSurTitle(headerDto.surTitle);
            articleDetailsModel.setId(headerDto.id);

            // `canonicalUrl1` wins whenever it is non-null, even if empty. `canonicalUrl2` is used
            // only when the first is null.
            String canonicalUrl = headerDto.canonicalUrl1 != null ? headerDto.canonicalUrl1 : headerDto.canonicalUrl2;
            articleDetailsModel.setCanonicalUrl(canonicalUrl);

            articleDetailsModel.setImageList(mapImages(headerDto.imageList));
            articleDetailsModel.setVideo(mapVideo(headerDto));
            articleDetailsModel.setLocalizedDate(headerDto.dateLoc);

            String validToString = headerDto.validTo;
            // `validTo` is parsed only when the string is non-empty, so a missing value gives null
            // instead of a parse call.
            Date validTo = StringUtils.isEmpty(validToString) ? null : DateUtils.parseDate(validToString);
            articleDetailsModel.setValidTo(validTo);

            // The whole header DTO is also kept, for fields this method does not copy.
            articleDetailsModel.setArticleDetailsHeaderDto(headerDto);
        }
        articleDetailsModel.setHtmlDetail(articleDetailsResponse.htmldetail);

        if (articleDetailsResponse.articleDetailsFooterDto != null) {
            ArticleDetailsFooterDto footerDto = articleDetailsResponse.articleDetailsFooterDto;

            articleDetailsModel.setCommentsCount(footerDto.commentCount);

            List<ArticleModel> relatedArticles = new ArrayList<>();
            if (footerDto.relatedItems != null) {
                // Related items go through the preview-item mapper and are then filtered by type
                // validity, like feed articles.
                relatedArticles.addAll(Stream.of(footerDto.relatedItems).map(this::map).filter(ArticleModel::isTypeValid).collect(Collectors.toList()));
            }
            articleDetailsModel.setRelatedArticles(relatedArticles);
        }
        return articleDetailsModel;
    }

    private List<ImageModel> mapImages(List<ImageDto> images) {
        if (images != null && images.size() != 0) {
            return Stream.of(images).map(imageDto -> {
                ImageModel imageModel = new ImageModel();
                imageModel.setId(imageDto.getId());
                imageModel.setSmallUrl(mURLConfig.getBaseUrl() + imageDto.getSmallUrl());
                imageModel.setMediumUrl(mURLConfig.getBaseUrl() + imageDto.getMediumUrl());
                imageModel.setLargeUrl(mURLConfig.getBaseUrl() + imageDto.getLargeUrl());
                imageModel.setCaption(imageDto.getCaption());
                imageModel.setCopyright(imageDto.getCopyright());
                return imageModel;
            }).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when there is no video data. The preview image URLs come from the header's own
     * image sizes, not from the video DTO.
     */
    private VideoModel mapVideo(ArticleDetailsHeaderDto headerDto) {
        VideoDataDto videoDataDto = headerDto.videoData;
        if (videoDataDto == null) {
            return null;
        }
        VideoModel videoModel = new VideoModel();
        videoModel.setSmallPreviewUrl(mURLConfig.getBaseUrl() + headerDto.smallImage);
        videoModel.setMediumPreviewUrl(mURLConfig.getBaseUrl() + headerDto.mediumImage);
        videoModel.setLargePreviewUrl(mURLConfig.getBaseUrl() + headerDto.largeImage);
        videoModel.setId(videoDataDto.getId());
        videoModel.setAuthor(videoDataDto.getAuthor());
        videoModel.setType(headerDto.type);
        if (videoDataDto.getVideoItemList() != null) {
            for (VideoItemDto videoItemDto : videoDataDto.getVideoItemList()) {
                // Only "low" and "high" quality entries are used, matched exactly. Other qualities
                // are ignored, and if several entries share a quality, the last one wins.
                if ("low".equals(videoItemDto.getQuality())) {
                    videoModel.setSmallUrl(videoItemDto.getUrl());
                    videoModel.setSmallMimeType(videoItemDto.getMimeType());
                } else if ("high".equals(videoItemDto.getQuality())) {
                    videoModel.setLargeUrl(videoItemDto.getUrl());
                    videoModel.setLargeMimeType(videoItemDto.getMimeType());
                }
            }
        }
        // Subtitles are set only when the DTO list is non-null; otherwise the model's subtitle
        // field is left untouched.
        if (videoDataDto.subtitles != null) {
            List<SubtitleModel> subtitles = Stream.of(videoDataDto.subtitles).map(this::map).collect(Collectors.toList());
            videoModel.setSubtitles(subtitles);
        }
        return videoModel;
    }

    /**
     * The subtitle path is passed through as the URI without a base-URL prefix.
     */
    private SubtitleModel map(SubtitleDto subtitleDto) {
        SubtitleModel subtitleModel = new SubtitleModel();
        subtitleModel.setLanguage(subtitleDto.language);
        subtitleModel.setUri(subtitleDto.path);
        subtitleModel.setLanguageName(subtitleDto.languageName);
        return subtitleModel;
    }

    /**
     * Shared by feed, dossier, search and related-article mapping. It copies the item's own
     * fields, then fills gaps for teasers from their target and for galleries from their first
     * content image.
     */
    private ArticleModel map(PreviewItemDto previewItemDto) {
        ArticleModel articleModel = new ArticleModel();
        articleModel.setId(previewItemDto.id);
        // The comment count arrives as a string and is parsed with 0 as the fallback value.
        articleModel.setCommentariesCount(StringUtils.parseInt(previewItemDto.commentsCount, 0));
        articleModel.setTitle(previewItemDto.title);
        articleModel.setText(previewItemDto.text);
        // An empty small-image path leaves the URI null, which the later fallbacks test for.
        String uri = StringUtils.isEmpty(previewItemDto.smallImage) ? null : mURLConfig.getBaseUrl() + previewItemDto.smallImage;
        articleModel.setImageUri(uri);

        articleModel.setEditorialTags(mapEditorialTags(previewItemDto.editorialTags));
        articleModel.setSubjectTags(mapSubjectTags(previewItemDto.subjectTags));
        articleModel.setSurTitle(previewItemDto.surTitle);
        articleModel.setType(previewItemDto.type);
        articleModel.setLayoutVariant(previewItemDto.layoutVariant);

        articleModel.setUrl(previewItemDto.url);
        articleModel.setCanonicalUrl(previewItemDto.canonicalUrl);
        articleModel.setTypeVariantName(previewItemDto.typeVariantName);
        articleModel.setLayoutVariantName(previewItemDto.layoutVariantName);
        articleModel.setDate(previewItemDto.date);

        // For teasers, the teaser's own values take precedence, and each empty field is filled
        // from the target. For example, a teaser with title "" and target title "T" ends up titled
        // "T".
        if (previewItemDto.type != null && previewItemDto.type.equals(FeedUtils.ARTICLE_TYPE_TEASER)) {
            PreviewItemDto targetPreviewItemDto = previewItemDto.target;
            if (targetPreviewItemDto != null) {

                if (StringUtils.isEmpty(articleModel.getTitle())) {
                    articleModel.setTitle(targetPreviewItemDto.title);
                }

                if (StringUtils.isEmpty(articleModel.getSurTitle())) {
                    articleModel.setSurTitle(targetPreviewItemDto.surTitle);
                }
                // The first image fallback uses the target's small image. If that is also empty
                // the URI stays null, and the dossier-header step below can still set it.
                if (StringUtils.isEmpty(articleModel.getImageUri())) {
                    String imageUri = StringUtils.isEmpty(targetPreviewItemDto.smallImage) ? null : mURLConfig.getBaseUrl() + targetPreviewItemDto.smallImage;
                    articleModel.setImageUri(imageUri);
                }
                if (StringUtils.isEmpty(articleModel.getText())) {
                    articleModel.setText(targetPreviewItemDto.text);
                }
                if (StringUtils.isEmpty(articleModel.getUrl())) {
                    articleModel.setUrl(targetPreviewItemDto.url);
                }
                if (StringUtils.isEmpty(articleModel.getLayoutVariant())) {
                    articleModel.setLayoutVariant(targetPreviewItemDto.layoutVariant);
                }
                if (StringUtils.isEmpty(articleModel.getCanonicalUrl())) {
                    articleModel.setCanonicalUrl(targetPreviewItemDto.canonicalUrl);
                }
                if (StringUtils.isEmpty(articleModel.getTypeVariantName())) {
                    articleModel.setTypeVariantName(targetPreviewItemDto.typeVariantName);
                }
                if (StringUtils.isEmpty(articleModel.getLayoutVariantName())) {
                    articleModel.setLayoutVariantName(targetPreviewItemDto.layoutVariantName);
                }
                // As a last image source, the target's first dossier header is used. Small is set
                // first, then overwritten by medium, so medium wins when both exist.
                if (StringUtils.isEmpty(articleModel.getImageUri())) {
                    if (targetPreviewItemDto.dossierHeaders != null && targetPreviewItemDto.dossierHeaders.size() > 0) {
                        DossierHeaderDto headerDto = targetPreviewItemDto.dossierHeaders.get(0);
                        if (!StringUtils.isEmpty(headerDto.smallImage)) {
                            articleModel.setImageUri(mURLConfig.getBaseUrl() + headerDto.smallImage);
                        }
                        if (!StringUtils.isEmpty(headerDto.mediumImage)) {
                            articleModel.setImageUri(mURLConfig.getBaseUrl() + headerDto.mediumImage);
                        }
                    }
                }
                if (StringUtils.isEmpty(articleModel.getDate())) {
                    articleModel.setDate(targetPreviewItemDto.date);
                }
            }
        }
        // A gallery that still has no image takes the small image of its first content entry. This
        // runs for any type check outside the teaser block, but only matches gallery items.
        if (articleModel.getImageUri() == null && previewItemDto.type != null && previewItemDto.type.equals(FeedUtils.ARTICLE_TYPE_GALLERY)) {
            if (previewItemDto.content != null && previewItemDto.content.size() > 0) {
                String url = previewItemDto.content.get(0).smallImage;
                if (!StringUtils.isEmpty(url)) {
                    articleModel.setImageUri(mURLConfig.getBaseUrl() + url);
                }
            }
        }
        return articleModel;
    }

    /**
     * Null or empty paths give null. Otherwise "/120/120" is appended: a path "/img/5" becomes
     * base + "/img/5/120/120". Profile, comment and bookmark images go through here.
     */
    private String createImageUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.parse(mURLConfig.getBaseUrl() + path + "/120/120").toString();
    }

    /**
     * A null list gives an empty list, so callers can concatenate or store the result without a
     * null check.
     */
    private List<TagModel> mapEditorialTags(List<EditorialTagDto> editorialTags) {
        List<TagModel> tags = new ArrayList<>();
        if (editorialTags != null) {
            for (EditorialTagDto tag : editorialTags) {
                tags.add(map(tag));
            }
        }
        return tags;
    }

    /**
     * Same null-to-empty handling as for editorial tags. The tag type is chosen per tag by
     * `map(SubjectTagDto)`.
     */
    private List<TagModel> mapSubjectTags(List<SubjectTagDto> subjectTags) {
        List<TagModel> tags = new ArrayList<>();
        if (subjectTags != null) {
            for (SubjectTagDto tag : subjectTags) {
                tags.add(map(tag));
            }
        }
        return tags;
    }

    private TagModel map(EditorialTagDto editorialTagDto) {
        TagModel tagModel = new TagModel();
        // Editorial tags always have TYPE_EDITORIAL. Subject tags have TYPE_SUBJECT when css is set
        // and TYPE_SUBJECT_WITHOUT_CSS when it is empty.
        tagModel.setType(TagModel.TYPE_EDITORIAL);
        tagModel.setTitle(editorialTagDto.title);
        tagModel.setName(editorialTagDto.name);
        tagModel.setUrl(editorialTagDto.url);
        return tagModel;
    }

    private TagModel map(SubjectTagDto subjectTagDto) {
        TagModel tagModel = new TagModel();

        // An empty or null css value selects `TYPE_SUBJECT_WITHOUT_CSS`.
        if (StringUtils.isEmpty(subjectTagDto.css)) {
            tagModel.setType(TagModel.TYPE_SUBJECT_WITHOUT_CSS);
        } else {
            tagModel.setType(TagModel.TYPE_SUBJECT);
        }

        tagModel.setTitle(subjectTagDto.title);
        tagModel.setName(subjectTagDto.name);
        tagModel.setUrl(subjectTagDto.url);
        return tagModel;
    }

    /**
     * A null item gives a blank `NavigationItem` instead of being skipped, so the output has one
     * entry per input entry.
     */
    private NavigationItem mapItemToNavigation(ItemDto item) {
        NavigationItem navigationItem = new NavigationItem();
        if (item != null) {
            navigationItem.setId(item.id);
            navigationItem.setLanguage(item.language);
            navigationItem.setType(item.type);
            navigationItem.setTitle(item.title);
            navigationItem.setUrl(item.url);
        }
        return navigationItem;
    }

    /**
     * Image paths are copied without the base-URL prefix, unlike the feed header image built in
     * the overview mapping.
     */
    private DossierHeaderModel mapToDossierHeader(DossierHeaderDto dossierHeaderDto) {
        DossierHeaderModel dossierHeaderModel = new DossierHeaderModel();
        dossierHeaderModel.setType(dossierHeaderDto.type);
        dossierHeaderModel.setId(dossierHeaderDto.id);
        dossierHeaderModel.setAuthors(dossierHeaderDto.authors);
        dossierHeaderModel.setMediumImageUri(dossierHeaderDto.mediumImage);
        dossierHeaderModel.setSmallImageUri(dossierHeaderDto.smallImage);
        dossierHeaderModel.setText(dossierHeaderDto.text);
        dossierHeaderModel.setTitle(dossierHeaderDto.title);
        return dossierHeaderModel;
    }

    private List<ArticleModel> filterArticles(List<ArticleModel> articles) { // Keeps only items with a valid type
        // Returns a new list in the original order. The input list is not changed.
        return Stream.of(articles).filter(ArticleModel::isTypeValid).collect(Collectors.toList());
    }

    /**
     * Never returns null. With a missing response, page or first item, the model has no articles
     * and a hit count of 0.
     */
    public SearchResultsModel mapToSearchResults(ArticlesFeedResponse response) {
        SearchResultsModel searchResultsModel = new SearchResultsModel();
        List<ArticleModel> allArticles = new ArrayList<>();

        int totalHits = 0;
        if (response != null) {
            PageDto pageDto = response.page;
            if (pageDto != null) {

                // Map general items of the first page item
                List<ItemDto> items = pageDto.items;
                if (items != null && items.size() > 0) {
                    ItemDto item = items.get(0);
                    if (item != null) {
                        // The total hit count comes only from the first page item, matching the
                        // single item whose content is mapped.
                        totalHits = item.totalHits;

                        List<PreviewItemDto> content = item.content;
                        if (content != null) {
                            for (PreviewItemDto previewItem : content) {
                                ArticleModel articleModel = map(previewItem);
                                // For ticker entries the sur-title is replaced by the localized
                                // date, so tickers show their time where other results show a
                                // sur-title.
                                if (TextUtils.equals(previewItem.type, FeedUtils.ARTICLE_TYPE_TICKER)) {
                                    articleModel.setSurTitle(previewItem.dateLoc);
                                }
                                allArticles.add(articleModel);
                            }
                        }
                    }
                }
            }
        }

        searchResultsModel.setArticleModels(filterArticles(allArticles));
        searchResultsModel.setTotalHits(totalHits);

        return searchResultsModel;
    }

    public Params map(SearchParams searchParams) {
        // Page and query come from the caller. The sort order "freshness DESC" and the page size
        // of 12 are fixed here, so every search request uses them.
        return new SearchParamsBuilder().addPageNum(searchParams.getPage()).addQuery(searchParams.getQuery()).addSortOrder("freshness DESC").addNumberPerPage(12).build();
    }
}
