/*
 * Runs an intraday chart screen. It shows a main line chart, a five-level order book panel, a list
 * of recent deals and, when supportBiding is set, a second "biding" chart in kvBiding. The base
 * class loads the main data and hands it to fillData, which refreshes the order book from pankou.
 * loadFirstData also starts the biding request. applyBidingData builds the biding chart on the
 * first response (requestMode 0), appends to it on later polls (requestMode 4), and reschedules
 * refreshRunnable through mHandler using the server's interval. Each chart's MinMaxProvider adopts
 * the other chart's range when that range has the larger max, and showing one chart's indicator
 * hides the other's.
 */
package com.dalberix.dxw.kline.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;
import com.dalberix.dxw.kline.adapter.WeituoAdapter;
import com.dalberix.dxw.kline.bean.ChartMiniteBidingData;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.bean.FenshiDealData;
import com.dalberix.dxw.kline.bean.KLineMainMiniteData;
import com.dalberix.dxw.kline.bean.MiniteDiejiaData;
import com.dalberix.dxw.kline.bean.WeituoItem;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.test.KLineTestUtils;
import com.dalberix.dxw.kline.widget.KLineViewSupportCrash;
import com.dalberix.dxw.kline.wrap.DealListWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineWithTopData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineBidingEmptyPart;
import com.dalberix.library.kline.draw.KLineMainMiniteBiddingPart;
import com.dalberix.library.kline.draw.KLineMiniteBidingPart;
import com.dalberix.library.kline.draw.KLineMinitePart;
import com.dalberix.library.kline.interfaces.MinMaxProvider;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.kline.widget.KLineTabView;
import com.dalberix.library.kline.widget.KLineView;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentKLineMinite extends FragmentKLineBase<ChartMiniteData, KLineMainMiniteData, MiniteDiejiaData> {
    /**
     * Toggle image added over the main chart only for stocks, bonds or funds while mIsEnableWeito
     * is true; it stays null otherwise, so setWeitoVisible must only run on that path.
     */
    protected ImageView mShowWeitoView;
    /**
     * Read in buildContentView, refreshExistedFragment and loadFirstData; setting it false before
     * buildContentView means no toggle is built, deals are never loaded and is_weituo_show is not
     * sent.
     */
    protected boolean mIsEnableWeito = true;
    /**
     * Current state of the order book panel; it is also reported to DealListWrap through
     * isUIVisible and sent with each main request as is_weituo_show.
     */
    protected boolean mIsWeitoVisibleNow = false;

    @BindView(R.id.tv_header)                   TextView tvHeader;
    @BindView(R.id.kv_biding)                   KLineViewSupportCrash kvBiding;
    @BindView(R.id.vg_weito)                   ViewGroup vgWeito;
    @BindView(R.id.ll_weito)                   ListLinearLayout llWeito;
    @BindView(R.id.vg_deals_title)                   ViewGroup vgDealsTitle;
    @BindView(R.id.iv_deals_arrow)                   ImageView ivDealsArrow;
    @BindView(R.id.rv_deals)   RecycleViewWithListener rvDeals;
    private DealListWrap dealListWrap;

    /**
     * Accumulated biding series; null until the first shown response, and set back to null
     * whenever a response says the chart is not shown.
     */
    private ChartMiniteBidingData bidingData;
    private KLineMainMiniteBiddingPart mainBidingPart;
    private float bidingItemWidth;
    /**
     * Reset to 1 by a full request and incremented by each poll, then sent as refresh_count; after
     * one full load, polls send 2, 3, 4 and so on.
     */
    private int bidingRefreshCount = 0;
    private KLineMinitePart mainPart;
    /**
     * Draw parts owned by kvBiding; cleared and rebuilt by each initBidingChart.
     */
    private List<KLineBaseDrawPart> drawParts = new ArrayList<>();
    /**
     * 0 marks a full load and 4 marks an incremental poll; applyBidingData reads it to choose
     * between initBidingChart and appendBidingData.
     */
    private int requestMode = 0;
    /**
     * In-flight biding subscribers; each one removes itself in onEnd, and any undisposed entry
     * makes refreshBidingData skip its poll.
     */
    private List<BaseSubscriber> bidingSubscribers = new ArrayList<>();

    /**
     * Posted by applyBidingData after the server interval; when the fragment is not added and
     * visible it does nothing, so polling stops until refreshExistedFragment or loadFirstData
     * starts it again.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(isAddedAndVisible()){
                refreshBidingData();
            }
        }
    };
    /**
     * Gates every biding request; set from outside through setmIsSupportBiding.
     */
    private boolean supportBiding = false;

    @Override
    protected boolean verifyData(ChartMiniteData var) {
        return KLineTestUtils.verifyChartMiniteData(var, var.getCount());
    }

    @Override
    protected void fillData(ChartMiniteData t) {
        // kvBiding is notified too because its range provider reads mainPart's min and max; the
        // header is hidden once main data exists unless the biding indicator is showing.
        super.fillData(t);

        if(null != mShowWeitoView){
            updateWeitoViewPosition();
            mShowWeitoView.setVisibility(View.VISIBLE);
        }

        // The intraday view is a fixed window, so zoom and scroll stay off after every fill.
        kvView.setScaleEnable(false);
        kvView.setScrollEnable(false);

        fillWeituoData(t.pankou);
        kvBiding.notifyValueChanged();
        if(mData.getCount() > 0 && !kvBiding.isIndicatorShowing()){
            hideHeader();
        }
    }

    /**
     * Places the toggle 12dp above the vertical center of the first draw part; for example, a
     * content center at 300px with 12dp as 36px gives translationY 264.
     */
    private void updateWeitoViewPosition() {
        if(null != mListDrawPart && mListDrawPart.size() != 0){
            int topY = mListDrawPart.get(0).getContentRect().centerY() - ScreenUtils.dip2px(getContext(), 12);
            mShowWeitoView.setTranslationY(topY);
        }
    }


    @Override
    protected void fillStockInfoByIndex(StockDealInfo info, int index) {
        // Price comes from the first left line at index; for example, pre_close 10 and price 10.5
        // give price_change 0.5 and p_change 5.
        float pre_close = mData.zhutu.pre_close;
        info.price = mData.zhutu.left_line_list.get(0).data.get(index);
        info.price_change = info.price - pre_close;
        info.p_change = info.price_change/pre_close * 100;
    }

    @Override
    protected String getChartName() {
        return "Minite";
    }

    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        // Deals reload whenever weito is enabled; biding polling only restarts when data is shown
        // with a positive interval, and refreshBidingData itself skips if a request is still
        // pending.
        super.refreshExistedFragment(params);

        if(mIsEnableWeito){
            dealListWrap.loadDealsAfter();
        }

        if(!supportBiding) return;

        if(null != bidingData && bidingData.isShow() && bidingData.interval > 0){
            refreshBidingData();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kline_minite;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);

        // The code is wrapped in StockBase only to classify the instrument type.
        String code = mPara.get("code");
        StockBase stockBase = new StockBase(code, "");

        // Restores the saved compact or full order book layout before any data arrives.
        isDealsUp = SPUtils.getBoolean(getContext(), "KeyIsUpFenshiDeal", false);
        // DealListWrap owns rvDeals; these callbacks give it its network source and visibility
        // checks, and onFirstData reveals the deals title once data exists.
        dealListWrap = new DealListWrap(mContext, code, rvDeals, new DealListWrap.ContextEvent() {
            @Override
            public Observable<ResBean<FenshiDealData>> getDealData(Map<String, String> para) {
                return HttpHelper.getInstance().getFenshiDealsSync(para);
            }

            @Override
            public boolean isContextVisible() {
                return isAddedAndVisible();
            }

            @Override
            public boolean isUIVisible() {
                return mIsWeitoVisibleNow;
            }

            @Override
            public void onFirstData() {
                vgDealsTitle.setVisibility(View.VISIBLE);
            }

            // Keeps the scrolling parent from taking the touch while the deals list handles it.
            @Override
            public void requestDisallowInterceptTouchEvent() {
                if(mScrollParent != null){
                    mScrollParent.requestDisallowInterceptTouchEvent(true);
                }
            }
        });

        if((stockBase.isStock() || stockBase.isBonds() || stockBase.isFund()) && mIsEnableWeito){
            mShowWeitoView = new ImageView(getContext());
            mShowWeitoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the panel loads deals, and either way the main data is reloaded so
                    // the server receives the new is_weituo_show value.
                    setWeitoVisible(!mIsWeitoVisibleNow);
                    if(mIsWeitoVisibleNow){
                        dealListWrap.loadDealsAfter();
                    }
                    loadFirstData();
                }
            });
            // Stays hidden until fillData places and shows it after the first data.
            mShowWeitoView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            kvView.addView(mShowWeitoView, param);

            // Restores the saved panel state, defaulting to the current false; setWeitoVisible
            // writes it back again.
            setWeitoVisible(SPUtils.getBoolean(getContext(), "KeyIsShowWeito", mIsWeitoVisibleNow));
            if(mIsWeitoVisibleNow){
                dealListWrap.loadDealsAfter();
            }
        }

        // Sent with every main request; "F" is also the key isKLineSettingMatch accepts.
        mPara.put("time_type", "F");
        mPara.put("get_zhutu", "1");
        mPara.put("get_pankou", "1");

        // Spreads the screen width over 241 slots, for example 1080px / 241 ≈ 4.48px per item;
        // onSizeChange recomputes this with the real view width.
        mItemWidth = (float)ScreenUtils.getScreenW(getContext())/getVisivibleCount();

        mIsEnableRightLoadMore = false; // 分时图不允许右加载更多

        vgDealsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the compact and full order book, then refills from the cached
                // dealInfo, which may be null.
                isDealsUp = !isDealsUp;

                SPUtils.putBoolean(getContext(), "KeyIsUpFenshiDeal", isDealsUp);

                updateArrowImage();
                fillWeituoData(dealInfo);
            }
        });
        updateArrowImage();

        // Landscape doubles the biding chart's width before its per-item width is taken; a 300px
        // width divided into 60 slots gives 5px per item.
        if(isLandscape()){
            kvBiding.getLayoutParams().width *= 2;
        }
        bidingItemWidth = kvBiding.getLayoutParams().width / 60f;
    }

    /**
     * Sell levels are stored from 5 down to 1, so index 4 is level 1 and the list reads top-down
     * toward the spread; buy levels are stored from 1 to 5.
     */
    public FragmentKLineMinite(){
        sellItems = new ArrayList<>(5);
        for(int t = 5; t >=1 ; t--){
            WeituoItem item = new WeituoItem();
            item.desc = "卖" + t;
            sellItems.add(item);
        }

        buyItems = new ArrayList<>(5);
        for(int t = 1; t <=5 ; t++){
            WeituoItem item = new WeituoItem();
            item.desc = "买" + t;
            buyItems.add(item);
        }
    }

    @Override
    protected Observable<ResBean<ChartMiniteData>> getRealData(Map<String, String> para) {
        String code = para.get("code");
        StockBase stockBase = new StockBase(code, "");
        if(stockBase.isStock() || stockBase.isBonds()){
            return KLineNetHelper.getStockMiniteData(para);
        }else if(stockBase.isGN()){
            return KLineNetHelper.getBankuaMiniteData(para);
        }else {
            return KLineNetHelper.getDapanMiniteData(para);
        }
    }

    @Override
    protected void loadFirstData() {
        if(mIsEnableWeito){
            mPara.put("is_weituo_show", mIsWeitoVisibleNow ? "1" : "0");
        }

        super.loadFirstData();

        if(supportBiding){
            requestBidingData();
        }
    }

    @Override
    protected KLineBaseDrawPart getMainDrawPart() {
        // The anonymous subclass routes the top time text through the overridable getTopTimeDesc
        // and requires isSupportMainPart for isMain.
        mainPart = new KLineMinitePart(kvView, null, new Rect(), mItemWidth){
            @Override
            protected String getTopTimeDesc(long time) {
                String timeStr = super.getTopTimeDesc(time);
                return FragmentKLineMinite.this.getTopTimeDesc(timeStr);
            }

            @Override
            public boolean isMain() {
                return super.isMain() && FragmentKLineMinite.this.isSupportMainPart();
            }
        };
        mainPart.setDateFormatString("MM/dd HH:mm");
        mainPart.setData(mData.zhutu);
        mainPart.setmExternMinMaxProvider(new MinMaxProvider() {
            @Override
            public FloatPair getMinMax(float minValue, float maxValue) {
                // Only while kvBiding is not GONE and has items with a larger max does the main
                // chart adopt the biding min and max; null keeps its own range.
                if(kvBiding.getVisibility() != View.GONE &&
                        null != mainBidingPart && mainBidingPart.getData().getItemCount() != 0 && mainBidingPart.getMaxValue() > maxValue){
                    FloatPair pair = new FloatPair();
                    pair.p1 = mainBidingPart.getMinValue();
                    pair.p2 = mainBidingPart.getMaxValue();
                    return pair;
                }
                return null;
            }
        });

        addTabView(mainPart);

        // The 5dp tab offset applies only when addTabView attached no tab view.
        if(mainPart.getTabView() == null){
            mainPart.setTabOffSetX(ScreenUtils.dip2px(getContext(), 5));
        }

        addRightImage(mainPart);

        return mainPart;
    }

    /**
     * Subclass hook for the top time label; it returns the text unchanged by default.
     */
    protected String getTopTimeDesc(String desc){
        return desc;
    }

    /**
     * Subclass hook that can stop the main part from reporting itself as main.
     */
    protected boolean isSupportMainPart() {
        return true;
    }

    /**
     * 4 * 12 * 5 + 1 = 241 item slots; overriding this changes the item width in buildContentView
     * and onSizeChange.
     */
    protected int getVisivibleCount(){
        return 4 * 12 * 5 + 1;
    }

    @Override
    protected boolean isKLineSettingMatch(String key) {
        return "F".equals(key);
    }

    /**
     * Otto delivers setting changes here, and notifySettingChange in the base class applies them.
     */
    @Subscribe
    public void onSettingChange(KLineSettingChangeEvent lineSettingChangeEvent){
        notifySettingChange(lineSettingChangeEvent.configData);
    }

    @Override
    public void onSizeChange(int w, int h) {
        super.onSizeChange(w, h);

        // Uses the measured width instead of the screen width; for example, w 1000 gives about
        // 4.15px per item.
        mItemWidth = (float)w/getVisivibleCount();
        kvView.notifyItemWidthChanged(mItemWidth);
    }

    /**
     * Must be set before loadFirstData for the initial biding request to be made.
     */
    public void setmIsSupportBiding(boolean supportBiding) {
        this.supportBiding = supportBiding;
    }

    /**
     * Returns null for null data so buildLableList can skip it; the text and color both come from
     * KLineUtils at pos.
     */
    private LableItem buildLableItem(KLineBaseItem data, int pos) {
        if(data == null) return null;

        LableItem item = new LableItem("", 0);
        item.lable = KLineUtils.getValueDesc(data, pos);
        item.color = KLineUtils.getColor(getContext(), data, pos, true);
        return item;
    }

    /**
     * True when the main chart data, mData, has points; it decides whether the header is hidden or
     * shown.
     */
    private boolean hasBidingData(){
        return mData != null && mData.getCount() != 0;
    }

    private void hideHeader(){
        tvHeader.setVisibility(View.INVISIBLE);
    }
    private void showHeader(){
        tvHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Showing the main indicator hides the biding one; the biding listener does the reverse.
     */
    @Override
    public void onIndicatorShow(int position) {
        super.onIndicatorShow(position);
        kvBiding.hideIndicator();
    }

    /**
     * 标题文字中某个标签的颜色区间
     */
    private class SpanRange{
        ForegroundColorSpan span;
        int start, end;
    }

    /**
     * Labels come from the left lines, then the right lines; any exception, such as a null
     * bidingData or an index past the data, is logged and leaves the header unchanged.
     */
    private void updateHeaderAt(int index) {
        try{
            List<LableItem> lables=new ArrayList<>();
            lables.addAll(buildLableList(bidingData.zhutu.left_line_list, index));
            lables.addAll(buildLableList(bidingData.zhutu.right_line_list, index));

            showHeaderLables(lables);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Labels are joined by two spaces, and each span covers only its own label; for example, "A:1"
     * and "B:22" give "A:1  B:22" with spans [0,3) and [5,9).
     */
    private void showHeaderLables(List<LableItem> lables){
        StringBuilder sb = new StringBuilder("");
        List<SpanRange> ranges = new ArrayList<>();
        for (int i = 0; i < lables.size(); i++) {
            LableItem item = lables.get(i);
            SpanRange range = new SpanRange();
            int start = sb.length();
            int end = start + item.lable.length();

            sb.append(item.lable);
            if(i != lables.size()-1){
                sb.append("  ");
            }

            range.span = new ForegroundColorSpan(item.color);
            range.start = start;
            range.end = end;
            ranges.add(range);
        }

        SpannableString content = new SpannableString(sb);
        for (SpanRange item : ranges) {
            content.setSpan(item.span, item.start, item.end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        tvHeader.setText(content);
    }

    /**
     * A null list gives an empty result, and null items are skipped.
     */
    private List<LableItem> buildLableList(List<? extends KLineBaseItem> items, int pos) {
        List<LableItem> lables = new ArrayList<>();

        if(items != null){
            for(KLineBaseItem item : items){
                LableItem lable = buildLableItem(item, pos);
                if(null == lable) continue;

                lables.add(buildLableItem(item, pos));
            }
        }

        return lables;
    }

    /**
     * An empty code aborts the request; otherwise in-flight calls and the pending poll are
     * cancelled and a full load is sent with no from or to range.
     */
    private void requestBidingData() {
        String code = mPara.get("code");
        if(TextUtils.isEmpty(code)) return;

        cancelBidingRequests();

        Map<String, String> para = new HashMap<>();
        para.put("code", code);

        requestMode = 0;
        requestMiniteBiding(para, true);
    }

    /**
     * Only one request runs at a time; the queued poll is removed so it cannot fire twice, and
     * from is the last loaded time, or empty when no points exist yet.
     */
    private void refreshBidingData() {
        if(hasPendingRequest()){
            return;
        }

        String code = mPara.get("code");
        if(TextUtils.isEmpty(code)) return;

        mHandler.removeCallbacks(refreshRunnable);

        Map<String, String> para = new HashMap<>();
        para.put("code", code);
        if(bidingData.getCount() > 0){
            para.put("from", "" + bidingData.t.get(bidingData.getCount()-1));
        }else{
            para.put("from", "");
        }

        para.put("to", "");

        requestMode = 4;

        requestMiniteBiding(para, false);
    }

    /**
     * True if any tracked subscriber has not been disposed.
     */
    private boolean hasPendingRequest() {
        for(int t=0;t<bidingSubscribers.size();t++){
            BaseSubscriber subscriber = bidingSubscribers.get(t);
            if(!subscriber.isDesposed()){
                return true;
            }
        }

        return false;
    }

    /**
     * The subscriber is tracked before subscribing so hasPendingRequest sees it at once; results
     * arrive on the main thread, and a failed result shows its message as a toast.
     */
    private void requestMiniteBiding(Map<String, String> para, boolean showBanner){
        if(showBanner){
            bidingRefreshCount = 1;
        }else{
            bidingRefreshCount ++;
        }

        para.put("refresh_count", ""+bidingRefreshCount);

        BaseSubscriber<ResBean<ChartMiniteBidingData>> subscriber = new BaseSubscriber<ResBean<ChartMiniteBidingData>>(null, false){
                        @Override
                        public void onEnd() {
                            super.onEnd();
                            removeBidingSubscriber(this);

                        }

                        @Override
                        public void onSuccess(ResBean<ChartMiniteBidingData> result) {
                            if(result.isSuccess()){
                                ChartMiniteBidingData var = result.getData();
                                applyBidingData(var);
                            }else{
                                showBlankToast(result.getMsg());
                            }
                        }
                    };

        bidingSubscribers.add(subscriber);
        KLineNetHelper.getMiniteBidingData(para).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private void removeBidingSubscriber(BaseSubscriber subscriber) {
        bidingSubscribers.remove(subscriber);
    }

    /**
     * Disposes every tracked call, forgets them and drops the queued poll, so no older response or
     * timer can drive the chart.
     */
    private void cancelBidingRequests() {
        for(int t=0;t<bidingSubscribers.size();t++){
            bidingSubscribers.get(t).disPose();
        }

        bidingSubscribers.clear();
        mHandler.removeCallbacks(refreshRunnable);

    }

    /**
     * A "not shown" response hides the chart and returns before any reschedule, which ends
     * polling.
     */
    private void applyBidingData(ChartMiniteBidingData result) {
        if(!result.isShow()){
            kvBiding.setVisibility(View.GONE);
            kvBiding.hideIndicator();
            bidingData = null;
            return;
        }else{
            kvBiding.setVisibility(View.VISIBLE);
        }

        result.processData();

        // A partial response keeps the earlier interval; for example, a previous interval of 5
        // makes the next poll run after 5000ms.
        if(!result.isAllData() && null != bidingData){
            result.interval = bidingData.interval;
        }

        if(requestMode == 0){ // 第一次加载数据
            initBidingChart(result);
        }else{
            appendBidingData(result); // 第一次数据加载完毕后，轮询获取数据
        }
        bidingData.show = result.show;
        bidingData.interval = result.interval;
        kvBiding.setScaleEnable(false);
        kvBiding.setScrollEnable(false);

        // The main chart is redrawn because its range provider reads mainBidingPart.
        kvView.notifyValueChanged();

        // Reached only when the main chart has no data; the header then shows the latest biding
        // point.
        if(!hasBidingData()){
            showHeader();
            updateHeaderAt(bidingData.getCount()-1);
        }

        int interval = result.interval;
        // An interval of zero or less schedules no further poll.
        if(interval > 0){
            mHandler.postDelayed(refreshRunnable, interval*1000);
        }
    }

    /**
     * Builds the main biding part, one bar part from the first futu entry and one empty part for
     * each remaining entry; a futu list of 3 gives 4 parts in all.
     */
    private void initBidingChart(ChartMiniteBidingData result) {
        drawParts.clear();

        bidingData = result;
        result.code = mPara.get("code");

        mainBidingPart = new KLineMainMiniteBiddingPart(kvBiding, null, new Rect(), bidingItemWidth);
        mainBidingPart.setDateFormatString("HH:mm:ss");
        mainBidingPart.setTabOffSetX(ScreenUtils.dip2px(getContext(), 5));

        mainBidingPart.setHeightWeight(getMainWeight(bidingData));
        mainBidingPart.setData(bidingData.zhutu);
        mainBidingPart.setmExternMinMaxProvider(new MinMaxProvider() {
            @Override
            public FloatPair getMinMax(float minValue, float maxValue) {
                // Mirrors the main chart's provider: the biding chart adopts mainPart's range
                // whenever mainPart has items with the larger max.
                if(null != mainPart && mainPart.getData().getItemCount() != 0 && mainPart.getMaxValue() > maxValue){
                    FloatPair pair = new FloatPair();
                    pair.p1 = mainPart.getMinValue();
                    pair.p2 = mainPart.getMaxValue();
                    return pair;
                }
                return null;
            }
        });

        drawParts.add(mainBidingPart);

        KLineMiniteBidingPart octuPart = new KLineMiniteBidingPart(kvBiding, null, new Rect(), bidingItemWidth);
        octuPart.setDateFormatString("HH:mm:ss");
        octuPart.setTabOffSetX(ScreenUtils.dip2px(getContext(), 5));
        octuPart.setHeightWeight(getSubWeight(bidingData));
        octuPart.setData((KLineBarLineWithTopData) bidingData.futu_zhibiao_list.get(0));
        drawParts.add(octuPart);

        int count = bidingData.futu_zhibiao_list.size()-1;
        for(int t=0;t<count;t++){
            KLineBaseDrawPart subPart = new KLineBidingEmptyPart(kvBiding, null, new Rect(), bidingItemWidth);
            subPart.setDateFormatString("HH:mm:ss");
            subPart.setTabOffSetX(ScreenUtils.dip2px(getContext(), 5));
            int index = t + 1;
            subPart.setHeightWeight(getSubWeight(bidingData));
            subPart.setData(bidingData.futu_zhibiao_list.get(index));
            drawParts.add(subPart);
        }

        kvBiding.setData(bidingData.getCount(), bidingItemWidth, drawParts);
        kvBiding.resetState();
        kvBiding.setmListener(new KLineView.Event() {
            @Override
            public void onSubPartClick(KLineBaseDrawPart clickPart) {
            }

            @Override
            public void onLongPressEnd() {

            }

            @Override
            public void onIndicatorHide() {
                // The header stays visible after the indicator hides if the main chart has no
                // data.
                if(hasBidingData()){
                    hideHeader();
                }

            }

            @Override
            public void onIndicatorShow(int position) {
                // Only one indicator shows at a time, and the header follows the touched position.
                kvView.hideIndicator();
                showHeader();
                updateHeaderAt(position);

            }

            @Override
            public void onIndicatorMove(int position) {
                updateHeaderAt(position);

            }

            @Override
            public void onIndicatorEnd(int position) {
            }

            @Override
            public void onScrollLeftEnd() {

            }

            @Override
            public void onScrollRightEnd() {

            }

            @Override
            public void onTabForIndicator(boolean isShow) {

            }

            @Override
            public void onVisibleChangle(int startVisibleIndex, int visibleCount) {

            }

            @Override
            public void onSizeChange(int w, int h) {
                // Keeps the 60-slot split when the view is resized.
                bidingItemWidth = w / 60f;
                kvBiding.notifyItemWidthChanged(bidingItemWidth);
            }

        });
    }

    /**
     * An empty poll changes nothing; a different futu count forces a full reload instead of an
     * append.
     */
    private void appendBidingData(ChartMiniteBidingData result) {
        if(result.getCount() == 0){
            return;
        }

        if(result.futu_zhibiao_list.size() != bidingData.futu_zhibiao_list.size()){
            requestBidingData();
            return;
        }

        bidingData.updateAndAddLatestData(result, 1);

        // One returned item is not counted as new: 3 items add 2 slots, and a single item only
        // triggers a redraw.
        int append = result.getCount();
        if(append>1){
            kvBiding.addNextData(append-1);
        }else{
            kvBiding.notifyValueChanged();
        }
    }

    /**
     * When true, the order book shows only the best ask and the best bid.
     */
    private boolean isDealsUp = false;
    private ArrayList<WeituoItem> sellItems;
    private List<WeituoItem> buyItems;

    /**
     * Last order book snapshot, kept so the layout toggle can refill without new data; it may be
     * null.
     */
    private StockDealInfo dealInfo;

    /**
     * Ask levels a1..a5 map to sell indexes 4..0 and bid levels b1..b5 map to buy indexes 0..4, so
     * the full list reads ask 5 down to bid 5.
     */
    private void fillWeituoData(StockDealInfo t) {
        dealInfo = t;

        if(t == null) return;

        sellItems.get(4).price = t.a1_p;
        sellItems.get(3).price = t.a2_p;
        sellItems.get(2).price = t.a3_p;
        sellItems.get(1).price = t.a4_p;
        sellItems.get(0).price = t.a5_p;
        sellItems.get(4).volumn = t.a1_v;
        sellItems.get(3).volumn = t.a2_v;
        sellItems.get(2).volumn = t.a3_v;
        sellItems.get(1).volumn = t.a4_v;
        sellItems.get(0).volumn = t.a5_v;

        buyItems.get(0).price = t.b1_p;
        buyItems.get(1).price = t.b2_p;
        buyItems.get(2).price = t.b3_p;
        buyItems.get(3).price = t.b4_p;
        buyItems.get(4).price = t.b5_p;
        buyItems.get(0).volumn = t.b1_v;
        buyItems.get(1).volumn = t.b2_v;
        buyItems.get(2).volumn = t.b3_v;
        buyItems.get(3).volumn = t.b4_v;
        buyItems.get(4).volumn = t.b5_v;

        List<WeituoItem> items;
        // The adapter is created once with the first snapshot's pre_close and three-digit flag;
        // later snapshots reuse them and refill its list in place.
        if(null == weituoAdapter){
            items = new ArrayList<>();
            weituoAdapter = new WeituoAdapter(getContext(), items, t.pre_close, t.isThreeDigit());
            weituoAdapter.setmModeShowVolume(SPUtils.getBoolean(getContext(), "KeyMiniteVolumnMode", true));

            weituoAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<WeituoItem>() {
                @Override
                public void onItemClick(View view, int position, WeituoItem item) {
                    weituoAdapter.setmModeShowVolume(!weituoAdapter.ismModeShowVolume());
                    SPUtils.putBoolean(getContext(), "KeyMiniteVolumnMode", weituoAdapter.ismModeShowVolume());
                    weituoAdapter.notifyDataSetChanged();
                }
            });

            llWeito.setAdapter(weituoAdapter);
        }else{
            items = weituoAdapter.getData();
        }

        int oldCount = items.size();
        items.clear();

        if(isDealsUp){
            items.add(sellItems.get(4));
            items.add(buyItems.get(0));
        }else{
            items.addAll(sellItems);
            items.addAll(buyItems);
        }

        computeAmounts(items);

        // A full rebuild runs only when the row count changes, from 2 to 10 or back; otherwise the
        // existing child views are rebound directly below.
        if(oldCount != items.size()){
            weituoAdapter.notifyDataSetChanged();
        }

        for(int i=0;i<weituoAdapter.getCount();i++){
            View view = llWeito.getChildAt(i);
            weituoAdapter.getView(i, view, null);
        }
    }

    /**
     * For example, price 10.5 with volumn 3 gives amount 3150.
     */
    private void computeAmounts(List<WeituoItem> items) {
        if(items == null) return;

        for(int t=0;t<items.size();t++){
            WeituoItem item = items.get(t);
            item.amount = item.price * item.volumn * 100;
        }
    }

    private void updateArrowImage() {
        // The down arrow marks the compact layout and the up arrow marks the full one.
        ivDealsArrow.setImageResource(isDealsUp ? R.drawable.ic_arrow_down_2 : R.drawable.ic_arrow_up_2);
    }

    private WeituoAdapter weituoAdapter;

    public boolean ismIsEnableWeito() {
        return mIsEnableWeito;
    }

    public void setmIsEnableWeito(boolean mIsEnableWeito) {
        this.mIsEnableWeito = mIsEnableWeito;
    }

    /**
     * The state is saved on every call, so the last choice is restored in buildContentView.
     */
    private void setWeitoVisible(boolean isVisible) {
        mShowWeitoView.setPadding(50, 0,0,50);
        if(isVisible){
            vgWeito.setVisibility(View.VISIBLE);
            mShowWeitoView.setImageResource(R.drawable.ic_arrow_spread);
        }else{
            vgWeito.setVisibility(View.GONE);
            mShowWeitoView.setImageResource(R.drawable.ic_arrow_inner);
        }
        mIsWeitoVisibleNow = isVisible;
        SPUtils.putBoolean(getContext(), "KeyIsShowWeito", mIsWeitoVisibleNow);
    }

    @Override
    protected void onSubDrawPartTabViewRightImageClick(KLineBaseDrawPart part,KLineTabView tabView, Param para) {

        // The "jhjj" tab image toggles biding only while supportBiding is set; every other image
        // goes to the base handler.
        if(null != para && "jhjj".equals(para.url) && supportBiding){
            postSwitchState(bidingData != null ? bidingData.isShow() : false);
        }else{
            super.onSubDrawPartTabViewRightImageClick(part, tabView, para);
        }
    }

    /**
     * Sends "0" when biding is open and "1" otherwise; on success a full reload runs, and the
     * response's isShow decides whether kvBiding appears.
     */
    private void postSwitchState(boolean isBidingOpen) {
        Map<String, String> para = new HashMap<>();
        para.put("switch", isBidingOpen ? "0" : "1");

        HttpHelper.getInstance().postJhjjSwitch(para, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean result) {
                requestBidingData();
            }
        });

    }

}
