/*
 * Wraps a NavigationItemUIModel so it can be written to and read from an Android Parcel. write
 * gives each model it meets an identity number. A model already seen is written as that number
 * alone. A new one is written as its number followed by type, key, url, title and id, in a fixed
 * order that read must consume identically. read rebuilds the model through its annotated
 * constructor and records it, so a repeated identity resolves to the same object. Both write and
 * CREATOR begin every top-level call with a fresh IdentityCollection.
 */
package ch.dorbero.mobilelite.presentation.carousel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NavigationItemUIModel$$Parcelable implements Parcelable, ParcelWrapper<NavigationItemUIModel> {

private NavigationItemUIModel navigationItemUIModel$$0;

public NavigationItemUIModel$$Parcelable(NavigationItemUIModel navigationItemUIModel$$2) {
  navigationItemUIModel$$0 = navigationItemUIModel$$2;
}

@Override
public int describeContents() {
  // Returns 0 because the model holds only an int and strings, with no file descriptors.
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$3, int flags) {
  write(navigationItemUIModel$$0, parcel$$3, flags, new IdentityCollection());
}

public static void write(NavigationItemUIModel navigationItemUIModel$$1, Parcel parcel$$4, int flags$$1, IdentityCollection identityCollection$$0) {
  // getKey returns -1 for a model not yet written in this pass, which selects the full-write
  // branch.
  int identity$$0 = identityCollection$$0.getKey(navigationItemUIModel$$1);
if (identity$$0 != -1) {
parcel$$4.writeInt(identity$$0);
} else {
// Writes the newly assigned identity first, so that read can look it up before it reads any
// fields.
parcel$$4.writeInt(identityCollection$$0.put(navigationItemUIModel$$1));
// This order (type, key, url, title, id) must match exactly the order in which read consumes the
// values.
parcel$$4.writeInt(navigationItemUIModel$$1.mType);
parcel$$4.writeString(navigationItemUIModel$$1.mKey);
parcel$$4.writeString(navigationItemUIModel$$1.mUrl);
parcel$$4.writeString(navigationItemUIModel$$1.mTitle);
parcel$$4.writeString(navigationItemUIModel$$1.mId);
}
}

@Override
public NavigationItemUIModel getParcel() {
  return navigationItemUIModel$$0;
}

public static NavigationItemUIModel read(Parcel parcel$$6, IdentityCollection identityCollection$$2) {
  int identity$$2 = parcel$$6.readInt();
// A known identity means this model was already read in this pass. If its slot is still only
// reserved, the model is part of its own construction, so reading stops with an exception.
if (identityCollection$$2.containsKey(identity$$2)) {
if (identityCollection$$2.isReserved(identity$$2)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (NavigationItemUIModel) identityCollection$$2.get(identity$$2);
} else {
// Reserves a slot before reading the fields, marking this model as under construction until it is
// stored.
int key$$4 = identityCollection$$2.reserve();
NavigationItemUIModel navigationItemUIModel$$5;
int type$$0 = parcel$$6.readInt();
java.lang.String key$$3 = parcel$$6.readString();
java.lang.String url$$0 = parcel$$6.readString();
java.lang.String title$$0 = parcel$$6.readString();
java.lang.String id$$0 = parcel$$6.readString();
navigationItemUIModel$$5 = new NavigationItemUIModel (type$$0, key$$3, url$$0, title$$0, id$$0);
// Fills the reserved slot and also maps the written identity, so later references to that identity
// return this object.
identityCollection$$2.put(key$$4, navigationItemUIModel$$5);
identityCollection$$2.put(identity$$2, navigationItemUIModel$$5);
return navigationItemUIModel$$5;
}
}

public static final Parcelable.Creator<NavigationItemUIModel$$Parcelable> CREATOR = new Parcelable.Creator<NavigationItemUIModel$$Parcelable>() {
@Override
public NavigationItemUIModel$$Parcelable createFromParcel(Parcel parcel$$5) {
// A new IdentityCollection for each top-level parcel keeps identities from separate parcels apart.
return new NavigationItemUIModel$$Parcelable(read(parcel$$5, new IdentityCollection()));
}

@Override
public NavigationItemUIModel$$Parcelable[] newArray(int size) {
return new NavigationItemUIModel$$Parcelable[size];
}
};
}
