/*
 * Holds one value in memory through a weak reference, so the value can be garbage-collected once
 * nothing else references it, after which get returns an empty observable.
 */
package ch.dorbero.mobilelite.data.common.single;

import java.lang.ref.WeakReference;

import rx.Observable;

public class SingleMemoryStorage<T> implements SingleStorage<T> {
    private WeakReference<T> mRef;

    @Override
    public Observable<T> get(){
        if (mRef != null) {
            T t = mRef.get();
            if (t != null){
                return Observable.just(t);
            }
        }
        return Observable.empty();
    }

    @Override
    public void put(T value){
        internalClear();
        mRef = new WeakReference<T>(value);
    }

    @Override
    public void clear(){
        internalClear();
    }

    private void internalClear() {
        if (mRef != null) {
            mRef.clear();
            mRef = null;
        }
    }
}
