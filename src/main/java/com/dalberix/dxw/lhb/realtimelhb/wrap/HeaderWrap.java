/*
 * Drives the header area above a stock list. The constructor binds five view groups from the given
 * view, and setData fills them from a RealTimeStockData. The coupon, remind, xufei_tips and
 * recommend data go to a SubscribeGroupWrap, which is created on the first setData and reused
 * afterwards. The filter row is rebuilt on every call, and user actions go back to the host
 * through ContextWrap.
 */
package com.dalberix.dxw.lhb.realtimelhb.wrap;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.pay.bean.SubscribeInfo;

import java.util.List;

/**
 *
 * 条件： 头部区域
 */

public class HeaderWrap {

    /**
     * getContext is used to build the filter adapter and the SubscribeGroupWrap, and to report
     * filter clicks.
     */
    public interface ContextWrap {
        void initFilterParam(FilterType bean);
        void onFilterChange(FilterType bean);
        BaseActivity getContext();
        void subscribe(String id);
        void toVipTab();
    }

    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;

    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;

    @BindView(R.id.vg_remind)
    ViewGroup vgRemind;

    @BindView(R.id.vg_filter)
    LinearLayout vgFilter;

    @BindView(R.id.vg_extra)
    ViewGroup vgExtra;

    // 传进来的参数
    View itemView;
    HeaderWrap.ContextWrap contextWrap;

    public HeaderWrap(View view, HeaderWrap.ContextWrap contextWrap) {
        this.itemView = view;
        this.contextWrap = contextWrap;
        ButterKnife.bind(this, view);
    }

    // 筛选控制区
    private void bindFilters(List<FilterType> filters) {
        // Old filter views are cleared first, so repeated setData calls do not stack duplicate
        // rows. A null or empty list then just hides the row.
        vgFilter.removeAllViews();
        if(filters == null || filters.size() == 0) {
            vgFilter.setVisibility(View.GONE);
            return;
        }

        vgFilter.setVisibility(View.VISIBLE);
        StockFilterAdapter filterAdapter = new StockFilterAdapter(contextWrap.getContext(), filters);
        int len = filterAdapter.getCount();
        for(int i = 0; i < len; i++) {
            // Each view is built without a recycled view. Width 0 with weight 1 splits the row
            // evenly, so three filters each take a third.
            View item = filterAdapter.getView(i, null, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.gravity = Gravity.CENTER;
            vgFilter.addView(item, lp);

            // 传参数
            FilterType filterType = filters.get(i);
            // On each bind the host is told of every filter, in list order, before any click.
            contextWrap.initFilterParam(filterType);
        }

        filterAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>(){

            @Override
            public void onItemClick(View view, int position, FilterType bean) {
                // The click is reported as shaixuan_ plus the filter's t value before the host
                // reacts to the change.
                contextWrap.getContext().reportClickEvent("shaixuan_" + bean.t);
                contextWrap.onFilterChange(bean);

            }
        });
    }

    public View getItemView() {
        return itemView;
    }

    public ViewGroup getVgExtra() {
        return vgExtra;
    }

    SubscribeGroupWrap subscribeGroupWrap;

    public void setData(final RealTimeStockData bean) {

        // 第一次重用，初始化
        if(subscribeGroupWrap == null) {
            subscribeGroupWrap = new SubscribeGroupWrap(contextWrap.getContext(), vgCoupon, vgBannerContainer, vgRemind);
        }

        // 设置优惠
        subscribeGroupWrap.setData(bean.coupon, bean.remind, bean.xufei_tips, bean.recommend);
        // The listener is replaced on every setData, so it reads the latest bean's subscribe
        // field.
        subscribeGroupWrap.setmEventListener(new SubscribeGroupWrap.Event() {
            @Override
            public void onSubscribe(SubscribeInfo item) {
                if(item != null) {
                    contextWrap.subscribe(item.id);
                } else {
                    if(bean.subscribe == null) {
                        contextWrap.toVipTab();
                    } else {
                        contextWrap.subscribe(bean.subscribe.id);
                    }
                }
            }
        });

        bindFilters(bean.filters);
    }
}
