/*
 * Contract the presenter drives: header and row-list updates, a flag saying whether content came
 * from cache, error display, and the navigation item that selects which dossier to load. Showing
 * and hiding the indicator come from IndicatorView.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.BaseDossierDetialItemUiModel;

import java.util.List;

public interface DossierDetailsView extends IndicatorView {
    void updateHeader(DossierDetails dossierDetails);

    void updateItems(List<BaseDossierDetialItemUiModel> items);

    void showContent(boolean cacheData);

    void showError();

    NavigationItemUIModel getNavigationItemUiModlel();
}
