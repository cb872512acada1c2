/*
 * Shows an author's stock pool as a pull-to-refresh list with a footer view, and offers an
 * optional advert view to the host tab through getTabFlowView. On the first usable data,
 * onGetTopicData builds a chain of adapters: the list adapter, a footer wrapper, then a
 * RecyclerView conversion adapter. Later calls only refresh the existing list. Pull-to-refresh and
 * refreshExistedFragment both reload through resetRefreshData, and onFinishRequest clears the
 * request flag and ends the refresh indicator.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.FooterAdapterWrap;
import com.dalberix.dxw.community.author.adapter.AuthorStockPoolAdapter;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.wrap.AdvertWrap;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人主页 - 股池
 */
public class FragmentAuthorStockPool extends BaseTopicFragment<AuthorAndTopicListData> {

    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private AuthorStockPoolAdapter stockPoolAdapter;

    private BaseLvToRVConvertAdapter convertAdapter;

    private AdvertWrap advertWrap;

    @Override
    protected Observable<ResBean<AuthorAndTopicListData>> getData() {
        return null;
    }

    @Override
    protected int getDataListSize(AuthorAndTopicListData data) {
        return 0;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_list;
    }

    @Override
    protected void onGetTopicData(AuthorAndTopicListData data) {
        this.mData = data;
        // mData is replaced even when the payload is null, so getTabFlowView returns null
        // afterwards.
        if (data == null || data.stock_pool_data == null) {
            return;
        }
        // convertAdapter also marks whether the chain is built, so the chain is created only once.
        if (convertAdapter == null) {
            stockPoolAdapter = new AuthorStockPoolAdapter(getContext(), mData.stock_pool_data.list) {
                // This adapter sits under the footer and conversion wrappers, so its notify is
                // forwarded to convertAdapter; without that, the RecyclerView would keep showing
                // the old rows.
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    convertAdapter.notifyDataSetChanged();
                }
            };
            // Footer layout inflated with no parent and handed to the wrapper, which places it
            // after the list rows.
            View view = mInflater.inflate(R.layout.adapter_footer_author_stock_pool, null);
            FooterAdapterWrap footerAdapterWrap = new FooterAdapterWrap(getContext(), view, stockPoolAdapter);
            convertAdapter = new BaseLvToRVConvertAdapter(footerAdapterWrap);
            rvContent.setAdapter(convertAdapter);
        } else {
            stockPoolAdapter.refreshListData(data.stock_pool_data.list, true);
        }

    }

    @Override
    protected void onGetTopicMoreData(AuthorAndTopicListData data) {

    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara();
        // Pull-down refresh only; paging is off, matching getDataListSize returning 0 and the
        // empty onGetTopicMoreData.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);
        rvContent.setBackgroundResource(R.color.at_bg_1);

        HashMap<String, Integer> decorationParams = new HashMap<>();
        decorationParams.put("bottom_decoration", ScreenUtils.dip2px(mContext, 10));
        rvContent.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationParams));

        // If data arrived before the views were built, it is passed to fillData now.
        if (mData != null) {
            fillData(mData);
        }
    }

    @Override
    public View getTabFlowView(Context context, ViewGroup parent) {
        // Returns no view when stock_pool_data or its ad_book is missing.
        if (mData == null || mData.stock_pool_data == null || mData.stock_pool_data.ad_book == null) {
            return null;
        }
        // Built once with the first parent and inflater, then reused; its data is set again from
        // the current ad_book on every call.
        if (advertWrap == null) {
            advertWrap = new AdvertWrap(parent, LayoutInflater.from(context));
        }
        advertWrap.setData(mData.stock_pool_data.ad_book);
        return advertWrap.getItemView();
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        return super.isSupportRefreshOnRusume();
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        super.refreshExistedFragmentOnResume();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> par) {
        // par may be null; only a non-null map is merged into mPara before the reload.
        super.refreshExistedFragment(par);
        if (par != null) {
            mPara.putAll(par);
        }
        resetRefreshData();
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Clears the request flag and stops the pull-to-refresh indicator once a request finishes.
        mIsNetRequsting = false;
        slParent.finishRefresh();
    }
}
