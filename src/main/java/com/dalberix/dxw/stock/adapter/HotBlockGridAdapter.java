/*
 * Shows hot sector cards in a grid. Each card holds the sector name and its percent change, plus a
 * related stock's name with its price change and percent change. The same object is the grid's
 * item-click listener, and a tap opens the stock screen for the tapped card's code and name.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockBlockBean;
import com.dalberix.dxw.stock.model.StartStockActivityUtil;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

public class HotBlockGridAdapter extends BaseAdapter<StockBlockBean> implements AdapterView.OnItemClickListener {

    public HotBlockGridAdapter(Context c, List<StockBlockBean> list) {
        super(c, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_grid_hot_block;
    }

    @Override
    public View bindConvertView(int position, View view, StockBlockBean item) {
        TextView txtValue = (TextView) view.findViewById(R.id.txt_name1);
        TextView txtPercent = (TextView) view.findViewById(R.id.txt_name2);
        TextView txtSName = (TextView) view.findViewById(R.id.txt_name3);
        TextView txtSNumber = (TextView) view.findViewById(R.id.txt_name4);
        txtValue.setText(item.name);
        // The sector percent is appended as-is with a "%", with no rounding and no sign added,
        // unlike the stock figures below.
        txtPercent.setText(item.changepercent + "%");
        txtSName.setText(item.sname);
        StringBuilder sb = new StringBuilder();
        // Builds the stock line as price change, three spaces, then percent change. For example,
        // 0.5 and 2.1 give "+" plus each formatted number, with "%" after the second.
        sb.append(formatSignedValue(item.schangeprice)).append("   ")
                .append(formatSignedValue(item.schangepercent)).append("%");
        txtSNumber.setText(sb.toString());
        applyChangeColor(txtPercent, item.changepercent);

        return view;
    }

    /**
     * Only strictly positive values get a "+" prefix. Zero and negative values are returned
     * exactly as NumberUtils formats them.
     */
    private String formatSignedValue(double value) {
        return value > 0 ? "+" + NumberUtils.formatNumberWith2Digits(value) : String.valueOf(NumberUtils.formatNumberWith2Digits(value));
    }

    private void applyChangeColor(TextView textView, float percent) {
        // Zero counts as a rise here and is shown red; only a negative percent turns green.
        int colorRes = percent >= 0 ? R.color.qcg_red : R.color.qcg_green_text_color;
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem(position) is read twice. The position must still index the current list, or the
        // code and name may come from different data.
        StartStockActivityUtil.activitySwitch(context, getItem(position).code,
                getItem(position).name, null, 0);

    }

}
