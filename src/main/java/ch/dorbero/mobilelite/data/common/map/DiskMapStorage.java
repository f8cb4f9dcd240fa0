/*
 * Stores values in a Paper book under keys built by prefixing each map key, and returns reads as
 * observables that emit at most one value and then complete.
 */
package ch.dorbero.mobilelite.data.common.map;

import io.paperdb.Book;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DiskMapStorage<K,V> implements MapStorage<K,V> {

    private Book mPaper;

    public DiskMapStorage(Book paper) {
        mPaper = paper;
    }

    @Override
    public Observable<V> get(final K key){
        // The book is read only when a subscriber arrives, and again for each subscriber; a
        // missing entry yields an observable that completes without emitting.
        return Observable.create(new Observable.OnSubscribe<V>() {
            @Override
            public void call(Subscriber<? super V> subscriber) {
                V obj = (V) mPaper.read(fullKey(key));
                if (obj != null) {
                    subscriber.onNext(obj);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void put(K key, V value){
        mPaper.write(fullKey(key), value);
    }

    @Override
    public void remove(K key) {
        mPaper.delete(fullKey(key));
    }

    @Override
    public void clear(){
        // Deletes every key the book holds, prefixed or not, so anything else kept in the same
        // book is removed too.
        List<String> keys = mPaper.getAllKeys();
        for(String key: keys){
            mPaper.delete(key);
        }
    }

    /**
     * Builds the book key from the key's string form, e.g. key 7 becomes "key_7".
     */
    private String fullKey(K key){
        return "key_" + key;
    }
}
