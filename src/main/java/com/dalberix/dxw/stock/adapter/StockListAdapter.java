/*
 * Fills each row of a stock list with the stock's code, name, price and percent change, and opens
 * that stock's detail screen when a row is tapped. The text colour of the price and the background
 * of the percent change follow the sign of the change string, p_change. If p_change is blank or
 * numerically zero the row is flat (gray), a leading "-" means falling (green), and anything else
 * means rising (red).
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.manage.AtSwitchManager;
import com.dalberix.dxw.stock.bean.BlockStockBean;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.StrUtils;

import java.util.List;

public class StockListAdapter extends BaseAdapter<BlockStockBean> implements AdapterView.OnItemClickListener {
    /**
     * These view fields are overwritten on every bind, so between binds they only point at the
     * views of the row bound last.
     */
    private TextView								stockNameTv = null;
    private TextView								stockCodeTv = null;
    private TextView								priceTv = null;
    private TextView								percentTv = null;

    public StockListAdapter(Context context, List<BlockStockBean> list) {
        super(context, list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        position = position - 1; // 减去head
        // The detail screen opens only when the shifted index yields an item; the stock's code and
        // name are passed along.
        if(getItem(position) != null) {
            AtSwitchManager.openStockDetailByCode((BaseActivity)context, getItem(position).code, getItem(position).name);
        }
    }

    @Override
    protected int setViewResource() {
        return R.layout.layout_block_stock;
    }

    @Override
    public View bindConvertView(int position, View convertView, BlockStockBean item) {
        stockNameTv = (TextView) convertView.findViewById(R.id.txt_stname);
        stockCodeTv = (TextView) convertView.findViewById(R.id.txt_stcode);
        priceTv = (TextView) convertView.findViewById(R.id.txt_price);
        percentTv = (TextView) convertView.findViewById(R.id.txt_percent);

        stockCodeTv.setText(getItem(position).code);
        stockNameTv.setText(getItem(position).name);


        // A blank price string leaves the price at 0 and it is still formatted and shown. A
        // non-numeric string makes parseDouble throw.
        double dayKPrice = 0;
        if(!StrUtils.isBlank(getItem(position).price)) {
            dayKPrice = Double.parseDouble(getItem(position).price);
        }
        // 股价
        String price = "--";
        // Thanks to short-circuiting, parseFloat only runs on a non-blank string. For example
        // "0.00" goes to gray, "-1.25" to green and "3.4" to red.
        if(StrUtils.isBlank(getItem(position).p_change) || Float.parseFloat(getItem(position).p_change) == 0) {// 平盘
            price = NumberUtils.formatNumber(dayKPrice, 2, true);
            priceTv.setText(price);
            priceTv.setTextColor(context.getResources().getColor(R.color.stock_gray));
        } else if(!StrUtils.isBlank(getItem(position).p_change) && getItem(position).p_change.startsWith("-")) {
            price = NumberUtils.formatNumber(dayKPrice, 2, true);
            priceTv.setText(price);
            priceTv.setTextColor(context.getResources()
                    .getColor(R.color.green_1));
        } else {
            price = NumberUtils.formatNumber(dayKPrice, 2, true);
            priceTv.setText(price);
            priceTv.setTextColor(context.getResources()
                    .getColor(R.color.red_1));
        }

        // The same blank check guards parseDouble here, so a blank change is treated as 0.
        double percent = StrUtils.isBlank(getItem(position).p_change) ? 0 : Double.parseDouble(getItem(position).p_change);
        // 涨跌幅
        String percentStr;
        // A flat row shows the literal "0.00%" without formatting. Rising rows get a "+" prefix
        // and every non-flat row gets a "%" suffix.
        if(StrUtils.isBlank(getItem(position).p_change) || Float.parseFloat(getItem(position).p_change) == 0) {// 平盘
            percentStr = "0.00%";
            percentTv.setText(percentStr);
            percentTv.setBackgroundResource(R.drawable.background_gray_zixuangu);
        } else if(getItem(position).p_change.startsWith("-")) {
            percentTv.setBackgroundResource(R.drawable.background_green_zixuangu);
            percentStr = NumberUtils.formatNumber(percent, 2, true);
            percentTv.setText(percentStr + "%");
        } else {
            percentTv.setBackgroundResource(R.drawable.background_red_zixuangu);
            percentStr = NumberUtils.formatNumber(percent, 2, true);
            percentTv.setText("+" + percentStr + "%");
        }
        return convertView;
    }
}
