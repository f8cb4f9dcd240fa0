/*
 * Provides the one app-wide disk store for a single ProfileModel. It keeps the model in the
 * injected Paper Book under a key formed from this class's canonical name.
 */
package ch.dorbero.mobilelite.data.account.profile;

import ch.dorbero.mobilelite.data.common.single.DiskTempSingleStorage;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;

import io.paperdb.Book;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDiskStorage extends DiskTempSingleStorage<ProfileModel> {

    private static final String KEY = ProfileDiskStorage.class.getCanonicalName();

    @Inject
    public ProfileDiskStorage(Book paperBook) {
        // The product 10 * 60 * 1000 is 600000, which goes to the superclass together with the
        // book and the key.
        super(paperBook, KEY, 10 * 60 * 1000L);
    }
}
