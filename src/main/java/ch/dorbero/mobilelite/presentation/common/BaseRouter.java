package ch.dorbero.mobilelite.presentation.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;
import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

/**
 * Navigation of one activity. Routers also receive the data-usage and settings events, which the
 * modules hand out as those delegates.
 */
public abstract class BaseRouter implements DataUsageContract.EventDelegate, SettingsContract.EventDelegate {

    private final FragmentActivity mActivity;

    public BaseRouter(FragmentActivity activity) {
        mActivity = activity;
    }

    protected FragmentActivity getActivity() {
        return mActivity;
    }

    protected FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Shows the data-usage statement; isFlow is the first-start flow that ends with accepting it.
     */
    public abstract void showDataUsage(boolean isFlow);

    /**
     * The settings' privacy-statement entry shows the statement outside the first-start flow.
     */
    @Override
    public void onShowDataUsageClicked() {
        showDataUsage(false);
    }

    /**
     * Routers with navigation state of their own override these two; the activity calls them when
     * it saves and restores its state.
     */
    public void saveState(Bundle outState) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }
}
