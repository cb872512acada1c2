/*
 * Loads the user's coupons with the request parameters carried in the intent. Each successful
 * response builds a new CouponAdapter and supplies the usage-notes param used by the title bar.
 * getData runs once when the content is built and again on each pull-to-refresh.
 */
package com.dalberix.dxw.coupon;

import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.coupon.adapter.CouponAdapter;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.bean.MineCouponData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

/**
 * My coupons (route /wd/youhuiquan): the coupons the user owns (/user/coupon/myCoupon), each with
 * "去使用", which opens the coupon's target. The title bar's right text opens the usage notes.
 * Pull to refresh reloads the list.
 */
public class MineCouponActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_list)
    XListView lvList;

    /**
     * This stays null until a response with data arrives, so tapping the right title text before
     * then does nothing.
     */
    private Param usageIntro;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    protected void buildContentView() {
        // The intent's map is merged into mPara, which is sent as the parameters of the coupon
        // request.
        mergePara(getTransMapFromIntent());
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                if (usageIntro != null) {
                    ActivitySwitchCenter.switchByParam(usageIntro);
                }
            }
        });

        // There is no paging: load-more is off and onLoadMore does nothing, so a refresh requests
        // the full list again.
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
        getData();
    }

    private void getData() {
        HttpHelper.getInstance().getMyCouponData(mPara, new BaseSubscriber<ResBean<MineCouponData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                // Stopping the list here, and not in onSuccess, also covers the path where the
                // response is not a success and onSuccess returns early.
                XViewUtils.XListviewStop(lvList);
            }

            @Override
            public void onSuccess(ResBean<MineCouponData> bean) {
                // A response marked unsuccessful shows its message and leaves the current list and
                // usage notes as they were.
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }
                showCouponData(bean.getData());
            }
        });
    }

    private void showCouponData(MineCouponData data) {
        // When there is no data, the previous list stays on screen.
        if (data == null) return;
        usageIntro = data.usage_intro;
        // Each load sets a new adapter, replacing the old one instead of updating it.
        CouponAdapter adapter = new CouponAdapter(mContext, data.list);
        // Every coupon here already belongs to the user, so the adapter is told all are received,
        // and onGet is left empty because there is nothing to claim.
        adapter.setmAllReceived(true);
        adapter.setmListener(new CouponAdapter.Event() {
            @Override
            public void onGet(CouponBean bean, OperateListener<CouponBean> callback) {
            }

            @Override
            public void onUse(CouponBean bean) {
                ActivitySwitchCenter.switchByParam(bean.param);
            }
        });
        lvList.setAdapter(adapter);
    }

    @Override
    public String getPVUrl() {
        return "/wd/youhuiquan";
    }
}
