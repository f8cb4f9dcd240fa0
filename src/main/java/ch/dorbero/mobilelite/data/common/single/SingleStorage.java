/*
 * Contract for a store holding at most one value, read back as an observable.
 */
package ch.dorbero.mobilelite.data.common.single;

import rx.Observable;

public interface SingleStorage<T> {
    Observable<T> get();
    void put(T value);
    void clear();
}
