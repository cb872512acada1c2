/*
 * Turns a list of stock items into small views that show each stock's name and percent. It is
 * written as an ordinary RecyclerView adapter. TuoshuiListAdapter also drives it by hand: it calls
 * createViewHolder and onBindViewHolder for each position and places the resulting item views into
 * a GridLayout.
 */
package com.dalberix.dxw.homepage.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.homepage.report.bean.RecommendTuoshuiItem;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class TuoshuiStockAdapter extends BaseRVAdapter<TuoshuiStockAdapter.Holder, RecommendTuoshuiItem> {
    public TuoshuiStockAdapter(Context context, List<RecommendTuoshuiItem> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, RecommendTuoshuiItem data) {
        holder.tvStockName.setText(data.name);
        // The percent string is passed to TxtUtils together with the view instead of being set
        // directly here.
        TxtUtils.setTxtStockValueWithAdd(mContext, holder.tvStockPercent, data.percent);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent; when it is placed in the grid, its
        // GridLayout.LayoutParams come from TuoshuiListAdapter.
        return new Holder(View.inflate(mContext, R.layout.adapter_tuoshui_stock_item, null));
    }

    /**
     * ButterKnife.bind fills the fields in the constructor through the generated binding class.
     */
    public class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock_percent)
        TextView tvStockPercent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
