package com.ixlemex.android.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over data-binding layouts: the layout id of a position is its view type,
 * rows are inflated through DataBindingUtil and their bindings run right after bindItem.
 */
public abstract class BindingAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    @LayoutRes
    protected abstract int getLayoutId(int position);

    protected abstract void bindItem(BindingViewHolder holder, int position, List payloads);

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
        holder.getBinding().executePendingBindings();
    }
}
