/*
 * Declares a single clear operation whose outcome arrives as an Observable<Void>.
 */
package ch.dorbero.mobilelite.utils;

import rx.Observable;

public interface Clearable {
    Observable<Void> clear();
}
