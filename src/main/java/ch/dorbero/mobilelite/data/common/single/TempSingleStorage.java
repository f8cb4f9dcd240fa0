/*
 * Single-value store whose read can choose to include values past their lifetime.
 */
package ch.dorbero.mobilelite.data.common.single;

import rx.Observable;

public interface TempSingleStorage<T> extends SingleStorage<T> {
    Observable<T> get(boolean ignoringExpired);
}
