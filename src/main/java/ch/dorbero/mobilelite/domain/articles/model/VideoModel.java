/*
 * Describes one video as a plain mutable bean. It holds a small and a large stream URL with the
 * MIME type of each, three preview image URLs at different sizes, an author, subtitle tracks, a
 * numeric id and a type string. Unlike SubtitleModel it is not Parcelable. Its subtitles can still
 * be parcelled one by one, but the video itself cannot be put into a Parcel as it stands. Nothing
 * enforces that any field is filled in.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import java.util.List;

public class VideoModel {
    /**
     * The small and large variants each pair a URL with its own MIME type field, so a player can
     * check the format of the variant it picks.
     */
    private String mSmallUrl;
    private String mLargeUrl;
    private String mSmallMimeType;
    private String mLargeMimeType;
    /**
     * There are three preview images, small, medium and large, and each may be set or left null on
     * its own.
     */
    private String mSmallPreviewUrl;
    private String mMediumPreviewUrl;
    private String mLargePreviewUrl;
    private String mAuthor;
    /**
     * Stays null until setSubtitles is called, so callers must tell an absent list apart from an
     * empty one.
     */
    private List<SubtitleModel> mSubtitles;
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long mId;
    /**
     * A free-form string with no fixed set of values checked here, unlike the int constants in
     * TagModel.
     */
    private String mType;


    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getSmallUrl() {
        return mSmallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.mSmallUrl = smallUrl;
    }

    public String getLargeUrl() {
        return mLargeUrl;
    }

    public void setLargeUrl(String largeUrl) {
        this.mLargeUrl = largeUrl;
    }

    public String getSmallMimeType() {
        return mSmallMimeType;
    }

    public void setSmallMimeType(String smallMimeType) {
        this.mSmallMimeType = smallMimeType;
    }

    public String getLargeMimeType() {
        return mLargeMimeType;
    }

    public void setLargeMimeType(String largeMimeType) {
        this.mLargeMimeType = largeMimeType;
    }

    public String getSmallPreviewUrl() {
        return mSmallPreviewUrl;
    }

    public void setSmallPreviewUrl(String smallPreviewUrl) {
        this.mSmallPreviewUrl = smallPreviewUrl;
    }

    public String getMediumPreviewUrl() {
        return mMediumPreviewUrl;
    }

    public void setMediumPreviewUrl(String mediumPreviewUrl) {
        this.mMediumPreviewUrl = mediumPreviewUrl;
    }

    public String getLargePreviewUrl() {
        return mLargePreviewUrl;
    }

    public void setLargePreviewUrl(String largePreviewUrl) {
        this.mLargePreviewUrl = largePreviewUrl;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public List<SubtitleModel> getSubtitles() {
        return mSubtitles;
    }

    public void setSubtitles(List<SubtitleModel> subtitles) {
        this.mSubtitles = subtitles;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
