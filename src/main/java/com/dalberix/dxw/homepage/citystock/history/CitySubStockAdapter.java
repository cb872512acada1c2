/*
 * Binds one stock per row of the nested list shown inside an open history row. Each bind rebuilds
 * the title strip in code: a name-and-code column, a thin divider, then one equal-width column per
 * entry of the stock's list, each with a label and a coloured value. Fixed text views below
 * receive the bInfo, sInfo and profit fields of bsInfo. Tapping the strip opens
 * StockOnRankActivity with a Bundle built from the stock's para map. A bottom spacer is shown only
 * on the last row.
 */
package com.dalberix.dxw.homepage.citystock.history;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.homepage.citystock.history.bean.StockListBean;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;

import java.util.List;

public class CitySubStockAdapter extends BaseAdapter<StockListBean> {

    public CitySubStockAdapter(Context context, List<StockListBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_city_stock_sub;
    }

    @Override
    public View bindConvertView(int position, View convertView, final StockListBean stock) {
        // The background is reset on every bind because the row view may be a reused one.
        convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_bg));

        LinearLayout layout = convertView.findViewById(R.id.ll_title);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // para is read when the strip is tapped, not when the row is bound; the cast below
                // needs the adapter's context to be a BaseActivity.
                Bundle bundle = MapUtils.transMapToBundle(stock.para);
                ((BaseActivity) context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
            }
        });
        // Recycled rows still hold the columns from their previous stock, so the strip is emptied
        // before it is rebuilt.
        layout.removeAllViews();

        LinearLayout llSubLayout = new LinearLayout(context);
        llSubLayout.setOrientation(LinearLayout.VERTICAL);
        llSubLayout.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes every column share the strip equally. With three list
        // entries there are four columns, each taking a quarter of the width left after the
        // divider.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        params.gravity = Gravity.CENTER;
        llSubLayout.setLayoutParams(params);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.font_main_1));
        // stockInfo and bsInfo with its three parts must be non-null; only list is checked for
        // null.
        textView.setText(stock.stockInfo.name);
        llSubLayout.addView(textView);

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.font_main_2));
        textView.setText(stock.stockInfo.code);
        llSubLayout.addView(textView);
        layout.addView(llSubLayout);

        View view = new View(context);
        // The divider size is given in pixels: 1 wide and 80 high, whatever the screen density.
        LinearLayout.LayoutParams paramsFrist = new LinearLayout.LayoutParams(1, 80);
        paramsFrist.gravity = Gravity.CENTER;
        view.setLayoutParams(paramsFrist);
        view.setBackgroundColor(context.getResources().getColor(R.color.menu_split));
        layout.addView(view);
        // A null list leaves only the name column and the divider in the strip.
        if (stock.list != null) {
            for (int i = 0; i < stock.list.size(); i++) {
                llSubLayout = new LinearLayout(context);
                params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1f;
                params.gravity = Gravity.CENTER;
                llSubLayout.setLayoutParams(params);
                llSubLayout.setOrientation(LinearLayout.VERTICAL);
                llSubLayout.setGravity(Gravity.CENTER);

                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setTextColor(context.getResources().getColor(R.color.font_main_2));
                textView.setText(stock.list.get(i).name);
                llSubLayout.addView(textView);

                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                // Each entry's color must parse as a colour string, or Color.parseColor throws.
                textView.setTextColor(Color.parseColor(stock.list.get(i).color.toString()));
                textView.setText(stock.list.get(i).value);

                llSubLayout.addView(textView);
                layout.addView(llSubLayout);
            }
        }


        TextView txtPl1_1 = (TextView) convertView.findViewById(R.id.txt_pl_1);
        // The txt_pl ids take bInfo, the txt_pl1 ids take sInfo and the txt_pl3 ids take profit,
        // whatever the local variable names suggest.
        txtPl1_1.setText(stock.bsInfo.bInfo.name);
        TextView txtPl1_2 = (TextView) convertView.findViewById(R.id.txt_pl_2);
        txtPl1_2.setText(stock.bsInfo.bInfo.value);
        TextView txtPl1_3 = (TextView) convertView.findViewById(R.id.txt_pl_3);
        txtPl1_3.setText(stock.bsInfo.bInfo.desc);

        TextView txtPl2_1 = (TextView) convertView.findViewById(R.id.txt_pl1_1);
        txtPl2_1.setText(stock.bsInfo.sInfo.name);
        TextView txtPl2_2 = (TextView) convertView.findViewById(R.id.txt_pl1_2);
        txtPl2_2.setText(stock.bsInfo.sInfo.value);
        TextView txtPl2_3 = (TextView) convertView.findViewById(R.id.txt_pl1_3);
        txtPl2_3.setText(stock.bsInfo.sInfo.desc);

        TextView txtPl3_1 = (TextView) convertView.findViewById(R.id.txt_pl3_1);
        txtPl3_1.setText(stock.bsInfo.profit.name);
        TextView txtPl3_2 = (TextView) convertView.findViewById(R.id.txt_pl3_2);
        txtPl3_2.setText(stock.bsInfo.profit.value);
        // Only the profit value takes its colour from the data; the other texts keep the colours
        // set in the layout.
        txtPl3_2.setTextColor(Color.parseColor(stock.bsInfo.profit.color.toString()));

        View viewBottom = convertView.findViewById(R.id.view_bottom);
        // The spacer has to be hidden explicitly on every other row, because a recycled view may
        // have been the last row before.
        if(position == modelList.size() - 1){
            viewBottom.setVisibility(View.VISIBLE);
        }else {
            viewBottom.setVisibility(View.GONE);
        }
        return convertView;
    }
}
