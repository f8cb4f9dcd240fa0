/*
 * Provides the one app-wide in-memory store for a single ProfileModel. It needs no dependencies,
 * and all of its behaviour comes from the superclass's no-argument constructor.
 */
package ch.dorbero.mobilelite.data.account.profile;

import ch.dorbero.mobilelite.data.common.single.SingleMemoryStorage;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileMemoryStorage extends SingleMemoryStorage<ProfileModel> {

    @Inject
    public ProfileMemoryStorage() {
        super();
    }
}
