/*
 * Shows one tab page of date-grouped stock rows in a pull-to-refresh list, with a header for
 * subscription offers and a filter bar, an optional tip footer, a floating image and an advert
 * shown at most once per interval. buildContentView must run first, because it wires the list and
 * creates the header holder and footer that later binding uses. Each reset response arrives in
 * onGetResetRefreshData, which records the selected tab, refreshes the adapter and footer, binds
 * the header and shows the extras. Filter taps, sort events, outside parameter updates and
 * successful payments write into the shared mPara map or call resetRefreshData to load again.
 */
package com.dalberix.dxw.homepage.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.homepage.base.adapter.CommonStockGroupAdapter;
import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

/**
 * T must extend BaseStockDateListData so that stock_list, tab_type, filter_type, ad and the other
 * fields read below exist. The fragment is also the list's own pull listener.
 */
public class FragmentStockDatePaperItem<T extends BaseStockDateListData> extends BasePaperChildFragment<T> implements XListView.IXListViewListener {
    @BindView(R.id.lv_stock_content)
    XListView lvStockContent;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    private HeaderWrap headerWrap;
    private DxwTipsWrap tipsWrap;
    /**
     * Holds the text of the selected tab from the last reset data. It starts empty so the equals
     * call in refreshAfterSort never runs on null, and it keeps its old value when no tab is
     * marked selected.
     */
    private String tabTag = "";

    /**
     * Stays null until the first response with a non-null stock_list reaches refreshContent, which
     * then creates it or reuses it.
     */
    private StockGroupByDateAdapter stockAdapter;
    public interface Event {
        void toHigh();
    }

