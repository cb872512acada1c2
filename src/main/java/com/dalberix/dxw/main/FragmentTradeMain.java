/*
 * Main trading tab that hosts a single FragmentAShares child under the tv_a_shares tab, reachable
 * by either A-share route. It listens to the child's tab switches and shows the tv_event_go
 * shortcut only while the child's trade page is up; tapping the shortcut switches the child back
 * to its event page. The financial button reads the stored trade info and opens its licai_url in a
 * web page with device parameters appended.
 */
package com.dalberix.dxw.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.update.bean.TradeInfo;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易首页(主tab）
 */
public class FragmentTradeMain extends FragmentTabParent {
    @BindView(R.id.tv_event_go)
    TextView tvEventGo;
    @BindView(R.id.tv_a_shares)
    TextView tvAShares;
    @BindView(R.id.tv_financial)
    TextView tvFinancial;

    /**
     * Mirrors whether the child's switch callback last made tvEventGo visible.
     */
    private boolean eventGoShown = false;

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * Both routes land on the same tab; which sub-tab opens is decided inside FragmentAShares.
     */
    protected void initPvToTabMap(Map<String,View> pvToTabMap) {
        pvToTabMap.put("/third/huaxi/trade_tab", tvAShares);
        pvToTabMap.put("/jiaoyi/fuli_tab", tvAShares);
    }

    protected void initTabToFragmentMap(Map<View,Class<? extends BaseFragment>> tabToFragmentMap) {
        tabToFragmentMap.put(tvAShares, FragmentAShares.class);
    }

    @Override
    protected String getDetaultTabPv() {
        return "/jiaoyi/fuli_tab";
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected void showFragment(View selectView, Map<String, String> para) {
        super.showFragment(selectView, para);
        // Any tab other than A-shares hides the shortcut, since only that child reports sub-tab
        // changes.
        if (selectView != tvAShares) {
            tvEventGo.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initFragment(View selectView, BaseFragment fragment) {
        super.initFragment(selectView, fragment);
        if (fragment instanceof FragmentAShares) {
            ((FragmentAShares)fragment).setmEventListener(new FragmentAShares.Event() {
                @Override
                public void onFragmentSwitch(boolean isEventFragmentAshare) {
                    // Example: the child shows its trade page, so the flag is false, the shortcut
                    // becomes VISIBLE and eventGoShown becomes true; on the event page the
                    // shortcut is GONE and eventGoShown is false.
                    tvEventGo.setVisibility(isEventFragmentAshare ? View.GONE : View.VISIBLE);
                    eventGoShown = !isEventFragmentAshare;
                }
            });
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_trade_main;
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Hidden on exit so it doesn't linger; the child's next switch callback shows it again if
        // needed.
        tvEventGo.setVisibility(View.GONE);
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);

        tvEventGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while the current child is not a FragmentAShares.
                if (!(getCurrentSelectFragment() instanceof FragmentAShares)) {
                    return;
                }
                ((FragmentAShares)getCurrentSelectFragment()).showEvent();
            }
        });

        tvFinancial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLicaiUrl();
            }
        });
    }

    private void openLicaiUrl() {
        String trade_info = SPUtils.getString(getContext(), "KEY_TRADE_INFO", "");
        TradeInfo tradeInfo = GsonHelper.getGson().fromJson(trade_info, TradeInfo.class);
        // With no stored info or an empty licai_url, the tap does nothing.
        if (tradeInfo == null || TextUtils.isEmpty(tradeInfo.licai_url)) {
            return;
        }

        Map<String, String> paramMap = new HashMap<>();
        String ip = DeviceInfo.getIp(getContext());
        // Values that aren't known are sent as NA; showClose is always 1.
        paramMap.put("lip", TextUtils.isEmpty(ip) ? "NA" : ip);
        paramMap.put("mac", "NA");
        paramMap.put("imei", "NA");
        paramMap.put("showClose", "1");
        // MapUtils merges the parameters into licai_url before the result is logged and opened in
        // the web screen.
        String url = MapUtils.addParamToUrl(tradeInfo.licai_url, paramMap);
        KLog.i(TAG, "licai url:" + url);
        ActivitySwitchCenter.switchToWeb(getContext(), url);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
    }
}
