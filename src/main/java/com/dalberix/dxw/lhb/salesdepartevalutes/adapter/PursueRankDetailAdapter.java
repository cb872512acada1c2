/*
 * Binds each EvalList to a row of adapter_pursue_rank_detail showing its name, day, buy and sell
 * prices with their days, and a profit percentage. An eight-character day is split into
 * dash-separated parts, and the buy and sell days are shortened to their tail part. The profit
 * text gets a percent sign and is colored by its sign. Views are looked up through ViewHolder.get.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.salesdepartevalutes.bean.EvalList;

import java.util.List;

public class PursueRankDetailAdapter extends BaseAdapter<EvalList> {
    public PursueRankDetailAdapter(Context context, List<EvalList> data) {
        super(context, data);
    }

    /**
     * Inserts dashes after the fourth and sixth characters, so "abcdefgh" becomes "abcd-ef-gh". It
     * throws for strings shorter than six characters, which the caller avoids by checking for
     * exactly eight.
     */
    private String dealDate(String date){
        return date.substring(0,4) +"-"+ date.substring(4,6) +"-"+date.substring(6);
    }

    /**
     * Drops the first four characters and puts a dash after the next two, so "abcdefgh" gives
     * "ef-gh". A six-character string ends in a bare dash.
     */
    private String dealDate1(String date){
        return date.substring(4,6) +"-"+date.substring(6);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_pursue_rank_detail;
    }

    @Override
    public View bindConvertView(int i, View convertView, EvalList item) {
        TextView txtPursueName = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_pursue_name);
        TextView txtPursueDate = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_pursue_date);
        TextView txtPursueBuyNum = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_buy_num);
        TextView txtPursueBuyDate = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_buy_date);
        TextView txtPursueSaleNum = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_sale_num);
        TextView txtPursueSaleDate = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_sale_date);
        TextView txtPursueProfit = (TextView) ViewHolder.get(convertView, R.id.txt_item_prd_profit);
        txtPursueName.setText(item.name);
        // A day of any other length is shown unchanged, including the empty default.
        if(item.day.length() == 8) {
            txtPursueDate.setText(dealDate(item.day));
        }else {
            txtPursueDate.setText(item.day);
        }
        txtPursueBuyNum.setText(item.buy_price);
        // The buy and sell dates are formatted only when day has eight characters and the date itself has at least six.
        if(item.day.length() == 8 && item.buy_day.length() >= 6) {
            txtPursueBuyDate.setText(dealDate1(item.buy_day));
        }else {
            txtPursueBuyDate.setText(item.buy_day);
        }
        txtPursueSaleNum.setText(item.sell_price);
        if(item.day.length() == 8 && item.sell_day.length() >= 6) {
            txtPursueSaleDate.setText(dealDate1(item.sell_day));
        }else {
            txtPursueSaleDate.setText(item.sell_day);
        }
        txtPursueProfit.setText(item.profit_percent+"%");
        // The minus sign is tested first, so a value holding both signs is colored green. A value
        // with neither sign uses the main font color.
        if(item.profit_percent.indexOf("-") >= 0){
            txtPursueProfit.setTextColor(context.getResources().getColor(R.color.green_1));
        }else if(item.profit_percent.indexOf("+") >= 0){
            txtPursueProfit.setTextColor(context.getResources().getColor(R.color.red_1));
        }else {
            txtPursueProfit.setTextColor(context.getResources().getColor(R.color.font_main_1));
        }
        return convertView;
    }
}
