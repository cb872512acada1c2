/*
 * Ranking list adapter showing name, code, price and one value cell per stock. The value cell's
 * text and colors depend on mode: signed percentage change, turnover, or the zf field, each run
 * through NumberUtils.formatNumberWith2Digits and suffixed with "%". A row whose is_tp equals 1
 * shows "停牌" on a gray badge with no click listener. Other rows get the listener from
 * setClickListener on the value cell. setMode only stores the value, so it takes effect at the
 * next bind.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

/**
 * 涨幅，换手，振幅排行榜单适配器
 */
public class StockChangeAdapter extends BaseAdapter<StockDealInfo> {

    /**
     * Values for setMode. Any other value formats zf like MODE_CHANGE_AMP but sets no price color
     * and no value background.
     */
    public static final int MODE_CHANGE_RANGE = 1;
    public static final int MODE_CHANGE_TURNOVER = 2;
    public static final int MODE_CHANGE_AMP = 3;
    private int mode = MODE_CHANGE_RANGE;


    private View.OnClickListener clickListener;
    public StockChangeAdapter(Context context, List<StockDealInfo> modelList) {
        super(context, modelList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_optional_stocks;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockDealInfo info) {
        TextView tvName = ViewHolder.get(convertView, R.id.tv_optional_share_name);
        TextView tvCode = ViewHolder.get(convertView, R.id.tv_optional_share_number);
        TextView tvPrice = ViewHolder.get(convertView, R.id.tv_optional_share_price);
        TextView tvRange = ViewHolder.get(convertView, R.id.tv_optional_share_range);

        tvName.setText(info.name);
        tvCode.setText(info.code);
        tvPrice.setText(NumberUtils.formatNumberWith2Digits(info.price));

        if (info.is_tp==1){
            tvRange.setText("停牌");
            // Both are cleared because a recycled view may hold the listener from a tradable row;
            // setting a listener again below makes the cell clickable.
            tvRange.setOnClickListener(null);
            tvRange.setClickable(false);
        }else {
            if (mode == MODE_CHANGE_RANGE) {
                // Only strictly positive changes get a "+" prefix; zero and negative values are
                // shown as formatted.
                if (info.p_change > 0) {
                    tvRange.setText("+" + NumberUtils.formatNumberWith2Digits(info.p_change) + "%");
                } else {
                    tvRange.setText(NumberUtils.formatNumberWith2Digits(info.p_change) + "%");
                }
            } else if (mode == MODE_CHANGE_TURNOVER) {
                tvRange.setText(NumberUtils.formatNumberWith2Digits(info.turnover) + "%");
            } else {
                tvRange.setText(NumberUtils.formatNumberWith2Digits(info.zf) + "%");
            }
            tvRange.setOnClickListener(clickListener);
        }

        if (info.is_tp==1){
            tvPrice.setTextColor(context.getResources().getColor(R.color.font_main_1));
            tvRange.setTextColor(context.getResources().getColor(R.color.white_bg));
            tvRange.setBackground(context.getResources().getDrawable(R.drawable.background_gray_zixuangu));
        }else{

            tvRange.setTextColor(context.getResources().getColor(R.color.white_bg));
            if (mode == MODE_CHANGE_RANGE) {
                // A change of exactly zero is styled as down, with green price and green badge;
                // only values above zero get red.
                if (info.p_change <= 0) {
                    tvPrice.setTextColor(context.getResources().getColor(R.color.green_1));
                    tvRange.setBackground(context.getResources().getDrawable(R.drawable.background_green_zixuangu));
                } else {
                    tvPrice.setTextColor(context.getResources().getColor(R.color.red_1));
                    tvRange.setBackground(context.getResources().getDrawable(R.drawable.background_red_zixuangu));
                }

            } else if (mode == MODE_CHANGE_TURNOVER || mode == MODE_CHANGE_AMP) {
                // Turnover and zf have no direction, so price and value both use the main font
                // color on a white background.
                tvPrice.setTextColor(context.getResources().getColor(R.color.font_main_1));
                tvRange.setTextColor(context.getResources().getColor(R.color.font_main_1));
                tvRange.setBackgroundColor(context.getResources().getColor(R.color.white_bg));
            }
        }
        return convertView;
    }
}
