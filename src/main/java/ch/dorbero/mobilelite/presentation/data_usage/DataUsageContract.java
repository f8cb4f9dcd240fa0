package ch.dorbero.mobilelite.presentation.data_usage;

import ch.dorbero.mobilelite.presentation.common.IndicatorView;

/**
 * The data-usage (privacy) statement screen and the delegate that takes the user on from it.
 */
public interface DataUsageContract {

    interface View extends IndicatorView {
        void showDataUsage(String url);
    }

    interface EventDelegate {
        void onCloseButtonEvent();

        void onContinueButtonEvent();
    }
}
