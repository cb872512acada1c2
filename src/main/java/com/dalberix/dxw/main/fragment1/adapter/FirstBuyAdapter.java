/*
 * Fills a plain list row for each entry with its name and text, drawing a separator line above
 * every row except the first.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment1.bean.FirstBuyList;

import java.util.List;

public class FirstBuyAdapter extends BaseAdapter<FirstBuyList> {
    public FirstBuyAdapter(Context context, List<FirstBuyList> datas) {
        super(context, datas);
    }

    protected int setViewResource() {
        return R.layout.adapter_home_first_buy;
    }

    public View bindConvertView(int pos, View convertView, FirstBuyList data) {
        View intervalLineBuy = ViewHolder.get(convertView, R.id.interval_line_buy);
        TextView txtFirstBuy = (TextView)ViewHolder.get(convertView, R.id.txt_first_buy);
        TextView txtFirstBuyData = (TextView)ViewHolder.get(convertView, R.id.txt_first_buy_data);

        // The separator is set in both branches because a row view drawn at one position can be
        // reused at another. For example, a view first shown at position 3 and reused at position
        // 0 must hide its line again.
        if (pos == 0) {
            intervalLineBuy.setVisibility(View.GONE);
        } else {
            intervalLineBuy.setVisibility(View.VISIBLE);
        }

        txtFirstBuy.setText(data.name);
        txtFirstBuyData.setText(data.text);

        return convertView;
    }
}
