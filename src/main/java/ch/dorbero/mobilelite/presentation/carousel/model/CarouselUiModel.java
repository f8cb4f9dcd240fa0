/*
 * Holds a private list of domain navigation items and exposes no accessors.
 */
package ch.dorbero.mobilelite.presentation.carousel.model;

import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;

import java.util.List;

public class CarouselUiModel {

    private List<NavigationItem> mNavigationItems;
}
