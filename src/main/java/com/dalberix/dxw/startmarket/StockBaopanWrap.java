/*
 * Creates a RecyclerView, adds it to the given container at full size, and fills it through a
 * BaopanAdapter built on the first setData. Later setData calls give the new list to the same
 * adapter instead of building a new one, so the click listener set on first use stays in place. A
 * row tap passes that item's param to ActivitySwitchCenter to open its page.
 */
package com.dalberix.dxw.startmarket;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.startmarket.bean.FullViewData;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

/**
 * 全景页的报盘列表：每条显示时间、股票、说明和涨幅（按 color 着色），点击打开其参数页
 */
public class StockBaopanWrap {
    private BaseActivity activity;
    private RecyclerView rvBaopan;
    private BaopanAdapter adapter;

    public StockBaopanWrap(BaseActivity activity, ViewGroup container) {
        this.activity = activity;
        // The list is built in code, so no layout file is needed for it.
        rvBaopan = new RecyclerView(activity);
        rvBaopan.setLayoutManager(new LinearLayoutManager(activity));
        container.addView(rvBaopan, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(List<FullViewData.StockItem> list) {
        // The first call creates the adapter and its listener, and every later call only refreshes
        // the data.
        if (adapter == null) {
            adapter = new BaopanAdapter(activity, list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<FullViewData.StockItem>() {
                @Override
                public void onItemClick(View view, int position, FullViewData.StockItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            });
            rvBaopan.setAdapter(adapter);
        } else {
            adapter.refreshData(list);
        }
    }

    static class BaopanAdapter extends BaseRVAdapter<BaopanAdapter.Holder, FullViewData.StockItem> {

        BaopanAdapter(BaseActivity context, List<FullViewData.StockItem> list) {
            super(context, list);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position, FullViewData.StockItem item) {
            holder.tvTime.setText(item.time);
            holder.tvName.setText(item.name);
            holder.tvDesc.setText(item.desc);
            holder.tvPercent.setText(item.percent);
            // An empty color leaves the text colour the recycled view last had.
            if (!TextUtils.isEmpty(item.color)) {
                holder.tvPercent.setTextColor(ColorUtils.parseColor(item.color));
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent gives the row its layout params without attaching it.
            return new Holder(mInflater.inflate(R.layout.item_stock_baopan, parent, false));
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvTime;
            TextView tvName;
            TextView tvDesc;
            TextView tvPercent;

            Holder(@NonNull View itemView) {
                super(itemView);
                // Views are looked up once per holder, so each bind only sets text.
                tvTime = itemView.findViewById(R.id.tv_stock_baopan_time);
                tvName = itemView.findViewById(R.id.tv_stock_baopan_name);
                tvDesc = itemView.findViewById(R.id.tv_stock_baopan_desc);
                tvPercent = itemView.findViewById(R.id.tv_stock_baopan_percent);
            }
        }
    }
}
