/*
 * Reads whether data usage was accepted by passing the request straight to SettingsRepository; the
 * Void parameter is ignored.
 */
package ch.dorbero.mobilelite.domain.data_usage;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetDataUsageAcceptedInteractor extends BaseInteractor<Void, Boolean> {

    private SettingsRepository mSettingsRepository;

    /**
     * Package-private, so instances are built by injection from inside this package.
     */
    @Inject
    GetDataUsageAcceptedInteractor(SettingsRepository settingsRepository) {
        this.mSettingsRepository = settingsRepository;

    }

    @Override
    protected Observable<Boolean> createObservable(Void data) {
        return mSettingsRepository.getDataUsageAccepted();
    }
}
