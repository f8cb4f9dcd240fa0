/*
 * Lets a SubjectTagUiModel travel in an Android Parcel. Each instance is written as an identity
 * int, followed the first time by its name, title and url strings. The IdentityCollection shared
 * by write and read gives each instance an id. An instance seen again is written as that id alone
 * and read back as the same object. A new collection is made per writeToParcel call and per
 * createFromParcel call.
 */
package ch.dorbero.mobilelite.presentation.articles.tags;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubjectTagUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel>
{

  /**
   * The model held by this wrapper; getParcel returns it.
   */
  private ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel subjectTagUiModel$$0;
  public static final Parcelable.Creator<ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel$$Parcelable> CREATOR
      = new Creator<ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel$$Parcelable>() {

    @Override
    public ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      return new ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel$$Parcelable(
          read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel$$Parcelable[] newArray(
        int size) {
      return new ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel$$Parcelable[size];
    }
  };

  public SubjectTagUiModel$$Parcelable(ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel subjectTagUiModel$$2) {
    subjectTagUiModel$$0 = subjectTagUiModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    write(subjectTagUiModel$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel subjectTagUiModel$$1, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
    // getKey gives -1 for an instance not yet written in this pass; any other value is its
    // existing id.
    int identity$$2 = identityMap$$3.getKey(subjectTagUiModel$$1);
    if (identity$$2 != -1) {
      parcel$$4.writeInt(identity$$2);
    } else {
      // A new id is taken from put and written ahead of the three strings. read expects the same
      // order.
      parcel$$4.writeInt(identityMap$$3.put(subjectTagUiModel$$1));
      parcel$$4.writeString(subjectTagUiModel$$1.getName());
      parcel$$4.writeString(subjectTagUiModel$$1.getTitle());
      parcel$$4.writeString(subjectTagUiModel$$1.getUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel getParcel() {
    return subjectTagUiModel$$0;
  }

  public static ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$6) {
    int identity$$3 = parcel$$5.readInt();
    // An id met before in this read has no field strings after it, so the stored instance is
    // returned.
    if (identityMap$$6.containsKey(identity$$3)) {
      // A reserved id makes read throw a ParcelerRuntimeException rather than return an object.
      if (identityMap$$6.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel) identityMap$$6.get(identity$$3);
    }
    // The object is created and registered under a reserved key before any field is read.
    int key$$5 = identityMap$$6.reserve();
    ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel subjectTagUiModel$$3 = new ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel();
    identityMap$$6.put(key$$5, subjectTagUiModel$$3);
    // Name, title and url are read in the order write stored them.
    subjectTagUiModel$$3.setName(parcel$$5.readString());
    subjectTagUiModel$$3.setTitle(parcel$$5.readString());
    subjectTagUiModel$$3.setUrl(parcel$$5.readString());
    // The parcel's id now maps to the filled object for any later reference.
    identityMap$$6.put(identity$$3, subjectTagUiModel$$3);
    return subjectTagUiModel$$3;
  }
}
