/*
 * Groups two interfaces for the settings screen. SettingsView is how a presenter shows the
 * language list and current language, the API environment and text-only toggles, and cache-clear
 * feedback, and how it undoes a toggle or closes the screen. EventDelegate receives the request to
 * show data usage.
 */
package ch.dorbero.mobilelite.presentation.settings;

import ch.dorbero.mobilelite.presentation.common.IndicatorView;
import ch.dorbero.mobilelite.presentation.settings.model.LanguageUiModel;

import java.util.List;

public interface SettingsContract {

    interface SettingsView extends IndicatorView {
        void setCurrentLanguage(LanguageUiModel currentLanguage, boolean needRestart);

        void setLanguages(List<LanguageUiModel> languages);

        void hideLanguages();

        void setApiEnvironmentSelectionVisible(boolean visible);

        void updateApiEnvironmentState(int envOrdinal);

        void updateTextOnlyState(boolean isTextOnlyEnabled);

        void showClearCacheSuccess();

        void resetTextOnlyToLastValue();

        void resetApiEnvironmentToLastValue();

        void closeView();
    }

    interface EventDelegate {
        void onShowDataUsageClicked();
    }
}
