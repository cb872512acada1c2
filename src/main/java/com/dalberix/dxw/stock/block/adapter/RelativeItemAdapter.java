/*
 * Turns each RelativeItemBean into a cell showing a name, a label t and a value v, with the value
 * coloured by TxtUtils from v_color and v. RelativeBlockAdapter calls getView on it directly to
 * build its grid cells, and ButterKnife fills each Holder's fields.
 */
package com.dalberix.dxw.stock.block.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.block.bean.RelativeItemBean;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

/**
 * 相关版块 界面 - 相关指标
 */
public class RelativeItemAdapter extends BaseHolderAdapter<RelativeItemBean, RelativeItemAdapter.Holder> {


    public RelativeItemAdapter(Context context, List<RelativeItemBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_relative_block_relative_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, RelativeItemBean item, Holder holder) {
        holder.tvName.setText(item.name);
        holder.tvKey.setText(item.t);
        holder.tvValue.setText(item.v);

        // Both the colour field and the value text go to TxtUtils.getColor, which picks the
        // colour; this adapter sets no colour of its own.
        holder.tvValue.setTextColor(TxtUtils.getColor(context, item.v_color, item.v));
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
