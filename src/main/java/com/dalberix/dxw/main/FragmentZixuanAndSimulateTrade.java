/*
 * Parent with two text tabs, the FragmentZixuanStock page under tvZixuan and the
 * FragmentSimulateAll page under tvSimulate. It restyles tabs on selection and shows the settings
 * and search buttons only while tvZixuan is selected. Those buttons pass taps to the current child
 * when it is a FragmentZixuanStock. The inner tvZixuan subclass hides its own title and reloads on
 * login, logout and add or delete bus events.
 */
package com.dalberix.dxw.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.zixuan.ZiXuanAddAndDeleteEvent;
import com.dalberix.dxw.main.fragment3.view.FragmentZixuanStock;
import com.dalberix.dxw.simulatetrading.ui.FragmentSimulateAll;
import com.dalberix.dxw.utils.ResUtils;
import com.squareup.otto.Subscribe;

import java.util.Map;

/**
 * 股票交易
 */
public class FragmentZixuanAndSimulateTrade extends FragmentTabParent {
    @BindView(R.id.tv_simulate)
    TextView tvSimulate;
    @BindView(R.id.iv_zixuan_search)
    ImageView ivZixuanSearch;
    @BindView(R.id.tv_zixuan)
    TextView tvZixuan;
    @BindView(R.id.tv_zixuan_setting)
    TextView tvZixuanSetting;

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * Route strings select the starting tab; /zixuan/0 is also the default.
     */
    protected void initPvToTabMap(Map<String,View> pvToTabMap) {
        pvToTabMap.put("/zixuan/0", tvZixuan);
        pvToTabMap.put("/mocktrading", tvSimulate);
    }

    protected void initTabToFragmentMap(Map<View,Class<? extends BaseFragment>> tabToFragmentMap) {
        tabToFragmentMap.put(tvZixuan, InnerFragmentZixuanStock.class);
        tabToFragmentMap.put(tvSimulate, InnerFragmentSimulate.class);
    }

    @Override
    protected String getDetaultTabPv() {
        return "/zixuan/0";
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }
    
    /**
     * The TextView cast holds because both tab keys, tvZixuan and tvSimulate, are TextViews.
     */
    @Override
    protected void onViewSelectedChanged(View view, boolean isSelected) {
        super.onViewSelectedChanged(view, isSelected);
        updateTabStyle((TextView) view, isSelected);
        // Only the tvZixuan tab controls the extra buttons, so selecting it shows them and
        // deselecting it hides them.
        if (view == tvZixuan) {
            updateZixuanSettingVisibility(isSelected);
        }
    }

    private void updateZixuanSettingVisibility(boolean zixuanVisible) {
        tvZixuanSetting.setVisibility(zixuanVisible ? View.VISIBLE : View.GONE);
        ivZixuanSearch.setVisibility(zixuanVisible ? View.VISIBLE : View.GONE);
    }

    private void updateTabStyle(TextView tv, boolean isSelected) {
        // Selected tabs use tv_white at 18dip; unselected tabs use white_trans_50 at 16dip.
        if (isSelected) {
            tv.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  18);
        } else {
            tv.setTextColor(ResUtils.getColorResource(R.color.white_trans_50));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  16);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_zixuan_and_simulate_parent;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // 完美弹框
        tvZixuanSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment fragment = getCurrentSelectFragment();
                // Taps are ignored unless the current child is a FragmentZixuanStock, for example
                // while the tvSimulate tab is up.
                if (!(fragment instanceof FragmentZixuanStock)) {
                    return;
                }
                ((FragmentZixuanStock)fragment).perfectParamAction();
            }
        });

        ivZixuanSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment fragment = getCurrentSelectFragment();
                if (!(fragment instanceof FragmentZixuanStock)) {
                    return;
                }
                ((FragmentZixuanStock)fragment).perfectSearchAction();
            }
        });
    }
    
    /**
     * Subclass used as the tvZixuan page: no title of its own, getHierarchys returns 2, and bus
     * events trigger its refreshes.
     */
    public static final class InnerFragmentZixuanStock extends FragmentZixuanStock {
        @Override
        protected boolean isShowTitle() {
            return false;
        }

        @Override
        public int getHierarchys() {
            return 2;
        }

        @Subscribe
        public void onLogin(LoginSuccEvent event) {
            // Login and logout both reset parameters before reloading, unlike the add or delete
            // path.
            resetParamAndRefreshData();
        }

        @Subscribe
        public void onLoginOut(LogoutEvent event) {
            resetParamAndRefreshData();
        }

        @Subscribe
        public void zixuanAddAndDelete(ZiXuanAddAndDeleteEvent event) {
            // Events with no bean or an empty code are dropped; otherwise the list reloads without
            // a reset.
            if (event == null || event.getBean() == null || TextUtils.isEmpty(event.getBean().code)) {
                return;
            }
            onRefreshData();
        }
    }
    
    /**
     * Separate subclass registered as the tvSimulate page; it adds nothing to FragmentSimulateAll.
     */
    public static final class InnerFragmentSimulate extends FragmentSimulateAll {
    }
}
