/*
 * Adapts the inherited minute K-line chart for the simulated-trading screen. Before the parent
 * builds its content, it turns off the recorded-indicator, server-config, weito and
 * full-screen-icon options and fixes the request parameters. refresh switches the chart to another
 * stock by rewriting code and name in mPara, then reloading the first page of data.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.kline.ui.FragmentKLineMinite;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.utils.ScreenUtils;

public class FragmentSimulateKLineMinite extends FragmentKLineMinite {


    @Override
    protected void buildContentView(View rootView, Bundle bundle) {

        mIsRecordZhibiao = false;

        mIsUseServerConfig = false;
        mIsUseRecordZhibiao = false;

        mIsEnableWeito = false;

        mIsShowFullScreenIcon = false;


        mPara.put("is_use_config", "0");
        mPara.put("futu_zhibiaos", "\u6210\u4ea4\u91cf");
        // The flags and mPara entries are set before super.buildContentView, so they are in place
        // when the parent builds the view.
        super.buildContentView(rootView, bundle);
    }

    @Override
    protected KLineBaseDrawPart getMainDrawPart() {
        KLineBaseDrawPart mainDrawPart = super.getMainDrawPart();

        mainDrawPart.setTabHeight(ScreenUtils.dip2px(mContext, 25));
        return mainDrawPart;
    }

    @Override
    protected String getTopTimeDesc(String time) {
        String name = mPara.get("name");
        // Prefixes the stock name when it is known; for example, name "ABC" and time "10:30" give
        // "ABC 10:30".
        if(!TextUtils.isEmpty(name)){
            return name + " " + time;
        }else{
            return time;
        }
    }

    @Override
    protected boolean isSupportMainPart() {
        return false;
    }

    public void refresh(String code, String name){
        mPara.put("code", code);
        mPara.put("name", name);
        // Blanking from and to keeps a range loaded for the previous stock from carrying over to
        // the new one.
        mPara.put("from", "");
        mPara.put("to", "");
        loadFirstData();

    }

    @Override
    protected boolean isShowErrorTips() {
        return false;
    }
}
