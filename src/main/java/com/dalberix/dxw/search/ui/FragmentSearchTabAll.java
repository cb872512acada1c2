/*
 * Shows combined search results: it overrides fillData, onClearHistory and notifyZixuanResult of
 * FragmentSearchTabContent, calling the parent's version first in each. It renders data.list, a
 * list of groups that each hold their own items, through a SearchAllTypeAdapter wrapped for
 * RecyclerView. Watchlist actions from the list go to the inherited addOrDeleteZixuan, and
 * notifyZixuanResult writes the new flag back into the items and redraws.
 */
package com.dalberix.dxw.search.ui;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.search.adapter.SearchAllTypeAdapter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockSearchResData;
import com.dalberix.dxw.stock.bean.StockSearchResListItem;
import com.dalberix.library.listener.OperateListener;

import java.util.Map;

/**
 * 搜索全部
 */

public class FragmentSearchTabAll extends FragmentSearchTabContent {
    protected BaseLvToRVConvertAdapter mWrapAdapter;
    protected SearchAllTypeAdapter mAdapter;


    @Override
    protected String getSearchType() {
        // An empty type string for this tab, unlike the "2" returned by FragmentSearchTabBk.
        return "";
    }

    @Override
    protected void onClearHistory() {
        super.onClearHistory();
        // Refreshing with null empties the shown list after history is cleared; before the first
        // results there is no adapter and nothing to clear.
        if (mAdapter != null) {
            mAdapter.refreshData(null, false);
            mWrapAdapter.notifyDataSetChanged();
        }


    }



    @Override
    protected void fillData(StockSearchResData data) {

        super.fillData(data);

        // The adapter is created once and reused for later results.
        if (mAdapter == null) {
            mAdapter = new SearchAllTypeAdapter(mContext, data.list);
            mAdapter.setmEventListener(new AllTypeAdapterEvent());
            mWrapAdapter = new BaseLvToRVConvertAdapter(mAdapter);
            rvContent.setAdapter(mWrapAdapter);
        } else {
            mAdapter.refreshData(data.list, false);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    class AllTypeAdapterEvent implements SearchAllTypeAdapter.Event {

        @Override
        public void onFollow(Map<String, String> param, boolean isDo, OperateListener listener) {
            if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
            } else {
                LiveModel.followTopic(param, isDo, listener);
            }
        }

        @Override
        public void onItemClick(SearchCommonItem item) {
            ActivitySwitchCenter.switchByParam(item.jump_param);
            if (mEventListener != null) {
                mEventListener.onItemClick(item);
            }

        }

        @Override
        public void onTopicLike(TopicItemCompactData item, boolean isDo, OperateListener listener) {
            topicLike(item, isDo, listener);
        }

        @Override
        public void onViewMore(String key) {
            if (mEventListener != null) {
                mEventListener.onViewMore(key);
            }
        }

        @Override
        public void onZixuanChange(SearchCommonItem item, OperateListener listener) {
            // listener is not used here; addOrDeleteZixuan receives only the item.
            addOrDeleteZixuan(item);

        }
    }

    @Override
     protected void notifyZixuanResult(String code, boolean isZiXuan) {
        super.notifyZixuanResult(code, isZiXuan);
        if (mData == null || mData.list == null) {
            return;
        }

        // The same code can appear in several groups, so every group's items are scanned; for
        // example, a stock listed under two groups gets both of its flags set.
        for(int i =0; i< mData.list.size(); i++) {
            StockSearchResListItem listItem = mData.list.get(i);
            for(int j=0; j < listItem.list.size(); j++) {
                SearchCommonItem searchItem = listItem.list.get(j);
                if (code.equals(searchItem.code)) {
                    searchItem.is_zixuan = isZiXuan ? 1 : 0;
                }
            }
        }

        mWrapAdapter.notifyDataSetChanged();

    }



}
