/*
 * Shows a date-grouped stock list with a header view and a tips footer, reloaded by pull-down or
 * by a successful payment; paging is off. Each full reload fills the header, the list, the footer
 * tips, the floating image and the tips dialog. It also shows comment tips and an advert limited
 * to once per show_interval_time seconds. Paid-item taps and the floating image both go through
 * subscribe to TouguUtil.startPay, and a successful payment reloads the list.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.homepage.base.adapter.EventCommonStockGroupAdapter;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

public class FragmentRealTimeTabYdjj extends FragmentRealTimeBaseChild {

    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    private WindTestDialogWrap windTestDialog;

    private StockGroupByDateAdapter stockGroupAdapter;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        windTestDialog = new WindTestDialogWrap(getContext());
        // Paging is off: onLoadMore below does nothing, and supportPageCount and onGetLoadMoreData
        // match that.
        lvList.setPullLoadEnable(false);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        lvList.addHeaderView(mHeaderWrap.getItemView());
        lvList.addFooterView(mTipsWrap.getView());
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_real_timelhb_tab_ydjj;
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected int getDataListSize(RealTimeStockData data) {
        // Counts the entries of list; a missing response or list counts as 0.
        if (data != null) {
            List<StockDateListItem> list = data.list;
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    @Override
    protected void onGetLoadMoreData(RealTimeStockData data) {

    }

    @Override
    protected void onGetResetRefreshData(RealTimeStockData data) {
        mData = data;
        mHeaderWrap.setData(data);
        fillStockList(mData);
        fillBottomTips(mTipsWrap, mData.desc_param);
        showFloatImage(mData.float_data);
        windTestDialog.showTipDialog(mData.tips);
        getContext().showCommentTips(mData.need_grade);
        showAdvertIfDue(mData.ad);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        XViewUtils.XListviewStop(lvList);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        if(para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    /**
     * Preference key for the last advert display time; an override that returns an empty key turns
     * adverts off.
     */
    protected String getAdvertShowTimeKey() {
        return "Ydjj_Advert_Show_time";
    }

    @Override
    public void subscribe(String subscribe_id) {
        // A successful payment reloads the whole list with the current mPara.
        TouguUtil.startPay(getContext(), subscribe_id, new TouguPayWrap.Event() {
            @Override
            public void onSuccess() {
                resetRefreshData();
            }

            @Override
            public void onContinueWindTestAndSign() {
            }
        });
    }

    /**
     * The adapter is created on the first call and refilled after that. The listener is set on
     * every call, so item clicks open details from this response's list.
     */
    private void fillStockList(final RealTimeStockData newData) {
        if (stockGroupAdapter == null) {
            stockGroupAdapter = new EventCommonStockGroupAdapter(getContext(), newData.list);
            stockGroupAdapter.setShowItemBottomText(false);
            lvList.setAdapter(stockGroupAdapter);
        } else {
            stockGroupAdapter.refreshListData(newData.list);
        }

        stockGroupAdapter.setEventListener(new StockGroupByDateAdapter.Event() {
            @Override
            public void onItemClick(View view, StockListChLayoutBean item, int position, int enablePos) {
                ActivitySwitchCenter.switchToStockDetail(newData.list, item, position);
            }

            @Override
            public void onFilterClick(StockListChLayoutBean item, Map<String, String> para) {
                // Sorting happens locally on the item and the list is redrawn; the params are only
                // stored in mPara for the next request, and no request is made here.
                NewChLayoutUtil.internalSorted(item, para);
                stockGroupAdapter.notifyDataSetChanged();
                if (para != null) {
                    mPara.putAll(para);
                }
            }

            @Override
            public void onPay(PayBoxData data) {
                subscribe(data.id);
            }

            @Override
            public void onPageFiledSettingClick(String pageId) {
                KeySortAndFilterActivity.actionStartWithPageId(mContext, pageId, FragmentRealTimeTabYdjj.this.toString(), mTabName);
            }
        });
    }

    private void showFloatImage(final FloatImageBean bean) {
        // A null bean hides the image; otherwise img_url is loaded, and a tap starts payment for
        // subscribe_id.
        if (bean == null) {
            ivFloat.setVisibility(View.GONE);
            return;
        }
        ivFloat.setVisibility(View.VISIBLE);
        ImageLoaderUtil.displayImage(ivFloat, bean.img_url);
        ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe(bean.subscribe_id);
            }
        });
    }

    private void showAdvertIfDue(DxwEventAdvert ad) {
        String key = getAdvertShowTimeKey();

        if (ad == null || TextUtils.isEmpty(key)) {
            return;
        }
        // With no stored time, lastShow is 0, so the interval is the whole current epoch time in
        // seconds and the advert shows unless the limit is larger.
        long lastShow = SPUtils.getLong(getContext(), key, 0);
        long now = System.currentTimeMillis();
        long interval_second = (now - lastShow) / 1000;
        KLog.i("" + interval_second);

        // Example: last shown 3600000 ms ago gives 3600 s, so with show_interval_time 1800 the
        // advert shows and now is stored. The comparison is strict, so an interval equal to the
        // limit does not show it.
        if (interval_second > ad.show_interval_time) {
            getContext().showEventAdvert(ad);
            SPUtils.putLong(getContext(), key, now);
        }
    }
}
