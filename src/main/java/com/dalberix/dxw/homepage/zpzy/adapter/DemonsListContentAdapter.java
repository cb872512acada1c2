/*
 * ListView adapter over DemeonItemBean entries. Each row shows a date and one of three states: a
 * subscribe paywall, a stock table, or a no-content message. getView chooses the state from the
 * item, reuses one lazily created subscribe wrap across paywall rows, and builds a
 * StockListChLayoutBean for table rows. Clicking a stock in any table opens a stock switcher over
 * every stock gathered from all rows, positioned at the clicked code.
 */
package com.dalberix.dxw.homepage.zpzy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.homepage.zpzy.bean.DemeonItemBean;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DemonsListContentAdapter extends BaseAdapter {

    protected Context mContext;
    private List<DemeonItemBean> demons;
    private EventListener listener;

    /**
     * Created on the first paywall row and shared by every later one; its single view moves into
     * whichever paywall row was bound last.
     */
    private TotalCommonSubscribeWrap subscribeWrap;

    public DemonsListContentAdapter(Context context, List<DemeonItemBean> temp, EventListener listener) {
        mContext = context;
        this.demons = temp;
        this.listener = listener;
    }

    /**
     * Takes the first cell of every stock line in every item, in list order. Null items, empty
     * stock lists and lines that ActivitySwitchCenter cannot turn into a stock are skipped. For
     * example, items with 2 and 3 lines give up to 5 stocks.
     */
    private ArrayList<StockBase> collectStocks() {
        ArrayList<StockBase> list = new ArrayList<>();
        if (demons == null || demons.size() <= 0) return list;
        for (DemeonItemBean item : demons) {
            if (item == null || item.stock_list == null || item.stock_list.size() <= 0) continue;
            for (List<ListBean> lines : item.stock_list) {
                // Each line is expected to hold at least one cell, and its first cell identifies
                // the stock.
                StockBase stock = ActivitySwitchCenter.getStock(lines.get(0));
                if (stock == null) continue;
                list.add(stock);
            }
        }
        return list;
    }

    /**
     * Linear search by code that returns -1 when the code is absent; code must be non-null because
     * equals is called on it.
     */
    private int indexOfStock(List<StockBase> stocks, String code) {
        for (int i = 0 ; i < stocks.size(); i++) {
            if (code.equals(stocks.get(i).code)) return i;
        }
        return -1;
    }

    /**
     * Clears any change listener left on the reused table view. The click listener then resolves
     * the clicked code and opens the full list from collectStocks at that code's index.
     */
    private void bindItemClick(NewCHLayoutUnScroll listView, StockListChLayoutBean data , int currentPos) {
        listView.setNewCHChangeListener(null);
        listView.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> datas, int index) {
                String stockCode = ActivitySwitchCenter.getStockCode(datas, index);
                if (TextUtils.isEmpty(stockCode)) return;
                ArrayList<StockBase> stocks = collectStocks();
                // If the clicked code is not among the collected stocks, the index passed on is
                // -1.
                ActivitySwitchCenter.switchToStock(stocks, indexOfStock(stocks, stockCode));
            }
        });
    }

    @Override
    public int getCount() {
        return demons == null ? 0 : demons.size();
    }

    @Override
    public Object getItem(int position) {
        return demons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DemeonItemBean item = (DemeonItemBean) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_demons_list, null);
        }
        ViewGroup noDemonsVg = (ViewGroup) convertView.findViewById(R.id.vg_demons_no);
        TextView txtNoContent = (TextView) convertView.findViewById(R.id.txt_content_no_demons);
        ViewGroup vgSubscribe = (ViewGroup) convertView.findViewById(R.id.vg_subscribe);

        TextView txtDate = (TextView) convertView.findViewById(R.id.tv_date);
        NewCHLayoutUnScroll listView = (NewCHLayoutUnScroll) convertView.findViewById(R.id.ch_content);
        txtDate.setText(item.date);

        txtNoContent.setText(mContext.getResources().getString(R.string.string_no_demons));
        EventPayBoxData payBean = item.payBean;
        // A pay box takes priority, so an item that has both a pay box and stock lines shows only
        // the paywall.
        if(null != payBean) {
            vgSubscribe.setVisibility(View.VISIBLE);
            noDemonsVg.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);

            // Rebuilt on every bind because the wrap is shared, so the callback receives this
            // row's payBean.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != DemonsListContentAdapter.this.listener) {
                        DemonsListContentAdapter.this.listener.onSubscribe(item.payBean);
                    }
                }
            };

            // The context is cast to BaseActivity here, so the adapter must be built with a
            // BaseActivity context or the cast throws.
            if (subscribeWrap == null) {
                subscribeWrap = new TotalCommonSubscribeWrap((BaseActivity) mContext) {
                    @Override
                    protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                        return CommonSubscribeWrap.getInstance((BaseActivity) DemonsListContentAdapter.this.mContext, true);
                    }
                };
            }
            subscribeWrap.setData(item.payBean, listener);

            // The shared view may still sit in another row's container, so it is detached first,
            // because adding a view that already has a parent throws.
            vgSubscribe.removeAllViews();
            ViewUtils.removeFromParent(subscribeWrap.getView());
            vgSubscribe.addView(subscribeWrap.getView());
        } else if(null != item.stock_list && 0 != item.stock_list.size()) {
            vgSubscribe.setVisibility(View.GONE);
            noDemonsVg.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            StockListChLayoutBean data = new StockListChLayoutBean();
            data.list = item.stock_list;
            data.head_info = item.head_info;
            data.config = item.config;

            ArrayList<String> multi = new ArrayList<>();
            // Without multi values, one "1" is added per header column; for example, 4 header
            // columns give ["1","1","1","1"]. head_info must be non-null on this path.
            if(null != item.multi && 0 != item.multi.size()) {
                 data.multi = item.multi;
            } else {
                int size = item.head_info.size();
                for(int index = 0; index < size; index++) {
                    multi.add("1");
                }
                data.multi = multi;
            }
            bindItemClick(listView, data, position);
            listView.notifyDataChange(data);
        } else {
            // The subscribe container is also cleared, so a reused row does not keep the shared
            // wrap's view.
            noDemonsVg.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            vgSubscribe.removeAllViews();
            vgSubscribe.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Replaces the list reference without copying it and redraws all rows.
     */
    public void refreshData(List<DemeonItemBean> temps) {
        demons = temps;
        notifyDataSetChanged();
    }

    /**
     * Receives a paywall row's payBean when its subscribe view is clicked.
     */
    public interface EventListener {
        void onSubscribe(PayBoxData payBeanData);
    }
}
