/*
 * Reads the selected API environment option from URLConfig, the value
 * SelectApiEnvironemntInteractor writes. fromCallable delays the read until subscription and then
 * emits that single Integer.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

public class GetApiEnvironmentInteractor extends BaseInteractor<Void, Integer> {

    private URLConfig mURLConfig;

    @Inject
    GetApiEnvironmentInteractor(URLConfig urlConfig) {
        mURLConfig = urlConfig;
    }

    @Override
    protected Observable<Integer> createObservable(Void data) {
        return Observable.fromCallable(() -> mURLConfig.getOption());
    }
}
