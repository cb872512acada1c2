/*
 * Shows stock search results in a RecyclerView. Each row shows the name and code with the search
 * key highlighted, an optional coloured tag, and an add button whose icon reflects whether the
 * stock is already in the user's list. onBindViewHolder passes the adapter-wide search key and
 * click listener into Holder.setData, which stores them on the holder before the base class binds
 * the item. fillData then reads those holder fields, so the key and listener must be set first.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StockSearchListAdapter extends BaseRVAdapter<StockSearchListAdapter.Holder, SearchCommonItem> {
    /**
     * One key is shared by every row. A new key shows up only on rows bound after setSearchKey.
     */
    private String searchKey;
    /**
     * The same listener serves every row's add button. The row's item is stored as that button
     * layout's tag, so the listener can tell which stock was tapped.
     */
    private View.OnClickListener zixuanListener;

    public StockSearchListAdapter(Context context, List<SearchCommonItem> list) {
        super(context, list);
    }

    public void setSearchKey(String key) {
        searchKey = key;
    }

    public void setZixuanListener(View.OnClickListener listener) {
        zixuanListener = listener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, SearchCommonItem item) {
        holder.setData(item, position, getItemCount(), searchKey, zixuanListener);
    }

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return Holder.getHolder(mInflater, parent);
    }

    public static class Holder extends ButterCommonHolder<SearchCommonItem> {
        @BindView(R.id.tv_stock_name)
        TextView stockNameTv;
        @BindView(R.id.tv_stock_number)
        TextView stockNumberTv;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.layout_stock_add)
        LinearLayout addStockLayout;
        @BindView(R.id.img_stock_add)
        ImageView addStockImg;
        @BindView(R.id.vw_bottom_line)
        View line;

        private String searchKey;
        private View.OnClickListener zixuanListener;

        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row view
            // itself.
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_stock_search;
        }

        @Override
        protected void fillData() {
            super.fillData();
            final SearchCommonItem bean = mBean;

            stockNameTv.setText(bean.name);
            stockNumberTv.setText(bean.code);
            // This replaces the plain name and code set just above with versions highlighted by
            // stockRed using searchKey.
            stockNameTv.setText(SpanUtils.stockRed(searchKey, bean.name));
            stockNumberTv.setText(SpanUtils.stockRed(searchKey, bean.code));
            // The tag is the item the shared zixuanListener reads back from the clicked view.
            addStockLayout.setTag(bean);
            updateZixuanState();
            // Without text_tips the tag is hidden. Otherwise its background, text and text colour
            // all come from colour strings in the item.
            if(mBean.text_tips != null) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.text_tips.bg_color), 2.5f));
                tvTag.setText(mBean.text_tips.text);
                tvTag.setTextColor(ColorUtils.parseColor(mBean.text_tips.text_color));
            } else {
                tvTag.setVisibility(View.GONE);
            }

            // INVISIBLE hides the bottom divider on the last row while keeping its space.
            if(isLastPosition()) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }

        public void setData(SearchCommonItem item, int position, int count, String searchKey, View.OnClickListener zixuanListener) {
            this.searchKey = searchKey;
            this.zixuanListener = zixuanListener;
            super.setData(item, position, count);

        }

        /**
         * Public so the icon can be refreshed after the bean's is_zixuan flag changes. It also
         * reassigns the click listener each time.
         */
        public void updateZixuanState() {
            if (!mBean.getIs_zixuan()) {
                addStockImg.setBackgroundResource(R.drawable.ic_stock_search_add);
            } else {
                addStockImg.setBackgroundResource(R.drawable.ic_stock_search_done);
            }
            addStockLayout.setOnClickListener(zixuanListener);
        }
    }

}
