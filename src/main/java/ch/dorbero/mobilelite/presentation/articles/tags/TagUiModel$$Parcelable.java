/*
 * Writes and reads any TagUiModel subclass through a Parcel, so tags can travel in Bundles and
 * Intents. Unlike a reflection-based wrapper, it copies the three strings through the public
 * getters and setters. The instance methods start a new IdentityCollection for each pass. The
 * static write and read take the collection from the caller, and a repeated instance is sent as
 * its key alone.
 */
package ch.dorbero.mobilelite.presentation.articles.tags;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a TagUiModel of any kind. After the identity key a kind number is written (0 subject,
 * 1 editorial, 2 subject without css), so read rebuilds the same subclass; then name, title, url.
 */
public class TagUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel>
{

  private ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel tagUiModel$$0;
  /**
   * Android finds this field by name when unparcelling, so its name and static modifier must stay
   * as they are.
   */
  public static final Parcelable.Creator<ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable> CREATOR
      = new Creator<ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable>() {

    @Override
    public ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      return new ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable(
          read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable[] newArray(
        int size) {
      return new ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel$$Parcelable[size];
    }
  };

  public TagUiModel$$Parcelable(ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel tagUiModel$$2) {
    tagUiModel$$0 = tagUiModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    write(tagUiModel$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel tagUiModel$$1, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
    int identity$$2 = identityMap$$3.getKey(tagUiModel$$1);
    if (identity$$2 != -1) {
      parcel$$4.writeInt(identity$$2);
    } else {
      parcel$$4.writeInt(identityMap$$3.put(tagUiModel$$1));
      // Checks run in this order. Any object that passes the SubjectTagUiModel check is written as
      // 0 and read back as exactly SubjectTagUiModel, so a subclass of it would lose its type.
      if (tagUiModel$$1 instanceof ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel) {
        parcel$$4.writeInt(0);
      } else if (tagUiModel$$1 instanceof ch.dorbero.mobilelite.presentation.articles.tags.EditorialTagUiModel) {
        parcel$$4.writeInt(1);
      } else {
        // Every other subclass, including one added later, is written as 2 and rebuilt as
        // SubjectTagUiModelWithoutCss.
        parcel$$4.writeInt(2);
      }
      // This order must match the setter order in read; swapping two lines would, for example, put
      // the title into the name.
      parcel$$4.writeString(tagUiModel$$1.getName());
      parcel$$4.writeString(tagUiModel$$1.getTitle());
      parcel$$4.writeString(tagUiModel$$1.getUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel getParcel() {
    return tagUiModel$$0;
  }

  public static ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$6) {
    int identity$$3 = parcel$$5.readInt();
    if (identityMap$$6.containsKey(identity$$3)) {
      if (identityMap$$6.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel) identityMap$$6.get(identity$$3);
    }
    int key$$5 = identityMap$$6.reserve();
    ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel tagUiModel$$3;
    // The kind number selects the class. 0 and 1 map to their classes, and any other value, 2 or
    // unknown, builds SubjectTagUiModelWithoutCss.
    switch (parcel$$5.readInt()) {
      case 0:
        tagUiModel$$3 = new ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel();
        break;
      case 1:
        tagUiModel$$3 = new ch.dorbero.mobilelite.presentation.articles.tags.EditorialTagUiModel();
        break;
      default:
        tagUiModel$$3 = new ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModelWithoutCss();
    }
    // The empty instance is registered before its strings are read.
    identityMap$$6.put(key$$5, tagUiModel$$3);
    tagUiModel$$3.setName(parcel$$5.readString());
    tagUiModel$$3.setTitle(parcel$$5.readString());
    tagUiModel$$3.setUrl(parcel$$5.readString());
    // Maps the parcel's key to the finished tag, so a later key-only entry returns this same
    // object.
    identityMap$$6.put(identity$$3, tagUiModel$$3);
    return tagUiModel$$3;
  }
}
