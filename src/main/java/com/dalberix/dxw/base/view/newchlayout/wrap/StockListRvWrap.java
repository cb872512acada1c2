/*
 * Drives a RecyclerView that shows a stock table whose rows scroll sideways together, with the
 * table header kept in a separate container. The first setRefreshData builds a NewCHLayoutAdapter
 * and wraps it in BaseLvToRVConvertAdapter. If mHeaderView is set, that goes inside a
 * HeaderAndFooterWrapper, and the whole chain goes inside a DxwLoadMoreWrapper, which the
 * RecyclerView holds; later calls refresh the same adapter. ScrollSyncListener holds the shared
 * horizontal offset: a row's sideways scroll updates it and pushes it to the rows and the header,
 * and each vertical scroll pushes it again. Adapter clicks and filter events pass through
 * EventDispatcher to the optional Event listener.
 */
package com.dalberix.dxw.base.view.newchlayout.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutDisclaimerAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.adapter.DxwLoadMoreWrapper;
import com.dalberix.library.widget.ObservableScrollView;
import com.socks.library.KLog;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;
import java.util.Map;

public class StockListRvWrap {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Created with the adapter on the first setRefreshData; until then, scroll callbacks skip
     * syncing.
     */
    private ScrollSyncListener scrollListener;
    private ViewGroup headerContainer;
    /**
     * Built once from the adapter, reused on every refresh and stored as headerContainer's tag.
     */
    private StickHeaderViewHolder headerHolder;
    private Event eventListener;
    private NewCHLayoutAdapter adapter;
    /**
     * Outermost adapter on the RecyclerView; each switchInnerAdapter replaces it, so an earlier
     * reference from getAdapter goes stale.
     */
    private DxwLoadMoreWrapper loadMoreWrapper;
    private LinearLayoutManager mLayoutManager;
    private View mHeaderView;
    private RecyclerView.Adapter mStockAdapter;

    public StockListRvWrap(Context context, @NonNull RecyclerView recyclerView, ViewGroup headerContainer) {
        this(context, recyclerView, new LinearLayoutManager(context), headerContainer);
    }

