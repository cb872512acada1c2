/*
 * Reuses HistoryFragment's list screen but installs its own response handling and page-view path.
 * A successful response sets reqSuccess, stamps the refresh time, keeps the returned url, adds the
 * header view, fills the list and ends both refresh and load-more. Failure and cancel each step
 * pageIndex back by one, never below 1.
 */
package com.dalberix.dxw.lhb.followchance;

import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.homepage.citystock.history.HistoryFragment;
import com.dalberix.dxw.homepage.citystock.history.bean.CityHisBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

public class FollowChanceHisFragment extends HistoryFragment{

    @Override
    protected void initResCallback(){
        this.resCallback = new ResCallback<CityHisBean>(this.getContext(), new ResCallback.ResponseSuccess<CityHisBean>() {

            @Override
            public void onRender(int reqId, ResBean<CityHisBean> resBean) {
                if(resBean.isSuccess()) {
                    reqSuccess = true;
                    lvCityStock.setRefreshTime(TimeUtils.getCurrentTime());
                    url = resBean.getData().url;
                    addTopView(resBean.getData());
                    fillList(resBean.getData());
                    lvCityStock.stopRefresh();
                    lvCityStock.stopLoadMore();
                }
            }
        });
        this.resCallback.setFailure(new ResCallback.ResponseFailed() {

            @Override
            public void onFailed(int reqId, String url, Object Tag, String data, String resCode, Throwable ex) {
                if (pageIndex > 1) {
                    --pageIndex;
                }
            }

        });
        this.resCallback.setCancel(new ResCallback.ResponseCancel() {

            @Override
            public void onCancel(int reqId) {
                if (pageIndex > 1) {
                    --pageIndex;
                }
            }

        });
    }

    @Override
    public String getPVUrl() {
        return "/sy/gmjh/4";
    }

    @Override
    protected void viewVisible(){
        // Fetches only after the fragment is initialized and until a request succeeds. A failed
        // load is retried the next time the page becomes visible, and a loaded page is not fetched
        // again.
        if(!isInited || reqSuccess){
            return;
        }
        reqData();
    }
}
