/*
 * Abstract paged loader for a stock list shown in a `NewChLayoutWithDisclaimer`. Subclasses supply
 * that layout and the request `Observable`. The base keeps the request parameters in `mPara` and
 * tracks the next page and the request kind. `loadMoreData`, `resetRefreshData` and
 * `autoRefreshAllData` each set `mRequetType` and page parameters, then call `requestData`. That
 * runs the request off the main thread and passes results back on it through `fillData`,
 * `handleResponse` and `refreshLayout`. `mStockRequsting` blocks overlapping requests, and
 * `StockRefreshRunable` starts a refresh only while the wrap context reports the current tab as
 * valid.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.asynchttp.BaseNet;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XScrollViewChildControlScrollState;
import com.dalberix.dxw.stock.bean.BaseStockListData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class StockListWrap<Data extends BaseStockListData> {
    public static final String TAG = "BlockStockListWrap";
    /**
     * Decides how `handleResponse` merges the reply: append the next page, replace from page 1, or
     * replace with every already loaded row fetched in one page.
     */
    public static final int RequetByLoadMore = 1;
    public static final int RequetByRefresh = 2;
    public static final int RequetByRefreshAll = 3;
    /**
     * Static and shared by all instances. A total row count that is not a multiple of it is taken
     * as the last page.
     */
    public static int PageCount = 30;//每页数量

    protected Data mData;
    protected BaseActivity mContext;

    protected String stockCode;
    protected HashMap<String, String> mPara = new HashMap<>();      //请求参数

    protected Handler mHandler = new Handler();
    /**
     * 1-based number of the next page `loadMoreData` asks for.
     */
    protected int mPageStart = 1;
    protected int mRequetType = RequetByRefresh;
    protected StockListWrap<Data>.StockRefreshRunable stockRefresh = new StockRefreshRunable();

    protected StockListScrollStateControler mXListViewSrcollControler;
    protected StockGeguWrapContext<Data> mWrapContext;
    /**
     * Set in `onStart` and cleared in `onEnd` of the request subscriber.
     */
    protected boolean mStockRequsting = false;     //个股请求中

    /**
     * 构造函数，初始化
     */
    public StockListWrap(String stockCode, Map<String, String> param, @NonNull StockGeguWrapContext<Data> wrapContext) {
        this.mWrapContext = wrapContext;
        this.mContext = mWrapContext.getContext();
        this.mXListViewSrcollControler = new StockListScrollStateControler();
        this.stockCode = stockCode;
        // The code entry goes in first, so a `param` map carrying the same key overrides it.
        mPara.put(getCodeKey(), this.stockCode);
        if (param != null) {
            mPara.putAll(param);
        }
    }

    private void handleResponse(Data body) {

        NewChLayoutWithDisclaimer chLayout = this.getChLayout();
        // Load-more is re-enabled first, and each branch below turns it off once no further page
        // is expected.
        chLayout.setPullLoadEnable(true);
        if (mRequetType == RequetByLoadMore) {
            // An empty next page stops paging and returns without touching `mData` or redrawing.
            if (body.list == null || body.list.getStockCount() == 0) {
                chLayout.setPullLoadEnable(false);
                return;
            } else {
                if (mData != null && mData.list != null && mData.list.list != null) {
                    // Earlier rows are put in front of the new page, so `mData` always holds the
                    // whole list in order.
                    body.list.list.addAll(0, mData.list.list);
                }
                mData = body;
                // Example with `PageCount` 30: 30 old + 30 new = 60, and 60 % 30 = 0, so the page
                // advances, e.g. 2 to 3. 30 old + 12 new = 42 leaves remainder 12, so paging
                // stops.
                if (mData.list.getStockCount() % PageCount != 0) {
                    chLayout.setPullLoadEnable(false);
                } else {
                    mPageStart++;
                }
            }
        } else if (mRequetType == RequetByRefresh) {
            mData = body;
            if (mData.list != null && mData.list.getStockCount() > 0) {
                if (mData.list.getStockCount() % PageCount != 0) {
                    // Both branches compute the same next page, e.g. 45 rows gives 45 / 30 + 1 = 2
                    // and 30 rows gives 2; only a partial last page also disables load-more.
                    mPageStart = mData.list.getStockCount() / PageCount + 1;
                    chLayout.setPullLoadEnable(false);
                } else {
                    mPageStart = mData.list.getStockCount() / PageCount + 1;
                }
            } else {
                chLayout.setPullLoadEnable(false);
            }
        } else {
            mData = body;
            // `mPageStart` is left as it was. Reloading 60 rows keeps load-more on, while 59
            // returned rows turn it off.
            if (mData.list == null || mData.list.getStockCount() % PageCount != 0) {
                chLayout.setPullLoadEnable(false);
            }
        }
        refreshLayout();
    }

    private int getDataCount() {
        // Never negative: a missing list or negative count yields 0.
        return mData == null ||
                mData.list == null ? 0 :
                Math.max(0, mData.list.getStockCount());
    }

    private void requestData() {
        // With no connection the method returns before subscribing, so none of the subscriber
        // callbacks run.
        if (BaseNet.netConnectError(mContext)) {
            return;
        }
        if (mStockRequsting) return;
        Observable<ResBean<Data>> request = buildRequest();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<Data>>(mContext, false) {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mStockRequsting = false;
                        // Runs at the end of each subscribed request, clearing the busy flag so
                        // the next request can start, stopping both indicators and telling the
                        // wrap context.
                        getChLayout().stopRefreshAndLoadMore();
                        mStockRequsting = false;
                        mWrapContext.onRequstFinish();
                    }

                    @Override
                    public void onStart() {
                        mStockRequsting = true;
                    }

                    @Override
                    public void onSuccess(ResBean<Data> data) {
                        if (data == null) {
                            mContext.showBlankToast("请求失败");
                            return;
                        }
                        if (!data.isSuccess()) {
                            String msg = data.getMsg();
                            mContext.showBlankToast(msg);
                            return;
                        }
                        // `fillData` runs before `onDataFinish`, so the wrap context is called
                        // after `process()` and the merge.
                        fillData(data.getData());
                        mWrapContext.onDataFinish(data.getData());
                    }
                });
    }

    private void refreshLayout() {
        if (mData == null) return;
        // The layout height follows `getChHeight`, and a relayout is requested only when it
        // actually changed.
        getChLayout().notifyDataChange(mData.list);
        int height = getChHeight();
        if (getChLayout().getLayoutParams().height != height) {
            getChLayout().getLayoutParams().height = height;
            getChLayout().requestLayout();
        }
    }

    /**
     * 自动刷新全部分页数据
     */
    protected void autoRefreshAllData() {
        if (mStockRequsting) return;
        mRequetType = RequetByRefreshAll;
        // Reloads every row already shown in one call. For example, 60 loaded rows become
        // `pagecount`=60, `page`=1; with nothing loaded it asks for one normal page.
        int pageCount = PageCount;
        int dataCount = getDataCount();
        if (dataCount > 0) {
            pageCount = dataCount;
        }
        mPara.put("pagecount", "" + pageCount);
        mPara.put("page", "" + 1);
        LogUtils.i(TAG, "refresh all page: 1" );
        requestData();
    }

    abstract NewChLayoutWithDisclaimer getChLayout();
    abstract Observable<ResBean<Data>> buildRequest();
    protected void fillData(Data data) {
        // `process()` prepares the data before merging; subclasses may override `fillData` to add
        // steps.
        data.process();
        handleResponse(data);
    }


    protected String formatTime(String timeStamp) {
        // Expects 8 characters in year-month-day order, e.g. "12345678" becomes "1234-56-78";
        // empty input or any other length yields "".
        if (TextUtils.isEmpty(timeStamp) || timeStamp.length() != 8) {
            return "";
        }
        return timeStamp.substring(0, 4) + "-" + timeStamp.substring(4, 6) + "-" + timeStamp.substring(6, 8);
    }

    protected int getChHeight() {
        return mWrapContext.getMaxHeight();
    }

    protected String getCodeKey() {
        return "code";
    }

    /**
     * 从list中 获取第一个以module结尾的项
     */
    protected String getItemPosition(List<String> list, String module) {
        if (list == null) return "";
        // Returns the first element ending with `module` itself, not its position. It returns ""
        // for a null list or no match.
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).endsWith(module)) {
                return list.get(i);
            }
        }
        return "";
    }

    public Map<String, String> getParam() {
        return mPara;
    }

    public XScrollViewChildControlScrollState.ScrollStateControler getXScrollViewScrollControler(){
        return mXListViewSrcollControler;
    }

    public void hide() {
        getChLayout().setVisibility(View.GONE);
    }

    /**
     * Subclasses must pass their layout here so that load-more, item clicks and filter changes
     * lead to requests. Pull-to-refresh stays disabled, and loading more is automatic.
     */
    protected void initChLayout(NewCHLayout chLayout){
        //屏蔽focus
        ViewUtils.setNonFoucsable(chLayout);
        chLayout.setAutoLoadEnable(true);
        chLayout.setTxtRemarkVisible(true);
        chLayout.setNewCHChangeListener(null);
        chLayout.setPullLoadEnable(true);
        chLayout.setPullRefreshEnable(false);
        chLayout.setShowFloatHeader(true);
        chLayout.setRefreshListener(null);
        chLayout.getListView().setEnablePullDownEfect(false);

        chLayout.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });
        chLayout.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(List<List<ListBean>> stockList, int position) {
                ActivitySwitchCenter.switchToStockDetail(stockList, position);
            }
        });

        chLayout.setNewCHChangeListener(new NewCHChangeListener() {

            @Override
            public void onFilterClick(String mark, Map<String, String> mFilterMap) {
                for (Map.Entry<String, String> entry : mFilterMap.entrySet()) {
                    // Blank filter values are stored as "" and merged into `mPara`, so they stay
                    // in effect for all later requests before the list restarts at page 1.
                    if (TextUtils.isEmpty(entry.getValue().trim())) {
                        entry.setValue("");
                    }
                }
                mPara.putAll(mFilterMap);
                resetRefreshData();
            }

        });

    }

    public boolean isDataEmpty(){
        return mData == null ||
                mData.list == null ||
                mData.list.getStockCount() == 0;
    }

    protected void loadMoreData() {
        if (mStockRequsting) return;
        mRequetType = RequetByLoadMore;
        mPara.put("page", "" + mPageStart);
        mPara.put("pagecount", "" + PageCount);
        LogUtils.i(TAG, "load more page:" + mPageStart);
        requestData();
    }

    protected void resetRefreshData() {
        if (mStockRequsting) return;
        mRequetType = RequetByRefresh;
        mPageStart = 1;
        mPara.put("pagecount", "" + PageCount);
        mPara.put("page", "" + mPageStart);
        LogUtils.i(TAG, "refresh page:" + mPageStart);
        requestData();
    }

    public void show() {
        getChLayout().setVisibility(View.VISIBLE);
    }

    public void startRefresh(boolean hasData) {
        // Reloads all loaded rows only when data exists and the caller passes false; otherwise the
        // list restarts at page 1.
        stockRefresh.setAuto(mData != null && !hasData);
        // Removing first keeps at most one pending refresh in the handler queue.
        mHandler.removeCallbacks(stockRefresh);
        mHandler.post(stockRefresh);
    }

    public void stopRefresh() {
        mHandler.removeCallbacks(stockRefresh);
    }

    protected class StockListScrollStateControler implements XScrollViewChildControlScrollState.ScrollStateControler {

        @Override
        public boolean needScrollDown() {
            XListView mChListView = getChLayout().getListView();

            // Returns false only when the list is at position 0 with its top child scrolled by 5
            // px or less. It returns true otherwise, including when no child exists.
            if (mChListView.getFirstVisiblePosition() == 0) {
                View topChildView = mChListView.getChildAt(0);
                if (topChildView == null || topChildView.getTop() < -5) {
                    return true;
                }else {
                    return false;
                }
            }
            return true;
        }
    }


    protected class StockRefreshRunable implements Runnable {
        private boolean auto = false;   //刷新全部已加载分页
        @Override
        public void run() {
            // Nothing is requested while the tab is not shown or the wrap context is not valid.
            if (!mWrapContext.isCurrentTab() || !mWrapContext.isValid()) {
                return;
            }
            if (auto) {
                autoRefreshAllData();
            }else {
                resetRefreshData();
            }
        }

        public boolean isAuto() {
            return auto;
        }

        public void setAuto(boolean auto) {
            this.auto = auto;
        }
    }

    /**
     * 提供当前wrap 依赖的 context，
     * isValid 与 isCurrentTab 用于判断是否开启请求
     */
    public interface StockGeguWrapContext<Data> {
        BaseActivity getContext();

        boolean isValid();

        boolean isCurrentTab();

        int getMaxHeight();

        void onDataFinish(Data data);

        void onRequstFinish();
    }
}
