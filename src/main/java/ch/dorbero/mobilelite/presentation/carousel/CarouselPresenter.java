/*
 * Loads the carousel's navigation items whenever a view attaches or the user asks for a reload,
 * and passes page selections on to the navigation router. Each load shows the indicator, cancels
 * any earlier load, maps the interactor's items through CarouselMapper, and then either hands the
 * list to the view or shows the error state. Both outcomes hide the indicator. The single
 * subscription field is shared by loadCarousel and detachView, and a view must be attached before
 * any load starts, because every step calls getView().
 */
package ch.dorbero.mobilelite.presentation.carousel;

import ch.dorbero.mobilelite.domain.carousel.GetCarouselItemsInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.carousel.model.CarouselMapper;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.presentation.common.EmptyWidget;

import com.ixlemex.android.rx.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class CarouselPresenter extends BasePresenter<CarouselView> implements EmptyWidget.Listener {

    /**
     * Tracks the current load, so that a new load or detachView can cancel it. It stays null until
     * the first load.
     */
    private Subscription mLoadCarouselSubscription;

    @Inject
    GetCarouselItemsInteractor mGetCarouselItemsInteractor;

    @Inject
    MainNavigationRouter mMainNavigationRouter;

    private CarouselMapper mCarouselMapper;


    @Inject
    CarouselPresenter(GetCarouselItemsInteractor getCarouselItemsInteractor,
                      CarouselMapper carouselMapper,
                      MainNavigationRouter router) {
        mGetCarouselItemsInteractor = getCarouselItemsInteractor;
        mCarouselMapper = carouselMapper;
        mMainNavigationRouter = router;
    }

    @Override
    public void attachView(CarouselView view) {
        super.attachView(view);
        // Runs after super.attachView so that getView() inside loadCarousel returns the view that
        // was just attached.
        loadCarousel();
    }

    @Override
    public void detachView() {
        // Cancels a load still in flight, so its callbacks no longer run once the view is
        // detached.
        if (mLoadCarouselSubscription != null) {
            mLoadCarouselSubscription.unsubscribe();
        }
        super.detachView();
    }

    @Override
    public void onReloadClicked() {
        getView().hideError();
        loadCarousel();
    }


    private void loadCarousel() {
        getView().showIndicator();

        // Only the most recent load may reach the view. Cancelling the earlier subscription stops
        // a slower, older result from overwriting a newer one.
        if (mLoadCarouselSubscription != null) {
            mLoadCarouselSubscription.unsubscribe();
        }

        // Converts each emitted list of domain items into UI models before the result reaches the
        // success or error callback.
        mLoadCarouselSubscription = mGetCarouselItemsInteractor.asObservable(null)
                .map(e -> mCarouselMapper.map(e))
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onGetCarouselItemsSuccess, this::onGetCarouselItemsError);
    }

    /**
     * Called for each page selection; the presenter keeps no state of its own about the current
     * page.
     */
    void onPageSelected(NavigationItemUIModel navigationItem) {
        mMainNavigationRouter.updateCurrentNavigationItem(navigationItem);
    }

    private void onGetCarouselItemsSuccess(List<NavigationItemUIModel> carouselItems) {
        getView().hideIndicator();
        getView().init(carouselItems);
    }

    private void onGetCarouselItemsError(Throwable error) {
        getView().hideIndicator();
        getView().showError();
    }

}
