package com.ixlemex.android.utils;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;

import java.util.List;

/**
 * A SortedList of entities that know how to compare themselves, with a callback that reports
 * every change to a RecyclerView adapter.
 */
public class BetterSortedList<T extends BetterSortedList.SortedEntity<? super T>> extends SortedList<T> {

    public BetterSortedList(Class<T> klass, BetterCallback<T> callback) {
        super(klass, callback);
    }

    /**
     * Replaces the content with the given items; items that stay are matched by
     * areItemsTheSame, so only the real differences reach the adapter.
     */
    public void updateAll(List<T> items) {
        replaceAll(items);
    }

    public interface SortedEntity<T> {
        int compare(T other);

        boolean areContentsTheSame(T other);

        boolean areItemsTheSame(T other);
    }

    public static class BetterCallback<T extends SortedEntity<? super T>> extends SortedListAdapterCallback<T> {

        public BetterCallback(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public int compare(T o1, T o2) {
            return o1.compare(o2);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return oldItem.areContentsTheSame(newItem);
        }

        @Override
        public boolean areItemsTheSame(T item1, T item2) {
            return item1.areItemsTheSame(item2);
        }
    }
}
