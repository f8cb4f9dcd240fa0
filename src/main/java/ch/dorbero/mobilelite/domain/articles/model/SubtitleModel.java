/*
 * Carries one subtitle track's URI, language code and language name so it can be passed between
 * Android components as a Parcelable. writeToParcel writes the three strings in a fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * public no-argument constructor and the setters serve callers that fill the fields by hand.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubtitleModel implements Parcelable {
    String mUri;
    String mLanguage;
    String mLanguageName;


    public SubtitleModel() {
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        this.mUri = uri;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public String getLanguageName() {
        return mLanguageName;
    }

    public void setLanguageName(String languageName) {
        this.mLanguageName = languageName;
    }



    /**
     * Reads in exactly the order writeToParcel writes: URI, language, language name. Changing one
     * side without the other would put values into the wrong fields.
     */
    protected SubtitleModel(Parcel in) {
        mUri = in.readString();
        mLanguage = in.readString();
        mLanguageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUri);
        dest.writeString(mLanguage);
        dest.writeString(mLanguageName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds instances; newArray supplies typed
     * arrays for parcelled arrays and lists.
     */
    public static final Creator<SubtitleModel> CREATOR = new Creator<SubtitleModel>() {
        @Override
        public SubtitleModel createFromParcel(Parcel in) {
            return new SubtitleModel(in);
        }

        @Override
        public SubtitleModel[] newArray(int size) {
            return new SubtitleModel[size];
        }
    };

}
