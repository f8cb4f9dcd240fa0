/*
 * Parcels one NewsInCourseNewsItemUiModel as an identity int followed by date, image URI, read
 * flag, id, title, type, URL, tag list and sorting order. read restores these in the same order.
 * Tags go through TagUiModel$$Parcelable with the same IdentityCollection, so they share the
 * identity bookkeeping of the enclosing feed. NewsInCourseFeedUiModel$$Parcelable calls write and
 * read here once for each item in a feed.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsInCourseNewsItemUiModel$$Parcelable implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<NewsInCourseNewsItemUiModel$$Parcelable> CREATOR = new Parcelable.Creator<NewsInCourseNewsItemUiModel$$Parcelable>() {
        public NewsInCourseNewsItemUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsInCourseNewsItemUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NewsInCourseNewsItemUiModel$$Parcelable[] newArray(int size) {
            return new NewsInCourseNewsItemUiModel$$Parcelable[size];
        }
    };
    private NewsInCourseNewsItemUiModel wrappedModel;

    public NewsInCourseNewsItemUiModel$$Parcelable(NewsInCourseNewsItemUiModel wrappedModel) {
        this.wrappedModel = wrappedModel;
    }

    public void writeToParcel(android.os.Parcel out, int flags) {
        write(wrappedModel, out, flags, new IdentityCollection());
    }

    public static void write(NewsInCourseNewsItemUiModel newsInCourseNewsItemUiModel, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(newsInCourseNewsItemUiModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(newsInCourseNewsItemUiModel));
            // The Date goes through Java serialization, so read must cast the result of
            // readSerializable back to Date.
            parcel.writeSerializable(newsInCourseNewsItemUiModel.getDate());
            parcel.writeString(newsInCourseNewsItemUiModel.getImageUri());
            // The flag is stored as the int 1 or 0.
            parcel.writeInt(newsInCourseNewsItemUiModel.isRead() ? 1 : 0);
            parcel.writeString(newsInCourseNewsItemUiModel.getId());
            parcel.writeString(newsInCourseNewsItemUiModel.getTitle());
            parcel.writeString(newsInCourseNewsItemUiModel.getType());
            parcel.writeString(newsInCourseNewsItemUiModel.getUrl());
            // A null tag list is written as count -1; otherwise the size comes first, followed by
            // each tag.
            if (newsInCourseNewsItemUiModel.getTags() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(newsInCourseNewsItemUiModel.getTags().size());
                for (TagUiModel tagUiModel : newsInCourseNewsItemUiModel.getTags()) {
                    TagUiModel$$Parcelable.write(tagUiModel, parcel, parcelableFlags, identityCollection);
                }
            }
            // The sorting order is inherited from the base class and comes last, matching the
            // final readLong in read.
            parcel.writeLong(newsInCourseNewsItemUiModel.getSortingOrder());
        }
    }

    public NewsInCourseNewsItemUiModel getParcel() {
        return wrappedModel;
    }

    public int describeContents() {
        return 0;
    }

    public static NewsInCourseNewsItemUiModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewsInCourseNewsItemUiModel) identityCollection.get(identity);
        }
        // The empty instance is reserved and registered before any field is read, so nested tag
        // reads happen while it is already known.
        int identity1 = identityCollection.reserve();
        NewsInCourseNewsItemUiModel newsInCourseNewsItemUiModel1 = new NewsInCourseNewsItemUiModel();
        identityCollection.put(identity1, newsInCourseNewsItemUiModel1);
        newsInCourseNewsItemUiModel1.setDate((Date) parcel.readSerializable());
        newsInCourseNewsItemUiModel1.setImageUri(parcel.readString());
        boolean isRead1;
        int read1 = parcel.readInt();
        // Only exactly 1 maps to true; any other int reads as false.
        isRead1 = read1 == 1;
        newsInCourseNewsItemUiModel1.setRead(isRead1);
        newsInCourseNewsItemUiModel1.setId(parcel.readString());
        newsInCourseNewsItemUiModel1.setTitle(parcel.readString());
        newsInCourseNewsItemUiModel1.setType(parcel.readString());
        newsInCourseNewsItemUiModel1.setUrl(parcel.readString());
        List<TagUiModel> list1;
        int count1 = parcel.readInt();
        if (count1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<TagUiModel>(count1);
            for (int i1 = 0; i1 < count1; i1++) {
                list1.add(TagUiModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        newsInCourseNewsItemUiModel1.setTags(list1);
        newsInCourseNewsItemUiModel1.setSortingOrder(parcel.readLong());
        // Binds the stream identity to the finished item, so a later reference to the same
        // identity returns this object.
        identityCollection.put(identity, newsInCourseNewsItemUiModel1);
        return newsInCourseNewsItemUiModel1;
    }
}
