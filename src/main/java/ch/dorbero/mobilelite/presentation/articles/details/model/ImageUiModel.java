package ch.dorbero.mobilelite.presentation.articles.details.model;

import org.parceler.Parcel;

/**
 * One gallery image. The Parcelable wrapper reads the fields by name, so renaming them breaks
 * parcelling.
 */
@Parcel
public class ImageUiModel {

    private long mId;
    private String mUrl;
    private String mDescription;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
}
