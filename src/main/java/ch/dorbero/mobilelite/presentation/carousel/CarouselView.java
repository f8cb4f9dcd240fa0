/*
 * Lists the calls CarouselPresenter makes on its view: init with the mapped items, showError and
 * hideError, plus the indicator calls it inherits.
 */
package ch.dorbero.mobilelite.presentation.carousel;

import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.List;

public interface CarouselView extends IndicatorView {

    void init(List<NavigationItemUIModel> items);

    void showError();

    void hideError();

}
