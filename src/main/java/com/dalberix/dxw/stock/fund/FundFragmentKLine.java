/*
 * Daily K-line chart fragment that turns off recorded and server-configured indicators, the flow
 * view and the full-screen icon, turns on right-swipe loading, and asks for data without pankou.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.kline.ui.FragmentKLineDay;

/**
 * 资金+走势Fragment
 */
public class FundFragmentKLine extends FragmentKLineDay {

    @Override
    protected void buildContentView(View convertView, Bundle savedInstanceState) {
        mIsRecordZhibiao = false;
        mIsUseServerConfig = false;
        mIsUseRecordZhibiao = false;
        mIsEnableRightLoadMore = true; //可用右滑
        mIsShowFlowView = false;
        mIsShowFullScreenIcon = false;
        mPara.put("get_pankou", "0");
        mPara.put("is_use_config","0");
        // The flags and request parameters are set first so they are in place when the base class
        // builds the view.
        super.buildContentView(convertView, savedInstanceState);
    }
}
