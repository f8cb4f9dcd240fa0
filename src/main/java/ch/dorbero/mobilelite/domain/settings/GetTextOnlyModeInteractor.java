/*
 * Reports whether text-only mode is on by passing SettingsRepository.getTextMode through without
 * mapping. The interactor takes no input and is marked for the activity scope.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetTextOnlyModeInteractor extends BaseInteractor<Void,Boolean> {

    private SettingsRepository mSettingsRepository;

    @Inject
    GetTextOnlyModeInteractor(SettingsRepository settingsRepository) {
        mSettingsRepository = settingsRepository;
    }

    @Override
    protected Observable<Boolean> createObservable(Void data) {
        return mSettingsRepository.getTextMode();
    }
}
