/*
 * Fills a cell with a label t and a value v taken from each ItemZyPriceBean. The value view is
 * then styled by TxtUtils.setTxtStockValueWithAdd, which is passed a gray colour from resources.
 * setViewResource names the cell layout, and bindConvertView fills one cell.
 */
package com.dalberix.dxw.stock.eventindustry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.eventindustry.bean.ItemZyPriceBean;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class ZyPriceGvAdapter extends BaseAdapter<ItemZyPriceBean> {

    public ZyPriceGvAdapter(Context context, List<ItemZyPriceBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_home_item_list_flist;
    }

    @Override
    public View bindConvertView(int position, View convertView, ItemZyPriceBean data) {
        ItemZyPriceBean itemBean = data;
        TextView txtT = ViewHolder.get(convertView, R.id.text_flist_t);
        TextView txtV = ViewHolder.get(convertView, R.id.text_flist_v);

        txtT.setText(itemBean.t);
        txtV.setText(itemBean.v);
        // The plain setText of v runs first. TxtUtils then works on the same view and value with
        // gray_37474f passed in, so whatever it sets is what the cell finally shows.
        TxtUtils.setTxtStockValueWithAdd(context, txtV, itemBean.v, ContextCompat.getColor(context, R.color.gray_37474f));
        return convertView;
    }

}
