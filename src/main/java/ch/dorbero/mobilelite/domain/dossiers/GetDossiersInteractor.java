/*
 * Fetches the list of dossier previews by handing each request straight to an injected
 * DossierRepository. The request takes no parameter, so the Void argument is ignored.
 */
package ch.dorbero.mobilelite.domain.dossiers;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Interactor for getting a list dossier domain models
 */
@ActivityScope
public class GetDossiersInteractor extends BaseInteractor<Void, List<DossierPreview>> {

    /**
     * Set once by the constructor and read on every request.
     */
    private DossierRepository mRepository;

    @Inject
    public GetDossiersInteractor(DossierRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<List<DossierPreview>> createObservable(Void object) {
        // Returns the repository's observable as is, with no filtering or mapping.
        return mRepository.getDossiers();
    }
}
