/*
 * Declares three operations: loading dossier details by URL, storing details under a URL, and
 * clearing cached details. Loading and storing both return observables.
 */
package ch.dorbero.mobilelite.domain.dossiers.details;

import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;

import rx.Observable;

/**
 * Repository for getting dossier details domain models
 */
public interface DossierDetailsRepository {

    Observable<DossierDetails> getDossierDetails(String url);

    Observable<DossierDetails> putDetailsIntoStorage(String url, DossierDetails dossierDetails);

    void clearCache();
}
