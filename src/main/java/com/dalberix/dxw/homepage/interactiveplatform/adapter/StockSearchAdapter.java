/*
 * Lists stock search hints. Each row shows a name and a code, with a divider below every row
 * except the last.
 */
package com.dalberix.dxw.homepage.interactiveplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.search.bean.SearchHintItem;

import java.util.List;

public class StockSearchAdapter extends BaseHolderAdapter<SearchHintItem, StockSearchAdapter.Holder> {
    public StockSearchAdapter(Context context, List<SearchHintItem> datas) {
        super(context, datas);
    }

    /**
     * Returns the base count unchanged; bindConvertView compares against it to find the last row.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_search_result;
    }

    @Override
    public View bindConvertView(int position, View convertView, SearchHintItem item, Holder holder) {
        holder.tvStockName.setText(item.name);
        holder.tvStockCode.setText(item.code);

        // With three hints, position 2 hides the divider and positions 0 and 1 show it. The else
        // branch is needed because a reused row may arrive with its divider hidden.
        if (position == getCount() - 1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    /**
     * The fields are filled by the binding class when ButterKnife.bind runs in the constructor.
     */
    public static class Holder extends BaseHolder{
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock_code)
        TextView tvStockCode;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
