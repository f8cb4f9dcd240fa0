/*
 * Supplies the list of available languages by returning SettingsRepository.getLanguages unchanged,
 * from an interactor that takes no input and is marked for the activity scope.
 * GetCurrentLanguageInteractor reads the current language from the same repository.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetLanguagesInteractor extends BaseInteractor<Void, List<LanguageModel>> {

    private SettingsRepository mSettingsRepository;

    @Inject
    public GetLanguagesInteractor(SettingsRepository settingsRepository) {
        mSettingsRepository = settingsRepository;
    }

    @Override
    protected Observable<List<LanguageModel>> createObservable(Void data) {
        return mSettingsRepository.getLanguages();
    }
}
