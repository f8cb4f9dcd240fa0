/*
 * Contract the menu presenter drives: first the full section list, then the section to highlight.
 */
package ch.dorbero.mobilelite.presentation.menu;

import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.List;

public interface MenuView extends IndicatorView {

    void setMenuSections(List<NavigationItemUIModel> menuSections);

    void setCurrentMenuSection(NavigationItemUIModel navigationItemUIModel);

}
