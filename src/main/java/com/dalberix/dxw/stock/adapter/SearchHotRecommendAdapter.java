/*
 * Lists hot-search stock suggestions in a RecyclerView, each row showing a stock name and code. A
 * tap first asks ActivitySwitchCenter to open that stock's detail, then passes the item to the
 * Event listener, if one was set. The list is held by reference, so later changes show only after
 * the caller notifies the adapter.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;

import java.util.List;

public class SearchHotRecommendAdapter extends RecyclerView.Adapter<SearchHotRecommendAdapter.StockItemHolder> {
    private List<SearchCommonItem> items;
    private Context context;
    private Event eventListener;

    public SearchHotRecommendAdapter(Context context, List<SearchCommonItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * A callback for a tapped item, run after the detail screen is requested.
     */
    public interface Event {
        void onItemClick(SearchCommonItem item);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onBindViewHolder(StockItemHolder holder, int position) {
        // Declared final so the click listener below captures the item bound at this moment rather
        // than reading the position later.
        final SearchCommonItem item = items.get(position);
        //股票名称
        holder.nameView.setText(item.name);
        //股票代码
        holder.codeView.setText(item.code);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToStockDetail(item.code);

                // The listener is read at click time, so setmEventListener affects rows that are
                // already bound.
                if(eventListener != null) {
                    eventListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public StockItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout params,
        // and leaves RecyclerView to add the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hot_recommend, parent, false);
        return new StockItemHolder(v);
    }

    static class StockItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView codeView;

        public StockItemHolder(View v) {
            super(v);
            // The views are looked up once per holder, so onBindViewHolder only sets text.
            nameView = (TextView) v.findViewById(R.id.tv_stock_name);
            codeView = (TextView) v.findViewById(R.id.tv_stock_code);
        }
    }


}
