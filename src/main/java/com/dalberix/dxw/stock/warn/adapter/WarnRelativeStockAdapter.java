/*
 * Displays a list of BaseStock entries, one row per entry, with a checkbox reflecting the checked
 * flag plus the stock's name and code. No listeners are set here, so state flows only from the
 * data to the views.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.warn.bean.BaseStock;

import java.util.List;

public class WarnRelativeStockAdapter extends BaseHolderAdapter<BaseStock, WarnRelativeStockAdapter.Holder> {

    public WarnRelativeStockAdapter(Context context, List<BaseStock> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_warn_type_switch;
    }

    @Override
    public View bindConvertView(int position, View convertView, BaseStock item, Holder holder) {
        // The checkbox is reapplied from the item on every bind, so a recycled row shows the
        // current item's flag rather than the previous one's.
        holder.cbWarnState.setChecked(item.checked);
        holder.tvWarnName.setText(item.name);
        holder.tvWarnCode.setText(item.code);
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * The generated binding assigns these three fields directly when ButterKnife.bind runs in the
     * constructor.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.cb_warn_state)
        CheckBox cbWarnState;
        @BindView(R.id.tv_warn_name)
        TextView tvWarnName;
        @BindView(R.id.tv_warn_code)
        TextView tvWarnCode;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
