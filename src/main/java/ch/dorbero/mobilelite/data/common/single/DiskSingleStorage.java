/*
 * Keeps one value in a Paper book under a fixed key given at construction; get reads it lazily for
 * each subscriber and emits it only when present, put overwrites it and clear deletes it.
 */
package ch.dorbero.mobilelite.data.common.single;

import io.paperdb.Book;

import rx.Observable;
import rx.Subscriber;

public class DiskSingleStorage<T> implements SingleStorage<T> {

    private Book mPaper;
    private final String mKey;

    /**
     * The key is used exactly as given, without the prefix the map storage adds.
     */
    public DiskSingleStorage(Book paper, String key){
        mPaper = paper;
        mKey = key;
    }

    @Override
    public Observable<T> get(){
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T obj = (T) mPaper.read(mKey);
                if (obj != null) {
                    subscriber.onNext(obj);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void put(T value){
        mPaper.write(mKey, value);
    }

    @Override
    public void clear(){
        mPaper.delete(mKey);
    }
}
