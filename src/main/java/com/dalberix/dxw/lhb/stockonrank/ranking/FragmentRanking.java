/*
 * Shows a paged list of ranking entries for one stock and tells a listener which entry is
 * selected. The fragment does not request data when its view is built; the first request is sent
 * the first time it becomes visible (onHiddenChanged). Each request goes through reqData to
 * rankCallback, and each successful response reaches fillData. fillData merges the page into
 * rankingInfos and calls renderList, which builds the adapter on the first render and later
 * refreshes it. Pull-to-refresh, subscription or recharge success, and login reset pageIndex to 1,
 * while load-more advances it. A failed or cancelled request moves pageIndex back through
 * stepBackAfterUnansweredRequest. onClickTextViews is shared with the adapter by position so that
 * the floating layout can trigger a row's screenshot action.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.device.ErrorReportManager;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.stockdetail.SubscZlccSuccess;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.base.net.asynchttp.MainServer;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.common.adapter.BaseDisclaimerAdapterWrap;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.RankingInfo;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.StockRankBean;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.SubscribeZlcc;
import com.dalberix.dxw.main.DoSomeInterface;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FragmentRanking extends BaseFragment implements DoSomeInterface {
    /**
     * Replaced from every response in fillData and handed to the adapter at creation and on each
     * later render.
     */
    private SubscribeZlcc subscribeZlcc;
    private LinearLayout floatingLayout;
    /**
     * Wraps rankAdapter and is the adapter actually set on listView; the adapter's
     * notifyDataSetChanged override forwards here so the list view redraws.
     */
    private BaseDisclaimerAdapterWrap adapterWrap;
    /**
     * Built by initSubscribeListener at the end of buildContentView, passed to the adapter and
     * reused by refreshFirstPage.
     */
    private SubscribeSuccListener subscribeSuccListener;

    /**
     * data is null when the fragment is shown again before any response has stored rankBean; the
     * host activity must be a StockOnRankActivity.
     */
    private void updateTitle(StockRankBean data) {
        if (data == null) {
            return;
        }

        ((StockOnRankActivity)getActivity()).setTitleInfo(data);
    }

    /**
     * 充值、订阅成功后刷新
     */
    private void initSubscribeListener() {
        // recharge and success run the same reset: back to page 1, adapter selection to its
        // default, load-more re-enabled, then a fresh request.
        subscribeSuccListener = new SubscribeSuccListener(){
            @Override
            public void recharge() {
                pageIndex = 1;
                rankAdapter.setDefPos();
                listView.setPullLoadEnable(true);
                LogUtils.i(TAG, "initSubscribeSuccess()");
                reqData();
            }

            @Override
            public void success() {
                pageIndex = 1;
                rankAdapter.setDefPos();
                listView.setPullLoadEnable(true);
                LogUtils.i(TAG, "initSubscribeSuccess()");
                reqData();
            }
        };
    }

    private String stockCode = "";
    private String stockName = "";
    /**
     * Sent with every request until renderList finds the published entry for this date, which sets
     * this field and isThree to null for all later requests.
     */
    private String selectDate = "";
    private String isThree = "";
    private final static String TAG = "FragmentRanking";

    /**
     * Page currently being requested, starting at 1; load-more raises it before the request is
     * made.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int serverPage = 0;

    /**
     * True until the first visible show, which sends the first request; later shows only re-notify
     * the listener and restore the title.
     */
    private boolean firstShowPending = true;
    /**
     * Last response data, kept so a later show can restore the activity title without a new
     * request.
     */
    private StockRankBean rankBean;

    public interface EventListener {
        void onItemLocated(RankingInfo rankingInfo);
    }

    private EventListener eventListener;
    /**
     * Entry last reported to eventListener; it stays null until the first render, and
     * onHiddenChanged passes it on unchanged.
     */
    private RankingInfo locatedInfo;

    /**
     * Work posted here runs on the main thread after the current callback returns.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private XListView listView = null;
    private RankAdapters rankAdapter = null;
    private iCallBack2 clickCallback = null;
    /**
     * Holds all pages loaded so far, in order; fillData clears it when page 1 arrives.
     */
    private List<RankingInfo> rankingInfos = new ArrayList<>();

    XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onLoadMore() {
            LogUtils.i(TAG, "onLoadMore()");
            // Raised before the request; if the request fails or is cancelled,
            // stepBackAfterUnansweredRequest lowers it again.
            pageIndex++;
            reqData();
        }

        @Override
        public void onRefresh() {
            pageIndex = 1;
            if(rankAdapter != null) {
                rankAdapter.setDefPos();
            }
            listView.setPullLoadEnable(true);
            LogUtils.i(TAG, "onRefresh()");
            reqData();
        }
    };

    private List<TextView> onClickTextViews = new ArrayList<>();  //各条目的截图点击控件，按位置对应

    /**
     * pageIndex was advanced before the request, so it is stepped back to let the next load-more
     * ask for the same page again. Page 1 is never taken below 1; the rows already shown are kept,
     * so the page follows them.
     */
    private void stepBackAfterUnansweredRequest() {
        if (pageIndex > 1) {
            --pageIndex;
        } else if (!rankingInfos.isEmpty()) {
            // Ceiling division from the rows still shown, e.g. 45 rows and pageSize 20 give
            // (45+19)/20 = 3, so the next load-more asks for page 4 and continues after the shown
            // rows.
            pageIndex = (rankingInfos.size() + pageSize - 1) / pageSize;
        }
        // Both indicators are stopped because the unanswered request may have been either a
        // refresh or a load-more.
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    /**
     * Relies on rankCallback, which buildContentView creates, so this must run after the view is
     * built.
     */
    private void reqData(){
        MainServer.reqStockRanking(stockCode, selectDate, isThree, pageIndex, pageSize,
                mContext, rankCallback);
    }

    /**
     * 刷新列表
     * @param lists
     * @param isRefresh true刷新，false 加载更多
     */
    private void renderList(List<RankingInfo> lists, boolean isRefresh){
        // fillData passes rankingInfos itself here, so an empty list leaves the adapter and the
        // click views untouched.
        if(lists == null || lists.size() == 0){
            return;
        }

        //将原来的点击事件保存
        List<TextView> oldList = new ArrayList<>();
        oldList.addAll(onClickTextViews);

        // Rebuilds the list one slot per row and keeps the old views at indices that still exist;
        // e.g. 20 old views and 40 rows keep slots 0–19 and leave 20–39 null for the adapter to
        // fill. After page 1, fillData has cleared the old list, so every slot starts null.
        onClickTextViews = new ArrayList<>(rankingInfos.size());
        for(int i = 0; i < rankingInfos.size(); ++i) {
            onClickTextViews.add(null);
        }

        for(int i = 0; i < rankingInfos.size(); ++i) {
            if(oldList.size() > i && oldList.get(i) != null) {
                onClickTextViews.set(i, oldList.get(i));
            }
        }

        // Defaults to row 0 when no date is given or no entry matches.
        int curShow = 0;
        if(rankAdapter == null) {
            // Created only on the first render; notifyDataSetChanged is overridden so refreshes
            // reach the wrapper that the list view actually shows.
            rankAdapter = new RankAdapters(getActivity(), lists, clickCallback,
                    stockCode, subscribeZlcc, subscribeSuccListener, screenShotListener,
                    ((StockOnRankActivity)mContext).layoutTitle, onClickTextViews) {
                @Override
                public void notifyDataSetChanged() {
                    adapterWrap.notifyDataSetChanged();
                }
            };
            adapterWrap = new BaseDisclaimerAdapterWrap(getActivity(), rankAdapter);
            listView.setAdapter(adapterWrap);
            if(rankingInfos == null || rankingInfos.size() < 1) {
                return;
            }

            //定位到传入日期且已公布的条目
            if(!TextUtils.isEmpty(selectDate)) {
                for(int i = 0; i < rankingInfos.size(); ++i) {
                    if(selectDate.equals(rankingInfos.get(i).headerInfo.date)) {
                        if ("1".equals(rankingInfos.get(i).headerInfo.is_open)) {
                            curShow = i;
                            selectDate = null;
                            isThree = null;
                            break;
                        }
                    }
                }

                // Row 0 is already the default position, so only a later row needs setNewPos and a
                // scroll.
                if(curShow > 0) {
                    if(rankAdapter != null) {
                        rankAdapter.setNewPos(curShow);
                        rankAdapter.notifyDataSetChanged();
                        scrollToPosition(curShow);
                    }
                }
            }

            KLog.i(TAG, String.format("first load code:%s,postion:%d", stockCode, curShow));
            locatedInfo = rankingInfos.get(curShow);
            if(eventListener != null) {
                eventListener.onItemLocated(locatedInfo);
            }
        } else {
            // The adapter receives the rebuilt click-view list again because onClickTextViews now
            // points to a new object.
            rankAdapter.setSubscribeZlcc(subscribeZlcc);
            rankAdapter.refreshListView(lists);
            rankAdapter.refreshOnClickListenerList(onClickTextViews);
            // isRefresh is true only right after page 1 loads. The listener is then told about the
            // adapter's selected row, which the reset paths set back with setDefPos. A load-more
            // leaves the selected row unchanged and does not notify.
            if(isRefresh) {
                curShow = rankAdapter.getSelectPositon();
                KLog.i(TAG, String.format("refresh load code:%s,postion:%d", stockCode, curShow));
                locatedInfo = rankingInfos.get(curShow);
                if(eventListener != null) {
                    eventListener.onItemLocated(locatedInfo);
                }
            } else {
                KLog.i(TAG, String.format("load more code:%s,postion:%d", stockCode, rankAdapter.getSelectPositon()));
            }
        }
    }

    /**
     * 截屏监听
     */
    private ScreenShotUtils.ScreenShotListener screenShotListener = new ScreenShotUtils.ScreenShotListener() {
        @Override
        public void getScreenView(ViewGroup layout, final ViewGroup child, final int position, boolean visibility) {
            if(rankingInfos != null && rankingInfos.size() > position &&
                    rankingInfos.get(position).isFold) {
                floatingLayout.setVisibility(View.VISIBLE);
                floatingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBlankToast("截图中");

                        try {
                            if(onClickTextViews != null && onClickTextViews.size() > position &&
                                    onClickTextViews.get(position) != null) {
                                onClickTextViews.get(position).callOnClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions without a message are only printed, not reported.
                            if(!TextUtils.isEmpty(e.getMessage())) {
                                ErrorReportManager.reportException(e, e.getMessage().toString());
                            }
                        }
                    }
                });
            } else {
                floatingLayout.setVisibility(View.GONE);
                floatingLayout.setOnClickListener(null);
            }
        }
    };

    @Override
    public void doSome() {
        
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Each value prefers the fragment argument and falls back to the mPara entry when the
        // argument is null or empty.
        mergePara();
        stockCode = getArguments().getString("stock_code");
        if(TextUtils.isEmpty(stockCode)) {
            stockCode = mPara.get("code");
        }

        stockName = getArguments().getString("stock_name");
        if(TextUtils.isEmpty(stockName)) {
            stockName = mPara.get("name");
        }

        selectDate = getArguments().getString("STOCK_DETAIL_DATE");
        if(TextUtils.isEmpty(selectDate)) {
            selectDate = mPara.get("select_timestamp");
        }

        isThree = getArguments().getString("STOCK_DETAIL_IS_THREE");
        if(TextUtils.isEmpty(isThree)) {
            isThree = mPara.get("is_three");
        }

        listView = view.findViewById(R.id.xlist_ranking);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        floatingLayout = view.findViewById(R.id.layout_floating);

        // Only successful responses reach fillData; failure and cancellation are handled by the
        // handlers set below.
        rankCallback = new ResCallback<>(mContext, new ResCallback.ResponseSuccess<StockRankBean>() {

            @Override
            public void onRender(int total, ResBean<StockRankBean> res) {
                if(!res.isSuccess()) {
                    return;
                }
                fillData(res);
            }
        });

        rankCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int code, String msg, Object data, String strData, String joData, Throwable throwable) {
                stepBackAfterUnansweredRequest();
            }
        });

        rankCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int id) {
                stepBackAfterUnansweredRequest();
            }
        });

        // The adapter calls this with the row index as an Integer. Out-of-range indices are
        // ignored, and the scroll is posted so that it runs after the click handling returns.
        clickCallback = new iCallBack2() {

            @Override
            public void doSome(Object data) {
                final Integer position = (Integer) data;
                if(rankingInfos.size() > 0 && position >= 0 && position < rankingInfos.size()) {
                    KLog.i(TAG, String.format("click code:%s,postion:%d", stockCode, data));
                    locatedInfo = rankingInfos.get(position);
                    if(eventListener != null) {
                        eventListener.onItemLocated(locatedInfo);
                    }

                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToPosition(position);
                        }
                    });
                }
            }
        };

        // Runs before any response can arrive, so the listener exists when renderList creates the
        // adapter.
        initSubscribeListener();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_ranking;
    }

    private ResCallback<StockRankBean> rankCallback = null;

    /**
     * Stops both loading indicators first, so a refresh and a load-more both end here.
     */
    protected void fillData(ResBean<StockRankBean> res) {
        String refreshTime = TimeUtils.getCurrentTime();
        listView.setRefreshTime(refreshTime);
        listView.stopLoadMore();
        listView.stopRefresh();

        if(res.getData() != null) {
            rankBean = res.getData();
            subscribeZlcc = res.getData().subscribe_zlcc;
            updateTitle(res.getData());
            serverPage = res.getData().page;
            List<RankingInfo> lists = res.getData().list;
            boolean isRefresh = false;
            if(lists != null && lists.size() >= 0) {
                // Page 1 replaces the accumulated rows and click views and marks the render as a
                // refresh.
                if (pageIndex == 1) {
                    rankingInfos.clear();
                    onClickTextViews.clear();
                    isRefresh = true;
                }
                rankingInfos.addAll(lists);
            }

            // Load-more stays on only when every page requested so far was full, e.g. page 2 with
            // size 20 needs 40 rows; with 33 rows it turns off.
            if(rankingInfos.size() < (pageSize * pageIndex)) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }

            renderList(rankingInfos, isRefresh);

            mContext.showCommentTips(res.getData().need_grade);
        } else {
            // A response without data turns off load-more and keeps the rows already shown.
            listView.setPullLoadEnable(false);
        }
    }

    /**
     * 滚动到指定位置
     * @param position
     */
    private void scrollToPosition(int position) {
        try {
            // The list view position is one above the row index, e.g. row 3 selects position 4;
            // failures are only printed.
            listView.setSelection(position + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEventListener(EventListener l) {
        this.eventListener = l;
    }

    /**
     * Returns the live list, which each render replaces, so a reference held by a caller does not
     * see later rebuilds.
     */
    public List<TextView> getOnClickListenerList() {
        return onClickTextViews;
    }

    @Override
    protected void initViewData() {
        LogUtils.i(TAG, "initViewData()");
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscribeManager.dissmissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.i(TAG, "onHiddenChanged visible:" + !hidden);
        // Only a transition to shown does work, and it is posted so it runs on the main thread. A
        // null mContext skips it.
        if(!hidden) {
            LogUtils.i(TAG, "onHiddenChanged visible");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mContext == null) {
                        return;
                    }

                    // The first show sends the request for the current page. Later shows only
                    // refresh the chart, re-send locatedInfo (possibly null) and restore the title
                    // from rankBean.
                    if(firstShowPending){
                        ((StockOnRankActivity)mContext).refreshKLineChart();
                        reqData();
                        KLog.i(TAG, "first show code:" + stockCode);
                        firstShowPending = false;
                    } else {
                        ((StockOnRankActivity)mContext).refreshKLineChart();
                        if (eventListener != null) {
                            eventListener.onItemLocated(locatedInfo);
                        }

                        updateTitle(rankBean);
                    }
                }
            });
        }
    }

    /**
     * 刷新第一页（订阅成功后）
     * @param event
     */
    @Subscribe
    public void refreshFirstPage(SubscZlccSuccess event) {
        // Ignored while the fragment is not visible; otherwise it runs the same reset and reload
        // as a successful subscription.
        if(!isVisiable) return;

        if (subscribeSuccListener != null) {
            subscribeSuccListener.success();
        }
    }

    @Subscribe
    public void refreshListview(LoginSuccEvent event) {
        // Same reset as pull-to-refresh, with null checks because the event can arrive before the
        // adapter or list view exists.
        if(!isVisiable) return;

        pageIndex = 1;
        if(rankAdapter != null) {
            rankAdapter.setDefPos();
        }
        if(listView != null) {
            listView.setPullLoadEnable(true);
        }
        LogUtils.i(TAG, "refreshListView()");
        reqData();
    }
}
