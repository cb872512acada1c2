/*
 * Fills one row per InfoBean history entry with its date, holder count and change. The base
 * adapter inflates adapter_holder_info_history and ViewHolder.get supplies the three text views.
 */
package com.dalberix.dxw.stock.stockholder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class HolderInfoHistoryAdapter extends BaseAdapter<StockHolderBean.InfoBean.HistoryBean> {

    public HolderInfoHistoryAdapter(Context context, List<StockHolderBean.InfoBean.HistoryBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_holder_info_history;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockHolderBean.InfoBean.HistoryBean historyBean) {

        TextView txtDate = ViewHolder.get(convertView, R.id.txt_date);
        TextView txtHolderNumber = ViewHolder.get(convertView, R.id.txt_holder_number);
        TextView txtPercent = ViewHolder.get(convertView, R.id.txt_percent);

        txtDate.setText(historyBean.getDate());
        txtHolderNumber.setText(historyBean.getNum());
        txtPercent.setText(historyBean.getChange());
        // TxtUtils.setTxtColorByType picks the change colour from the entry's change_color, the
        // same way the holder list rows do.
        TxtUtils.setTxtColorByType(context, txtPercent, historyBean.getChange_color());

        return convertView;
    }
}
