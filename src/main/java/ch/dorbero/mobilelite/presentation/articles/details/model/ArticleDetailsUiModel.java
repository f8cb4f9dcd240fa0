/*
 * A mutable holder for everything the article details screen shows: text, author, image, HTML
 * body, dates, comment count and visibility, tags, related articles, gallery images and an
 * optional video. Nearly all members are plain getters and setters with no checks, so any field
 * may be null until it is set. The members that derive a value are isSharePossible, from the title
 * and canonical URL, and getNumberOfCommensFormat, from the comment count.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.model.BaseUiModel;

import java.util.List;

public class ArticleDetailsUiModel extends BaseUiModel {

    private String mId;
    private String mTitle;
    private String mSubTitle;
    private String mAuthor;
    private String mImageUri;
    private String mImageDescription;
    private int mNumberOfCommens;
    private boolean mCommentsVisible;
    private String mHtml;
    private String mDate;
    private boolean mIsLogged;
    private List<TagUiModel> mTags;
    private String mCanonicalUrl;
    private List<ArticleItemUiModel> mRelatedArticles;
    private List<ImageUiModel> mImageList;
    private VideoUiModel mVideo;
    private String mLocalizedDate;

    /**
     * Sharing needs both a title and a canonical URL to be non-null. An empty string still counts
     * as present, so a title of "" with any URL gives true.
     */
    public boolean isSharePossible() {
        return getTitle() != null && getCanonicalUrl() != null;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String mImageUri) {
        this.mImageUri = mImageUri;
    }

    public String getImageDescription() {
        return mImageDescription;
    }

    public void setImageDescription(String mImageDescription) {
        this.mImageDescription = mImageDescription;
    }

    /**
     * This defaults to 0 until it is set. It is stored separately from mCommentsVisible, and
     * neither one updates the other.
     */
    public int getNumberOfCommens() {
        return mNumberOfCommens;
    }

    public void setNumberOfCommens(int mNumberOfCommens) {
        this.mNumberOfCommens = mNumberOfCommens;
    }

    /**
     * This is the decimal text of the count, for example 12 gives "12" and the default 0 gives
     * "0", with no grouping or localisation.
     */
    public String getNumberOfCommensFormat(){
        return Integer.toString(getNumberOfCommens());
    }

    public boolean isCommentsVisible() {
        return mCommentsVisible;
    }

    public void setCommentsVisible(boolean mCommentsVisible) {
        this.mCommentsVisible = mCommentsVisible;
    }

    public String getHtml() {
        return mHtml;
    }

    public void setHtml(String mHtml) {
        this.mHtml = mHtml;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    /**
     * This defaults to false until setLogged is called.
     */
    public boolean isLogged() {
        return mIsLogged;
    }

    public void setLogged(boolean mIsLogged) {
        this.mIsLogged = mIsLogged;
    }

    public List<TagUiModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagUiModel> mTags) {
        this.mTags = mTags;
    }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public void setCanonicalUrl(String mCanonicalUrl) {
        this.mCanonicalUrl = mCanonicalUrl;
    }

    public List<ArticleItemUiModel> getRelatedArticles() {
        return mRelatedArticles;
    }

    public void setRelatedArticles(List<ArticleItemUiModel> mRelatedArticles) {
        this.mRelatedArticles = mRelatedArticles;
    }

    public List<ImageUiModel> getImageList() {
        return mImageList;
    }

    public void setImageList(List<ImageUiModel> mImageList) {
        this.mImageList = mImageList;
    }

    /**
     * Null when the article has no video set.
     */
    public VideoUiModel getVideo() {
        return mVideo;
    }

    public void setVideo(VideoUiModel mVideo) {
        this.mVideo = mVideo;
    }

    public String getLocalizedDate() {
        return mLocalizedDate;
    }

    public void setLocalizedDate(String mLocalizedDate) {
        this.mLocalizedDate = mLocalizedDate;
    }
}
