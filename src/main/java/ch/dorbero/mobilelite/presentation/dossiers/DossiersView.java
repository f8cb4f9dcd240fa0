/*
 * Contract the dossiers presenter drives: indicator control from IndicatorView, plus delivery of
 * the preview list and an optional navigation item.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.List;

public interface DossiersView extends IndicatorView {

    void setDossiers(List<DossierPreview> dossierPreviews);

    /**
     * Null makes the presenter skip the router update.
     */
    NavigationItemUIModel getNavigationItem();
}
