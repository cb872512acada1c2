/*
 * Hosts a trade tab that loads InnerCommonTradeFragment into its container and checks with the
 * server whether trading is available. buildContentView initialises HuaxiApiWrap before the inner
 * fragment is loaded. initViewData, which refreshExistedFragment also reruns, fetches
 * TradeStatusData and, when trading is disabled, shows a tip dialog whose button calls the
 * registered Event.
 */
package com.dalberix.dxw.trade.view;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;
import com.dalberix.dxw.trade.bean.TradeStatusData;
import com.dalberix.fragmework.securities.InnerCommonTradeFragment;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class FragmentHuaxiTrade extends BaseFragment {

    /**
     * Set through setmEventListener; while it is null, the dialog button calls nothing.
     */
    private Event eventListener;

    @Override
    public String getPVUrl() {
        return "/third/huaxi/trade_tab";
    }

    @Override
    public int getHierarchys() {
        return 3;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_trade_huaxi;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        initViewData();
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Initialised with the application object before the inner fragment is attached.
        HuaxiApiWrap.init(DxwApp.instance());
        loadFragment(new InnerCommonTradeFragment(), getArguments(), R.id.vg_container_hx_trade);
    }

    @Override
    protected void initViewData() {
        // The request sends mPara from BaseFragment. A non-success response only shows its message
        // as a toast, and no dialog appears.
        HttpHelper.getInstance().getTradeStatusData(mPara, new BaseSubscriber<ResBean<TradeStatusData>>(this, false) {
            @Override
            public void onSuccess(ResBean<TradeStatusData> response) {
                if(!response.isSuccess()) {
                    FragmentHuaxiTrade.this.showBlankToast(response.getMsg());
                } else {
                    showTradeTips(response.getData());
                }
            }
        });
    }

    @Override
    public boolean needPV() {
        return true;
    }

    private void showTradeTips(TradeStatusData data) {
        // An enabled status returns silently; only a disabled one shows data.tips in a dialog.
        if(data.isEnable()) {
            return;
        }

        DialogUtils.showCommonDialog(getContext(), "温馨提示", data.tips, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null) {
                    eventListener.onBack();
                }
            }
        }, null, null, false);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public interface Event {
        void onBack();
    }
}
