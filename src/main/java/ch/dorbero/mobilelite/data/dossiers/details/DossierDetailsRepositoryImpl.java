/*
 * Serves dossier details from a disk cache and the API. Lookups, writes and clears all go through
 * one shared storage, with the id's hashCode() as the key.
 */
package ch.dorbero.mobilelite.data.dossiers.details;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DossierDetailsRepositoryImpl implements DossierDetailsRepository {

    /**
     * Set once by the constructor; the source of fresh details when the cache has none.
     */
    private ApiProvider mApiProvider;
    /**
     * One cache shared by getDossierDetails, putDetailsIntoStorage and clearCache.
     */
    private DossierDetailsDiskStorage mStorage;

    @Inject
    DossierDetailsRepositoryImpl(ApiProvider apiProvider, DossierDetailsDiskStorage storage) {
        mApiProvider = apiProvider;
        mStorage = storage;
    }

    // Fresh cache first, then the API; on API failure fall back to expired cache marked as cached data.
    @Override
    public Observable<DossierDetails> getDossierDetails(String id) {
        // concat subscribes to the API only after the cache completes empty, and first() then
        // stops at the earliest item. If the API completes without an item and no error, first()
        // errors for want of an element.
        return Observable.concat(
                    mStorage.get(id.hashCode()),
                    mApiProvider.getDossierDetails(id)
                        .doOnNext(details -> mStorage.put(id.hashCode(), details))
                        .onErrorResumeNext(e -> mStorage.get(id.hashCode(), true)
                                .map(details -> {
                                    // This changes the loaded object itself before it is emitted,
                                    // so callers can tell stale data from a live result.
                                    details.setCacheData(true);
                                    return details;
                                })
                                .switchIfEmpty(Observable.error(e)))
        ).first();
    }

    @Override
    public Observable<DossierDetails> putDetailsIntoStorage(String id, DossierDetails details) {
        // fromCallable puts off the write until subscription, so nothing is stored unless the
        // result is subscribed to.
        return Observable.fromCallable(() -> {
            mStorage.put(id.hashCode(), details);
            return details;
        });
    }

    @Override
    public void clearCache() {
        // Drops every entry in this storage, so the next lookup has to reach the API.
        mStorage.clear();
    }
}
