package ch.dorbero.mobilelite.domain.menu;

import java.util.List;

import rx.Observable;

/**
 * Repository for getting set of menu sections
 */
public interface MenuSectionsRepository {

    /**
     * Emits the menu sections that GetMenuSectionsInteractor passes on unchanged.
     */
    Observable<List<MenuSection>> getMenuSections();
}
