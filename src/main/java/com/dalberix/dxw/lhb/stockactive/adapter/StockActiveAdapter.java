/*
 * Binds each list entry to a row holding a title and a column table. The entry's rows, column
 * headers, config and column weights are copied into a table bean, and weights are filled in when
 * absent. Tapping a table row opens stock detail for that row.
 */
package com.dalberix.dxw.lhb.stockactive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.lhb.stockactive.bean.StockActiveListBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

import java.util.ArrayList;
import java.util.List;

public class StockActiveAdapter extends BaseAdapter<StockActiveListBean> {

    public StockActiveAdapter(Context context, List<StockActiveListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_active_list;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockActiveListBean bean) {
        TextView itemView = ViewHolder.get(convertView, R.id.active_list_title);
        NewCHLayoutUnScroll chLayout = ViewHolder.get(convertView, R.id.ch_content_active);

        itemView.setText(bean.title);
        // A fresh table bean is built on every bind, so a recycled row never keeps another entry's
        // data.
        StockListChLayoutBean layoutBean = new StockListChLayoutBean();
        layoutBean.list = bean.stockList;
        layoutBean.head_info = bean.headInfo;
        layoutBean.config = bean.config;

        // Without server-provided multipliers, every column gets weight "1"
        List<String> multis = new ArrayList<>();
        // A null list and an empty list both take this path. With three header columns, for
        // example, the weights become 1, 1, 1, one per header entry.
        if (bean.multi == null || bean.multi.size() == 0) {
            for (int i = 0, size = bean.headInfo.size(); i < size; i++) {
                multis.add("1");
            }
            layoutBean.multi = multis;
        } else {
            layoutBean.multi = bean.multi;
        }
        // Sorting and the click listener are attached to the table before notifyDataChange pushes
        // the new bean into it.
        bindChLayout(chLayout, layoutBean);
        chLayout.notifyDataChange(layoutBean);
        return convertView;
    }

    private void bindChLayout(NewCHLayoutUnScroll chLayout, StockListChLayoutBean layoutBean) {
        NewChLayoutUtil.internalSorted(chLayout, layoutBean);
        chLayout.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> datas, int position) {
                // The listener receives the full row list and the tapped index, and both are
                // passed straight to the stock detail switch.
                ActivitySwitchCenter.switchToStockDetail(datas, position);
            }
        });
    }
}
