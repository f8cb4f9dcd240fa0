/*
 * Moves an ImageUiModel through a Parcel for Android's Parcelable machinery. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and delegate to the static write
 * and read. Those two methods are public, so a caller can pass one collection shared across a
 * larger object graph. write emits an int key first and the fields only the first time an instance
 * is seen. read mirrors this: a known key returns the stored object, and an unknown key builds a
 * new one and reads its fields.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps an ImageUiModel so it can travel in a Parcel. Fields are written in the order description,
 * id, url, and read in the same order.
 */
public class ImageUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel>
{

    private ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel imageUiModel$$0;
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public final static Parcelable.Creator<ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable> CREATOR = new Creator<ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable>() {


        @Override
        public ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read gets a new IdentityCollection, so identity keys are shared only
            // within one parcel read.
            return new ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable(ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable[] newArray(int size) {
            return new ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable[size] ;
        }

    }
    ;

    public ImageUiModel$$Parcelable(ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel imageUiModel$$2) {
        imageUiModel$$0 = imageUiModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel$$Parcelable.write(imageUiModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel imageUiModel$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // A repeated instance writes only its key and comes back as the same object.
        int identity$$0 = identityMap$$0 .getKey(imageUiModel$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        }  else {
            // put assigns a new key and returns it. The reader stores the rebuilt object under
            // that same key, so a later key-only entry resolves to it.
            parcel$$2 .writeInt(identityMap$$0 .put(imageUiModel$$1));
            parcel$$2 .writeString(InjectionUtil.getField(java.lang.String.class, ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel.class, imageUiModel$$1, "mDescription"));
            // mId is a long written with writeLong and read back with readLong; changing its type
            // means changing both sides.
            parcel$$2 .writeLong(InjectionUtil.getField(long.class, ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel.class, imageUiModel$$1, "mId"));
            parcel$$2 .writeString(InjectionUtil.getField(java.lang.String.class, ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel.class, imageUiModel$$1, "mUrl"));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return  0;
    }

    @Override
    public ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel getParcel() {
        return imageUiModel$$0;
    }

    public static ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key was already read in this pass. Its stored object is returned without reading
        // any fields, matching write, which sent only the key.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                // A reserved key has no finished object yet. Rather than hand out an unfinished
                // instance, reading stops with this exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel) identityMap$$1 .get(identity$$1));
        }
        // The new instance is stored under a reserved key before its fields are read. At the end
        // it is stored again under the key taken from the parcel.
        int key$$0 = identityMap$$1 .reserve();
        // Requires ImageUiModel to keep a no-argument constructor.
        ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel imageUiModel$$3 = new ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel();
        identityMap$$1 .put(key$$0, imageUiModel$$3);
        // The fields are set by name through reflection, not through the setters.
        InjectionUtil.setField(ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel.class, imageUiModel$$3, "mDescription", parcel$$3 .readString());
        InjectionUtil.setField(ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel.class, imageUiModel$$3, "mId", parcel$$3 .readLong());
        InjectionUtil.setField(ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel.class, imageUiModel$$3, "mUrl", parcel$$3 .readString());
        // Later occurrences of this parcel key return this same instance, so shared references
        // survive the round trip.
        identityMap$$1 .put(identity$$1, imageUiModel$$3);
        return imageUiModel$$3;
    }

}
