/*
 * Wraps a disk map so each value is stored with the time it was written, and hides values older
 * than a fixed lifetime when read. put stamps the value by wrapping it in a TempEntry, while get
 * reads the stored entry, drops it if too old and unwraps it. Expired entries stay on disk until
 * removed or cleared.
 */
package ch.dorbero.mobilelite.data.common.map;

import io.paperdb.Book;

import java.io.Serializable;

import rx.Observable;

public class DiskTempMapStorage<K,V> implements TempMapStorage<K,V> {

    private MapStorage<K, TempEntry<V>> mStorage;
    private long mLifeTimeMs;

    public DiskTempMapStorage(Book paper, long lifeTimeMs) {
        mStorage = new DiskMapStorage<>(paper);
        mLifeTimeMs = lifeTimeMs;
    }

    @Override
    public Observable<V> get(K key){
        return get(key, false);
    }

    @Override
    public Observable<V> get(K key, boolean ignoringExpired){
        // Age is measured when the entry is emitted, at subscription: with a lifetime of 60000 ms,
        // an entry stamped at 1000 passes at 60999 (age 59999) but not at 61000 (age 60000);
        // passing true returns it at any age.
        return mStorage.get(key)
                .filter(entry -> ignoringExpired || System.currentTimeMillis() - entry.getTimestamp() < mLifeTimeMs)
                .map(this::fromTempEntry);
    }

    @Override
    public void put(K key, V value){
        mStorage.put(key, toTempEntry(value));
    }

    @Override
    public void remove(K key){
        mStorage.remove(key);
    }

    @Override
    public void clear(){
        mStorage.clear();
    }

    private V fromTempEntry(TempEntry<V> entry) {
        return entry.getEntry();
    }

    private TempEntry<V> toTempEntry(V userEntry){
        return TempEntry.create(userEntry);
    }

    /**
     * Serializable holder pairing a value with a millisecond timestamp; create and the
     * one-argument constructor take the current time, while the no-argument constructor leaves it
     * at zero, which any positive lifetime treats as expired.
     */
    public static class TempEntry<Entry> implements Serializable {
        private Entry mEntry;
        private long mTimestamp;
        public static <Entry> TempEntry<Entry> create(Entry entry){
            return new TempEntry(entry);
        }
        public TempEntry(){}
        public TempEntry(Entry entry) {
            mEntry = entry;
            mTimestamp = System.currentTimeMillis();
        }
        public Entry getEntry() {
            return mEntry;
        }
        public void setEntry(Entry entry) {
            mEntry = entry;
        }
        public long getTimestamp() {
            return mTimestamp;
        }
        public void setTimestamp(long timestampMs) {
            mTimestamp = timestampMs;
        }
    }
}
