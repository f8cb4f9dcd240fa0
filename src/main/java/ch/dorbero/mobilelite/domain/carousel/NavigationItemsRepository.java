/*
 * Contract for a source that supplies the navigation items as an Observable of a list.
 */
package ch.dorbero.mobilelite.domain.carousel;

import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;

import java.util.List;

import rx.Observable;

public interface NavigationItemsRepository {
    Observable<List<NavigationItem>> getNavigationItems();
}
