/*
 * Fills a list row for each entry with a name, its text and an optional tag tip, drawing a
 * separator line above every row except the first. It uses the same row layout as the first-buy
 * list and additionally drives the tip view.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment1.bean.OrgBuyList;

import java.util.List;

public class OrgBuyAdapter extends BaseAdapter<OrgBuyList> {
    public OrgBuyAdapter(Context context, List<OrgBuyList> datas) {
        super(context, datas);
    }

    protected int setViewResource() {
        return R.layout.adapter_home_first_buy;
    }

    public View bindConvertView(int pos, View convertView, OrgBuyList data) {
        View intervalLineBuy = ViewHolder.get(convertView, R.id.interval_line_buy);
        TextView txtFirstBuy = (TextView)ViewHolder.get(convertView, R.id.txt_first_buy);
        TextView txtFirstBuyData = (TextView)ViewHolder.get(convertView, R.id.txt_first_buy_data);
        TextView txtHomeTips = (TextView)ViewHolder.get(convertView, R.id.txt_home_tips);
        // This visibility is only a default; the tag check below decides the final state.
        txtHomeTips.setVisibility(View.VISIBLE);
        if (pos == 0) {
            intervalLineBuy.setVisibility(View.GONE);
        } else {
            intervalLineBuy.setVisibility(View.VISIBLE);
        }

        txtFirstBuy.setText(data.name);
        txtFirstBuyData.setText(data.text);

        // A null or empty tag hides the tip, so a reused row never keeps the tag of an earlier
        // entry.
        if (!TextUtils.isEmpty(data.tag)) {
            txtHomeTips.setText(data.tag);
            txtHomeTips.setVisibility(View.VISIBLE);
        } else {
            txtHomeTips.setVisibility(View.GONE);
        }

        return convertView;
    }
}
