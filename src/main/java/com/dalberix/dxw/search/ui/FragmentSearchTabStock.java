/*
 * The search tab for type "1", which lists data.stock. Each row can switch its add or delete state
 * and, when clicked, opens its jump_param. After an add or delete succeeds, the matching items in
 * mData are updated and the list is redrawn.
 */
package com.dalberix.dxw.search.ui;

import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.stock.adapter.StockSearchListAdapter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockSearchResData;

public class FragmentSearchTabStock extends FragmentSearchTabContent {

    /**
     * Created on the first fillData and reused afterwards; it is always a StockSearchListAdapter,
     * which the cast below depends on.
     */
    protected BaseRVAdapter mAdapter;

    @Override
    protected void fillData(StockSearchResData data) {
        super.fillData(data);
        if (mAdapter == null) {
            StockSearchListAdapter adapter  = new StockSearchListAdapter(mContext, data.stock);
            adapter.setZixuanListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view's tag must hold the row's SearchCommonItem.
                    addOrDeleteZixuan((SearchCommonItem) v.getTag());
                }
            });
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SearchCommonItem>() {
                @Override
                public void onItemClick(View childView, int position, SearchCommonItem itemData) {
                    // Opens the item's target first, then tells the parent about the click.
                    ActivitySwitchCenter.switchByParam(itemData.jump_param);
                    if (mEventListener != null) {
                        mEventListener.onItemClick(itemData);
                    }
                }
            });
            mAdapter = adapter;
            rvContent.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(data.stock);
        }

        StockSearchListAdapter stockAdapter  = (StockSearchListAdapter)mAdapter;
        if (data.list!=null && data.list.size()>0) {
            // Only the first entry's keyword in data.list is used as the adapter's search key.
            stockAdapter.setSearchKey(data.list.get(0).keyword);
        }
    }

    @Override
    protected String getSearchType() {
        return "1";
    }

    @Override
    protected void notifyZixuanResult(String code, boolean isZixuan) {
        super.notifyZixuanResult(code, isZixuan);
        // Sets is_zixuan to 1 or 0 on every stock whose code matches, then redraws; does nothing
        // if no result has been loaded.
        if (mData!=null && mData.stock!=null) {
            for (int i=0; i<mData.stock.size(); i++) {
                SearchCommonItem item = mData.stock.get(i);
                if (item.code.equals(code)) {
                    item.is_zixuan = isZixuan?1:0;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onClearHistory() {
        super.onClearHistory();
        // Empties the list so old results disappear while a new key is being searched.
        if (mAdapter != null) {
            mAdapter.refreshData(null);
            mAdapter.notifyDataSetChanged();
        }
    }
}
