/*
 * Keyed store whose reads can either hide or include entries past their lifetime.
 */
package ch.dorbero.mobilelite.data.common.map;

import rx.Observable;

public interface TempMapStorage<K,V> extends MapStorage<K,V> {
    Observable<V> get(K key, boolean ignoringExpired);
}
