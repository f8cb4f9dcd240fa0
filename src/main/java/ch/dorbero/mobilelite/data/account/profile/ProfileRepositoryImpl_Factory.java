/*
 * Lets Dagger build ProfileRepositoryImpl instances. The factory holds one provider each for the
 * API, the memory store and the disk store. Every get() pulls a value from all three and passes
 * them to the constructor. Whether the storages are shared depends on what those providers return.
 */
package ch.dorbero.mobilelite.data.account.profile;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {

    private final Provider<ApiProvider> apiProvider;

    private final Provider<ProfileMemoryStorage> memoryStorageProvider;

    private final Provider<ProfileDiskStorage> diskStorageProvider;

    public ProfileRepositoryImpl_Factory(
            Provider<ApiProvider> apiProvider,
            Provider<ProfileMemoryStorage> memoryStorageProvider,
            Provider<ProfileDiskStorage> diskStorageProvider) {
        this.apiProvider = apiProvider;
        this.memoryStorageProvider = memoryStorageProvider;
        this.diskStorageProvider = diskStorageProvider;
    }

    @Override
    public ProfileRepositoryImpl get() {
        // No members injector is applied here. The three providers are read in
        // constructor-argument order each time get() is called.
        return new ProfileRepositoryImpl(
                apiProvider.get(), memoryStorageProvider.get(), diskStorageProvider.get());
    }

    public static Factory<ProfileRepositoryImpl> create(
            Provider<ApiProvider> apiProvider,
            Provider<ProfileMemoryStorage> memoryStorageProvider,
            Provider<ProfileDiskStorage> diskStorageProvider) {
        return new ProfileRepositoryImpl_Factory(apiProvider, memoryStorageProvider, diskStorageProvider);
    }
}
