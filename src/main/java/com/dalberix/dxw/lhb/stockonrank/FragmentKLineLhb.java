/*
 * Daily K-line chart fragment that fixes its indicators and request parameters before the parent
 * builds the view, and reloads for a different stock code when asked.
 */
package com.dalberix.dxw.lhb.stockonrank;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.kline.ui.FragmentKLineDay;

public class FragmentKLineLhb extends FragmentKLineDay {
    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mIsRecordZhibiao = false;
        mIsUseServerConfig = false;
        mIsUseRecordZhibiao = false;
        mIsEnableRightLoadMore = true;
        mIsShowFlowView = false;
        mIsShowFullScreenIcon = false;
        mPara.put("zhutu_zhibiao", "MA");
        mPara.put("futu_zhibiaos", "成交量");
        mPara.put("get_lhb", "1");
        mPara.put("get_pankou", "0");
        mPara.put("is_use_config", "0");
        // Parameter and flag changes are made before this call so they are already in place when
        // the parent builds its view.
        super.buildContentView(contentView, savedInstanceState);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * Replaces the code entry in the shared parameter map and calls loadFirstData, so the activity
     * can reuse one instance across stocks instead of creating a new fragment.
     */
    public void refreshCode(String code) {
        mPara.put("code", code);
        loadFirstData();
    }
}
