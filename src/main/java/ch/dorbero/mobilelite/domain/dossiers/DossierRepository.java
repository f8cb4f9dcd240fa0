package ch.dorbero.mobilelite.domain.dossiers;

import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;

import java.util.List;

import rx.Observable;

/**
 * Repository for getting dossier domain models
 */
public interface DossierRepository {

    /**
     * Emits the dossier previews that GetDossiersInteractor passes on unchanged.
     */
    Observable<List<DossierPreview>> getDossiers();

}
