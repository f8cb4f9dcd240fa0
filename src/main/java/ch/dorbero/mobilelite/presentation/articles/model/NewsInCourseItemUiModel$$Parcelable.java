/*
 * Parcels a NewsInCourseItemUiModel as an identity int, then its feed list as a count plus each
 * feed through NewsInCourseFeedUiModel$$Parcelable, then the local id and the sorting order. read
 * rebuilds the object by consuming the same sequence. The shared IdentityCollection flows down
 * through the feed and news-item wrappers, so the whole tree uses one identity space. A feed
 * reached twice in one parcel is restored as a single instance.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsInCourseItemUiModel$$Parcelable implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<NewsInCourseItemUiModel$$Parcelable> CREATOR = new Parcelable.Creator<NewsInCourseItemUiModel$$Parcelable>() {
        public NewsInCourseItemUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsInCourseItemUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NewsInCourseItemUiModel$$Parcelable[] newArray(int size) {
            return new NewsInCourseItemUiModel$$Parcelable[size];
        }
    };
    private NewsInCourseItemUiModel wrappedModel;

    public NewsInCourseItemUiModel$$Parcelable(NewsInCourseItemUiModel wrappedModel) {
        this.wrappedModel = wrappedModel;
    }

    public void writeToParcel(android.os.Parcel out, int flags) {
        write(wrappedModel, out, flags, new IdentityCollection());
    }

    /**
     * The order here fixes the read order: feeds, then localId, then sortingOrder. Changing it on
     * one side only would shift every later value.
     */
    public static void write(NewsInCourseItemUiModel newsInCourseItemUiModel, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(newsInCourseItemUiModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(newsInCourseItemUiModel));
            // -1 marks a null feed list; 0 marks an empty one.
            if (newsInCourseItemUiModel.getFeeds() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(newsInCourseItemUiModel.getFeeds().size());
                for (NewsInCourseFeedUiModel newsInCourseFeedUiModel : newsInCourseItemUiModel.getFeeds()) {
                    NewsInCourseFeedUiModel$$Parcelable.write(newsInCourseFeedUiModel, parcel, parcelableFlags, identityCollection);
                }
            }
            parcel.writeInt(newsInCourseItemUiModel.getLocalId());
            // getSortingOrder comes from the base class and is written with writeLong, so read
            // must use readLong at the same position.
            parcel.writeLong(newsInCourseItemUiModel.getSortingOrder());
        }
    }

    public NewsInCourseItemUiModel getParcel() {
        return wrappedModel;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Example: an item with two feeds reads its identity, count 2, two full feed records (each
     * with its own nested news items), then localId and sortingOrder.
     */
    public static NewsInCourseItemUiModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewsInCourseItemUiModel) identityCollection.get(identity);
        }
        // The object is published under a reserved key before its feeds are read. The stream's
        // identity is bound only after every field is set.
        int identity1 = identityCollection.reserve();
        NewsInCourseItemUiModel newsInCourseItemUiModel1 = new NewsInCourseItemUiModel();
        identityCollection.put(identity1, newsInCourseItemUiModel1);
        List<NewsInCourseFeedUiModel> list1;
        int count1 = parcel.readInt();
        if (count1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<NewsInCourseFeedUiModel>(count1);
            for (int i1 = 0; i1 < count1; i1++) {
                list1.add(NewsInCourseFeedUiModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        newsInCourseItemUiModel1.setFeeds(list1);
        newsInCourseItemUiModel1.setLocalId(parcel.readInt());
        newsInCourseItemUiModel1.setSortingOrder(parcel.readLong());
        // Binding the written identity lets later references to it in the same parcel resolve to
        // this instance.
        identityCollection.put(identity, newsInCourseItemUiModel1);
        return newsInCourseItemUiModel1;
    }
}
