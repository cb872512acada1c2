/*
 * Binds label/value rows for a quote panel. Each row shows t and v, and v is colored from the
 * item's own color string when one is given, or from a fixed default otherwise.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.PankouInfoBean;

import java.util.List;

public class PanKouDataAdapter extends BaseAdapter<PankouInfoBean> {

    public PanKouDataAdapter(Context c, List<PankouInfoBean> list) {
        super(c, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_pankou_data;
    }

    @Override
    public View bindConvertView(int position, View convertView, PankouInfoBean item) {
        TextView txtPankouItemK = (TextView) ViewHolder.get(convertView, R.id.txt_pankou_item_k);
        TextView txtPankouItemV = (TextView) ViewHolder.get(convertView, R.id.txt_pankou_item_v);

        txtPankouItemK.setText(item.t);
        txtPankouItemV.setText(item.v);

        // The string is parsed by Color.parseColor and must be in a form it accepts, such as
        // "#RRGGBB"; otherwise binding throws IllegalArgumentException. Concatenating with "" does
        // not change it.
        if(!TextUtils.isEmpty(item.color)){
            txtPankouItemV.setTextColor(Color.parseColor("" + item.color));
        }
        else{
            //普通
            txtPankouItemV.setTextColor(
                    ContextCompat.getColor(context, R.color.tv_pankou_item)
            );
        }

        return convertView;
    }

}
