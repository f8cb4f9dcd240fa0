/*
 * Contract for a search entry screen: submitting a possibly null query, and showing or hiding an
 * error.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.support.annotation.Nullable;

import ch.dorbero.mobilelite.presentation.common.IndicatorView;

public interface SearchView extends IndicatorView {
    void onSearchButtonClick(@Nullable String query);

    void showError();

    void hideError();
}
