/*
 * Describes the video attached to an article: its id, stream and preview URLs, MIME type, author,
 * type string and subtitle list. It implements Android Parcelable by hand. writeToParcel and the
 * Parcel constructor go through the fields in the same order, and CREATOR rebuilds an instance
 * from a parcel.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.dorbero.mobilelite.domain.articles.model.SubtitleModel;

import java.util.List;

public class VideoUiModel implements Parcelable {

    /**
     * The fields are package-private, so code in this package can set them without the setters.
     */
    long mId;
    String mUrl;
    String mMimeType;
    String mPreviewUrl;
    String mAuthor;
    /**
     * Each element is parcelled through SubtitleModel.CREATOR, so SubtitleModel must itself be
     * Parcelable.
     */
    List<SubtitleModel> mSubtitles;
    String mType;

    public VideoUiModel() {
    }

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mMimeType) {
        this.mMimeType = mMimeType;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public void setPreviewUrl(String mPreviewUrl) {
        this.mPreviewUrl = mPreviewUrl;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public List<SubtitleModel> getSubtitles() {
        return mSubtitles;
    }

    public void setSubtitles(List<SubtitleModel> mSubtitles) {
        this.mSubtitles = mSubtitles;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * The read order must match writeToParcel exactly: a long, then four strings, then the typed
     * list, then the type string. Adding or moving a field on one side only shifts every later
     * value.
     */
    protected VideoUiModel(Parcel in) {
        mId = in.readLong();
        mUrl = in.readString();
        mMimeType = in.readString();
        mPreviewUrl = in.readString();
        mAuthor = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        mSubtitles = in.createTypedArrayList(SubtitleModel.CREATOR);
        mType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mUrl);
        dest.writeString(mMimeType);
        dest.writeString(mPreviewUrl);
        dest.writeString(mAuthor);
        dest.writeTypedList(mSubtitles);
        dest.writeString(mType);
    }

    /**
     * Android uses this static field to recreate a VideoUiModel from a parcel. It must stay public
     * and be named CREATOR.
     */
    public static final Parcelable.Creator<VideoUiModel> CREATOR = new Parcelable.Creator<VideoUiModel>() {
        @Override
        public VideoUiModel createFromParcel(Parcel in) {
            return new VideoUiModel(in);
        }

        @Override
        public VideoUiModel[] newArray(int size) {
            return new VideoUiModel[size];
        }
    };
}
