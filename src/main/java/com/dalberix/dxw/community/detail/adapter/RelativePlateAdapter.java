/*
 * Shows a list of StockInfo rows, each with a name and a percent text whose color depends on the
 * percent value. setViewResource names the row layout, createHolder wraps a row view in a Holder,
 * and bindConvertView fills that Holder from one item. The Holder binds its two views with
 * ButterKnife when it is constructed.
 */
package com.dalberix.dxw.community.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.stock.StockInfo;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class RelativePlateAdapter extends BaseHolderAdapter<StockInfo, RelativePlateAdapter.Holder> {
    public RelativePlateAdapter(Context mContext, List<StockInfo> mList) {
        super(mContext, mList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_relative_plate_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockInfo item, Holder holder) {
        holder.tvName.setText(item.name);
        holder.tvPercent.setText(item.percent);
        // Passes the same percent string that is shown, so the color is chosen from the value on
        // screen.
        TxtUtils.setTxtColor(context, holder.tvPercent, item.percent);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    static class Holder extends BaseHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;

        public Holder(View view){
            super(view);
            // Binding here fills tvName and tvPercent before bindConvertView can read them.
            ButterKnife.bind(this, view);
        }
    }
}
