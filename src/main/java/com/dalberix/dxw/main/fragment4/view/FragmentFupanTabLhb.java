/*
 * Two-level variant that shows lhb_list groups of stocks in FupanLhbAdapter, with no fold state. A
 * refresh swaps the list into the adapter and recomputes group position info for the layout
 * manager. Scroll state is kept only for same-day refreshes. A click flattens every stock into a
 * MyStockBase list and opens switchLhb at the clicked stock's flat index.
 */
package com.dalberix.dxw.main.fragment4.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.recycleview.GroupGridLayoutManager;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.MyStockBase;
import com.dalberix.dxw.main.fragment4.adapter.FupanLhbAdapter;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.main.fragment4.bean.FupanLhbGroupItem;
import com.dalberix.dxw.main.fragment4.bean.StockFupanItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentFupanTabLhb extends FragmentFupanTab {

    private FupanLhbAdapter adapter;

    @Override
    protected RecyclerView.Adapter getAdpter(FupanData fupanData) {
        // Reads lhb_list rather than list. The field must be assigned before updatePositionInfo,
        // which reads it.
        adapter = new FupanLhbAdapter(getContext(), fupanData.lhb_list, sColumn, ScreenUtils.getScreenW(getContext()));
        adapter.setmEventListener(new FupanLhbAdapter.Event() {
            @Override
            public void onItemClick(int groupPosition, int position) {
                openLhbStock(groupPosition, position);
            }
        });

        updatePositionInfo(mGridLayoutManager);

        return adapter;
    }


    @Override
    public RecyclerView.LayoutManager getShareRecycleViewLayoutManager() {
        // A separate manager for the share screenshot, leaving the on-screen layout state
        // untouched.
        GroupGridLayoutManager manager = new GroupGridLayoutManager();
        updatePositionInfo(manager);
        return manager;
    }

    @Override
    protected void updateAdpterData(FupanData data, boolean isRefreshAll) {
        // Both branches recompute position info after the swap. The difference is whether scroll
        // state is carried over.
        adapter.refreshData(data.lhb_list);

        if (!isRefreshAll) {
            updatePositionInfo(mGridLayoutManager);
            adapter.notifyDataSetChanged();
        } else {
            // Captured before setPositionInfo and restored after it, so same-day data keeps the
            // scroll position.
            GroupGridLayoutManager.State state = mGridLayoutManager.getState();
            updatePositionInfo(mGridLayoutManager);
            mGridLayoutManager.setRestore(state);
            adapter.notifyDataSetChanged();
        }
    }

    private ArrayList<MyStockBase> collectLhbStocks(FupanData fupanData) {
        ArrayList<MyStockBase> myStockList = new ArrayList<>();
        // A null or empty lhb_list yields an empty list.
        if (fupanData.lhb_list != null && fupanData.lhb_list.size() > 0) {
            for (int i = 0; i < fupanData.lhb_list.size(); i ++) {
                FupanLhbGroupItem group = fupanData.lhb_list.get(i);
                for (int j = 0; j < group.list.size(); j ++) {
                    StockFupanItem stock = group.list.get(j);
                    MyStockBase myStock = new MyStockBase();
                    myStock.name = stock.name;
                    // Code and param are copied only when the nested map exists.
                    if (stock.param != null && stock.param.param != null) {
                        myStock.code = stock.param.param.get("code");
                        myStock.param = stock.param.param;
                    }
                    myStockList.add(myStock);
                }
            }
        }
        return myStockList;
    }

    private void openLhbStock(int groupPosition, int position) {
        // 收集所有股票
        ArrayList<MyStockBase> myStockList = collectLhbStocks(mData);

        // 计算当前点击的 item 是第几条
        int currentIndex = 0;
        // Counts in the same order as collectLhbStocks. For example, with groups of 3 and 2
        // stocks, clicking (1,0) gives index 3. An unmatched position opens nothing.
        for (int i = 0; i < mData.lhb_list.size(); i++) {
            FupanLhbGroupItem group = mData.lhb_list.get(i);
            for (int j = 0; j < group.list.size(); j++) {
                // 找到当前点击的具体 item
                if (i == groupPosition && j == position) {
                    ActivitySwitchCenter.switchLhb(myStockList, currentIndex);
                    return;
                }
                currentIndex++;
            }
        }
    }

    /**
     * Type 0 positions go to firsts and all others to lasts; the manager passed in is the one
     * updated.
     */
    private void updatePositionInfo(GroupGridLayoutManager mGridLayoutManager) {
        List<Integer> constantFirstsList = new ArrayList<>();
        List<Integer> constantLastsList = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 0) {
                constantFirstsList.add(i);
            } else {
                constantLastsList.add(i);
            }
        }
        mGridLayoutManager.setPositionInfo(constantFirstsList, constantLastsList, sColumn, mGroupWidth);
    }
}
