/*
 * Mutable holder for one article's detail page: texts, dates, author and comment data, its main
 * image and video, the raw HTML body, related articles, tags, an image list and a header DTO.
 * Beyond getters and setters, its only logic is the expiry check on the validity date. The HTML
 * body and image list are what the resource-caching interactor walks to fetch content for offline
 * use.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import ch.dorbero.mobilelite.data.api.response.ArticleDetailsHeaderDto;
import ch.dorbero.mobilelite.domain.common.model.BaseModel;

import java.util.Date;
import java.util.List;

public class ArticleDetailsModel extends BaseModel {

    private VideoModel mVideo;
    /**
     * Raw HTML body; it is parsed for img, link and script tags whose resources get cached.
     */
    private String mHtmlDetail;
    private String mSurTitle;
    private String mTitle;
    private String mId;
    private String mType;
    private String mAuthors;
    private String mDate;
    private String mImageUri;
    private String mImageDescription;
    private String mCanonicalUrl;
    /**
     * Kept as text here, while the list-entry model stores its comments count as an int.
     */
    private String mCommentsCount;
    private String mLocalizedDate;
    private ArticleDetailsHeaderDto mArticleDetailsHeaderDto;

    /**
     * Expiry moment; null means the details never expire.
     */
    private Date mValidTo;

    private List<ArticleModel> mRelatedArticles;
    private List<TagModel> mTags;
    /**
     * The large and medium URLs of each entry are cached. The caching interactor iterates this
     * list without a null check, so it must be set before caching.
     */
    private List<ImageModel> mImageList;

    public String getHtmlDetail() {
        return mHtmlDetail;
    }

    public void setHtmlDetail(String htmlDetail) {
        mHtmlDetail = htmlDetail;
    }

    public List<ArticleModel> getRelatedArticles() {
        return mRelatedArticles;
    }

    public void setRelatedArticles(List<ArticleModel> relatedArticles) {
        mRelatedArticles = relatedArticles;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public List<TagModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagModel> tags) {
        mTags = tags;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getCommentsCount() {
        return mCommentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        mCommentsCount = commentsCount;
    }

    public String getAuthors() {
        return mAuthors;
    }

    public void setAuthors(String authors) {
        mAuthors = authors;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    public String getImageDescription() {
        return mImageDescription;
    }

    public void setImageDescription(String imageDescription) {
        mImageDescription = imageDescription;
    }

    public String getSurTitle() {
        return mSurTitle;
    }

    public void setSurTitle(String surTitle) {
        mSurTitle = surTitle;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        mCanonicalUrl = canonicalUrl;
    }

    public List<ImageModel> getImageList() {
        return mImageList;
    }

    public void setImageList(List<ImageModel> imageList) {
        mImageList = imageList;
    }

    public VideoModel getVideo() {
        return mVideo;
    }

    public void setVideo(VideoModel video) {
        mVideo = video;
    }

    public String getLocalizedDate() {
        return mLocalizedDate;
    }

    public void setLocalizedDate(String localizedDate) {
        mLocalizedDate = localizedDate;
    }

    public Date getValidTo() {
        return mValidTo;
    }

    public void setValidTo(Date validTo) {
        mValidTo = validTo;
    }

    /**
     * True when no expiry is set or the expiry lies strictly in the future. It is compared with
     * the clock at each call, so an instant equal to now already counts as expired.
     */
    public boolean isValidToAfterNow() {
        return mValidTo == null || mValidTo.after(new Date());
    }

    public ArticleDetailsHeaderDto getArticleDetailsHeaderDto() {
        return mArticleDetailsHeaderDto;
    }

    public void setArticleDetailsHeaderDto(ArticleDetailsHeaderDto articleDetailsHeaderDto) {
        mArticleDetailsHeaderDto = articleDetailsHeaderDto;
    }
}
