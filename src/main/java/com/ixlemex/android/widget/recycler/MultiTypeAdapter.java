/*
 * Adapter that picks a ViewTypeDelegate for each item from the item's runtime class. Subclasses
 * register delegates under view-type ints with addViewType and supply items through getItem.
 * getItemViewType maps an item to a key, and that key then selects the same delegate to create and
 * to bind the holder.
 */
package com.ixlemex.android.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Keys are the view-type ints returned to RecyclerView.
     */
    private SparseArray<ViewTypeDelegate> mDelegateArray = new SparseArray<>();

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        SparseArray<ViewTypeDelegate> viewTypeDelegateArray = mDelegateArray;

        int size = viewTypeDelegateArray.size();
        // SparseArray keeps its keys sorted, so delegates are tested in ascending key order and
        // the first one whose type accepts the item wins. A superclass delegate under a lower key
        // therefore shadows a subclass delegate.
        for (int i = 0; i < size; i++) {
            ViewTypeDelegate valueDelegate = viewTypeDelegateArray.valueAt(i);
            if (valueDelegate.getType().isInstance(item)) {
                return viewTypeDelegateArray.keyAt(i);
            }
        }
        // The fallback 0 also covers null items, since isInstance is false for null. Type 0 then
        // needs a delegate registered under key 0.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTypeDelegate delegate = getViewTypeDelegate(viewType);
        return delegate.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);

        // The type is recomputed from the item here, which works only if getItem returns an item
        // of the same class as at creation time.
        ViewTypeDelegate delegate = getViewTypeDelegate(getItemViewType(position));
        delegate.onBindViewHolder(holder, item);
    }

    private ViewTypeDelegate getViewTypeDelegate(int viewType) {
        return mDelegateArray.get(viewType);
    }

    protected void addViewType(int viewType, ViewTypeDelegate viewTypeDelegate) {
        // put replaces any delegate already stored under the same view type.
        mDelegateArray.put(viewType, viewTypeDelegate);
    }

    protected abstract Object getItem(int position);

    /**
     * M is the item class the delegate accepts, and VH is the holder type it creates and binds.
     */
    public abstract static class ViewTypeDelegate<VH extends RecyclerView.ViewHolder, M> {

        private Class<M> mType;

        public ViewTypeDelegate(Class<M> mType) {
            this.mType = mType;
        }

        public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);
        public abstract void onBindViewHolder(VH viewHolder, M item);

        public final Class<M> getType() {
            return mType;
        }
    }
}
