/*
 * Reads and writes a SocialPerson through a Parcel as an int identity followed by five strings. A
 * fresh IdentityCollection numbers the objects handled in each top-level write or read, so a
 * person met twice in one pass is written once and read back as the same instance. The static
 * write and read must agree field by field, and CREATOR and writeToParcel are the entry points
 * Android calls.
 */
package ch.dorbero.mobilelite.presentation.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a SocialPerson so it can be put in a Parcel. Id, name, surname, email and avatar URL are
 * the fields carried.
 */
public class SocialPerson$$Parcelable
    implements Parcelable, ParcelWrapper<ch.dorbero.mobilelite.presentation.account.model.SocialPerson>
{

  private ch.dorbero.mobilelite.presentation.account.model.SocialPerson socialPerson$$0;
  public static final Parcelable.Creator<ch.dorbero.mobilelite.presentation.account.model.SocialPerson$$Parcelable> CREATOR
      = new Creator<ch.dorbero.mobilelite.presentation.account.model.SocialPerson$$Parcelable>() {

    // Each parcel read starts a new identity map, so shared instances are matched only within that
    // single read.
    @Override
    public ch.dorbero.mobilelite.presentation.account.model.SocialPerson$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      return new ch.dorbero.mobilelite.presentation.account.model.SocialPerson$$Parcelable(
          read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ch.dorbero.mobilelite.presentation.account.model.SocialPerson$$Parcelable[] newArray(
        int size) {
      return new ch.dorbero.mobilelite.presentation.account.model.SocialPerson$$Parcelable[size];
    }
  };

  public SocialPerson$$Parcelable(ch.dorbero.mobilelite.presentation.account.model.SocialPerson socialPerson$$2) {
    socialPerson$$0 = socialPerson$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    write(socialPerson$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(ch.dorbero.mobilelite.presentation.account.model.SocialPerson socialPerson$$1, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$3) {
    // A value of -1 means this person has not been written in this pass yet. For example, writing
    // the same object twice puts the int and five strings the first time and only the int the
    // second time.
    int identity$$2 = identityMap$$3.getKey(socialPerson$$1);
    if (identity$$2 != -1) {
      parcel$$4.writeInt(identity$$2);
    } else {
      parcel$$4.writeInt(identityMap$$3.put(socialPerson$$1));
      // The order avatarUrl, email, id, name, surname must match the order in read.
      parcel$$4.writeString(socialPerson$$1.getAvatarUrl());
      parcel$$4.writeString(socialPerson$$1.getEmail());
      parcel$$4.writeString(socialPerson$$1.getId());
      parcel$$4.writeString(socialPerson$$1.getName());
      parcel$$4.writeString(socialPerson$$1.getSurname());
    }
  }

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ch.dorbero.mobilelite.presentation.account.model.SocialPerson getParcel() {
    return socialPerson$$0;
  }

  public static ch.dorbero.mobilelite.presentation.account.model.SocialPerson read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$6) {
    int identity$$3 = parcel$$5.readInt();
    if (identityMap$$6.containsKey(identity$$3)) {
      // A reserved id belongs to an object that is still being built, so meeting it again means
      // the data points back to an unfinished instance, and reading stops with an exception.
      if (identityMap$$6.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ch.dorbero.mobilelite.presentation.account.model.SocialPerson) identityMap$$6.get(identity$$3);
    }
    // The slot is claimed before the fields are read, and the person is stored under both this key
    // and the parcel's identity so later references find it.
    int key$$5 = identityMap$$6.reserve();
    ch.dorbero.mobilelite.presentation.account.model.SocialPerson socialPerson$$3 = new ch.dorbero.mobilelite.presentation.account.model.SocialPerson();
    identityMap$$6.put(key$$5, socialPerson$$3);
    // readString returns null where writeString wrote null, so empty fields survive the round trip
    // as null.
    socialPerson$$3.setAvatarUrl(parcel$$5.readString());
    socialPerson$$3.setEmail(parcel$$5.readString());
    socialPerson$$3.setId(parcel$$5.readString());
    socialPerson$$3.setName(parcel$$5.readString());
    socialPerson$$3.setSurname(parcel$$5.readString());
    identityMap$$6.put(identity$$3, socialPerson$$3);
    return socialPerson$$3;
  }
}
