/*
 * Adapter for stock groups, where each row shows a group's title, description, date, a table of
 * its stocks and a view-more link. Help taps go to the Event listener set through
 * setmEventListener. Stock-row taps and the view-more tap go straight to ActivitySwitchCenter, so
 * they work even with no listener set.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatureStoskGroupItem;

import java.util.List;

/**
 * Description
 * 北向资金精选
 */
public class NorthFeatureGroupStockAdapter extends BaseHolderAdapter<NorthHighFeatureStoskGroupItem, NorthFeatureGroupStockAdapter.Holder> {
    /**
     * Optional; while null, taps on the help icon are ignored.
     */
    private Event eventListener;

    public NorthFeatureGroupStockAdapter(Context context, List<NorthHighFeatureStoskGroupItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_feature_stock_group;
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View bindConvertView(int position, View convertView, final NorthHighFeatureStoskGroupItem item, Holder holder) {
        holder.tvTitle.setText(item.title);
        // Fresh listeners are attached on every bind, so a recycled row's taps refer to the item
        // it now shows. The listener field itself is read only when the tap happens.
        holder.ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onHelp(item);
                }
            }
        });
        holder.tvTips.setText(item.desc);
        holder.tvDate.setText(item.day_text);

        // The table passes its own data list and the tapped row position, and both go on unchanged
        // to the stock detail screen.
        holder.chStocks.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> dataList, int position) {
                ActivitySwitchCenter.switchToStockDetail(dataList, position);
            }
        });
        // internalSorted is given the table and stock_list before notifyDataChange pushes that
        // same list into the table, so this order must be kept.
        NewChLayoutUtil.internalSorted(holder.chStocks, item.stock_list);
        holder.chStocks.notifyDataChange(item.stock_list);

        holder.vgViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view-more target is whatever item.param describes; this adapter passes it on
                // without inspecting it.
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_help)
        ImageView ivHelp;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.ch_stocks)
        NewCHLayoutUnScroll chStocks;
        @BindView(R.id.vg_view_more)
        ViewGroup vgViewMore;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback for the help icon only; the implementer receives the group whose help icon was
     * tapped.
     */
    public interface Event {
        void onHelp(NorthHighFeatureStoskGroupItem stoskGroupItem);
    }
}
