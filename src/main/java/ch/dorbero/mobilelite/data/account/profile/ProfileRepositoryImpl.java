/*
 * Serves the user profile through a three-level cache: memory first, then disk, then the network.
 * A network fetch writes the result to both stores. A disk hit is copied up into memory. Changing,
 * deleting or logging out of the profile on the server empties both stores once the call emits.
 * That way the next getProfile falls through to the network. Every method returns a lazy
 * Observable, so nothing reads, writes or clears until someone subscribes.
 */
package ch.dorbero.mobilelite.data.account.profile;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;

@Singleton
public class ProfileRepositoryImpl implements ProfileRepository {

    @SuppressWarnings("UnnecessaryLambda")
    private Action1<ProfileModel> mPutAction = new Action1<ProfileModel>() {
        @Override
        public void call(ProfileModel profileModel) {
            mDiskStorage.put(profileModel);
            mMemoryStorage.put(profileModel);
        }
    };

    @SuppressWarnings("UnnecessaryLambda")
    private Action1<Void> mClearAction = new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
            mDiskStorage.clear();
            mMemoryStorage.clear();
        }
    };

    private ApiProvider mApiProvider;
    private ProfileMemoryStorage mMemoryStorage;
    private ProfileDiskStorage mDiskStorage;

    @Inject
    public ProfileRepositoryImpl(ApiProvider apiProvider,
                                 ProfileMemoryStorage memoryStorage,
                                 ProfileDiskStorage diskStorage) {
        mApiProvider = apiProvider;
        mMemoryStorage = memoryStorage;
        mDiskStorage = diskStorage;

    }

    @Override
    public Observable<ProfileModel> getProfile() {

        Observable<ProfileModel> memory = mMemoryStorage
                .get();

        // A disk hit refreshes only memory and does not rewrite disk, because the value just came
        // from there.
        Observable<ProfileModel> disk = mDiskStorage.get().doOnNext(mMemoryStorage::put);

        Observable<ProfileModel> network = mApiProvider
            .getProfile()
            .doOnNext(mPutAction);

        // concat subscribes to each source only after the one before it completes. take(1) then
        // unsubscribes at the first item. So if memory emits, disk and network are never touched,
        // and if memory and disk both complete empty, the network call is made.
        return Observable.concat(memory, disk, network).take(1);
    }

    @Override
    public Observable<ProfileModel> reloadProfile() {
       // Skips both caches but still writes the fresh profile into disk and memory through
       // mPutAction.
       return mApiProvider.getProfile().doOnNext(mPutAction);
    }

    @Override
    public Observable<Void> modifyProfile(ModifyProfileModel modifyProfileModel) {
        // The stores are cleared instead of updated, because the server's reply is a message, not
        // the new profile. The map turns that reply into null to fit the Void return type.
        return mApiProvider
                .modifyProfile(modifyProfileModel)
                .doOnNext(mClearAction)
                .map(messageResponse -> null);
    }

    @Override
    public Observable<Void> deleteProfile() {
        return mApiProvider
                .deleteProfile()
                .doOnNext(mClearAction);
    }

    @Override
    public Observable<Void> clearProfile() {
        return mApiProvider
                .logout()
                .doOnNext(mClearAction);
    }

    @Override
    public Observable<Void> clearCache() {
       // fromCallable waits until subscription to clear the stores, then emits a single null.
       return Observable.fromCallable(() -> {
            mClearAction.call(null);
            return null;
       });
    }
}
