/*
 * Shows a list of report items, each with a title, an optional body, a grid of stock tags, a lock
 * overlay, a time and a read count. Binding an item builds a nested TuoshuiStockAdapter over that
 * item's stocks. The nested adapter is used only to create and bind one view per stock, and those
 * views are added by hand to the item's GridLayout. Taps on a stock or on the lock overlay go to
 * the EventListener given to setEventListener. The listener is read at click time, so it can be
 * set after binding and may stay null.
 */
package com.dalberix.dxw.homepage.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.homepage.report.bean.RecommendTuoshuiItem;
import com.dalberix.dxw.homepage.report.bean.TuoshuiBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class TuoshuiListAdapter extends BaseRVAdapter<TuoshuiListAdapter.Holder, TuoshuiBean> {
    /**
     * Optional; each callback checks it for null and then does nothing.
     */
    private EventListener listener;
    public TuoshuiListAdapter(Context context, List<TuoshuiBean> data) {
        super(context, data);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, TuoshuiBean data) {
        holder.tvTitle.setText(data.title);
        holder.tvContent.setText(data.content);

        // Empty or null content hides the body view so no blank row is left.
        if (TextUtils.isEmpty(data.content)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        // A new stock adapter is made on every bind and is never attached to a RecyclerView; it
        // only produces the stock views.
        TuoshuiStockAdapter stockAdapter = new TuoshuiStockAdapter(mContext, data.stocks);
        stockAdapter.setOnItemClickListener(new BaseOnItemClickListener<RecommendTuoshuiItem>() {
            @Override
            public void onItemClick(View view, int pos, RecommendTuoshuiItem item) {
                if(listener == null) {
                    return;
                }

                // The callback gets both the parent item and the tapped stock, so the receiver
                // knows which report the stock came from.
                listener.onStockClick(data, item);
            }
        });

        // Holders are reused across positions, so the old stock views must be removed first;
        // otherwise each rebind would add another set.
        holder.glStocks.removeAllViews();
        // 5 dp is converted to pixels once per bind and shared by every stock view's bottom
        // margin.
        int bottomMargin = ScreenUtils.dip2px(mContext, 5.0f);
        if(stockAdapter.getItemCount() > 0){
            holder.glStocks.setVisibility(View.VISIBLE);

            // Stock items are laid out two per row, alternating left and right alignment
            for(int i = 0; i < stockAdapter.getItemCount(); i++) {
                // The parent argument is null; onCreateViewHolder ignores it and inflates without
                // a parent.
                TuoshuiStockAdapter.Holder stockHolder = stockAdapter.createViewHolder(null, stockAdapter.getItemViewType(i));
                stockAdapter.onBindViewHolder(stockHolder, i);
                View stockView = stockHolder.itemView;
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.bottomMargin = bottomMargin;
                // Even indices are aligned left and odd ones right: with three stocks, 0 and 2 go
                // left and 1 goes right.
                params.setGravity( (i % 2 == 0) ? Gravity.LEFT : Gravity.RIGHT);

                holder.glStocks.addView(stockView, params);
            }
        } else {
            holder.glStocks.setVisibility(View.GONE);
        }

        // Only locked items show the overlay and get a click handler, which passes the bean to
        // onLockClick.
        if(data.isLock()) {
            holder.vgLock.setVisibility(View.VISIBLE);
            holder.vgLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener == null) {
                        return;
                    }

                    listener.onLockClick(data);
                }
            });
        } else {
            holder.vgLock.setVisibility(View.GONE);
        }

        holder.tvTime.setText(data.time);
        // The prefix is joined to the int count, so read_count 120 shows as 阅读 120.
        holder.tvReadCount.setText("阅读 "  + data.read_count);

        // The divider is hidden under the last item only; with five items, position 4 has none.
        if(position == getItemCount() - 1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the root view's own layout attributes from the
        // XML are not applied.
        return new Holder(View.inflate(mContext, R.layout.adapter_tuoshui_item, null));
    }

    /**
     * The fields are package-private so the generated binding class in the same package can assign
     * them; ButterKnife.bind fills them from the item view.
     */
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.gl_stocks)
        GridLayout glStocks;
        @BindView(R.id.vg_lock)
        ViewGroup vgLock;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps from an item: either on the lock overlay or on one stock in the item's grid.
     */
    public interface EventListener {
        public void onLockClick(TuoshuiBean bean);
        public void onStockClick(TuoshuiBean data, RecommendTuoshuiItem item);
    }
}
