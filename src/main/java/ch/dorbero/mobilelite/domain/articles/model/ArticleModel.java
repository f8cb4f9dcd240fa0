/*
 * Holds one article entry of a list, with its texts, image, comments count, subject and editorial
 * tags, type and layout variants, and URLs. It implements Parcelable so instances can be passed
 * through Android Bundles and Intents; writeToParcel and the Parcel constructor must handle the
 * fields in the same order. It also reports whether its type is usable, rejecting a missing type
 * and the external-link type.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.dorbero.mobilelite.domain.articles.FeedUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Parcelable {

    private String mId;
    private String mTitle;
    private String mImageUri;
    private String mText;
    private int mCommentariesCount;
    private List<TagModel> subjectTags;
    private List<TagModel> editorialTags;
    private String mSurTitle;
    private String mType;
    private String mLayoutVariant;
    private String mDate;
    private String mUrl;
    private String mCanonicalUrl;
    private String mTypeVariantName;
    private String mLayoutVariantName;

    /**
     * False for a null type and for the external-link type constant; any other string, including
     * an empty one, counts as valid.
     */
    public boolean isTypeValid() {
        return mType != null && !mType.equals(FeedUtils.ARTICLE_TYPE_EXTERNAL_LINK);
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    /**
     * Reads mCommentariesCount. The getter and setter names differ, so search for
     * setCommentariesCount when looking for writers.
     */
    public int getCommentsCount() {
        return mCommentariesCount;
    }

    public void setCommentariesCount(int commentariesCount) {
        mCommentariesCount = commentariesCount;
    }

    public List<TagModel> getSubjectTags() {
        return subjectTags;
    }

    public void setSubjectTags(List<TagModel> subjectTags) {
        this.subjectTags = subjectTags;
    }

    public List<TagModel> getEditorialTags() {
        return editorialTags;
    }

    public void setEditorialTags(List<TagModel> editorialTags) {
        this.editorialTags = editorialTags;
    }

    public String getSurTitle() {
        return mSurTitle;
    }

    public void setSurTitle(String surTitle) {
        mSurTitle = surTitle;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getLayoutVariant() {
        return mLayoutVariant;
    }

    public void setLayoutVariant(String layoutVariant) {
        mLayoutVariant = layoutVariant;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getUrl() { return mUrl; }

    public void setUrl(String mUrl) { this.mUrl = mUrl; }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        mCanonicalUrl = canonicalUrl;
    }

    public String getTypeVariantName() {
        return mTypeVariantName;
    }

    public void setTypeVariantName(String typeVariantName) {
        mTypeVariantName = typeVariantName;
    }

    public String getLayoutVariantName() {
        return mLayoutVariantName;
    }

    public void setLayoutVariantName(String layoutVariantName) {
        mLayoutVariantName = layoutVariantName;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor used when filling an instance through the setters.
     */
    public ArticleModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods, otherwise every later field reads shifted data.
     */
    protected ArticleModel(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mImageUri = in.readString();
        mText = in.readString();
        mCommentariesCount = in.readInt();
        // The lists are created here and filled by readList using TagModel's class loader, so tag
        // entries must have been written as values Parcel can restore.
        subjectTags = new ArrayList<>();
        in.readList(subjectTags, TagModel.class.getClassLoader());
        editorialTags = new ArrayList<>();
        in.readList(editorialTags, TagModel.class.getClassLoader());
        mSurTitle = in.readString();
        mType = in.readString();
        mLayoutVariant = in.readString();
        mDate = in.readString();
        mUrl = in.readString();
        mCanonicalUrl = in.readString();
        mTypeVariantName = in.readString();
        mLayoutVariantName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mImageUri);
        dest.writeString(mText);
        dest.writeInt(mCommentariesCount);
        // writeList stores each tag through Parcel.writeValue, so TagModel must be a type Parcel
        // can write, such as Parcelable or Serializable.
        dest.writeList(subjectTags);
        dest.writeList(editorialTags);
        dest.writeString(mSurTitle);
        dest.writeString(mType);
        dest.writeString(mLayoutVariant);
        dest.writeString(mDate);
        dest.writeString(mUrl);
        dest.writeString(mCanonicalUrl);
        dest.writeString(mTypeVariantName);
        dest.writeString(mLayoutVariantName);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays when arrays of articles are parcelled.
     */
    public static final Creator<ArticleModel> CREATOR = new Creator<ArticleModel>() {
        @Override
        public ArticleModel createFromParcel(Parcel source) {
            return new ArticleModel(source);
        }

        @Override
        public ArticleModel[] newArray(int size) {
            return new ArticleModel[size];
        }
    };
}
