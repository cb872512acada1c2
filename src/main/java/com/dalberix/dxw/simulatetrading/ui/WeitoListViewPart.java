/*
 * Builds the order-record screen from one inflated layout. ButterKnife binds the header, the
 * refresh layout and the list, and a ListWrap draws the header and the rows. Pull-to-refresh and
 * load-more gestures are passed on to the Event listener. The owner answers with setData for a
 * fresh first page or appendData for a later page, then calls finishLoading to stop the indicator.
 * setLoadMoreEnabled lets the owner stop paging once pages run out.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.bean.WeitoListData;
import com.dalberix.dxw.simulatetrading.wrap.ListWrap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 委托记录: the views of FragmentSimulateWeitoList, a table of past orders with pull to refresh and
 * load more. setData must run before appendData.
 */
class WeitoListViewPart {
    @BindView(R.id.ll_head)
    ListLinearLayout llHead;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private final View rootView;
    private final ListWrap<ListContentItem> listWrap;
    /**
     * This is set after construction, and gestures made before then are ignored because each
     * callback checks for null.
     */
    private Event eventListener;

    public interface Event {
        void onBack();

        void onRefresh();

        void onLoadMore();
    }

    public WeitoListViewPart(BaseActivity activity, ViewGroup parent, FragmentManager fragmentManager) {
        // The view is not attached here (false), so the owner must add getRootView() to its
        // parent.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_simulate_weito_list, parent, false);
        // Binding must come before the ListWrap is built, because it needs llHead and rvContent
        // already assigned.
        ButterKnife.bind(this, rootView);
        listWrap = new ListWrap<>(activity, fragmentManager, llHead, rvContent);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (eventListener != null) {
                    eventListener.onRefresh();
                }
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (eventListener != null) {
                    eventListener.onLoadMore();
                }
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A null response keeps the rows shown.
     */
    public void setData(WeitoListData data) {
        if (data == null) {
            return;
        }
        // Replaces the rows with this response's list.
        listWrap.setData(data.list);
    }

    /**
     * Adds a loaded page below the rows shown.
     */
    public void appendData(WeitoListData data) {
        if (data == null) {
            return;
        }
        listWrap.setMoreData(data.list);
    }

    /**
     * Ends the refresh or load-more indicator, whichever is running.
     */
    public void finishLoading() {
        // Both indicators are finished because this part does not record which gesture started the
        // load.
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // With false, the footer gesture no longer reaches onLoadMore.
        slParent.setEnableLoadMore(enabled);
    }
}
