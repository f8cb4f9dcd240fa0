/*
 * Loads the data-usage link once when the view attaches, showing a progress indicator until the
 * link arrives or the load fails. Continue writes the accepted flag through its interactor, and
 * only a value emitted by that write makes the event delegate move on. Both jobs are handed to the
 * base presenter's manageSubscription. Each runs on the io scheduler and reports on the main
 * thread, so the view callbacks touch the UI on its own thread.
 */
package ch.dorbero.mobilelite.presentation.data_usage;

import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

/**
 * Shows the statement for the current language; continue stores the acceptance before the
 * delegate moves on, close moves on without it.
 */
public class DataUsagePresenter extends BasePresenter<DataUsageContract.View> {

    private final SetDataUsageAcceptedInteractor mSetDataUsageAcceptedInteractor;
    private final GetDataUsageLinkInteractor mGetDataUsageLinkInteractor;
    private final DataUsageContract.EventDelegate mEventDelegate;

    @Inject
    DataUsagePresenter(SetDataUsageAcceptedInteractor setDataUsageAcceptedInteractor,
                       GetDataUsageLinkInteractor getDataUsageLinkInteractor,
                       DataUsageContract.EventDelegate eventDelegate,
                       URLConfig urlConfig) {
        mSetDataUsageAcceptedInteractor = setDataUsageAcceptedInteractor;
        mGetDataUsageLinkInteractor = getDataUsageLinkInteractor;
        mEventDelegate = eventDelegate;
    }

    @Override
    public void attachView(DataUsageContract.View view) {
        super.attachView(view);
        // The indicator goes up before subscribing, so it stays visible until either callback
        // hides it.
        view.showIndicator();
        // take(1) keeps only the first link, so later emissions cannot redraw the statement; the
        // interactor gets no parameter here.
        manageSubscription(mGetDataUsageLinkInteractor.asObservable(null)
                .take(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(link -> {
                    getView().hideIndicator();
                    getView().showDataUsage(link);
                }, throwable -> {
                    // A failed load is only logged: the indicator goes away and no statement is
                    // shown.
                    EmptyAction.ERROR.call(throwable);
                    getView().hideIndicator();
                }));
    }

    public void onContinueClicked() {
        // The delegate is called from onNext, so if the write fails or completes without a value,
        // the screen does not move on and the error is only logged.
        manageSubscription(mSetDataUsageAcceptedInteractor.asObservable(true)
                .compose(RxUtils.applySchedulers())
                .subscribe(ignored -> mEventDelegate.onContinueButtonEvent(), EmptyAction.ERROR));
    }

    public void onCloseClicked() {
        mEventDelegate.onCloseButtonEvent();
    }
}
