/*
 * Binds ranking rows for StockInfo items: name, code and price, plus a second column that shows
 * either the turnover rate or the percent change, depending on one flag. In turnover mode both
 * numbers use the neutral font colour. Otherwise the colour follows the sign of the change.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockInfo;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.stock.StockPriceUtil;

import java.util.List;

public class StockRankListAdapter extends BaseAdapter<StockInfo> {
    /**
     * The flag is read on every bind, so a change only appears on rows bound after it is set.
     */
    private boolean showTurnover = false;

    public StockRankListAdapter(Context context, List<StockInfo> list) {
        super(context, list);
    }

    public void setShwoTurnover(boolean showTurnover) {
        this.showTurnover = showTurnover;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_top_list;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockInfo item) {
        TextView name = ViewHolder.get(convertView, R.id.text_stock_name);
        TextView code = ViewHolder.get(convertView, R.id.text_stock_code);
        TextView price = ViewHolder.get(convertView, R.id.text_price);
        TextView percent = ViewHolder.get(convertView, R.id.text_percent);
        name.setText(item.getName());
        code.setText(item.getCode());
        price.setText(String.valueOf(item.getPrice()));

        if(showTurnover) {
            // The turnover value is formatted by formatNumberWith2Digits and given a "%" suffix.
            percent.setText(NumberUtils.formatNumberWith2Digits(item.turnover) + "%");
            price.setTextColor(context.getResources()
                    .getColor(R.color.font_main_1));
            percent.setTextColor(context.getResources()
                    .getColor(R.color.font_main_1));
        } else {
            // p_change is held as a percent number, so it is divided by 100 before formatting. For
            // example, 3.5 becomes 0.035.
            percent.setText(StockPriceUtil.formatPercentWith2Digits(item.getP_change() * 1.0 / 100, true));

            // 跌/涨幅
            if (item.getP_change() <=0 ) {
                price.setTextColor(context.getResources()
                        .getColor(R.color.green_1));
                percent.setTextColor(context.getResources()
                        .getColor(R.color.green_1));
            } else {
                price.setTextColor(context.getResources()
                        .getColor(R.color.red_1));
                percent.setTextColor(context.getResources()
                        .getColor(R.color.red_1));
            }
        }

        return convertView;
    }
}
