/*
 * Describes an article tag by title, name, URL and an int type, and makes it Parcelable so it can
 * travel between Android components. writeToParcel writes the three strings and then the int. The
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order. Any
 * field that is never set is parcelled as null or 0.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagModel implements Parcelable {

    /**
     * These are the intended values for mType, but setType accepts any int and nothing checks it.
     * An unset tag keeps 0, which reads as TYPE_SUBJECT.
     */
    public static final int TYPE_SUBJECT = 0;
    public static final int TYPE_EDITORIAL = 1;
    public static final int TYPE_SUBJECT_WITHOUT_CSS = 2;
    private String mTitle;
    private String mName;
    private String mUrl;
    private int mType;


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * The order is title, name, URL, type, and it must match the Parcel constructor below field
     * for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mName);
        dest.writeString(mUrl);
        dest.writeInt(mType);
    }

    public TagModel() {
    }

    /**
     * Reads the strings before the int, mirroring writeToParcel. Any change in field order must be
     * made in both places.
     */
    protected TagModel(Parcel in) {
        mTitle = in.readString();
        mName = in.readString();
        mUrl = in.readString();
        mType = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate tags from a parcel.
     */
    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel in) {
            return new TagModel(in);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
