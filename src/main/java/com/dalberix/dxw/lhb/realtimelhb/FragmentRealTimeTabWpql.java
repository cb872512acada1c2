/*
 * Hosts an InnerFragment in vg_container and feeds it this tab's responses after converting them
 * to AIDragonData. When the inner fragment asks for a refresh, its params are merged into mPara
 * and resetRefreshData runs here, so requests go through this fragment while display and event
 * handling stay in the inner one. Load-more and auto-refresh requests from the inner fragment do
 * nothing.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.homepage.wpql.bean.AIDragonData;
import com.dalberix.dxw.homepage.wpql.view.WpqlActivity;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.squareup.otto.Subscribe;

import java.util.Map;

public class FragmentRealTimeTabWpql extends FragmentRealTimeBaseChild {

    private InnerFragment innerFragment;

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView, savedInstanceState);

        innerFragment = new InnerFragment();
        // Of the three callbacks, only onRefresh starts a request; a null para reloads with the
        // current mPara unchanged.
        innerFragment.setmNetEventListener(new BasePaperChildFragment.Event() {
            @Override
            public void onRefresh(Map<String, String> para) {
                if (para != null) {
                    mPara.putAll(para);
                }
                resetRefreshData();
            }

            @Override
            public void onLoadMore(Map<String, String> para) {
            }

            @Override
            public void autoRefreshAllData(Map<String, String> para) {

            }
        });

        loadFragment(innerFragment, null, R.id.vg_container);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_container;
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Forwarded only once the inner fragment reports isInited.
        if (innerFragment != null && innerFragment.isInited()) {
            innerFragment.onFinishRequest();
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        if(para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    @Override
    public void fillData(RealTimeStockData data) {
        super.fillData(data);
        // Fields are copied one to one, except that the response's list becomes stock_list and
        // filters becomes filter_type.
        AIDragonData dragonData = new AIDragonData();
        dragonData.recommend = data.recommend;
        dragonData.filter_type = data.filters;
        dragonData.coupon = data.coupon;
        dragonData.remind = data.remind;
        dragonData.xufei_tips = data.xufei_tips;
        dragonData.stock_list = data.list;
        dragonData.desc_param = data.desc_param;
        dragonData.tips = data.tips;
        dragonData.float_data = data.float_data;
        dragonData.ad = data.ad;
        dragonData.subscribe = data.subscribe;

        // Before the inner fragment is initialised, the data goes through setData; after that, it
        // goes through fillData.
        if (innerFragment.isInited()) {
            innerFragment.fillData(dragonData);
        } else {
            innerFragment.setData(dragonData);
        }
    }

    public final static class InnerFragment extends WpqlActivity.FragmetAIDragonStockPaperItem {
        @Subscribe
        public void onHeadSort(CommonKeySortEvent event) {
            super.commonHeadSort(event);
        }
        @Subscribe
        public void onBindMobileSuccess(BindMobileSuccessEvent event) {
            super.bindMobileSuccess(event);
        }
        @Subscribe
        public void onWindTestFinish(WindTestAndSignFinish event) {
            super.windTestFinish(event);
        }
        @Override
        public boolean needPV() {
            return false;
        }
    }
}
