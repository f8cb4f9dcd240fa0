/*
 * Gives the app's menu sections as an Observable over a static list. The list starts empty, and
 * nothing shown here adds to it.
 */
package ch.dorbero.mobilelite.data.menu;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.domain.menu.MenuSection;
import ch.dorbero.mobilelite.domain.menu.MenuSectionsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@AutoExpose(App.class)
@Singleton
public class MenuSectionsRepositoryImpl implements MenuSectionsRepository {

    /**
     * Static, so all instances share one list. Nothing here fills it, so it is empty unless other
     * code adds to it.
     */
    private static List<MenuSection> mMenuSections = new ArrayList<>();

    @Inject
    MenuSectionsRepositoryImpl(){
    }

    @Override
    public Observable<List<MenuSection>> getMenuSections() {
        // Emits the same list object once, then completes. Subscribers get the shared list itself,
        // so changes made through it are seen by later callers.
        return Observable.just(mMenuSections);
    }
}
