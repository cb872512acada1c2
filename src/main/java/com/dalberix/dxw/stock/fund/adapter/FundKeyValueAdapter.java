/*
 * List adapter that shows SimpleKeyValue pairs, one row per entry with a key text and a coloured
 * value text. setViewResource names the row layout, createHolder binds the two views, and
 * bindConvertView writes the item into them.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class FundKeyValueAdapter extends BaseHolderAdapter<SimpleKeyValue, FundKeyValueAdapter.Holder> {

    public FundKeyValueAdapter(Context context, List<SimpleKeyValue> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_fund_key_value_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final SimpleKeyValue item, Holder holder) {
        holder.tvKey.setText(item.t);
        holder.tvValue.setText(item.v);
        // item.color is passed through TxtUtils.findColorById with the adapter's context rather
        // than being used as a colour value directly.
        holder.tvValue.setTextColor(TxtUtils.findColorById(context, item.color));
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public Holder(View view) {
            super(view);
            // Binding uses itemView, so it relies on the super constructor having run first with
            // the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
