/*
 * Fetches the list of menu sections by handing each request to an injected MenuSectionsRepository.
 * The request takes no parameter.
 */
package ch.dorbero.mobilelite.domain.menu;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Interactor for get menu sections domain models
 */
@ActivityScope
public class GetMenuSectionsInteractor extends BaseInteractor<Void, List<MenuSection>> {

    /**
     * Assigned once in the constructor and read on every request.
     */
    private MenuSectionsRepository mMenuSectionsRepository;

    @Inject
    public GetMenuSectionsInteractor(MenuSectionsRepository menuSectionsRepository) {
        mMenuSectionsRepository = menuSectionsRepository;
    }

    @Override
    protected Observable<List<MenuSection>> createObservable(Void object) {
        // Returns the repository's observable unchanged.
        return mMenuSectionsRepository.getMenuSections();
    }
}
