/*
 * Switches text-only mode on or off by handing the Boolean input to
 * SettingsRepository.setTextModeEnabled and returning that Observable unchanged.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

/**
 * Enables or disables text only mode.
 */
public class SetTextOnlyInteractor extends BaseInteractor<Boolean, Void> {

	private SettingsRepository mSettingsRepository;

	@Inject
	SetTextOnlyInteractor(SettingsRepository manager) {
		mSettingsRepository = manager;
	}

	@Override
	protected Observable<Void> createObservable(Boolean enabled) {
		// The Boolean is unboxed here, so a null input throws NullPointerException.
		return mSettingsRepository.setTextModeEnabled(enabled);
	}
}
