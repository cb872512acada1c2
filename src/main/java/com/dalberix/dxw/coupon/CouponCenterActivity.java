/*
 * Shows the coupon center screen. It loads the page data with the parameters taken from the
 * launching intent, fills in the title, tips and coupon list, and lets the user claim or use
 * coupons. getData runs on start and on each pull to refresh, and showCouponData builds a new
 * CouponAdapter from each result. Claiming goes through receiveCoupon, which posts the coupon id,
 * reports the returned coupon to the adapter's callback and posts EventCouponReceive on the event
 * bus.
 */
package com.dalberix.dxw.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.coupon.adapter.CouponAdapter;
import com.dalberix.dxw.coupon.bean.CouponAllData;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.bean.ReceiveCouponData;
import com.dalberix.dxw.coupon.event.EventCouponReceive;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.Map;

public class CouponCenterActivity extends BaseActivity {
    @Override
    protected int setContentLayout() { return R.layout.activity_coupon_center;}
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_use_desc)
    TextView tvUseDesc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lv_list)
    XListView lvList;

    /**
     * Returns at once on null data, leaving whatever the screen already showed.
     */
    private void showCouponData(final CouponAllData data) {
        if (data == null) {
            return;
        }

        tvTitle.setText(data.title);
        if (TextUtils.isEmpty(data.tips)) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(data.tips);
        }
        // The listener captures this response's data, so each refresh replaces it with one
        // pointing at the newest usage_intro.
        tvUseDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.usage_intro);
            }
        });

        CouponAdapter adapter = new CouponAdapter(mContext, data.list);
        // The adapter hands the work to the activity. onGet logs a click event that depends on
        // whether the coupon is single and then claims it, passing the adapter's callback through,
        // while onUse opens the coupon's Param.
        adapter.setmListener(new CouponAdapter.Event() {
            @Override
            public void onGet(CouponBean bean, OperateListener<CouponBean> callback) {
                if (bean.isSingle()) {
                    reportClickEvent("click_lingqu_youhuiquan");
                } else {
                    reportClickEvent("click_qiang_youhuiquan");
                }
                receiveCoupon(bean.id, callback);
            }

            @Override
            public void onUse(CouponBean bean) {
                ActivitySwitchCenter.switchByParam(bean.param);
            }
        });
        lvList.setAdapter(adapter);
    }

    private void receiveCoupon(final String couponId, final OperateListener<CouponBean> callback) {
        // An empty or null id skips the request, so the callback is not called for that tap.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }

        Map<String, String> para = new HashMap<>();
        para.put("coupon_id", couponId);
        HttpHelper.getInstance().postReceiveCoupon(para, new BaseSubscriber<ResBean<ReceiveCouponData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ReceiveCouponData> bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }
                showBlankToast("领取成功");
                if (callback != null) {
                    // The callback is handed the coupon returned in the response, not the bean
                    // that was tapped.
                    callback.onSuccess(bean.getData().coupon);
                }
                // The event is posted only after a successful claim, and after the callback has
                // run.
                BusProvider.getInstance().post(new EventCouponReceive());
            }
        });
    }

    private void getData() {
        HttpHelper.getInstance().getCouponCenterData(mPara, new BaseSubscriber<ResBean<CouponAllData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                XViewUtils.XListviewStop(lvList);
            }

            @Override
            public void onSuccess(ResBean<CouponAllData> bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }

                showCouponData(bean.getData());
            }
        });
    }

    @Override
    protected void buildContentView() {
        // The intent's parameters are merged before the first getData call, which sends mPara as
        // its request parameters.
        mergePara(getTransMapFromIntent());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only pull to refresh is on and paging is off, so onLoadMore stays empty and the whole
        // list comes in one request.
        lvList.setAutoLoadEnable(false);
        lvList.setPullLoadEnable(false);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Loads once when the screen opens, and later loads come only from pull to refresh.
        getData();
    }

    @Override
    public String getPVUrl() {
        return "/youhuiquan/zhongxin";
    }
}
