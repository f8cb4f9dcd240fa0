package ch.dorbero.mobilelite.presentation.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.dorbero.mobilelite.R;

/**
 * A fragment whose layout holds an R.id.indicator_container that showIndicator and hideIndicator
 * toggle.
 */
public abstract class IndicatorFragment extends BaseFragment implements IndicatorView {

    private View mIndicatorContainer;

    /**
     * The indicator is looked up before any child fragment adds its views, so only this fragment's
     * own indicator is found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mIndicatorContainer = view.findViewById(R.id.indicator_container);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIndicatorContainer = null;
    }

    @Override
    public void showIndicator() {
        if (mIndicatorContainer != null) {
            mIndicatorContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideIndicator() {
        if (mIndicatorContainer != null) {
            mIndicatorContainer.setVisibility(View.GONE);
        }
    }
}
