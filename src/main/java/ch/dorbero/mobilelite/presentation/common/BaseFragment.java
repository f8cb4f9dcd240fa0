package ch.dorbero.mobilelite.presentation.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.dorbero.mobilelite.di.Injector;

/**
 * Inflates getLayoutId() as the fragment's view and gives access to the host activity's
 * component.
 */
public abstract class BaseFragment extends Fragment {

    private View mSelfView;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSelfView = inflater.inflate(getLayoutId(), container, false);
        return mSelfView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSelfView = null;
    }

    /**
     * The root of the inflated layout; null outside onCreateView..onDestroyView.
     */
    protected View getSelfView() {
        return mSelfView;
    }

    protected <C> C getComponent(Class<C> componentType) {
        return Injector.getComponent(getActivity(), componentType);
    }
}
