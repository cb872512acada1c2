/*
 * A list fragment that reloads its data and fills three areas from each reset result: a header
 * with a banner and a subscription group, a stock list adapter, and a footer tips row. Several
 * taps on the page start payment flows. buildContentView creates the list, header, tips footer and
 * wind-test dialog, so it must run before any data callback. A reset reload can come from
 * pull-to-refresh, a matching sort event, refreshExistedFragment or a successful payment.
 * Load-more is switched off and its callbacks do nothing.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.common.wrap.HeaderBannerWrap;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.homepage.base.adapter.EventCommonStockGroupAdapter;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.startmarket.setstrange.bean.JihejingjiaData;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.Map;

public class FragmentSetBiddingZpzy extends FragmentBaseSettingBiddingChild {

    private XListView listView;
    private EventCommonStockGroupAdapter stockAdapter;
    private DxwTipsWrap tipsWrap;
    @BindView(R.id.iv_float)
    ImageView ivFloat;
    HeaderWrap headerWrap;
    protected WindTestDialogWrap mWindTestWrap;

    private void updateTipsText(TextParam param) {
        // A null param hides the tips footer. Otherwise the text is rebuilt from desc and text
        // with the blue font colour, and a tap routes through param.param.
        if (param == null) {
            tipsWrap.hideView();
        } else {
            SpannableStringBuilder span = SpanUtils.rightColor(param.desc, param.text,
                    getContext().getResources().getColor(R.color.font_blue));
            tipsWrap.updateContent(span, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(param.param);
                }
            });
            tipsWrap.showView();
        }
    }

    private void initTipsView() {
        View tipsLayout = View.inflate(getContext(), R.layout.layout_dxw_tips, null);
        tipsWrap = new DxwTipsWrap(tipsLayout, ResUtils.getStringResource(R.string.dxw_wpql_tips));
        // The tips row sits in the list footer and stays hidden until a result brings a non-null
        // desc_param.
        listView.addFooterView(tipsLayout);
        tipsWrap.hideView();
    }
    private void showFloatImage(final FloatImageBean data) {
        // A null bean hides the float image. Otherwise it loads img_url, and each call replaces
        // the click listener so a tap pays for the latest subscribe_id.
        if (data == null) {
            ivFloat.setVisibility(View.GONE);
        } else {
            ivFloat.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(ivFloat, data.img_url);
            ivFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPayById(data.subscribe_id);
                }
            });
        }
    }

    // Shows the advert only when the configured interval (in seconds) has passed since the last showing.
    private void showAdvert(DxwEventAdvert ad) {
        String timeKey = getAdvertShowTimeKey();
        // The stored time defaults to 0, so the first advert shows at once. Example: with
        // show_interval_time 3600, a gap of 3,599,999 ms gives 3599 after integer division, which
        // is not greater, so nothing shows. The new time is saved only after a showing. An empty
        // key skips the advert entirely.
        if (ad != null && !TextUtils.isEmpty(timeKey)) {
            long oldTime = SPUtils.getLong(getContext(), timeKey, 0);
            long now = System.currentTimeMillis();
            if ((now - oldTime)/1000 > ad.show_interval_time) {
                getContext().showEventAdvert(ad);
                SPUtils.putLong(getContext(), timeKey, now);
            }
        }
    }

    private void startPay(SubscribeInfo data) {
        // Both payment paths, by bean or by id, reload the page data on success and leave the
        // wind-test continuation empty.
        TouguUtil.startPay(getContext(), data, new TouguPayWrap.Event() {
            @Override
            public void onSuccess() {
                resetRefreshData();
            }

            @Override
            public void onContinueWindTestAndSign() {

            }

        });
    }
    private void startPayById(String id) {
        TouguUtil.startPay(getContext(), id,new TouguPayWrap.Event() {
            @Override
            public void onSuccess() {
                resetRefreshData();
            }

            @Override
            public void onContinueWindTestAndSign() {

            }
        });
    }
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        listView = (XListView) findViewById(R.id.lv_demons_content);
        // Pull-down refresh is the only gesture enabled, which matches the empty onLoadMore and
        // onGetLoadMoreData.
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setEnablePullDownEfect(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();

            }

            @Override
            public void onLoadMore() {

            }
        });
        View headerView = View.inflate(getContext(), R.layout.layout_zpzy_header, null);
        // The header is built once here, and every reset result reuses its wrapper.
        headerWrap = new HeaderWrap(headerView);
        listView.addHeaderView(headerView);
        mWindTestWrap = new WindTestDialogWrap(getContext());
        initTipsView();
    }

    @Subscribe
    public void commonHeadSort(CommonKeySortEvent event) {
        // Sort events are broadcast, so only an event tagged with this fragment's toString
        // triggers a reload.
        if (this.toString().equals(event.getTag())) {
            resetRefreshData();
            LogUtils.i("FragmentSetBiddingZpzy", "CommonKeySortEvent receive");
        }
    }

    @Override
    protected int getDataListSize(JihejingjiaData data) {
        // Null data or a null list counts as zero items.
        if (data != null && data.list != null) {
            return data.list.size();
        }
        return 0;
    }

    @Override
    protected void onGetResetRefreshData(final JihejingjiaData data) {
        // The header and data.list are read without a null check, so this method expects a
        // non-null result.
        headerWrap.bindData(data);
        // The adapter is created and attached on the first result only; later results swap its
        // list in place.
        if (stockAdapter == null) {
            stockAdapter = new EventCommonStockGroupAdapter(getContext(), data.list);
            stockAdapter.setShowItemBottomText(false);
            listView.setAdapter(stockAdapter);
        } else {
            stockAdapter.refreshListData(data.list);
        }
        // The listener is set again on each result so its callbacks capture the latest data, which
        // onItemClick passes to the stock detail screen.
        stockAdapter.setEventListener(new StockGroupByDateAdapter.Event() {
            @Override
            public void onItemClick(View view, StockListChLayoutBean stockListChLayoutBean, int pos, int innerIndex) {
                String code = ActivitySwitchCenter.getStockCode(stockListChLayoutBean.list, pos);
                // Navigation happens only when a stock code is found at pos in the tapped group's
                // list.
                if (!TextUtils.isEmpty(code)) {
                    ActivitySwitchCenter.switchToStockDetail(data.list, stockListChLayoutBean, pos);
                }
            }

            @Override
            public void onFilterClick(StockListChLayoutBean stockListChLayoutBean, Map<String, String> sortDataMap) {
                // A filter tap re-sorts the group locally and redraws without a new request.
                NewChLayoutUtil.internalSorted(stockListChLayoutBean, sortDataMap);
                stockAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageFiledSettingClick(String pageId) {
                // Passes this fragment's toString as the tag, the same string commonHeadSort
                // compares with event tags.
                KeySortAndFilterActivity.actionStartWithPageId(mContext, pageId, FragmentSetBiddingZpzy.this.toString(), "龙头");
            }

            @Override
            public void onPay(PayBoxData data) {
                startPayById(data.id);
            }
        });
        updateTipsText(data.desc_param);
        mWindTestWrap.showTipDialog(data.tips);
        showFloatImage(data.float_data);
        showAdvert(data.ad);
    }

    /**
     * Preference key for the last advert showing time; an override that returns an empty key turns
     * the advert off.
     */
    protected String getAdvertShowTimeKey() {
        return "Zpzy_Advert_Show_time";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.zpzy_fragment;
    }

    @Override
    protected void onGetLoadMoreData(JihejingjiaData data) {

    }


    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public int getHierarchys() {
        return 3;
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Runs after each request so the list leaves its refreshing state.
        XViewUtils.XListviewStop(listView);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // New parameters are merged into mPara before the reload, and equal keys are overwritten;
        // a null para reloads with the existing ones.
        if (para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        // Jumps to the top before autoRefresh starts the reload.
        listView.setSelection(0);
        listView.setScrollY(0);
        listView.autoRefresh();
    }

    /**
     * Header wrapper: ButterKnife binds its views on construction. bindData refills them for each
     * result, reusing one SubscribeGroupWrap but creating a new HeaderBannerWrap every time.
     */
    class HeaderWrap {
        @BindView(R.id.vg_header_banner_parent)
        ViewGroup vgHeaderBannerParent;
        @BindView(R.id.vg_coupon)
        ViewGroup vgCoupon;
        @BindView(R.id.vg_banner_container)
        ViewGroup vgBannerContainer;
        @BindView(R.id.vg_remind)
        ViewGroup vgRemind;
        View rootView;
        SubscribeGroupWrap subscribeGroup;

        public HeaderWrap(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        private void setBannerData(IconTextBean data) {
            HeaderBannerWrap bannerWrap = new HeaderBannerWrap(vgHeaderBannerParent);
            bannerWrap.setData(data);
        }

        public void bindData(final JihejingjiaData data) {
            setBannerData(data.header_banner);

            if (subscribeGroup == null) {
                subscribeGroup = new SubscribeGroupWrap(getContext(), vgCoupon, vgBannerContainer, vgRemind);
            }
            subscribeGroup.setData(data.coupon, data.remind, data.xufei_tips, data.recommend);
            // The listener is replaced on every bind so the fallback uses the latest data. A
            // chosen info pays by its id, and a null info falls back to the page-level
            // subscribe_info.
            subscribeGroup.setmEventListener(new SubscribeGroupWrap.Event() {
                @Override
                public void onSubscribe(SubscribeInfo info) {
                    if (info != null) {
                        startPayById(info.id);
                    } else {
                        startPay(data.subscribe_info);
                    }
                }
            });
        }
    }
}
