/*
 * The search tab for type "4", which shows data.event in a SearchTopicAdapter and reuses the topic
 * tab's follow and like listeners through setListener.
 */
package com.dalberix.dxw.search.ui;

import com.dalberix.dxw.search.adapter.SearchTopicAdapter;
import com.dalberix.dxw.stock.bean.StockSearchResData;

public class FragmentSearchTabEvent extends FragmentSearchTabTopic {

    @Override
    protected void fillData(StockSearchResData data) {
        if (mAdapter == null) {
            mAdapter = new SearchTopicAdapter(mContext, data.event);
            mAdapter.setIsIndexMode(true);
            setListener();
            rvContent.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(data.event);
        }

        // The first keyword in data.list becomes the adapter's search key.
        if (data.list!=null && data.list.size()>0) {
            mAdapter.setmSearchKey(data.list.get(0).keyword);
        }
    }

    @Override
    protected String getSearchType() {
        return "4";
    }

}
