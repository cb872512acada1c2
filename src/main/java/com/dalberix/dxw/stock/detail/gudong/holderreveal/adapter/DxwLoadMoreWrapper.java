/*
 * Wraps another RecyclerView adapter and appends one extra row after its items, which hosts a
 * load-more indicator plus optional header and footer views. Positions below the inner item count
 * and their view types, holders and binding go to the inner adapter; the final position is the
 * wrapper's own row. Each time that row is bound while loading is enabled, the listener is asked
 * to load more. The most recently created or bound row view is kept in loadMoreView, so background
 * and visibility changes reach the row currently on screen. In grid and staggered-grid layouts the
 * extra row is made to span every column.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ViewUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

public class DxwLoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;//不和采用RecyclerView.Adapter.getItemViewType(int)发生冲突就行

    private RecyclerView.Adapter innerAdapter;

    private Context context;
    private boolean enableLoadMore = true;
    private int bgResId;

    private OnLoadMoreListener loadMoreListener;
    private View headerView;
    private View footerView;
    private View loadMoreView;

    public interface OnLoadMoreListener
    {
        void onLoadMoreRequested();
    }

    public DxwLoadMoreWrapper(Context context, RecyclerView.Adapter adapter)
    {
        this.context = context;
        innerAdapter = adapter;
    }

    /**
     * Only the single appended row passes this test: with 5 inner items, position 5 is the
     * load-more row, and with 0 inner items position 0 is.
     */
    private boolean isLoadMorePosition(int position)
    {
        return position >= innerAdapter.getItemCount();
    }

    /**
     * Does nothing until a load-more row exists. A bgResId of 0 leaves the background unchanged.
     * Disabling hides only the vg_load_more child; the row itself is still counted by
     * getItemCount.
     */
    private void refreshLoadMoreView(){
        if(loadMoreView == null){
            return;
        }

        View vgLoadMore = loadMoreView.findViewById(R.id.vg_load_more);
        if( bgResId != 0 ){
            vgLoadMore.setBackgroundResource(bgResId);
        }
        vgLoadMore.setVisibility(enableLoadMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position)
    {
        return isLoadMorePosition(position)
                ? ITEM_TYPE_LOAD_MORE
                : innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ITEM_TYPE_LOAD_MORE)
        {
            // Each load-more holder gets its own newly inflated row view.
            loadMoreView = LayoutInflater.from( context ).inflate(R.layout.layout_loadmore_fooder, parent, false);

            ViewGroup vgTop = loadMoreView.findViewById( R.id.vg_more_top );
            // The header is detached from any earlier load-more row before being added here,
            // because Android refuses to add a view that already has a parent; this moves the
            // single header instance into the newest row.
            if( headerView != null ){
                ViewUtils.removeFromParent( headerView );
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                vgTop.addView( headerView, lp );
            }

            ViewGroup vgBottom = loadMoreView.findViewById( R.id.vg_more_bottom );
            if( footerView != null ){
                ViewUtils.removeFromParent( footerView );
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                vgBottom.addView( footerView, lp );
            }

            return ViewHolder.createViewHolder(parent.getContext(), loadMoreView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Forwards to the inner adapter, then uses the holder's layout position to give the load-more
     * row full span in a staggered grid.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isLoadMorePosition(position)) {
            setFullSpan(holder);
        }
    }

    /**
     * Only StaggeredGridLayoutManager params are changed; GridLayoutManager spans are handled by
     * the lookup set in onAttachedToRecyclerView.
     */
    private void setFullSpan(RecyclerView.ViewHolder holder)
    {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public boolean ismIsEnableLoadMore() {
        return enableLoadMore;
    }

    /**
     * Binding the load-more row records it as the current loadMoreView, applies background and
     * visibility, and then requests more data. This happens on every bind of that row, so the
     * listener can be called repeatedly and should tolerate a request already in progress.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (isLoadMorePosition(position))
        {
            loadMoreView = holder.itemView;
            refreshLoadMoreView();
            if ( this.loadMoreListener != null && enableLoadMore){
                this.loadMoreListener.onLoadMoreRequested();
            }
        } else
        {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount()
    {
        // Always one more than the inner count, even when the inner adapter is empty or loading is
        // disabled.
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        // With a spanCount of 3, the load-more position gets span 3; other positions use the
        // previous lookup if one was set, else 1.
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback()
        {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position)
            {
                if (isLoadMorePosition(position))
                {
                    return layoutManager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    /**
     * A null listener is ignored and the previous one is kept; returns this so calls can be
     * chained.
     */
    public DxwLoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener loadMoreListener)
    {
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }
        return this;
    }

    /**
     * Only stored; it takes effect on the next refresh, which happens when the row is bound or
     * when setEnableLoadMore is called.
     */
    public void setBgLoadMore(int resId){
        this.bgResId = resId;
    }


    /**
     * Applies the new state to the current load-more row at once and also stops or allows future
     * load requests from onBindViewHolder.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        refreshLoadMoreView();
    }
    /**
     * Only stored; the views are placed when the next load-more holder is created, and a null
     * leaves that section empty.
     */
    public void setView(View headerView, View footerView){
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
