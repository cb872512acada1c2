/*
 * Supplies the article tab's rows for the tab base class. getRealAdapter creates an
 * AuthorArticleAdapter with its click handler on the first call and refreshes it with mData.list
 * afterwards. mergeMoreData appends a loaded page to mData.list, and getDataListSize counts those
 * rows. The merge changes the same mData object that getRealAdapter reads.
 */
package com.dalberix.dxw.bigv.author;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.bigv.author.adapter.AuthorArticleAdapter;
import com.dalberix.dxw.bigv.author.bean.AuthorArticleItem;
import com.dalberix.dxw.bigv.author.bean.AuthorMainData;
import com.dalberix.dxw.bigv.author.holder.AuthorArticleHolder;

import java.util.List;

/**
 * 观点列表 tab of the column page: the author's articles. An article opens only when it is free
 * or the user has subscribed to the column; otherwise the user is told to subscribe first.
 */
public class FragmentAuthorMainList extends FragmentAuthorMainTabBase {

    @Override
    protected RecyclerView.Adapter getRealAdapter(RecyclerView.Adapter viewAdapter, AuthorMainData mData) {
        // A null page gives the adapter a null list.
        List<AuthorArticleItem> list = mData == null ? null : mData.list;
        if (viewAdapter == null) {
            AuthorArticleAdapter adapter = new AuthorArticleAdapter(getContext(), list);
            // The click handler is set only when the adapter is created, so a refreshed adapter
            // keeps it.
            adapter.setmEventListener(new AuthorArticleHolder.Event() {
                @Override
                public void onViewClick(AuthorArticleItem item) {
                    // Subscribed or free articles open through their param. Locked ones show only
                    // a toast and leave the user on the list.
                    if (item.isSubscribedOrFree()) {
                        ActivitySwitchCenter.switchByParam(item.param);
                    } else {
                        showBlankToast(getString(R.string.author_article_need_subscribe));
                    }
                }
            });
            return adapter;
        }
        ((AuthorArticleAdapter) viewAdapter).refreshData(list);
        return viewAdapter;
    }

    /**
     * Appends the loaded page to the rows shown.
     */
    @Override
    protected void mergeMoreData(AuthorMainData mData, AuthorMainData loadMoreData) {
        if (mData == null || loadMoreData == null || loadMoreData.list == null || loadMoreData.list.isEmpty()) {
            return;
        }
        // With no rows yet, the loaded list itself becomes mData.list and any existing adapter is
        // refreshed with it. Otherwise the rows are appended to the existing list, so 10 shown
        // plus 10 loaded gives 20.
        if (mData.list == null) {
            mData.list = loadMoreData.list;
            if (mRealAdapter != null) {
                getRealAdapter(mRealAdapter, mData);
            }
        } else {
            mData.list.addAll(loadMoreData.list);
        }
    }

    @Override
    protected int getDataListSize(AuthorMainData data) {
        // Missing data or a missing list counts as 0 rows.
        return data == null || data.list == null ? 0 : data.list.size();
    }
}
