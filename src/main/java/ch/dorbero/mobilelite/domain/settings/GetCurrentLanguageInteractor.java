/*
 * Returns the repository's current-language stream from an interactor that takes no input. Marked
 * for the activity scope; the stream's content comes entirely from
 * SettingsRepository.getCurrentLanguage.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetCurrentLanguageInteractor extends BaseInteractor<Void, LanguageModel> {

    private SettingsRepository mSettingsRepository;

    @Inject
    public GetCurrentLanguageInteractor(SettingsRepository settingsRepository) {
        mSettingsRepository = settingsRepository;
    }

    @Override
    protected Observable<LanguageModel> createObservable(Void data) {
        return mSettingsRepository.getCurrentLanguage();
    }
}
