/*
 * Builds a titled grid of related-stock entries that can be held to three rows. The constructor
 * inflates the layout and sets the title once. bindData then sizes the grid from the item count,
 * shows the fold toggle only above six items, and either creates the adapter with an item-click
 * handler or refreshes the existing one. The expanded flag is shared by bindData and the toggle's
 * click handler, so a click also changes the height that the next bind computes.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.stock.detail.bean.StockDapanBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

class RelativeStockWrap2 {

    private Context context;
    private View rootView;
    private TextView titleView;
    private GridView gridView;
    private TextView foldView;
    private RelativeStockAdapter adapter;
    /**
     * While this is true and more than six items are bound, the grid is held to three rows; each
     * click on the toggle flips it.
     */
    private boolean expanded = true;

    public RelativeStockWrap2(Context context, String title) {
        this.context = context;
        rootView = View.inflate(context,R.layout.layout_stock_tab_pankou_relative,null);
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        gridView = (GridView) rootView.findViewById(R.id.gv_list);
        foldView = (TextView) rootView.findViewById(R.id.tv_fold_state);
        titleView.setText(title);
    }

    public View getRootView() {
        return rootView;
    }

    public void bindData(List<StockDapanBean.RelativeStockItem> datas){
        int size = datas.size();
        final ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        // Rows hold two items each, rounded up. Example: 7 items give lines = 4; with expanded
        // true, fold holds and 3 rows are shown, so height = dip2px(45) * 3 - 5.
        int lines = size / 2;
        if (size % 2 != 0) {
            ++lines;
        }
        boolean fold = expanded && size > 6;
        int showLines = fold ? 3 : lines;
        int height = ScreenUtils.dip2px(context,45) * showLines - 5;
        if (layoutParams.height != height){
            layoutParams.height = height;
        }
        if (size <= 6){
            foldView.setVisibility(View.GONE);
        }else {
            foldView.setVisibility(View.VISIBLE);
        }

        // Captured for the click handler so that a click can restore the full row count of this
        // bind.
        final int totalLines = lines;
        foldView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                expanded = !expanded;
                foldView.setText(expanded ? "查看全部" : "收起");
                foldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,expanded ? R.drawable.ic_arrow_down_19 : R.drawable.ic_arrow_up_19,0);
                int curlines = expanded ? 3 : totalLines;
                layoutParams.height = ScreenUtils.dip2px(context,45) * curlines - 5;
                rootView.requestLayout();
            }
        });

        // The adapter and its click listener are made only on the first bind; later binds pass the
        // new list to refreshListData.
        if (adapter == null){
            adapter = new RelativeStockAdapter(context,datas);
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<StockDapanBean.RelativeStockItem>, RelativeStockAdapter.Holder>() {
                @Override
                public void onItemClick(RelativeStockAdapter.Holder holder, List<StockDapanBean.RelativeStockItem> list, int position) {
                    ActivitySwitchCenter.switchByParam(list.get(position).param);
                }
            });
            gridView.setAdapter(adapter);
        }else {
            adapter.refreshListData(datas,true);
        }
    }
}