    public StockListRvWrap(Context context, @NonNull RecyclerView recyclerView, LinearLayoutManager layoutManager, ViewGroup headerContainer) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.mLayoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (eventListener != null) {
                    eventListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical moves resync, because rows brought into view may hold an old
                // sideways offset. The RecyclerView's own dx is not used; the shared offset comes
                // from the rows' scroll views.
                if (scrollListener != null && dy != 0) {
                    scrollListener.syncScrollPosition();
                }
            }
        });
    }

    /**
     * The first call creates the adapter and the header holder, and every call re-renders the
     * header and shows it. With a null headerContainer, no header is shown at all, because the
     * adapter is told not to draw one as a row.
     */
    public void setRefreshData(StockListChLayoutBean bean) {
        updateList(bean);
        if (headerContainer != null) {
            if (headerHolder == null) {
                headerHolder = adapter.createHeaderViewHolder(headerContainer);
                headerContainer.setTag(headerHolder);
            }
            adapter.renderHeader(headerHolder);
            headerContainer.setVisibility(View.VISIBLE);
        }

    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Does nothing before the first setRefreshData, while loadMoreWrapper is still null.
     */
    public void justNotifyDataChange() {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    public void setEnableLoadMore(boolean enable) {
        // Passes the flag on only when it differs from the current state. Before the first data it
        // is dropped, and the first switchInnerAdapter uses isSupportLoadMore instead.
        if (loadMoreWrapper != null && loadMoreWrapper.ismIsEnableLoadMore() != enable) {
            loadMoreWrapper.setEnableLoadMore(enable);
        }
    }

    private void updateList(StockListChLayoutBean bean) {
        if (adapter == null) {
            // One object serves as both the adapter's scroll listener and its OffView, so the
            // offset the rows report is the one the adapter reads back.
            scrollListener = new ScrollSyncListener();
            adapter = getAdapter(context, bean, scrollListener, scrollListener);
            EventDispatcher eventDispatcher = new EventDispatcher();
            adapter.setItemClickListener(eventDispatcher);
            adapter.setHeadFilterClickListener(eventDispatcher);
            adapter.setUserChange(eventDispatcher);
            adapter.setmIsShowHeader(false);
            mStockAdapter = new BaseLvToRVConvertAdapter<>(adapter);
            switchInnerAdapter(mStockAdapter);
            // 预先创建item缓存
            RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
            pool.setMaxRecycledViews(0, 20);
            for (int i=0; i<20; i++) {
                pool.putRecycledView(loadMoreWrapper.createViewHolder(recyclerView, 0));
            }
        } else {
            // Later refreshes reuse the adapter, so the scroll offset survives; notifying the
            // outermost wrapper redraws the whole chain.
            adapter.refreshData(bean);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }


    /**
     * Puts another list under the same header row and load-more row, e.g. a grouped list in place
     * of the stock table; restoreStockAdapter switches back.
     */
    public void switchInnerAdapter(RecyclerView.Adapter innerAdapter) {
        RecyclerView.Adapter content = innerAdapter;
        if (mHeaderView != null) {
            HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper<>(innerAdapter);
            headerWrapper.addHeaderView(mHeaderView);
            content = headerWrapper;
        }
        // isSupportLoadMore is read only when the first list is put in; later switches keep the
        // current state.
        boolean enableLoadMore = loadMoreWrapper == null ? isSupportLoadMore() : loadMoreWrapper.ismIsEnableLoadMore();
        // A new wrapper is built each time, so the load-more listener is attached again, and
        // setAdapter below replaces the previous wrapper.
        loadMoreWrapper = new DxwLoadMoreWrapper(context, content);
        loadMoreWrapper.setEnableLoadMore(enableLoadMore);
        loadMoreWrapper.setOnLoadMoreListener(new DxwLoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (eventListener != null) {
                    eventListener.onLoadMore();
                }
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
    }

    public void restoreStockAdapter() {
        switchInnerAdapter(mStockAdapter);
    }

    /**
     * Returns the outer DxwLoadMoreWrapper, not the stock adapter; it is null before the first
     * setRefreshData.
     */
    public RecyclerView.Adapter getAdapter() {
        return loadMoreWrapper;
    }

    public LinearLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    /**
     * A view shown as the list's first row; set it before the first setRefreshData.
     */
    public void setmHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    /**
     * Called once, on the first setRefreshData; a subclass may return another NewCHLayoutAdapter.
     */
    protected NewCHLayoutAdapter getAdapter(Context context, StockListChLayoutBean bean,
                                             ObservableScrollView.ScrollViewListener scrollListener, OffView offView) {
        return new NewChLayoutDisclaimerAdapter(context, bean, scrollListener, offView);
    }
    protected boolean isSupportLoadMore() {
        return false;
    }


    /**
     * Each dispatch reads this field at event time, so it may be set or replaced at any point.
     */
    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    /**
     * One instance serves the adapter as its item-click, header-filter and filter listener,
     * forwarding each call to the current eventListener.
     */
    private class EventDispatcher implements ItemClickListener, HeaderFilterClick, NewCHChangeListener {

        @Override
        public void headerFilterClick(String left) {
            if (eventListener != null) {
                eventListener.headerFilterClick(left);
            }
        }

        @Override
        public void onFilterClick(String keyword, Map<String, String> other) {
            if (eventListener != null) {
                eventListener.onFilterClick(keyword, other);
            }
        }

        @Override
        public void onItemClick(List<List<ListBean>> listBeanList, int pos) {
            // Opens stock detail when no listener is set or the listener returns false; true means
            // the listener handled the tap.
            if (eventListener == null || !eventListener.onItemClick(listBeanList, pos)) {
                ActivitySwitchCenter.switchToStockDetail(listBeanList, pos);
            }
        }
    }

    public interface Event {
        /**
         * {@link ItemClickListener#onItemClick(List, int)}
         * @return false表示不处理
         */
        boolean onItemClick(List<List<ListBean>> listBeanList, int pos);

        /**
         * {@link NewCHChangeListener#onFilterClick(String, Map)}
         */
        void onFilterClick(String keyword, Map<String, String> other);

        /**
         * {@link HeaderFilterClick#headerFilterClick(String)}
         */
        void headerFilterClick(String left);

        /**
         * 分页加载更多
         */
        void onLoadMore();

        /**
         * {@link RecyclerView.OnScrollListener#onScrollStateChanged(RecyclerView, int)}
         */
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    /**
     * Empty defaults; onItemClick returns false, so a tap still opens stock detail.
     */
    public static class EventSimpleAdapter implements Event {

        @Override
        public boolean onItemClick(List<List<ListBean>> listBeanList, int pos) {
            return false;
        }

        @Override
        public void onFilterClick(String keyword, Map<String, String> other) {

        }

        @Override
        public void headerFilterClick(String left) {

        }

        @Override
        public void onLoadMore() {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    }

    private class ScrollSyncListener implements ObservableScrollView.ScrollViewListener, OffView {
        private int scrollX;

        public void syncScrollPosition() {
            NewChLayoutUtil.syncScollX(recyclerView, scrollX);
            NewChLayoutUtil.syncHeaderScollX(headerContainer, scrollX);
        }

        @Override
        public int getOffSetX() {
            KLog.i("StockListRvWrap", "scrollX get:" + scrollX);
            return scrollX;
        }

        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Stores the offset before syncing, so the header and other rows follow the row just
            // scrolled; a swipe to x=120 moves them all to 120.
            scrollX = x;
            syncScrollPosition();
            KLog.i("StockListRvWrap", "scrollX:" + scrollX);
        }

        @Override
        public void onScrollStateChanged(ObservableScrollView view, int scrollState) {

        }
    }
}
