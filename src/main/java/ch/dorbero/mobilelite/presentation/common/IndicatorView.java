package ch.dorbero.mobilelite.presentation.common;

/**
 * A view that can show and hide a progress indicator.
 */
public interface IndicatorView {
    void showIndicator();

    void hideIndicator();
}
