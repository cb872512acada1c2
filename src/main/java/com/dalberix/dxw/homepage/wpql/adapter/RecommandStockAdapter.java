/*
 * Shows a list of RecommandStock rows, each with a name, a time and a best percent.
 * setViewResource supplies the row layout and createHolder builds a Holder, whose constructor
 * binds its views through ButterKnife. bindConvertView then fills those views from one
 * RecommandStock and returns the same convertView.
 */
package com.dalberix.dxw.homepage.wpql.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.homepage.wpql.bean.RecommandStock;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class RecommandStockAdapter extends BaseHolderAdapter<RecommandStock, RecommandStockAdapter.Holder> {
    public RecommandStockAdapter(Context context, List<RecommandStock> dataList) {
        super(context, dataList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_wpql_recommand_stock;
    }

    @Override
    public View bindConvertView(int position, View convertView, RecommandStock result, Holder holder) {
        holder.tvName.setText(result.name);
        holder.tvTime.setText(result.time);
        // TxtUtils picks the percent text's colour from the best_percent string before the string
        // itself is set as the text.
        TxtUtils.setTxtColor(context, holder.tvPercent, result.best_percent);
        holder.tvPercent.setText(result.best_percent);
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_percent)
        TextView tvPercent;

        public Holder(View v) {
            super(v);
            // The three @BindView fields stay null until this call fills them from v.
            ButterKnife.bind(this, v);
        }
    }
}
