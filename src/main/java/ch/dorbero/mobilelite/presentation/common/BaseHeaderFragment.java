/*
 * Assembles a screen from three layouts: this class names fragment_base_header as its own layout,
 * then inflates the subclass's content layout and the two toolbar layouts into their containers
 * inside it. Subclasses supply the content layout and the close action, and may swap either
 * toolbar through the overridable getters. Close and settings clicks are wired only when the
 * chosen toolbar layout contains those ids. The indicator container is looked up in the same
 * onCreateView pass, so showIndicator and hideIndicator rely on onCreateView having run.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.settings.SettingsPopup;

/**
 * A screen framed by a top and a bottom toolbar. The content layout goes between them; in the
 * toolbar layouts R.id.base_toolbar_title is the title, R.id.base_toolbar_close calls
 * onCloseClicked and R.id.base_toolbar_settings opens the settings popup.
 */
public abstract class BaseHeaderFragment extends BaseFragment implements IndicatorView {

    /**
     * Besides holding the top toolbar, this is the second reference view the phone settings popup
     * is shown with.
     */
    protected View mTopToolbar;
    protected View mBottomToolbar;
    /**
     * May be null when neither toolbar layout contains a base_toolbar_title view.
     */
    protected TextView mToolbarTitle;
    protected View mContent;
    private View mIndicatorContainer;

    @LayoutRes
    public abstract int getContentLayoutId();

    @LayoutRes
    protected int getTopToolbarLayout() {
        return R.layout.base_top_toolbar;
    }

    @LayoutRes
    protected int getBottomToolbarLayout() {
        return R.layout.base_bottom_toolbar;
    }

    protected abstract void onCloseClicked();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup contentContainer = (ViewGroup) rootView.findViewById(R.id.base_header_content);
        // Inflated with attachToRoot false so the container supplies the layout params, then added
        // explicitly, which keeps the reference to the content root rather than the container.
        mContent = inflater.inflate(getContentLayoutId(), contentContainer, false);
        contentContainer.addView(mContent);
        // Kept for showIndicator and hideIndicator, which use it directly.
        mIndicatorContainer = rootView.findViewById(R.id.indicator_container);
        setupToolbar(rootView, inflater);
        return rootView;
    }

    /**
     * Inflates both toolbars into their places in rootView and wires their controls.
     */
    protected void setupToolbar(View rootView, LayoutInflater inflater) {
        mTopToolbar = addToolbar(rootView, inflater, R.id.base_header_top_toolbar, getTopToolbarLayout());
        mBottomToolbar = addToolbar(rootView, inflater, R.id.base_header_bottom_toolbar, getBottomToolbarLayout());
        // Looked up only after both toolbars are added, because the title lives inside a toolbar
        // layout and would not be found in the root view before that.
        mToolbarTitle = (TextView) rootView.findViewById(R.id.base_toolbar_title);
    }

    /**
     * Both toolbars pass through here, so a close or settings button in either one gets the same
     * handler; a toolbar without those ids is simply added unwired.
     */
    private View addToolbar(View rootView, LayoutInflater inflater, @IdRes int containerId, @LayoutRes int layoutId) {
        ViewGroup container = (ViewGroup) rootView.findViewById(containerId);
        View toolbar = inflater.inflate(layoutId, container, false);
        container.addView(toolbar);
        View close = toolbar.findViewById(R.id.base_toolbar_close);
        if (close != null) {
            close.setOnClickListener(v -> onCloseClicked());
        }
        View settings = toolbar.findViewById(R.id.base_toolbar_settings);
        if (settings != null) {
            settings.setOnClickListener(this::showSettings);
        }
        return toolbar;
    }

    /**
     * Phones get the popup from the top of the top toolbar down, tablets a centred one.
     */
    private void showSettings(View anchor) {
        SettingsPopup settingsPopup = new SettingsPopup(getActivity());
        // The choice comes from a boolean resource, so it follows the resource qualifiers of the
        // current configuration rather than a runtime measurement.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            settingsPopup.showTablet(anchor);
        } else {
            settingsPopup.show(anchor, mTopToolbar);
        }
    }

    @Override
    public void showIndicator() {
        mIndicatorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIndicator() {
        mIndicatorContainer.setVisibility(View.GONE);
    }
}
