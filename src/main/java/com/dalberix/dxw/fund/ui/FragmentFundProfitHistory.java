/*
 * Lists a fund's recent net values, loading them through FundModel with the fragment's shared
 * mPara and reloading when a matching sort event arrives.
 */
package com.dalberix.dxw.fund.ui;

import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.fund.bean.FundProfitHistoryData;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class FragmentFundProfitHistory extends FragmentFundList<FundProfitHistoryData> {

    @Subscribe
    public void commonHeadSort(CommonKeySortEvent event) {
        //  只在事件tag与当前页相同时刷新
        CommonKeySortEvent eventData = event;
        // The tag is compared with this fragment's own toString, so a sort posted for another page
        // on the same bus leaves this one untouched.
        if(toString().equals(eventData.getTag())) {
            resetRefreshData();
        }
    }

    @Override
    public String getPVUrl() {
        return "/jijin/jjjz";
    }

    @Override
    protected String getTitle() {
        return "近日净值";
    }

    @Override
    protected Observable<ResBean<FundProfitHistoryData>> getData() {
        return FundModel.getFundProfitHistoryData(mPara);
    }
}
