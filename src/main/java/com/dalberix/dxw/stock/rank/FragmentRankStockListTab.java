/*
 * Shows one tab's stock list in an XListView under a filter header of sub tabs, conditions, a
 * stock count and a date picker. Each user action (choosing a sub tab, a date or a filter, a
 * result from the condition screen, a finished payment) edits mPara and calls resetRefreshData.
 * onGetResetRefreshData then redraws the sub tabs, conditions and list from the response. The sub
 * tab picked under each parent tab is stored through SPUtils, using keys shared with
 * FragmentRankStockList. Condition edits made on another screen come back as a
 * RankFilterChangeEvent, which is matched by this fragment's toString() tag.
 */
package com.dalberix.dxw.stock.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.event.ranklist.RankFilterChangeEvent;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.homepage.stock.TouguAdapter;
import com.dalberix.dxw.lhb.realtimelhb.TradeDatePickerWrapper;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.dxw.stock.rank.bean.RankStockData;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;
import com.dalberix.dxw.stock.rank.wrap.FilterHeaderWrap;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.utils.SPUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRankStockListTab extends BasePaperChildFragment<RankStockData> {
    @BindView(R.id.lv_stocks)
    XListView lvStocks;
    @BindView(R.id.vg_header)
    ViewGroup vgHeader;//头部筛选栏区域

    /**
     * Its item view is the list footer and also holds emptyView at index 0.
     */
    private BottomHtmlWrap bottomHtmlWrap;//底部信息区
    private TouguAdapter adapter;
    private View emptyView;
    /**
     * Its wind-test state also decides whether the page reloads on resume.
     */
    protected WindTestDialogWrap mWindTestWrap;// 风险测评
    private FilterHeaderWrap filterHeaderWrap;//头部筛选栏封装

    //传呈参数
    private final String bangdanIdKey = "bangdan_id";
    private final String groupIdKey = "group_id";
    private final String conditionListKey = "condition_list";
    //存储历史字段
    private final String rankTabIdKey = "KeyRankRecordTabId";
    private final String rankSubTabIdKey = "KeyRankRecordSubabId";
    /**
     * Cleared after the first response so the footer HTML is set only once.
     */
    private boolean firstLoad = true;//底部信息仅第一次加载

    @Override
    protected void buildContentView(View child, Bundle savedInstanceState) {
        super.buildContentView(child, savedInstanceState);
        // These wraps must exist before emptyView's click listener and the responses use them.
        mWindTestWrap = new WindTestDialogWrap(mContext);
        filterHeaderWrap = new FilterHeaderWrap(vgHeader);

        emptyView = View.inflate(getContext(), R.layout.layout_north_filter_result_empty, null);
        emptyView.findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping modify on an empty result triggers the header's edit action.
                filterHeaderWrap.performEditClick();
            }
        });
        // Stays hidden until a response reports a stock count of 0.
        setEmptyVisible(false);

        bottomHtmlWrap = new BottomHtmlWrap(getContext());
        // Index 0 places the empty message above the bottom HTML inside the footer.
        bottomHtmlWrap.getItemView().addView(emptyView, 0);
        lvStocks.addFooterView(bottomHtmlWrap.getItemView());
        // Load-more stays off because this page never pages; the refresh callback below still
        // reloads from scratch.
        lvStocks.setEnablePullDownEfect(false);
        lvStocks.setPullLoadEnable(false);
        lvStocks.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        //恢复用户上次选中的子tab
        if(TextUtils.isEmpty(mPara.get(groupIdKey))){
            String groupId = getSubTabId(mTabValue);
            mPara.put(groupIdKey, groupId);
        }
    }

    private void setEmptyVisible(boolean visible){
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Stops the list's refresh indicator once a request finishes.
        XViewUtils.XListviewStop(lvStocks);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> updatePara) {
        super.refreshExistedFragment(updatePara);
        // New values overwrite keys already in mPara, a null map keeps it as it is, and either way
        // the page reloads.
        if(updatePara != null){
            mPara.putAll(updatePara);
        }
        resetRefreshData();
    }

    @Override
    protected boolean isSupportRefreshOnRusume(){
        // Reloads on resume only while a wind test is in progress or after the user was sent to
        // one from the pay flow.
        return mWindTestWrap.ismIsGotoWindTest() || mWindTestWrap.isProcessWindTest();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_rank_stock_list_tab_item;
    }

    @Override
    protected String getTabKey(){
        return bangdanIdKey;
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected int getDataListSize(RankStockData response) {
        // A null response or list counts as 0 items.
        if(response != null && response.stock_list != null){
            return response.stock_list.size();
        }
        return 0;
    }

    @Override
    protected void onGetLoadMoreData(RankStockData response) {

    }

    @Override
    protected void onGetResetRefreshData(final RankStockData response) {
        // mData is stored first because the sub tab, condition and pay listeners read it later,
        // when tapped.
        mData = response;
        // fillSubTab writes the server-selected group id into mPara, so later requests keep that
        // group.
        fillSubTab(response.group_list);//子tab
        RankTabItem selectedGroup = getSelectedTab(mData.group_list);
        // When no group is marked selected, the condition part is not rebound and keeps its
        // previous content.
        if(selectedGroup != null){
            bindConditionPart(selectedGroup.list);//筛选条件
        }
        fillContent(mData);//内容区

        //只第一次加载底部
        if(firstLoad){
            bottomHtmlWrap.setData(mData.tips_html);
        }
        firstLoad = false;
        // The wind-test tips are handed over on every response.
        mWindTestWrap.showTipDialog(response.tips);
        showAdvertIfNeeded(response.ad);
    }

    private void showAdvertIfNeeded(DxwEventAdvert eventAdvert){
        String key = getAdvertShowTimeKey();
        // An ad is skipped when the response has none or when the subclass key is empty.
        if(eventAdvert != null && !TextUtils.isEmpty(key)){
            long now = System.currentTimeMillis();
            long last = SPUtils.getLong(getContext(), key, 0);
            // Gives elapsed seconds, for example 3600000 ms since the last showing gives 3600, so
            // the ad shows only if show_interval_time is below 3600; with nothing stored, last is
            // 0 and the gap is huge.
            long diff = (now - last)/1000;
            if(diff > eventAdvert.show_interval_time){
                getContext().showEventAdvert(eventAdvert);
                // The timestamp is saved only when the ad is actually shown.
                SPUtils.putLong(getContext(), key, now);
            }
        }
    }


    //返回存储广告显示显示时间戳的key
    protected String getAdvertShowTimeKey(){
        // Subclasses can supply their own key, and an empty key turns the ad off.
        return "Bdxg_Advert_Show_time";
    }

    /**
     * 填充内容
     *
     */
    private void fillContent(final RankStockData data) {
        // The empty message depends on stock_count, not on the size of stock_list.
        setEmptyVisible(data.stock_count == 0);
        filterHeaderWrap.fillCountHeaderPart(data.stock_count, data.stock_tips, data.min_day, data.max_day, data.day, new TradeDatePickerWrapper.OnDateSwitchListener() {
            @Override
            public void onDateSelected(String dateStr) {
                // Picking the day already shown does nothing; any other day is put under "day" and
                // the list reloads.
                if(data.day.equals(dateStr)){
                    return;
                }
                //按日选择
                    mPara.put("day", dateStr);
                    resetRefreshData();
            }
        });

        // The adapter is created once and then only given new rows.
        if(adapter == null){
            adapter = new TouguAdapter(getContext(), data.stock_list);
            lvStocks.setAdapter(adapter);
        }else{
            adapter.refreshListData(data.stock_list);
        }
        // The listener is replaced on each fill so that its callbacks see the latest data.
        adapter.setEventListener(new StockGroupByDateAdapter.Event() {
            @Override
            public void onPageFiledSettingClick(String pageFilter) {
            }

            @Override
            public void onFilterClick(StockListChLayoutBean bean, Map<String, String> map) {
                // Filter values from a column tap are merged into mPara before the reload.
                mPara.putAll(map);
                resetRefreshData();
            }

            @Override
            public void onItemClick(View itemView, StockListChLayoutBean bean,int position, int innerPosition) {
                String code = ActivitySwitchCenter.getStockCode(bean.list, position);

                // Rows without a stock code do not open the stock detail screen.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                ActivitySwitchCenter.switchToStockDetail(data.stock_list, bean,position);
            }

            @Override
            public void onPay(PayBoxData data) {
                // Pay boxes from rows go through the same path as the host's banner subscriptions.
                FragmentRankStockListTab.this.onSubscribe(data);
            }
        });
        // Each refill scrolls back to the top.
        lvStocks.setSelection(0);
    }

    private void bindConditionPart(List<RankTabItem> conditionList) {
        filterHeaderWrap.fillConditionPart(conditionList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tabs are read from the latest response when the tap happens.
                RankTabItem tabItem = getSelectedTab(mData.tab_list);
                RankTabItem subTabItem = getSelectedTab(mData.group_list);
                // A response that marks no sub tab leaves no group to filter, so the tap is ignored.
                if (subTabItem == null) {
                    return;
                }
                // Joins the names with "-", so tab "A" with group "B" gives the title "A-B".
                String title = tabItem.name + "-" + subTabItem.name;
                Map<String ,String> param = new HashMap();
                param.put("title", title);
                param.put(bangdanIdKey, tabItem.id);
                param.put(groupIdKey, subTabItem.id);
                // This instance's string serves as a tag, so only this page accepts the returned
                // RankFilterChangeEvent.
                param.put("tag", FragmentRankStockListTab.this.toString());
                ActivitySwitchCenter.switchAllActivityByTag("/bangdan/shaixuan", param);
            }
        });
    }

    //刷新子tab状态
    private void fillSubTab(List<RankTabItem> group_list) {
        // The selection marked by the server becomes the group id for the next request.
        RankTabItem selectedSubTab = getSelectedTab(group_list);
        if(selectedSubTab != null){
            mPara.put(groupIdKey, selectedSubTab.id);
        }
        filterHeaderWrap.fillSubTabPart(group_list, new BaseRVAdapter.BaseOnItemClickListener<RankTabItem>() {
            @Override
            public void onItemClick(View view, int position, RankTabItem rankTabItem) {
                // Taps on the selected group, or on the id already in mPara, are ignored.
                if(!rankTabItem.isSelect() && !rankTabItem.id.equals(mPara.get(groupIdKey))){
                    mPara.put(groupIdKey, rankTabItem.id);
                    // Conditions belong to the old group, so they are dropped before the reload.
                    mPara.remove(conditionListKey);//清理掉之前的筛选条件
                    resetRefreshData();
                    recordSubTab(rankTabItem);
                    mContext.reportClickEvent("tab_" + rankTabItem.name);
                }
            }
        });
    }

    /**
     * 记录用户对tab的选择状态
     * @param rankTabItem 选中的tab
     */
    public void recordSubTab(RankTabItem rankTabItem){
        // The parent tab is stored too, so the host screen restores both levels.
        recordTab(getSelectedTab(mData.tab_list));//同时记录它的上级tab
        // The key is the parent id joined to the suffix, for example "12-KeyRankRecordSubabId".
        SPUtils.putString(getContext(), getSelectedTab(mData.tab_list).id  + "-" + rankSubTabIdKey, rankTabItem.id);
    }

    /**
     * 将用户点击的tab记录到SP
     */
    public void recordTab(RankTabItem rankTabItem){
        SPUtils.putString(getContext(), rankTabIdKey, rankTabItem.id);
    }

    /**
     * 获取子tab的上次选择状态
     */
    private String getSubTabId(String tabId){
        return SPUtils.getString(getContext(), tabId  + "-" + rankSubTabIdKey, "");
    }

    /**
     * 获取列表中选中的tab
     * @param group_list group_list
     * @return selected rankTabItem
     */
    private RankTabItem getSelectedTab(List<RankTabItem> group_list){
        // Returns the first item marked selected, or null when none is.
        for(RankTabItem item : group_list){
            if(item.isSelect()){
                return item;
            }
        }
        return null;
    }
    /**
     * 发起订阅支付
     */
    protected void onSubscribe(SubscribeInfo data) {
        // A null subscription is ignored.
        if (data == null) {
            return;
        }

        // Channels other than tougu open the pay option dialog, while tougu channels go through
        // TouguUtil.startPay; both reload the list on success.
        if(!data.isChannelTougu()){
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips tips) {
                    resetRefreshData();
                }

                @Override
                public void rechargeSuccess() {
                    resetRefreshData();
                }
            };
            mContext.showPayOptionDialog(data.id, payEvent);
        }else{
            TouguUtil.startPay(getContext(), data.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {
                    resetRefreshData();
                }

                @Override
                public void onContinueWindTestAndSign() {
                    // Marks that a wind test was started, so isSupportRefreshOnRusume reloads the
                    // page on return.
                    mWindTestWrap.setmIsGotoWindTest(true);
                }
            });
        }
    }

    //筛选条件变化后刷新
    @Subscribe
    public void onFiterChange(RankFilterChangeEvent event){
        // Events tagged for another page instance are ignored.
        if(!this.toString().equals(event.tag)){
            return;
        }
        // A null result is stored as "" rather than removing the key.
        mPara.put(conditionListKey, event.result == null ? "" : event.result);
        resetRefreshData();
    }
}
