/*
 * Contract for a keyed store whose reads come back as observables rather than direct values.
 */
package ch.dorbero.mobilelite.data.common.map;

import rx.Observable;

public interface MapStorage<K,V> {
    Observable<V> get(K key);
    void put(K key, V value);
    void remove(K key);
    void clear();
}
