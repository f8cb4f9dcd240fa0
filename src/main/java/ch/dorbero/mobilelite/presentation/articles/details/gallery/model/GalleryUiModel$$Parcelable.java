/*
 * Converts a GalleryUiModel to and from an Android Parcel by wrapping it. The static write and
 * read methods share an IdentityCollection, so an object already seen in the same pass is stored
 * only as its key and comes back as the same instance. The nested ImageUiModel items go through
 * ImageUiModel$$Parcelable with the same collection. The private image list is reached by field
 * name through InjectionUtil. The layout is a key, then a count (-1 for null), then the items, and
 * write and read must keep that order.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GalleryUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel>
{

    /**
     * The wrapped model: it is set by the constructor, passed to write by writeToParcel and
     * returned by getParcel.
     */
    private ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel galleryUiModel$$0;
    public final static Parcelable.Creator<ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable> CREATOR = new Creator<ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable>() {


        @Override
        public ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read starts with an empty IdentityCollection, so shared instances are
            // only restored within a single parcel.
            return new ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable(ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable[] newArray(int size) {
            return new ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable[size] ;
        }

    }
    ;

    public GalleryUiModel$$Parcelable(ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel galleryUiModel$$2) {
        galleryUiModel$$0 = galleryUiModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A fresh IdentityCollection is used per call, which matches what createFromParcel does on
        // the reading side.
        ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel$$Parcelable.write(galleryUiModel$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel galleryUiModel$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this pass. A repeat occurrence writes
        // only its earlier key and skips the body.
        int identity$$0 = identityMap$$0 .getKey(galleryUiModel$$2);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        }  else {
            // put records the object and returns the new key. That key is written before the body
            // so that read can match it.
            parcel$$3 .writeInt(identityMap$$0 .put(galleryUiModel$$2));
            List<ImageUiModel> list$$0 = InjectionUtil.getField(java.util.List.class, ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel.class, galleryUiModel$$2, "mImageUiModelList");
            if (list$$0 == null) {
                parcel$$3 .writeInt(-1);
            }  else {
                // For a list of two images this writes the key, then 2, then two ImageUiModel
                // records. A null list writes only the key and -1.
                parcel$$3 .writeInt(InjectionUtil.getField(java.util.List.class, ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel.class, galleryUiModel$$2, "mImageUiModelList").size());
                for (ImageUiModel mItem$$0 : ((List<ImageUiModel>) InjectionUtil.getField(java.util.List.class, ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel.class, galleryUiModel$$2, "mImageUiModelList"))) {
                    // The identity map is passed down, so an image that appears twice is written
                    // in full once and by key the second time.
                    ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable.write(mItem$$0, parcel$$3, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel getParcel() {
        return galleryUiModel$$0;
    }

    /**
     * This mirrors write. It returns the cached instance for a known key, and otherwise builds a
     * new model and reads its list in the same order write used.
     */
    public static ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means this object is still being built
            // further up the call chain. Parceler treats that as an instance loop and stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel) identityMap$$1 .get(identity$$1));
        }
        // The slot is reserved and filled with the empty instance before the items are read, so
        // nested reads that point back to this gallery get this same object.
        int key$$0 = identityMap$$1 .reserve();
        // This needs GalleryUiModel to keep a public no-argument constructor.
        ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel galleryUiModel$$1 = new ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel();
        identityMap$$1 .put(key$$0, galleryUiModel$$1);
        List<ImageUiModel> list$$1;
        int int$$0 = parcel$$5 .readInt();
        // A negative count is the -1 marker for a null list, and it restores null rather than an
        // empty list.
        if (int$$0 < 0) {
            list$$1 = null;
        }  else {
            list$$1 = new ArrayList<ImageUiModel>((int) int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                ImageUiModel mItem$$1;
                mItem$$1 = ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable.read(parcel$$5, identityMap$$1);
                list$$1 .add(mItem$$1);
            }
        }
        // The field is set by its name string, so renaming mImageUiModelList in GalleryUiModel
        // breaks both write and read.
        InjectionUtil.setField(ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel.class, galleryUiModel$$1, "mImageUiModelList", list$$1);
        identityMap$$1 .put(identity$$1, galleryUiModel$$1);
        return galleryUiModel$$1;
    }

}
