/*
 * Author stock-pool tab that lists stock_pool_data.list through a list-view adapter converted for
 * RecyclerView, with bottom spacing between rows. Each reset refresh either builds that adapter
 * chain or refills the existing one. fillData turns load-more off, so the tab shows a single page.
 */
package com.dalberix.dxw.bigv.author;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.bigv.author.bean.AuthorMainData;
import com.dalberix.dxw.community.author.adapter.AuthorStockPoolAdapter;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolData;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;

public class FragmentAuthorStockPool extends FragmentAuthorMainTabBase {
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        rvList.setBackgroundResource(R.color.at_bg_1);
        HashMap<String, Integer> decorationParam = new HashMap<>();
        // Converts 10 dp to pixels for the screen density, e.g. 30 px at density 3.0, and uses it
        // as the gap below each item.
        decorationParam.put("bottom_decoration", ScreenUtils.dip2px(mContext, 10.0F));
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationParam));
    }

    @Override
    protected RecyclerView.Adapter getRealAdapter(RecyclerView.Adapter viewAdapter, AuthorMainData mData) {
        if (viewAdapter == null) {
            AuthorStockPoolAdapter listViewAdapter = new AuthorStockPoolAdapter(getContext(), mData.stock_pool_data.list);
            return new BaseLvToRVConvertAdapter<AuthorStockPoolData.PoolItem>(listViewAdapter);
        }

        ((AuthorStockPoolAdapter)((BaseLvToRVConvertAdapter)viewAdapter).getRealAdapter()).refreshListData(mData.stock_pool_data.list, false);
        return viewAdapter;
    }
    @Override
    protected void mergeMoreData(AuthorMainData mData, AuthorMainData loadMoreData) {

    }
    @Override
    public void fillData(AuthorMainData data) {
        super.fillData(data);
        mLoadMoreAdapter.setEnableLoadMore(false);
    }
    @Override
    protected int getDataListSize(AuthorMainData data) {
        if (data != null && data.stock_pool_data != null && data.stock_pool_data.list != null) {
            return data.stock_pool_data.list.size();
        }
        return 0;
    }
}
