package ch.dorbero.mobilelite.presentation.common;

import android.support.v4.app.FragmentActivity;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment;

/**
 * Router of AuxActivity: shows its one screen and closes the activity when that screen is done.
 */
public class AuxRouter extends BaseRouter {

    public AuxRouter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void showDataUsage(boolean isFlow) {
        getFragmentManager().beginTransaction()
                .replace(R.id.aux_content, DataUsageFragment.getInstance(isFlow))
                .commit();
    }

    @Override
    public void onCloseButtonEvent() {
        getActivity().finish();
    }

    @Override
    public void onContinueButtonEvent() {
        getActivity().finish();
    }
}
