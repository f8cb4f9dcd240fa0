/*
 * Loads the details of one dossier. The navigation item chosen in the UI supplies a URL, which
 * goes to the injected DossierDetailsRepository, and the repository's observable is returned
 * unchanged.
 */
package ch.dorbero.mobilelite.domain.dossiers.details;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import javax.inject.Inject;

import rx.Observable;

/**
 * Interactor for getting a dossier details domain model
 */
@ActivityScope
public class GetDossierDetailsInteractor extends BaseInteractor<NavigationItemUIModel, DossierDetails> {

    private DossierDetailsRepository mDossierDetailsRepository;

    /**
     * Package-private, so only code in this package, such as the factory, can call it directly.
     */
    @Inject
    GetDossierDetailsInteractor(DossierDetailsRepository dossierDetailsRepository) {
        mDossierDetailsRepository = dossierDetailsRepository;
    }

    @Override
    protected Observable<DossierDetails> createObservable(NavigationItemUIModel navigationItem) {
        // Only the item's URL is used, and a null item throws NullPointerException here.
        return mDossierDetailsRepository.getDossierDetails(navigationItem.getUrl());
    }
}
