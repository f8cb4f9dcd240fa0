/*
 * Feeds the menu view. When a view attaches, it loads carousel items, maps them to
 * NavigationItemUIModel sections and pushes them together with the router's current item. Click
 * handlers forward to MainNavigationRouter for section switches, back navigation and external
 * links.
 */
package ch.dorbero.mobilelite.presentation.menu;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.carousel.model.CarouselMapper;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MenuPresenter extends BasePresenter<MenuView> {

    private GetCarouselItemsInteractor mGetCarouselItemsInteractor;
    private MainNavigationRouter mMainNavigationRouter;
    private CarouselMapper mMapper;

    @Inject
    public MenuPresenter(GetCarouselItemsInteractor getCarouselItemsInteractor,
                         MainNavigationRouter mainNavigationRouter, CarouselMapper carouselMapper) {
        mGetCarouselItemsInteractor = getCarouselItemsInteractor;
        mMainNavigationRouter = mainNavigationRouter;
        mMapper = carouselMapper;
    }

    @Override
    public void attachView(MenuView view) {
        super.attachView(view);

        // The interactor is called with a null argument; its output runs on
        // RxUtils.applySchedulers and is mapped by CarouselMapper, and errors go to
        // EmptyAction.ERROR; the subscription is registered with RxUtils.manage under this
        // presenter.
        RxUtils.manage(this,
                mGetCarouselItemsInteractor.asObservable(null)
                        .compose(RxUtils.applySchedulers())
                        .map(mMapper::map)
                        .subscribe(this::setMenuSections, EmptyAction.ERROR));
    }

    void onMenuItemClicked(NavigationItemUIModel navigationItemUIModel) {
        mMainNavigationRouter.setCurrentNavigationItemFromMenu(navigationItemUIModel);
    }

    void onCloseClicked() {
        mMainNavigationRouter.back();
    }

    void onSocialLinkClicked(String link) {
        mMainNavigationRouter.showInExternalBrowser(link);
    }

    /**
     * Sections are set before the current section because the adapter finds the active row by
     * searching the list it already holds.
     */
    private void setMenuSections(List<NavigationItemUIModel> menuSections) {
        getView().setMenuSections(menuSections);
        getView().setCurrentMenuSection(mMainNavigationRouter.getCurrentNavigationUIModel());
    }

}
