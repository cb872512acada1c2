/*
 * Real-time fund list that fetches its rows with the current mPara. Tapping a header sort code
 * opens the sort and filter settings.
 */
package com.dalberix.dxw.fund.ui;

import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.fund.bean.FundListData;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

/**
 * 实时数据
 */

public class FragmentFundListReal extends FragmentFundList<FundListData> {

    @Subscribe
    public void commonHeadSort(CommonKeySortEvent event) {
        // Sort events carry a tag. Only an event whose tag matches this instance's toString, the
        // tag passed when the settings page was opened, reloads this list.
        if (this.toString().equals(event.getTag())) {
            resetRefreshData();
        }
    }

    @Override
    protected Observable<ResBean<FundListData>> getData() {
        return FundModel.getFundDataSync(mPara);
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/etf/list";
    }

    @Override
    protected void onPageSetting(String code) {
        super.onPageSetting(code);
        KeySortAndFilterActivity.actionStartWithPageId(mContext, code, this.toString(), "可转债");
    }
}
