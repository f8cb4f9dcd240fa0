/*
 * Loads dossier previews for a DossiersView and routes clicks to the dossier detail. Attaching
 * tracks the screen, shows the loading indicator and starts a managed subscription that passes
 * each emitted list to the view. The indicator is hidden on completion or error, and detaching
 * cancels the subscription.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import ch.dorbero.mobilelite.domain.dossiers.GetDossiersInteractor;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import com.ixlemex.android.rx.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class DossiersPresenter extends BasePresenter<DossiersView> {

    private GetDossiersInteractor mGetDossiersInteractor;

    private MainNavigationRouter mMainNavigationRouter;

    @Inject
    public DossiersPresenter(GetDossiersInteractor getDossiersInteractor,
                             MainNavigationRouter mainNavigationRouter) {
        this.mGetDossiersInteractor = getDossiersInteractor;
        this.mMainNavigationRouter = mainNavigationRouter;
    }

    @Override
    public void attachView(DossiersView view) {
        super.attachView(view);
        Analytics.trackViewWithScreenName("dossiersOverview");
        getView().showIndicator();

        // Registered with RxUtils under this presenter so that detachView can cancel it; null is
        // passed as the interactor's argument.
        RxUtils.manage(this,
                mGetDossiersInteractor.asObservable(null)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::updateDossiers, this::error, this::complete));

        // A view that returns null, as the fragment does, leaves the router's current item
        // unchanged.
        if (getView().getNavigationItem() != null) {
            mMainNavigationRouter.updateCurrentNavigationItem(getView().getNavigationItem());
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing before the base detach stops updateDossiers, complete and error from being
        // called after that point.
        RxUtils.unsubscribe(this);
        super.detachView();
    }

    private void updateDossiers(List<DossierPreview> dossierPreviews) {
        getView().setDossiers(dossierPreviews);
    }

    private void complete() {
        getView().hideIndicator();
    }

    /**
     * The error is swallowed after the indicator is hidden, and the view keeps whatever list it
     * already had.
     */
    private void error(Throwable throwable) {
        getView().hideIndicator();
    }

    public void onDossierClicked(DossierPreview dossierPreview) {
        mMainNavigationRouter.showDossier(dossierPreview);
    }

}
