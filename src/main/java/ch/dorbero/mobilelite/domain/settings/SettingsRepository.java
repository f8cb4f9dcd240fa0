/*
 * Contract for reading and writing user settings as RxJava Observables: text-only mode, current
 * language, the list of available languages and whether data usage was accepted.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import java.util.List;

import rx.Observable;

public interface SettingsRepository {

	Observable<Void> setTextModeEnabled(boolean enabled);

	Observable<Boolean> getTextMode();

	Observable<LanguageModel> getCurrentLanguage();

	Observable<Void> setCurrentLanguage(LanguageModel language);

	Observable<List<LanguageModel>> getLanguages();

	Observable<Boolean> getDataUsageAccepted();

	Observable<Void> setDataUsageAccepted(Boolean wasAccepted);
}
