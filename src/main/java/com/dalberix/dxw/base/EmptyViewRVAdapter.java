/*
 * The RecyclerView counterpart: while the wrapped adapter has no items, it reports one item held
 * by an EmptyViewHolder around emptyView. Otherwise, view-holder creation and binding go straight
 * to the wrapped adapter, and the count is checked again on each call.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 空view显示
 */

public class EmptyViewRVAdapter<Adapter extends RecyclerView.Adapter> extends RecyclerView.Adapter {

    /**
     * Holds the single emptyView and needs no binding.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static final int EMPTY_VIEW_TYPE = Integer.MIN_VALUE;

    private Context context;
    private Adapter adapter;
    private View emptyView;

    public EmptyViewRVAdapter(Context context, Adapter adapter, View emptyView){
        this.context = context;
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    public EmptyViewRVAdapter(Context context, Adapter adapter, @LayoutRes int layoutId){
        this.context = context;
        this.adapter = adapter;
        emptyView = View.inflate(context,layoutId,null);
    }

    private boolean isAdapterEmpty(){
        return adapter.getItemCount() == 0;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getItemCount() {
        // Example: a wrapped count of 0 reports 1 item, and a count of 5 reports 5.
        return isAdapterEmpty()? 1: adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAdapterEmpty()? EMPTY_VIEW_TYPE: adapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EmptyViewRVAdapter.EmptyViewHolder){
            // The empty row has nothing to bind.
            return;
        }
        adapter.onBindViewHolder(holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == EMPTY_VIEW_TYPE){
            // Every empty holder wraps the same emptyView instance.
            return new EmptyViewHolder(emptyView);
        }
        return adapter.onCreateViewHolder(parent,viewType);
    }

}
