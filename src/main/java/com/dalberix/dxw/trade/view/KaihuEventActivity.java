/*
 * Hosts FragmentKaihuEvent: it loads the fragment into vg_container with the transfer bundle of
 * the activity and closes on the back icon.
 */
package com.dalberix.dxw.trade.view;

import android.view.View;

import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.trade.EventEnterHuaxiTrade;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;

public class KaihuEventActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        FragmentKaihuEvent fragment = new FragmentKaihuEvent();
        // The callback opens the Huaxi trade index and then announces the entry on the event bus.
        fragment.setmListener(new FragmentKaihuEvent.Event() {
            @Override
            public void onTrade() {
                HuaxiApiWrap.openTradeIndex(getContext());
                BusProvider.getInstance().post(new EventEnterHuaxiTrade());
            }
        });
        loadFragment(fragment, getTransBundle(), R.id.vg_container);
    }

    @Override
    public String getPVUrl() {
        return "/jiaoyi/fuli";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * Wired by KaihuEventActivity_ViewBinding; finishing returns to the previous screen.
     */
    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_kaihu_event;
    }
}
