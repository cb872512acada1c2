/*
 * Drives a list whose rows each show a date plus either a stock table or a subscribe box. The
 * choice depends on whether the item's subscribe field is null. Table clicks resolve a stock code.
 * In normal mode they gather every stock from all rows and open the detail list at the clicked
 * stock. In lhb mode they hand off to switchLhb. The sort listener, bottom-text flag and mode live
 * in fields that are read at bind or click time, so setters affect only rows bound or clicked
 * later.
 */
package com.dalberix.dxw.homepage.base.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

import java.util.ArrayList;
import java.util.List;

public class StockDateListAdapter extends BaseHolderAdapter<StockDateListItem, StockDateListAdapter.Holder> {

    /**
     * ButterKnife must bind before the wrap is built, because the wrap is created on the bound
     * vg_subscrive_date_list. The adapter's context is cast to BaseActivity.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ch_content)
        NewCHLayoutUnScroll chContent;

        CommonSubscribeWrap subscribeWrap;

        @BindView(R.id.vb_subscribe_date_list)
        ViewGroup    vg_subscrive_date_list;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            subscribeWrap = new CommonSubscribeWrap((BaseActivity) context, vg_subscrive_date_list);
        }

        public void hideSubscribe() {
            subscribeWrap.hideView();
        }

        public void showSubscribe(final PayBoxData data, View.OnClickListener clickListener) {
            subscribeWrap.showView();
            subscribeWrap.setData(data);

            subscribeWrap.setSubscribeListener(clickListener);
        }
    }
    /**
     * When null, subscribe clicks are ignored.
     */
    private EventListener       subscribeListener;
    private HeaderFilterClick   headerSortListener;
    /**
     * Copied into each table on its next bind.
     */
    private boolean             showBottomText = false;
    /**
     * Read at click time, so it picks the navigation path for every later click.
     */
    private boolean             lhbMode = false;

    public boolean isLhbStock() {
        return lhbMode;
    }

    // 是否是龙虎榜股票列表
    public void setLhbStock(boolean lhbStock) {
        this.lhbMode = lhbStock;
    }

    public StockDateListAdapter(BaseActivity context, List<StockDateListItem> data) {
        super(context, data);
    }

    /**
     * Walks every row's table in order and takes the first cell of each table row through
     * getStock. Items without a table, such as subscribe rows, are skipped, and so are rows where
     * getStock returns null. For example, tables with 3 and 2 rows give up to 5 stocks in display
     * order.
     */
    private ArrayList<StockBase> collectStockList() {
        ArrayList<StockBase> stockList = new ArrayList<StockBase>();
        for (StockDateListItem stockDateListItem : modelList) {
            StockListChLayoutBean dateStockListData = stockDateListItem.list;
            if (dateStockListData == null || dateStockListData.list == null) {
                continue;
            }
            for (List<ListBean> list : dateStockListData.list) {
                StockBase stock = ActivitySwitchCenter.getStock(list.get(0));
                if (stock == null) {
                    continue;
                }
                // 加当前股票
                stockList.add(stock);
            }
        }
        return stockList;
    }

    /**
     * Linear search by code that returns the first match or -1. For example, codes [a, b, c] and
     * "b" give 1. code must be non-null, which the click handler ensures with its isEmpty check.
     */
    private int indexOfStock(List<StockBase> stockList, String code) {
        for (int i = 0; i < stockList.size(); i++) {
            StockBase stockBase = stockList.get(i);
            if (code.equals(stockBase.code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The listener is replaced on every bind, so it reads the current mode and the current data at
     * click time.
     */
    private void bindChContent(NewCHLayoutUnScroll chContent, StockListChLayoutBean data, int position) {
        chContent.setShowRelativeContent(showBottomText);
        chContent.setHeaderSortListener(headerSortListener);
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(final List<List<ListBean>> list, int modelPosition) {
                String stockCode = ActivitySwitchCenter.getStockCode(list, modelPosition);
                // A null or empty code means the click opens nothing.
                if (TextUtils.isEmpty(stockCode)) {
                    return;
                }
                if (!lhbMode) {
                    // 点击后新打开股票详情列表需要传一个列表参数
                    ArrayList<StockBase> stockList = collectStockList();
                    ActivitySwitchCenter.switchToStock(stockList, indexOfStock(stockList, stockCode));
                } else {
                    // 龙虎榜跳转
                    ActivitySwitchCenter.switchLhb(list, modelPosition);
                }

            }
        });
    }

    /**
     * Stored as the header sort listener; tables pick it up on their next bind.
     */
    public void setSettingListener(HeaderFilterClick headerSettingListener) {
        this.headerSortListener = headerSettingListener;
    }

    public void setShowItemBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public interface EventListener {
        void onSubscribe(PayBoxData data);
    }

    public void setSubscribeListener(EventListener listener) {
        subscribeListener = listener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_date_list_item;
    }

    /**
     * Visibility is set in both branches because row views are recycled between table items and
     * subscribe items. For a table row, listeners and the bottom-text flag are applied first. Then
     * the data is pushed with notifyDataChange, and internalSorted runs on the table with the same
     * list.
     */
    @Override
    public View bindConvertView(final int position, View view, final StockDateListItem item, final Holder holder) {
        holder.tvDate.setText(item.date);
        if (item.subscribe == null) {
            holder.chContent.setVisibility(View.VISIBLE);
            holder.hideSubscribe();
            bindChContent(holder.chContent, item.list, position);
            holder.chContent.notifyDataChange(item.list);
            NewChLayoutUtil.internalSorted(holder.chContent, item.list);
        }  else {
            holder.chContent.setVisibility(View.GONE);

            // subscribeListener is read when the click happens, so a listener set after binding
            // still receives it.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscribeListener == null) {
                        return;
                    }
                    subscribeListener.onSubscribe(item.subscribe);
                }
            };
            holder.showSubscribe(item.subscribe, clickListener);
        }
        return view;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }
}
