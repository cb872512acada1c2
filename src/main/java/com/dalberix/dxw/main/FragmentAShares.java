/*
 * Hosts two child tabs, an account-opening event page and a trade page, inside vg_container,
 * switching between them through the tab parent base class. The two tab keys are bare View objects
 * made in initView and used only as map keys and for identity checks. Each switch saves the chosen
 * route in preferences so the next visit reopens it, updates the event banner, and tells an
 * optional listener whether the event tab is showing. Children call back through onBack and
 * onTrade, and bus events for logout and trade entry force a tab.
 */
package com.dalberix.dxw.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.trade.EventEnterHuaxiTrade;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.trade.view.FragmentHuaxiTrade;
import com.dalberix.dxw.trade.view.FragmentKaihuEvent;
import com.dalberix.dxw.update.bean.TradeInfo;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.SPUtils;
import com.squareup.otto.Subscribe;

import java.util.Map;

/**
 * 客户在A股开户 和华西A股交易
 */
public class FragmentAShares extends FragmentTabParent implements FragmentKaihuEvent.Event, FragmentHuaxiTrade.Event {
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    /**
     * Not part of the layout; created in initView and compared by identity, so they must exist
     * before the tab maps are filled.
     */
    private View eventTabView;
    private View tradeTabView;

    /**
     * Parsed from the KEY_TRADE_INFO preference; showFragment checks it for null before reading
     * its fields.
     */
    private TradeInfo tradeInfo;

    public interface Event {
        void onFragmentSwitch(boolean isEventFragmentAshare);
    }

    /**
     * Set by the host, for example FragmentTradeMain, to learn which tab is showing; may be null.
     */
    private Event listener;

    public void setmEventListener(Event mListener) {
        this.listener = mListener;
    }

    /**
     * These route strings must match the ones showFragment writes to KEY_ASHARE_RECORD_PV, or a
     * saved route will not resolve to a tab.
     */
    protected void initPvToTabMap(Map<String,View> pvToTabMap) {
        pvToTabMap.put("/jiaoyi/fuli_tab", eventTabView);
        pvToTabMap.put("/third/huaxi/trade_tab", tradeTabView);
    }

    protected void initTabToFragmentMap(Map<View,Class<? extends BaseFragment>> tabToFragmentMap) {
        tabToFragmentMap.put(eventTabView, FragmentKaihuEvent.class);
        tabToFragmentMap.put(tradeTabView, FragmentHuaxiTrade.class);
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }


    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected String getDetaultTabPv() {
        // A caller-supplied route is removed from mPara, so it applies only once; after that the
        // route saved in preferences is used, and the event tab on first use. Example: no param
        // and nothing saved gives /jiaoyi/fuli_tab.
        String defaultTabPv = mPara.remove("KEY_ACTIVITY_TAB_PV");
        if (TextUtils.isEmpty(defaultTabPv)) {
            defaultTabPv = SPUtils.getString(getContext(),"KEY_ASHARE_RECORD_PV","/jiaoyi/fuli_tab");
        }
        return defaultTabPv;
    }

    @Override
    protected void showFragment(View selectView, Map<String, String> para) {
        super.showFragment(selectView, para);
        String pv = "";
        boolean isEventFragment = false;
        // Identity check: any view other than the event key takes the trade branch.
        if (selectView == eventTabView) {
            ivEvent.setVisibility(View.GONE);
            pv = "/jiaoyi/fuli_tab";
            isEventFragment = true;
        } else {
            pv = "/third/huaxi/trade_tab";
            isEventFragment = false;
            // The banner appears only on the trade tab when an image is set; otherwise ivEvent
            // keeps its previous visibility.
            if (tradeInfo != null && !TextUtils.isEmpty(tradeInfo.event_img)) {
                ivEvent.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(ivEvent, tradeInfo.event_img);
                ivEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(tradeInfo.event_param);
                    }
                });

            } 
        }
        // Saved so that getDetaultTabPv reopens this tab next time.
        SPUtils.putString(getContext(), "KEY_ASHARE_RECORD_PV", pv);
        // FragmentTradeMain uses this flag to show its event shortcut only while the trade tab is
        // up.
        if (listener != null) {
            listener.onFragmentSwitch(isEventFragment);
        }
    }

    @Override
    protected void initFragment(View selectView, BaseFragment fragment) {
        super.initFragment(selectView, fragment);

        // Registers this fragment as the child's callback, so onBack and onTrade arrive here.
        if (fragment instanceof FragmentKaihuEvent) {
            ((FragmentKaihuEvent)fragment).setmListener(this);
        }
        
        if (fragment instanceof FragmentHuaxiTrade) {
            ((FragmentHuaxiTrade)fragment).setmEventListener(this);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_a_shares;
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored JSON is parsed again each time the view is built, so preference changes show
        // up on the next build.
        String trade_info = SPUtils.getString(getContext(),"KEY_TRADE_INFO", "");
        tradeInfo = GsonHelper.getGson().fromJson(trade_info, TradeInfo.class);
        eventTabView = new View(getContext());
        tradeTabView = new View(getContext());
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
    }

    public void showEvent() {
        showFragment(eventTabView, null);
    }
    public void showTrade() {
        showFragment(tradeTabView, null);
    }

    @Override
    public void onBack() {
        // Goes back by performing a click on the event tab key rather than calling showEvent
        // directly.
        eventTabView.performClick();
    }

    @Override
    public void onTrade() {
        showFragment(tradeTabView, null);
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        // Skips the switch when the event tab is already current, avoiding a redundant
        // showFragment and preference write.
        if (mCurrentSelectView != eventTabView) {
            showEvent();
        }

    }

    @Subscribe
    public void onOpenHuaxiTrade(EventEnterHuaxiTrade event) {
        // Switches only if the trade tab isn't already current.
        if (mCurrentSelectView != tradeTabView) {
            showTrade();
        }
    }
}
