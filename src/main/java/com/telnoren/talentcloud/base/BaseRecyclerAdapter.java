/*
 * Adapter base that keeps its own copy of the list, inflates the subclass's layout for each view
 * type without attaching it, and passes each position's item to bindData; add appends items and
 * announces only the new range.
 */
package com.telnoren.talentcloud.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one item each: the layout getItemLayoutId names, filled by bindData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;

    private final List<T> mData;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null gives an empty list.
        mData = data != null ? new ArrayList<>(data) : new ArrayList<T>();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Appends the items below the present ones.
     */
    public void add(List<T> items) {
        // The old size is the first new position: 3 rows plus 2 items notifies positions 3 and 4.
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
}
