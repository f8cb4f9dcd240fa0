/*
 * Keeps one value on disk together with the time it was written, and hides it on read once it is
 * older than a fixed lifetime, unless the caller asks to ignore expiry. Values are wrapped in a
 * TempEntry on put and unwrapped on get. An expired value stays stored until clear runs or the
 * next put replaces it.
 */
package ch.dorbero.mobilelite.data.common.single;

import io.paperdb.Book;

import java.io.Serializable;

import rx.Observable;

public class DiskTempSingleStorage<T> implements TempSingleStorage<T> {

    private DiskSingleStorage<TempEntry<T>> mDiskStorage;
    private long mLifeTimeMs;

    public DiskTempSingleStorage(Book paper, String key, long lifeTimeMs) {
        mDiskStorage = new DiskSingleStorage<>(paper, key);
        mLifeTimeMs = lifeTimeMs;
    }

    @Override
    public Observable<T> get(){
        return get(false);
    }

    @Override
    public Observable<T> get(boolean ignoringExpired){
        // The age check runs at emission; a lifetime of zero or less hides every entry whose age
        // is zero or more, while passing true returns even stale values.
        return mDiskStorage.get()
                .filter(entry -> ignoringExpired || System.currentTimeMillis() - entry.getTimestamp() < mLifeTimeMs)
                .map(this::fromTempEntry);
    }

    @Override
    public void put(T value){
        mDiskStorage.put(toTempEntry(value));
    }

    @Override
    public void clear(){
        mDiskStorage.clear();
    }

    private T fromTempEntry(TempEntry<T> entry) {
        return entry.getEntry();
    }

    private TempEntry<T> toTempEntry(T userEntry){
        return TempEntry.create(userEntry);
    }

    /**
     * Stored wrapper of a value and a millisecond timestamp; the timestamp comes from the clock at
     * construction unless the no-argument constructor is used or setTimestamp overrides it.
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
