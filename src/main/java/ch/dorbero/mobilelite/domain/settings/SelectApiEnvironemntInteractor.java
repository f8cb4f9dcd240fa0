/*
 * Stores the chosen API environment option in URLConfig, where GetApiEnvironmentInteractor later
 * reads it back. The write runs only when the returned stream is subscribed, and the stream then
 * emits one null item.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

public class SelectApiEnvironemntInteractor extends BaseInteractor<Integer, Void> {

    private URLConfig mURLConfig;

    @Inject
    SelectApiEnvironemntInteractor(URLConfig urlConfig) {
        mURLConfig = urlConfig;
    }

    @Override
    protected Observable<Void> createObservable(final Integer environment) {
        return Observable.fromCallable(() -> {
            mURLConfig.setOption(environment);
            return null;
        });
    }
}
