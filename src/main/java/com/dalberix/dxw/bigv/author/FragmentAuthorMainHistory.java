/*
 * Supplies the history tab's rows for the tab base class. getRealAdapter builds or refreshes the
 * adapter from the page data, mergeMoreData folds a loaded page into that data and refreshes
 * through the same method, and getDataListSize counts the rows. Reads of the rows go through
 * getHistoryList, so a missing page or a missing history_list counts as no rows instead of
 * throwing.
 */
package com.dalberix.dxw.bigv.author;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.bigv.author.adapter.AuthorArticleStockAdapter;
import com.dalberix.dxw.bigv.author.bean.ArticleHistoryData;
import com.dalberix.dxw.bigv.author.bean.AuthorMainData;

import java.util.List;

/**
 * 历史回顾 tab of the column page: the stocks the author's articles named, with their results.
 * Pages are loaded as the list scrolls.
 */
public class FragmentAuthorMainHistory extends FragmentAuthorMainTabBase {

    @Override
    protected RecyclerView.Adapter getRealAdapter(RecyclerView.Adapter viewAdapter, AuthorMainData mData) {
        List<ArticleHistoryData.ArticleStockHistoryItem> list = getHistoryList(mData);
        // The first call wraps a ListView-style AuthorArticleStockAdapter in
        // BaseLvToRVConvertAdapter so a RecyclerView can show it. Later calls unwrap the passed
        // adapter and refresh the inner one, so that adapter must be this wrapper around an
        // AuthorArticleStockAdapter or the casts fail.
        if (viewAdapter == null) {
            AuthorArticleStockAdapter listAdapter = new AuthorArticleStockAdapter(getContext(), list);
            return new BaseLvToRVConvertAdapter<ArticleHistoryData.ArticleStockHistoryItem>(listAdapter);
        }
        ((AuthorArticleStockAdapter) ((BaseLvToRVConvertAdapter) viewAdapter).getRealAdapter()).refreshListData(list, false);
        return viewAdapter;
    }

    /**
     * Appends the loaded page to the rows shown.
     */
    @Override
    protected void mergeMoreData(AuthorMainData mData, AuthorMainData loadMoreData) {
        List<ArticleHistoryData.ArticleStockHistoryItem> more = getHistoryList(loadMoreData);
        // An empty or missing page leaves both the data and the adapter untouched.
        if (mData == null || more == null || more.isEmpty()) {
            return;
        }
        // If the shown data had no history yet, the loaded history_list object is taken over
        // whole. Otherwise its rows are appended, so 20 shown plus 20 loaded gives 40.
        if (getHistoryList(mData) == null) {
            mData.history_list = loadMoreData.history_list;
        } else {
            mData.history_list.list.addAll(more);
        }
        // Before the adapter exists, a later getRealAdapter call with no adapter builds it from
        // the merged data.
        if (mRealAdapter != null) {
            getRealAdapter(mRealAdapter, mData);
        }
    }

    @Override
    protected int getDataListSize(AuthorMainData data) {
        List<ArticleHistoryData.ArticleStockHistoryItem> list = getHistoryList(data);
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null, not an empty list, when either level is missing, and every caller checks for
     * that.
     */
    private static List<ArticleHistoryData.ArticleStockHistoryItem> getHistoryList(AuthorMainData data) {
        if (data == null || data.history_list == null) {
            return null;
        }
        return data.history_list.list;
    }
}
