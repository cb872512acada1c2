/*
 * Binds each BidStockListBean to a grid cell that shows its name. Both the cell's selected state
 * and its text colour follow the bean's isChecked, so changing the selection means updating the
 * beans and binding the cells again.
 */
package com.dalberix.dxw.stock.bid.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bid.bean.BidStockListBean;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

/**
 * 竞标股票宫格：显示股票名称，选中的一格高亮
 */
public class BidGvAdapter extends BaseAdapter<BidStockListBean> {

    public BidGvAdapter(Context context, List<BidStockListBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_bid_gv_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, BidStockListBean bean) {
        TextView name = (TextView) ViewHolder.get(convertView, R.id.tv_bid_stock_name);
        name.setText(bean.name);
        name.setSelected(bean.isChecked);
        // Both branches set a colour, so a reused cell never keeps the previous item's highlight.
        name.setTextColor(ResUtils.getColorResource(bean.isChecked ? R.color.color_f2233b : R.color.font_main_1));
        return convertView;
    }
}
