/*
 * Holds the image list for the article gallery. The @Parcel annotation lets it be sent through
 * GalleryUiModel$$Parcelable, which builds it with the no-argument constructor and reads and
 * writes mImageUiModelList by name.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery.model;

import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GalleryUiModel {

    /**
     * The field name must stay as spelled, because the parcel wrapper looks it up through
     * reflection. It may be null, and null survives a parcel round trip.
     */
    private List<ImageUiModel> mImageUiModelList;

    public List<ImageUiModel> getImageUiModelList() {
        return mImageUiModelList;
    }

    public void setImageUiModelList(List<ImageUiModel> mImageUiModelList) {
        this.mImageUiModelList = mImageUiModelList;
    }
}
