/*
 * Writes a SubjectTagUiModelWithoutCss to an Android Parcel and reads it back. Each instance is
 * stored as an identity int plus, on first appearance, its name, title and url. An
 * IdentityCollection per pass maps instances to ids. Repeats are written as the id only and are
 * read back as the instance already built.
 */
package ch.dorbero.mobilelite.presentation.articles.tags;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubjectTagUiModelWithoutCss$$Parcelable
    implements Parcelable, ParcelWrapper<SubjectTagUiModelWithoutCss>
{

  /**
   * The wrapped instance that getParcel returns.
   */
  private SubjectTagUiModelWithoutCss subjectTagUiModelWithoutCss$$0;
  public static final Creator<SubjectTagUiModelWithoutCss$$Parcelable> CREATOR
      = new Creator<SubjectTagUiModelWithoutCss$$Parcelable>() {

    @Override
    public SubjectTagUiModelWithoutCss$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      return new SubjectTagUiModelWithoutCss$$Parcelable(
          read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public SubjectTagUiModelWithoutCss$$Parcelable[] newArray(
        int size) {
      return new SubjectTagUiModelWithoutCss$$Parcelable[size];
    }
  };

  public SubjectTagUiModelWithoutCss$$Parcelable(SubjectTagUiModelWithoutCss subjectTagUiModelWithoutCss$$2) {
    subjectTagUiModelWithoutCss$$0 = subjectTagUiModelWithoutCss$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    write(subjectTagUiModelWithoutCss$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(SubjectTagUiModelWithoutCss subjectTagUiModelWithoutCss$$1, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
    // -1 means the instance is new to this pass; otherwise only its id is written.
    int identity$$2 = identityMap$$3.getKey(subjectTagUiModelWithoutCss$$1);
    if (identity$$2 != -1) {
      parcel$$4.writeInt(identity$$2);
    } else {
      // The id from put comes first, then the strings in the order read expects.
      parcel$$4.writeInt(identityMap$$3.put(subjectTagUiModelWithoutCss$$1));
      parcel$$4.writeString(subjectTagUiModelWithoutCss$$1.getName());
      parcel$$4.writeString(subjectTagUiModelWithoutCss$$1.getTitle());
      parcel$$4.writeString(subjectTagUiModelWithoutCss$$1.getUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SubjectTagUiModelWithoutCss getParcel() {
    return subjectTagUiModelWithoutCss$$0;
  }

  public static SubjectTagUiModelWithoutCss read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$6) {
    int identity$$3 = parcel$$5.readInt();
    // An id already in the collection is resolved without reading any strings.
    if (identityMap$$6.containsKey(identity$$3)) {
      // A reserved id ends the read with a ParcelerRuntimeException.
      if (identityMap$$6.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SubjectTagUiModelWithoutCss) identityMap$$6.get(identity$$3);
    }
    // The new object is registered under a reserved key before its fields are filled.
    int key$$5 = identityMap$$6.reserve();
    SubjectTagUiModelWithoutCss subjectTagUiModelWithoutCss$$3 = new SubjectTagUiModelWithoutCss();
    identityMap$$6.put(key$$5, subjectTagUiModelWithoutCss$$3);
    // The read order must stay name, title, url to match write.
    subjectTagUiModelWithoutCss$$3.setName(parcel$$5.readString());
    subjectTagUiModelWithoutCss$$3.setTitle(parcel$$5.readString());
    subjectTagUiModelWithoutCss$$3.setUrl(parcel$$5.readString());
    // Later references to this id in the same parcel return this object.
    identityMap$$6.put(identity$$3, subjectTagUiModelWithoutCss$$3);
    return subjectTagUiModelWithoutCss$$3;
  }
}
