/*
 * The search tab for type "3", which lists data.topic in a SearchTopicAdapter. Follow actions send
 * the user to login when not logged in, and otherwise go to LiveModel; like actions use topicLike
 * from the base class. FragmentSearchTabEvent reuses mAdapter, setListener and onClearHistory.
 */
package com.dalberix.dxw.search.ui;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.search.adapter.SearchTopicAdapter;
import com.dalberix.dxw.stock.bean.StockSearchResData;
import com.dalberix.library.listener.OperateListener;

import java.util.Map;

public class FragmentSearchTabTopic extends FragmentSearchTabContent {

    /**
     * Created on the first fillData; later results replace its data through refreshData.
     */
    protected SearchTopicAdapter mAdapter;

    @Override
    protected void fillData(StockSearchResData data) {
        super.fillData(data);
        if (mAdapter == null) {
            mAdapter = new SearchTopicAdapter(mContext, data.topic);
            setListener();
            mAdapter.setIsIndexMode(true);
            rvContent.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(data.topic);
        }

        if (data.list!=null && data.list.size()>0) {
            // The first keyword in data.list becomes the adapter's search key.
            mAdapter.setmSearchKey(data.list.get(0).keyword);
        }
    }

    /**
     * Must be called after mAdapter has been created, because it sets the listener on it.
     */
    protected void setListener() {
        mAdapter.setTopicListener(new SimpleTopicEventListener() {
            @Override
            public void onFollow(Map<String, String> para, boolean followAction, OperateListener listener) {
                super.onFollow(para, followAction, listener);
                // When not logged in, the login screen is opened and the follow request is not
                // sent.
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return ;
                }
                LiveModel.followTopic(para, followAction, listener);
            }

            @Override
            public void onTopicLike(TopicItemCompactData data, boolean isLike, int position, OperateListener listener) {
                super.onTopicLike(data, isLike, position, listener);
                // Sends like or unlike through the base class; listener is called only on a
                // successful reply.
                topicLike(data, isLike, listener);
            }
        });
    }

    @Override
    protected String getSearchType() {
        return "3";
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