    /**
     * May be null. The header's subscribe handler checks it and calls toHigh only when neither a
     * SubscribeInfo nor a pay box is available.
     */
    private Event eventListener;
    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public static final String KeyTabType = "type";

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stock_date_list_paper_item;
    }

    /**
     * Rows with an empty stock code at position are ignored. Otherwise the whole stock_list is
     * passed for stock details, or the row's own list is passed when a subclass reports
     * isLhbStock. childRowIndex is not read.
     */
    protected void onItemClick(StockListChLayoutBean listBean, int position, int childRowIndex) {
        if (TextUtils.isEmpty(ActivitySwitchCenter.getStockCode(listBean.list, position))) {
            return;
        }
        if(!isLhbStock()) {
            ActivitySwitchCenter.switchToStockDetail(mData.stock_list, listBean, position);
        } else {
            ActivitySwitchCenter.switchLhb(listBean.list, position);
        }
    }

    protected boolean isLhbStock() {
        return false;
    }

    @Override
    protected String getTabKey() {
        return KeyTabType;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }

    /**
     * Runs once from buildContentView, so the footer sits below all rows and starts hidden. When
     * showBottomTips is false, tipsWrap stays null and refreshContent skips every footer step.
     */
    private void addTipsFooter() {
        if(showBottomTips()) {
            View view = View.inflate(getContext(), R.layout.layout_dxw_tips, null);
            tipsWrap = new DxwTipsWrap(view, ResUtils.getStringResource(R.string.dxw_wpql_tips));
            lvStockContent.addFooterView(view);
            tipsWrap.hideView();
        }
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }
    protected boolean showBottomTips() {
        return true;
    }

    @Override
    protected int getDataListSize(T data) {
        // Null data or a null stock_list both count as zero items.
        if (data != null && data.stock_list != null) {
            return data.stock_list.size();
        }
        return 0;
    }

    /**
     * 自定义订阅
     */

    protected void onSubscribe(SubscribeInfo subscribeInfo) {
        // Both payment success and recharge success call onRefresh to reload the list. A
        // PayBoxData also arrives here, since it is passed where a SubscribeInfo is expected.
        if(subscribeInfo == null) {
            return;
        }

        PayWrap.PayEvent payEvent = new PayWrap.PayEvent(){
            @Override
            public void paySuccess(PaySuccessTips payTips) {
                // 支付成功需要刷新一下列表
                onRefresh();
            }

            @Override
            public void rechargeSuccess() {
                onRefresh();
            }
        };

        mContext.showPayOptionDialog(subscribeInfo.id, payEvent);
    }

    /**
     * 按间隔时间显示活动广告，并记录本次显示时间
     */

    private void showAdvert(DxwEventAdvert ad) {
        if(ad == null) {
            return;
        }

        // The stored value has the form "time;id", and the old time counts only when the id
        // matches. Example: stored "5000;a1", current 65000, interval 30 gives (65000-5000)/1000 =
        // 60 > 30, so the advert shows and "65000;a1" is saved. A different id or a malformed
        // value leaves prevShowTime at 0, so the advert shows at once. Integer division means
        // 30999 ms counts as 30, which is not above 30.
        try {
            String id = ad.ad_only_key;
            if(id == null) {
                id = "";
            }

            long prevShowTime = 0;
            String key=getAdvertShowTimeKey();

            // The base key is empty, so only subclasses that return a non-empty key ever show
            // adverts.
            if(TextUtils.isEmpty(key)) {
                return;
            }

            String adTime = SPUtils.getString(getContext(), key,"");
            if(!TextUtils.isEmpty(adTime)) {
                String[] temp = adTime.split(";");
                if(temp != null && temp.length == 2 && id.equals(temp[1])) {
                    prevShowTime = NumberUtils.parsetLong(temp[0]);
                }
            }

            long current = System.currentTimeMillis();

            if((current - prevShowTime)/1000 > ad.show_interval_time) {
                getContext().showEventAdvert(ad);

                String value = current + ";" + id;
                SPUtils.putString(getContext(), key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onGetResetRefreshData(T data) {
        // mData is set first because refreshContent, the header handlers and
        // onPageFiledSettingClick read it later. data must be non-null here.
        mData = data;

        // 使用selected字段选中tab
        TabBean selected = findSelectedTab(data);
        if(selected != null) {
            tabTag = selected.t;
        }

        // With a null stock_list, the adapter and footer keep their previous state. An empty list
        // still goes through refreshContent, which hides the footer. The header is bound either
        // way.
        if(mData.stock_list != null) {
            refreshContent(tipsWrap, mData);
        }
        headerWrap.bindData(mData);
        showFloatImage(mData.float_data);
        getContext().showCommentTips(mData.need_grade);
        showAdvert(mData.ad);
     }

    /**
     * Stays empty because pull-to-load is turned off and supportPageCount returns false.
     */
    @Override
    protected void onGetLoadMoreData(T data) {
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Stops the pull header after every finished request, whether it succeeded or not.
        XViewUtils.XListviewStop(lvStockContent);
    }

    @Override
    protected void buildContentView(View inflate, Bundle savedInstanceState) {
        super.buildContentView(inflate, savedInstanceState);
        // The header and footer are attached here, before refreshContent first calls setAdapter.
        View header = View.inflate(getContext(), R.layout.layout_wpql_header, null);
        headerWrap = new HeaderWrap(header);

        lvStockContent.setXListViewListener(this);
        // Only pull-down refresh is enabled. Pulling it calls onRefresh, which triggers a reset
        // load.
        lvStockContent.setPullLoadEnable(false);
        lvStockContent.setPullRefreshEnable(true);
        lvStockContent.setEnablePullDownEfect(false);

        lvStockContent.setDividerHeight(0);
        // Zero height plus a fully transparent drawable hides the row dividers.
        lvStockContent.setDivider(new ColorDrawable(0x00000000));
        lvStockContent.addHeaderView(headerWrap.headerView);

        addTipsFooter();
    }

    /**
     * The first tab marked selected, in tab_type order, wins. Returns null when there is no data,
     * no tab list or no selected tab.
     */
    private TabBean findSelectedTab(BaseStockDateListData data) {
        if (data != null && data.tab_type != null) {
            for (int i=0; i<data.tab_type.size(); i++) {
                TabBean tab = data.tab_type.get(i);
                if(tab.isSelected()) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * Header views are bound against the inflated header view, not the fragment root, so these ids
     * are looked up inside layout_wpql_header.
     */
    class HeaderWrap {
        /**
         * Created on the first bindData call and reused on every later one.
         */
        SubscribeGroupWrap subscribeWrap;
        @BindView(R.id.vg_coupon)
        ViewGroup vgCoupon;
        @BindView(R.id.vg_banner_container)
        ViewGroup vgBannerContainer;
        @BindView(R.id.vg_remind)
        ViewGroup vgRemind;
        public View headerView;

        @BindView(R.id.vg_filter)
        LinearLayout vgFilter;

        public HeaderWrap(View view) {
            headerView = view;
            ButterKnife.bind(this, view);
        }

        private void buildFilterBar(List<FilterType> filterList) {
            // Old filter views are removed on every bind so they don't pile up. An empty or null
            // filter list hides the bar.
            vgFilter.removeAllViews();
            if (filterList == null || filterList.size() == 0) {
                vgFilter.setVisibility(View.GONE);
                return;
            } else {
                vgFilter.setVisibility(View.VISIBLE);
            }

            StockFilterAdapter stockFilterAdapter = new StockFilterAdapter(getContext(), filterList);
            for (int i = 0, len = stockFilterAdapter.getCount(); i < len; i++) {
                View view = stockFilterAdapter.getView(i, null, null);
                // Width 0 with weight 1 splits the bar evenly, so three filters each take a third.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                vgFilter.addView(view, params);
                FilterType filter = filterList.get(i);
                // Each filter's current value is copied into mPara, so the next request carries
                // the shown state.
                mPara.put(filter.key, filter.current + "");
            }
            stockFilterAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>() {
                @Override
                public void onItemClick(View view, int position, FilterType entity) {
                    getContext().reportClickEvent("shaixuan_" + entity.t);
                    // Toggles the value: current 1 becomes 0, and any other value, such as 0 or 2,
                    // becomes 1. The new value is then sent with a fresh reset load.
                    int index = 1;
                    if (entity.current == 1) {
                        index = 0;
                    }
                    mPara.put(entity.key, index + "");
                    resetRefreshData();
                }
            });
        }

        public void bindData(BaseStockDateListData data) {
            if (subscribeWrap == null) {
                subscribeWrap = new SubscribeGroupWrap(getContext(), vgCoupon, vgBannerContainer, vgRemind);
            }
            subscribeWrap.setData(data.coupon, data.remind, data.xufei_tips, data.recommend);
            // The listener is replaced on each bind so that it closes over the latest data. A null
            // SubscribeInfo falls back to data.subscribe, and then to eventListener.
            subscribeWrap.setmEventListener(new SubscribeGroupWrap.Event() {
                @Override
                public void onSubscribe(SubscribeInfo subscribeInfo) {
                    if(subscribeInfo != null) {
                        FragmentStockDatePaperItem.this.onSubscribe(subscribeInfo);
                    } else {
                        getContext().reportClickEvent("dingyue_free_top");
                        PayBoxData boxData = data.subscribe;
                        if (boxData != null) {
                            FragmentStockDatePaperItem.this.onSubscribe(boxData);
                        } else {
                            if(eventListener != null)
                                eventListener.toHigh();
                        }
                    }
                }
            });
            buildFilterBar(data.filter_type);
        }

    }


    protected boolean isVVip(String glt) {
        return false;
    }
    protected boolean isVVip() {
        return false;
    }

    /**
     * refreshContent calls this whenever isAdapterMatchType rejects the current adapter, so a
     * subclass that changes one must change the other to match. Otherwise a new adapter is built
     * on every refresh.
     */
    protected StockGroupByDateAdapter getAdapter(List<StockDateListItem> mList) {
        return new CommonStockGroupAdapter(getContext(), mList);
    }

    protected boolean showBottomTextData() {
        return false;
    }

    /**
     * showAdvert uses this as the stored preference key for the last show time, and it skips the
     * advert when the key is empty.
     */
    protected String getAdvertShowTimeKey() {
        return "";
    }

    private void refreshContent(DxwTipsWrap dxwTipsWrap, final T data) {
        if (data == null) {
            return;
        }

        // The footer tip shows only when there are rows and a desc_param. Tapping it opens the
        // target in desc_param.param.
        if (data.stock_list == null || data.stock_list.size() == 0 || data.desc_param == null) {
            if (dxwTipsWrap != null) {
                dxwTipsWrap.hideView();
            }
        } else {
            if (dxwTipsWrap != null) {
                TextParam param = data.desc_param;
                CharSequence sequence = SpanUtils.rightColor(param.desc, param.text, getContext().getResources().getColor(R.color.font_blue));
                dxwTipsWrap.updateContent(sequence, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(data.desc_param.param);
                    }
                });
                dxwTipsWrap.showView();
            }
        }

        // A null adapter fails the instanceof check, so the first call always builds the adapter
        // and sets it on the list. Later calls only swap in the new rows.
        if (!isAdapterMatchType(stockAdapter)) {
            stockAdapter = getAdapter(data.stock_list);
            stockAdapter.setShowItemBottomText(showBottomTextData());
            stockAdapter.setEventListener(new StockGroupByDateAdapter.Event() {

                @Override
                public void onFilterClick(StockListChLayoutBean stockListChLayoutBean, Map<String, String> paras) {
                    FragmentStockDatePaperItem.this.onFilterClick(stockListChLayoutBean, paras);
                }

                @Override
                public void onItemClick(View view, StockListChLayoutBean entity, int position, int childRowIndex) {
                    FragmentStockDatePaperItem.this.onItemClick(entity, position, childRowIndex);
                }

                @Override
                public void onPageFiledSettingClick(String pageType) {
                    FragmentStockDatePaperItem.this.onPageFiledSettingClick(pageType);
                }

                @Override
                public void onPay(PayBoxData paybox) {
                    FragmentStockDatePaperItem.this.onSubscribe(paybox);
                }
            });
            lvStockContent.setAdapter(stockAdapter);
        } else {
            stockAdapter.refreshListData(data.stock_list);
        }
    }

    protected void onPageFiledSettingClick(String pageType) {
        // Uses the selected tab's text as the title, or mData.title when no tab text is set. The
        // fragment's toString() is passed along with it.
        String title=tabTag;
        if(TextUtils.isEmpty(title)) {
            title = mData.title;
        }

        KeySortAndFilterActivity.actionStartWithPageId(mContext, pageType, toString(), title);
    }

    /**
     * 过滤
     *
     * @param newList
     * @param param
     */
    protected void onFilterClick(StockListChLayoutBean newList, Map<String, String> param) {
        // Sorts the given row group in place and redraws, without a new request.
        NewChLayoutUtil.internalSorted(newList, param);
        stockAdapter.notifyDataSetChanged();
    }

    protected boolean isAdapterMatchType(BaseAdapter adapter) {
        if (adapter instanceof CommonStockGroupAdapter) {
            return true;
        }
        return false;
    }


    @Override
    public void onRefresh() {
        resetRefreshData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void refreshExistedFragment(Map<String, String> newParam) {
        super.refreshExistedFragment(newParam);
        if (newParam != null) {
            // New values overwrite existing keys in mPara, and other keys are kept before the
            // reload.
            mPara.putAll(newParam);
        }
        resetRefreshData();
    }

    @Subscribe
    public void refreshAfterSort(CommonKeySortEvent event) {
        if (event != null) {
            // Otto delivers every CommonKeySortEvent here. Only events whose tag equals this
            // page's tabTag trigger a reload, and a null tag never matches.
            if (tabTag.equals(event.getTag())) {
                resetRefreshData();
            }
        }
    }

    private void showFloatImage(FloatImageBean data) {
        // With no float data, the image is hidden. Otherwise a tap opens the pay dialog for
        // subscribe_id, wrapped in a new SubscribeInfo.
        if(data == null) {
            ivFloat.setVisibility(View.GONE);
            return;
        }

        ivFloat.setVisibility(View.VISIBLE);
        ImageLoaderUtil.displayImage(ivFloat, data.img_url);
        ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscribeInfo info = new SubscribeInfo();
                info.id = data.subscribe_id;
                onSubscribe(info);
            }
        });
    }
}
