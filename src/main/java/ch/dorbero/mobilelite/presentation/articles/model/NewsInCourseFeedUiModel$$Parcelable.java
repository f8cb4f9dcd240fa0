/*
 * Flattens a NewsInCourseFeedUiModel into an Android Parcel and rebuilds it from one. write emits
 * an identity int, then the title, then the item list as a count followed by each item. Each item
 * is written by NewsInCourseNewsItemUiModel$$Parcelable. read consumes the same values in the same
 * order. One IdentityCollection is passed down through the nested calls, so an object already seen
 * is written only as its identity and read back as the same instance. CREATOR and writeToParcel
 * each start a fresh collection for a top-level wrapper.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsInCourseFeedUiModel$$Parcelable implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseFeedUiModel> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<NewsInCourseFeedUiModel$$Parcelable> CREATOR = new Creator<NewsInCourseFeedUiModel$$Parcelable>() {
        public NewsInCourseFeedUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsInCourseFeedUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NewsInCourseFeedUiModel$$Parcelable[] newArray(int size) {
            return new NewsInCourseFeedUiModel$$Parcelable[size];
        }
    };
    private NewsInCourseFeedUiModel wrappedModel;

    public NewsInCourseFeedUiModel$$Parcelable(NewsInCourseFeedUiModel wrappedModel) {
        this.wrappedModel = wrappedModel;
    }

    public void writeToParcel(android.os.Parcel out, int flags) {
        write(wrappedModel, out, flags, new IdentityCollection());
    }

    /**
     * Precondition: the model is non-null, because its getters are called without a check. getKey
     * returning -1 marks an object not yet written. put then assigns it a new key, which is
     * written first so read can register the object before reading its fields.
     */
    public static void write(NewsInCourseFeedUiModel newsInCourseFeedUiModel, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(newsInCourseFeedUiModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(newsInCourseFeedUiModel));
            parcel.writeString(newsInCourseFeedUiModel.getTitle());
            // A null list is written as count -1, which stays distinct from an empty list written
            // as count 0, so read restores null exactly.
            if (newsInCourseFeedUiModel.getFeedItems() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(newsInCourseFeedUiModel.getFeedItems().size());
                for (ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel newsInCourseNewsItemUiModel : newsInCourseFeedUiModel.getFeedItems()) {
                    NewsInCourseNewsItemUiModel$$Parcelable.write(newsInCourseNewsItemUiModel, parcel, parcelableFlags, identityCollection);
                }
            }
        }
    }

    public NewsInCourseFeedUiModel getParcel() {
        return wrappedModel;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Values must be read in exactly the order write emits them: identity, title, count, then the
     * items. Reordering either method alone would misalign every later value. An identity already
     * in the collection returns the cached instance without reading any field.
     */
    public static NewsInCourseFeedUiModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means this object is still being built further up the same read, so
            // it cannot be handed out yet.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewsInCourseFeedUiModel) identityCollection.get(identity);
        }
        // The new instance is registered under a freshly reserved key before its items are read,
        // so nested reads can see it. The put near the end then binds the identity from the stream
        // to the finished object.
        int identity1 = identityCollection.reserve();
        NewsInCourseFeedUiModel newsInCourseFeedUiModel1 = new NewsInCourseFeedUiModel();
        identityCollection.put(identity1, newsInCourseFeedUiModel1);
        newsInCourseFeedUiModel1.setTitle(parcel.readString());
        List<ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel> list1;
        int count1 = parcel.readInt();
        if (count1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel>(count1);
            for (int i1 = 0; i1 < count1; i1++) {
                list1.add(NewsInCourseNewsItemUiModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        newsInCourseFeedUiModel1.setFeedItems(list1);
        identityCollection.put(identity, newsInCourseFeedUiModel1);
        return newsInCourseFeedUiModel1;
    }
}
