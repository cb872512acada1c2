/*
 * Inflates a fund block into the given container once at construction and refills it on each
 * setData: title, an optional more link, and one equal-width cell per item with its name and
 * formatted net amount coloured by sign, each cell opening its own param. The views are kept, so
 * setData can run repeatedly.
 */
package com.dalberix.dxw.main.fragment4.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment4.bean.FundData;
import com.dalberix.dxw.main.fragment4.bean.FundItem;
import com.dalberix.dxw.stock.utils.GainsAndDropTextColor;
import com.dalberix.library.utils.stock.StockPriceUtil;

/**
 * 板块页的行业资金：标题、“更多”入口与各行业的主力净额（流入红、流出绿），点击打开行业
 */
public class FundWrap {
    private BaseActivity activity;
    private View rootView;
    private TextView tvTitle;
    private TextView tvMore;
    private LinearLayout llItems;

    /**
     * container is the header's fund area; the wrap fills it itself.
     */
    public FundWrap(BaseActivity activity, View container) {
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.layout_block_fund, null);
        tvTitle = rootView.findViewById(R.id.tv_block_fund_title);
        tvMore = rootView.findViewById(R.id.tv_block_fund_more);
        llItems = rootView.findViewById(R.id.ll_block_fund_items);
        ((ViewGroup) container).addView(rootView);
    }

    /**
     * Null data hides the area.
     */
    public void setData(final FundData data) {
        if (data == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        tvTitle.setText(data.title);
        // The listener is set even when more is null; the link is only hidden then.
        tvMore.setVisibility(data.more == null ? View.GONE : View.VISIBLE);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.more);
            }
        });
        // Old cells go before the null check, so a payload without a list shows just the title and
        // link.
        llItems.removeAllViews();
        if (data.list == null) {
            return;
        }
        for (final FundItem item : data.list) {
            // Null entries are skipped and get no cell.
            if (item == null) {
                continue;
            }
            View itemView = View.inflate(activity, R.layout.item_block_fund, null);
            TextView tvName = itemView.findViewById(R.id.tv_block_fund_name);
            TextView tvValue = itemView.findViewById(R.id.tv_block_fund_value);
            tvName.setText(item.name);
            tvValue.setText(StockPriceUtil.formatBigValues(item.zlje));
            GainsAndDropTextColor.setLeftTextColor(item.zlje, tvValue);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(item.para);
                }
            });
            // Width 0 with weight 1 shares the width equally; e.g. four items each take a quarter.
            llItems.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
