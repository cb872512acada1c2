/*
 * Fragment for the rank list. Its content is a BangDanViewPart's view rather than a layout id; it
 * loads data through HttpHelper with mPara and binds the result into the view part. initViewData
 * runs again on pull-to-refresh, and on login or logout while the fragment is visible. A failed
 * response shows its message as a toast and leaves the current view as it is.
 */
package com.dalberix.dxw.stock.rank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

/**
 * 榜单
 */
public class FragmentBangDanList extends BaseFragment {

    private BangDanViewPart viewPart;

    @Override
    protected int setContentLayout() {
        // 0 because isInitContentViewById returns false, so the content comes from
        // getInitContentView.
        return 0;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara();
    }

    @Override
    protected View getInitContentView(ViewGroup container) {
        viewPart = new BangDanViewPart(getContext(), getSupportFragmentManager(), container);
        viewPart.setEvent(new BangDanEventHandler());
        return viewPart.getView();
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected void initViewData() {
        HttpHelper.getInstance().getRankBangdanData(mPara, new BaseSubscriber<ResBean<BangdanListData>>(this, false) {
            @Override
            public void onSuccess(ResBean<BangdanListData> o) {
                // On failure bindData is not called, so the refresh indicator keeps running.
                if (!o.isSuccess()) {
                    showBlankToast(o.getMsg());
                    return;
                }
                viewPart.bindData(o.getData());
            }
        });
    }


    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public String getPVUrl() {
        return "/bangdan";
    }

    /**
     * Login and logout trigger a reload only while the fragment is visible.
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccEvent event) {
        if (isVisible()) {
            initViewData();
        }
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        if (isVisible()) {
            initViewData();
        }
    }

    private class BangDanEventHandler implements BangDanViewPart.Event {
        @Override
        public void onBack() {
            // getContext returns the host activity here, which is finished.
            getContext().finish();
        }

        @Override
        public void onRefresh() {
            initViewData();
        }

        @Override
        public void onItemClick(BangdanListData.GroupData groupData, BangdanListData.ListData listData) {
            // Opens the row's more target, then reports its ev value through the host activity.
            ActivitySwitchCenter.switchByParam(listData.more);
            getContext().reportClickEvent(listData.ev);
        }
    }

}
