/*
 * Binds stock rows for a list showing name, code, price and change. A suspended stock (is_tp == 1)
 * shows a gray "停牌" badge, has no click handler and keeps the price's default color. Any other
 * stock shows a signed percent on a red or green badge that carries the listener given to
 * setClickListener. That listener must be set before rows are bound, since each row reads it at
 * bind time.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

public class IndustryStockAdapter extends BaseAdapter<StockDealInfo> {
    /**
     * Attached to the change badge of every non-suspended row. If it is null, those badges have no
     * click handling.
     */
    private View.OnClickListener clickListener;
    /**
     * Captured from the first price view ever bound, before this adapter recolors any view. It
     * holds the layout's own color list, used to restore the price on suspended rows.
     */
    private ColorStateList defaultPriceColors;

    public IndustryStockAdapter(Context c, List<StockDealInfo> list) {
        super(c, list);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_optional_stocks;
    }

    @Override
    public View bindConvertView(int position, View view, StockDealInfo item) {
        TextView tv_optional_share_name = (TextView) ViewHolder.get(view, R.id.tv_optional_share_name);
        TextView tv_optional_share_number = (TextView) ViewHolder.get(view, R.id.tv_optional_share_number);
        TextView tv_optional_share_price = (TextView) ViewHolder.get(view, R.id.tv_optional_share_price);
        TextView tv_optional_share_range = (TextView) ViewHolder.get(view, R.id.tv_optional_share_range);
        // This works only because the first bind happens before any price view is recolored.
        // Capturing the color later would store red or green instead of the default.
        if (defaultPriceColors == null) {
            defaultPriceColors = tv_optional_share_price.getTextColors();
        }

        tv_optional_share_name.setText(item.name);
        tv_optional_share_number.setText(item.code);
        tv_optional_share_price.setText(NumberUtils.formatNumberWith2Digits(item.price));

        // is_tp 为 1 表示停牌
        if (item.is_tp == 1) {
            tv_optional_share_range.setText("停牌");
            // The listener is removed here because a reused row may still carry one from a traded
            // stock.
            tv_optional_share_range.setOnClickListener(null);
        } else {
            // Only a positive change gets "+". For example, 1.234 shows as "+" followed by the
            // formatted number and "%", while 0 and negatives show as formatted.
            if (item.p_change > 0) {
                tv_optional_share_range.setText("+" + NumberUtils.formatNumberWith2Digits(item.p_change) + "%");
            } else {
                tv_optional_share_range.setText(NumberUtils.formatNumberWith2Digits(item.p_change) + "%");
            }
            tv_optional_share_range.setOnClickListener(clickListener);
        }

        if (item.is_tp == 1) {
            tv_optional_share_range.setTextColor(context.getResources().getColor(R.color.white_bg));
            tv_optional_share_range.setBackground(context.getResources().getDrawable(R.drawable.background_gray_zixuangu));
            tv_optional_share_price.setTextColor(defaultPriceColors);
        } else {
            tv_optional_share_range.setTextColor(context.getResources().getColor(R.color.white_bg));
            // Zero counts as a fall here and is shown green; only a positive change uses red. The
            // badge text stays white in both cases.
            if (item.p_change <= 0) {
                tv_optional_share_price.setTextColor(context.getResources().getColor(R.color.green_1));
                tv_optional_share_range.setBackground(context.getResources().getDrawable(R.drawable.background_green_zixuangu));
            } else {
                tv_optional_share_price.setTextColor(context.getResources().getColor(R.color.red_1));
                tv_optional_share_range.setBackground(context.getResources().getDrawable(R.drawable.background_red_zixuangu));
            }
        }
        return view;

    }

}
