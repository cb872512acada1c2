/*
 * Shows three-level data (groups, then ban groups, then stocks) in FupanAdapter and remembers
 * which ban groups the user has folded. toggleFold flips an item's isFold and records it in
 * foldStates. A same-day auto refresh re-applies those records to the new list, and a new day
 * clears them. After every change, updatePositionInfo recomputes which adapter positions are type
 * 0 and which are not, and gives both lists to the layout manager; scroll state is saved before
 * this and restored after whenever the layout should stay put. A stock click flattens all stocks
 * into one list and opens detail at the clicked stock's flat index.
 */
package com.dalberix.dxw.main.fragment4.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.recycleview.GroupGridLayoutManager;
import com.dalberix.dxw.main.fragment4.adapter.FupanAdapter;
import com.dalberix.dxw.main.fragment4.bean.FupanBanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.main.fragment4.bean.FupanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.StockFupanItem;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFupanTabCommon extends FragmentFupanTab {
    private FupanAdapter adapter;
    // 持久化折叠展开状态：key = "groupIndex-positionIndex"，value = isFold
    private Map<String, Boolean> foldStates = new HashMap<>();

    /**
     * Keys are positional; for example, group 2, item 0 gives "2-0". If a refresh reorders groups,
     * a saved state attaches to whatever item now sits at that position.
     */
    private String foldKey(int groupPosition, int positionIndex) {
        return groupPosition + "-" + positionIndex;
    }

    /**
     * Counts stocks in the same nested order as collectStocks, so currentIndex matches the list
     * position. For example, if group 0 holds ban groups with 2 and 3 stocks, clicking (0,1,1)
     * yields index 3. If no position matches, nothing opens.
     */
    private void switchToStockDetail(int groupPosition, int positionIndex, int position) {
        List<StockBase> stockList = collectStocks(mData);

        int currentIndex = 0;
        for(int i = 0; i <mData.list.size(); i ++) {
            FupanGroupItem group = mData.list.get(i);
            for(int j = 0; j < group.list.size(); j ++) {
                FupanBanGroupItem item = group.list.get(j);
                for(int k = 0; k < item.list.size(); k ++) {
                    if (i == groupPosition && j == positionIndex && k == position) {
                        ActivitySwitchCenter.switchToStock(stockList, currentIndex);
                        return;
                    }
                    currentIndex ++;
                }
            }
        }
    }

    @Override
    protected RecyclerView.Adapter getAdpter(FupanData fupanData) {
        // Replaces the adapter field, which updatePositionInfo reads, so that field must be
        // assigned before the call below.
        adapter = new FupanAdapter(getContext(), fupanData.list, sColumn, ScreenUtils.getScreenW(getContext()));
        adapter.setmEventListener(new FupanAdapter.Event() {
            @Override
            public void onFoldStateChange(int groupPosition, int positionIndex) {
                toggleFold(groupPosition, positionIndex);
            }

            @Override
            public void onItemClick(int groupPosition, int positionIndex, int position) {
                switchToStockDetail(groupPosition, positionIndex, position);
            }
        });

        updatePositionInfo(mGridLayoutManager);

        // A freshly built adapter starts with no remembered fold states.
        foldStates.clear();
        return adapter;
    }


    @Override
    public RecyclerView.LayoutManager getShareRecycleViewLayoutManager() {
        // A separate manager for the share screenshot, so rendering the image does not disturb the
        // on-screen layout state.
        GroupGridLayoutManager manager = new GroupGridLayoutManager();
        updatePositionInfo(manager);
        return manager;
    }

    @Override
    protected void updateAdpterData(FupanData data, boolean isRefreshAll) {
        // 自动刷新时：将持久化的折叠状态应用到新数据
        if (!isRefreshAll) {
            // For a new day, old positional states are dropped and the new data keeps the isFold
            // values it came with.
            foldStates.clear();
        } else {
            applyFoldStates(data.list);
        }
        adapter.refreshData(data.list);

        if (!isRefreshAll) {
            updatePositionInfo(mGridLayoutManager);
            adapter.notifyDataSetChanged();
        } else {
            // The state must be captured before setPositionInfo and restored after it, so a
            // same-day refresh keeps the scroll position.
            GroupGridLayoutManager.State state = mGridLayoutManager.getState();
            updatePositionInfo(mGridLayoutManager);
            mGridLayoutManager.setRestore(state);
            adapter.notifyDataSetChanged();
        }
    }

    private List<StockBase> collectStocks(FupanData fupanData) {
        List<StockBase> stockList = new ArrayList<>();
        // A null or empty list gives an empty result; each inner list is expected to be non-null.
        if (fupanData.list != null && fupanData.list.size() > 0) {
            for (int i = 0; i < fupanData.list.size(); i++) {
                FupanGroupItem item = fupanData.list.get(i);
                for (int j = 0; j < item.list.size(); j++) {
                    FupanBanGroupItem child = item.list.get(j);
                    for (int k = 0; k < child.list.size(); k++) {
                        StockFupanItem stock = child.list.get(k);
                        StockBase stockBase = new StockBase();
                        stockBase.name = stock.name;
                        // Code and param are copied only when the nested param map exists;
                        // otherwise they keep StockBase defaults.
                        if (stock.param != null && stock.param.param != null) {
                            stockBase.code = stock.param.param.get("code");
                            stockBase.param = stock.param.param;
                        }
                        stockList.add(stockBase);
                    }
                }
            }
        }
        return stockList;
    }

    /**
     * 切换指定位置 item 的折叠/展开状态，并持久化到 foldStates
     */
    private void toggleFold(int groupPosition, int positionIndex) {
        // Toggles in place on the shown data, which the adapter is then refreshed from.
        boolean isFold = mData.list.get(groupPosition).list.get(positionIndex).isFold;
        mData.list.get(groupPosition).list.get(positionIndex).isFold = !isFold;
        // 持久化
        foldStates.put(foldKey(groupPosition, positionIndex), isFold);

        // Same save, recompute, restore order as a same-day refresh, so folding does not jump the
        // scroll position.
        GroupGridLayoutManager.State state = mGridLayoutManager.getState();
        adapter.refreshData(mData.list);
        updatePositionInfo(mGridLayoutManager);
        mGridLayoutManager.setRestore(state);
        adapter.notifyDataSetChanged();
    }

    /**
     * 自动刷新时，将持久化的折叠状态应用到新数据
     */
    private void applyFoldStates(List<FupanGroupItem> newList) {
        if (newList == null || newList.size() == 0) {
            return;
        }

        for (int i = 0; i < newList.size(); i++) {
            FupanGroupItem group = newList.get(i);
            for (int j = 0; j < group.list.size(); j++) {
                FupanBanGroupItem item = group.list.get(j);
                String key = foldKey(i, j);
                Boolean savedFold = foldStates.get(key);
                if (savedFold != null) {
                    item.isFold = !savedFold;
                } else {
                    // For example, a group toggled from folded (stored true) comes back expanded
                    // (false). A group with no entry is forced folded, whatever value the server
                    // sent.
                    item.isFold = true;
                }
            }
        }
    }

    /**
     * Splits positions by view type. For example, types [0,1,1,0,1] give firsts [0,3] and lasts
     * [1,2,4]. The parameter shadows the field, so either the on-screen manager or a share manager
     * can be filled.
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
