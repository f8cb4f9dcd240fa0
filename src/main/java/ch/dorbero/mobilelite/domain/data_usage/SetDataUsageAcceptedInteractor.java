/*
 * Stores the data-usage decision by passing the Boolean straight to
 * SettingsRepository.setDataUsageAccepted and returning its Observable unchanged.
 */
package ch.dorbero.mobilelite.domain.data_usage;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import javax.inject.Inject;

import rx.Observable;

public class SetDataUsageAcceptedInteractor extends BaseInteractor<Boolean, Void> {

    private SettingsRepository mSettingsRepository;

    /**
     * Package-private, so instances are built by injection from inside this package.
     */
    @Inject
    SetDataUsageAcceptedInteractor(SettingsRepository settingsRepository) {
        this.mSettingsRepository = settingsRepository;

    }

    @Override
    protected Observable<Void> createObservable(Boolean data) {
        return mSettingsRepository.setDataUsageAccepted(data);
    }
}
