/*
 * Shows only the data.bk items of a search, returning "2" as its search type, in a
 * BkSearchListAdapter built from the first results and refreshed afterward. A watchlist button
 * reads its item from the view's tag and hands it to addOrDeleteZixuan. notifyZixuanResult then
 * updates the matching bk flags without calling the parent's version.
 */
package com.dalberix.dxw.search.ui;

import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.stock.adapter.BkSearchListAdapter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockSearchResData;

/**
 * 搜索板块
 */

public class FragmentSearchTabBk extends FragmentSearchTabStock {

    @Override
    protected void fillData(StockSearchResData data) {
        // Stored first so that notifyZixuanResult can find the bk items later.
        mData = data;
        if (mAdapter == null) {
            BkSearchListAdapter adapter = new BkSearchListAdapter(mContext, data.bk);
            adapter.setZixuanClickListener(new android.view.View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // The clicked view's tag must hold the SearchCommonItem of its row.
                    SearchCommonItem item = (SearchCommonItem) v.getTag();
                    addOrDeleteZixuan(item);
                }
            });
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SearchCommonItem>() {
                @Override
                public void onItemClick(android.view.View view, int position, SearchCommonItem item) {
                    ActivitySwitchCenter.switchByParam(item.jump_param);
                    if (mEventListener != null) {
                        mEventListener.onItemClick(item);
                    }
                }
            });
            mAdapter = adapter;
            rvContent.setAdapter(adapter);
        } else {
            mAdapter.refreshData(data.bk);
        }

        // The cast assumes that mAdapter was created by this method.
        BkSearchListAdapter mTypeAdapter = (BkSearchListAdapter) mAdapter;
        // The adapter's search key comes from the first group's keyword; with no groups the
        // earlier value is kept.
        if (data.list != null && data.list.size() > 0) {
            mTypeAdapter.setSearchKey(data.list.get(0).keyword);
        }
    }

    @Override
    protected String getSearchType() {
        return "2";
    }

    @Override
    protected void notifyZixuanResult(String code, boolean isZiXuan) {
        // Only the bk items are updated, and the parent's version is not called.
        if (mData == null || mData.bk == null) {
            return;
        }

        for(int i =0; i< mData.bk.size(); i++) {
            SearchCommonItem item = mData.bk.get(i);
            if (item.code.equals(code)) {
                item.is_zixuan = isZiXuan ? 1 : 0;
            }
        }

        mAdapter.notifyDataSetChanged();

    }


}
