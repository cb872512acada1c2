/*
 * Binds recycler rows that show a stock name, a percentage coloured according to its text, and a
 * turnover figure. The item click listener is passed on to the base adapter at construction.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.bean.MasukuraItem;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class MasukuraAdapter extends BaseRVAdapter<MasukuraAdapter.Holder, MasukuraItem> {
    public MasukuraAdapter(Context context, List<MasukuraItem> data, BaseOnItemClickListener<MasukuraItem> itemClickListener) {
        super(context, data, itemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, MasukuraItem data) {
        holder.tvStockName.setText(data.name);
        // TxtUtils sets the text colour from the percentage string itself, before the same string
        // is shown.
        TxtUtils.setTxtColor(mContext, holder.tvRaisePercent, data.p);
        holder.tvRaisePercent.setText(data.p);
        holder.tvTurnOver.setText(data.je);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, and attachToRoot is false so the row takes
        // the parent's layout params while RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_masukura_real_time_rv, parent, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stock_name) public TextView tvStockName;
        @BindView(R.id.tv_raise_percent) public TextView tvRaisePercent;
        @BindView(R.id.tv_turn_over) public TextView tvTurnOver;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
