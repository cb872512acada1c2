/*
 * Shows a paged city stock history list with a summary strip in the list header. Each page is
 * fetched by MainSubServer.reqCityHistory using reqFilter, which carries pagecount 20 and the
 * current page. resCallback renders a successful response into the header strip and the
 * CityHisAdapter. Pull-to-refresh resets to page 1, load-more advances the page, and a failed or
 * cancelled request steps the page back. The first request runs once the view is built and
 * visible, and showing the fragment again retries until one request has succeeded. Paying for a
 * subscription from an open row reloads page 1.
 */
package com.dalberix.dxw.homepage.citystock.history;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.homepage.citystock.history.bean.CityHisBean;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.main.DoSomeInterface;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.sns.advert.AdvertComplexInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class HistoryFragment extends BaseFragment implements DoSomeInterface{
    /**
     * Argument key for the fragment's type; an empty or missing value falls back to FRAGMENT_FLAT.
     */
    public static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    public static final String FRAGMENT_FLAT = "FRAGMENT_FLAT"; // 平层
    public static final String FRAGMENT_FOLLOW = "FRAGMENT_FOLLOW"; //跟投
    protected String type = FRAGMENT_FLAT;
    protected LinearLayout mLLTopView = null;
    protected XListView lvCityStock = null;
    /**
     * 1-based page sent as the page request parameter; it moves forward before a load-more request
     * and back again if that request fails or is cancelled.
     */
    protected int pageIndex = 1;
    /**
     * Set once the views and the callback exist, so viewVisible can't send a request before then.
     */
    protected boolean isInited = false;
    /**
     * Becomes true after the first successful response and is never reset in this class, so
     * showing the fragment again later doesn't refetch.
     */
    protected boolean reqSuccess = false;

    @Override
    protected int setContentLayout() {
        return R.layout.fm_city_stock_history;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {

        if(getArguments() != null){
            // getString returns null when the key is absent, and the empty check below turns that
            // into the default.
            type = getArguments().getString(FRAGMENT_TYPE) ;

        }
        if(TextUtils.isEmpty(type)){
            type = FRAGMENT_FLAT;
        }
        // The filter entries go in before any request can run, since reqData sends this map as it
        // stands.
        reqFilter.put("pagecount", "20");
        reqFilter.put("page", "" + pageIndex);
        initXscrollView(contentView);
        // The callback must exist before reqData runs, because reqData passes it to the server
        // call.
        initResCallback();

        isInited = true;
        // isVisiable comes from the base class; when it is false, the first request waits for
        // viewVisible.
        if(isVisiable)
            reqData();
    }

    private void payForSubscribe(SubscribeInfo subscribeInfo) {
        // A missing subscription or an empty id opens no dialog.
        if (subscribeInfo == null || TextUtils.isEmpty(subscribeInfo.id)) {
            return;
        }

        getContext().showPayOptionDialog(subscribeInfo.id,
                new PayWrap.PayEvent() {

                    @Override
                    public void paySuccess(PaySuccessTips paySuccessTips) {
                        super.paySuccess(paySuccessTips);
                        // A successful payment reloads the list from page 1. Through fillList,
                        // this also runs setDefPos, so the first row becomes the open one.
                        refreshData();
                    }
                });
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHelpUrl() {
        // Stays null until a successful response sets url.
        return url;
    }
    @Override
    protected void initViewData() {

    }

    @Override
    public void doSome() {

    }

    protected void viewVisible() {
       // Retries only after the views are built and while no request has succeeded.
       if(isInited && !reqSuccess)
            reqData();
    }
    protected String getAdvertPageDesc() {
        return null;
    }
    protected AdvertComplexInfo getAdvertConfig(){
        return null;
    }

    @Override
    protected void hiddenChange(boolean isHidden) {
        super.hiddenChange(isHidden);
        // Only the switch to shown can trigger a request.
        if(isHidden == false){
            viewVisible();
        }
    }
    /**
     * 添加顶部数据视图
     */
    protected void addTopView(CityHisBean bean){
        // An empty info list returns before clearing, so the previous strip stays in place; info
        // itself must be non-null.
        if(bean.info.size() == 0)
            return;
        mLLTopView.removeAllViews();
        // Columns get equal width through weight 1. Dividers go only between columns, so three
        // entries give three columns and two dividers.
        for(int i=0;i<bean.info.size();i++){
            LinearLayout llSubLayout=new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            params.gravity = Gravity.CENTER;
            llSubLayout.setLayoutParams(params);
            llSubLayout.setOrientation(LinearLayout.VERTICAL);
            llSubLayout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.font_main_1));
            textView.setText(bean.info.get(i).name);
            llSubLayout.addView(textView);

            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setText(bean.info.get(i).desc);
            textView.setTextColor(getResources().getColor(R.color.font_main_2));
            llSubLayout.addView(textView);

            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor(bean.info.get(i).color.toString()));
            textView.setText(bean.info.get(i).value);

            llSubLayout.addView(textView);
            mLLTopView.addView(llSubLayout);

            if(i != bean.info.size() - 1) {
                View view = new View(getContext());
                // The divider is 1 by 80 pixels, matching the sub-stock rows.
                LinearLayout.LayoutParams paramsFrist = new LinearLayout.LayoutParams(1, 80);
                paramsFrist.gravity = Gravity.CENTER;
                view.setLayoutParams(paramsFrist);
                view.setBackgroundColor(getResources().getColor(R.color.menu_split));
                mLLTopView.addView(view);
            }
        }
    }
    protected void initXscrollView(View contentView) {


        lvCityStock = (XListView) contentView.findViewById(R.id.lv_city_stock);
        lvCityStock.setPullLoadEnable(true);
        lvCityStock.setPullRefreshEnable(true);
        lvCityStock.setAutoLoadEnable(false);
        // The summary strip lives in a list header view, so it scrolls together with the rows.
        LinearLayout layout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_fm_stock_history_content, null);
        lvCityStock.addHeaderView(layout);
        lvCityStock.setXListViewListener(ixScrollViewListener);
        mLLTopView = (LinearLayout) layout.findViewById(R.id.ll_top_content);
        lvCityStock.setFocusable(false);
    }

    protected CityHisAdapter listAdapter = null;
    protected XListView.IXListViewListener ixScrollViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            // The page advances before the request, and the failure or cancel handler steps it
            // back. Example: if loading page 3 fails, pageIndex returns to 2, and the next pull
            // asks for 3 again.
            pageIndex ++;
            reqFilter.put("page", "" + pageIndex);
            reqData();
        }
    };
    protected void refreshData(){
        // Page 1 tells fillList to replace the rows instead of appending to them.
        pageIndex = 1;
        reqFilter.put("page", "" + pageIndex);
        reqData();
    }
    /**
     * Request parameters shared by every request; page must be written here before reqData is
     * called.
     */
    public Map<String,String> reqFilter = new HashMap<>();
    public void fillList(final CityHisBean bean){
        if(null==bean){
            return;
        }

        // On the first response, the adapter is built from bean.list directly and attached to the
        // list view.
        if(null==listAdapter){
            listAdapter = new CityHisAdapter(getContext(), bean.list, new iCallBack2() {
                @Override
                public void doSome(Object objs) {
                    final Integer position = (Integer) objs;
                    // Posting runs the scroll on a later pass of the UI thread, after the tap
                    // handler and its notifyDataSetChanged have returned.
                    lvCityStock.post(new Runnable() {
                        @Override
                        public void run() {
                            lvCityStock.smoothScrollToPosition(position);
                        }
                    });

                }
            });

            listAdapter.setEventListener(new CityHisAdapter.Event() {
                @Override
                public void onSubscribe(SubscribeInfo subscribeInfo) {
                    payForSubscribe(subscribeInfo);
                }
            });

            lvCityStock.setAdapter(listAdapter);
        }else{
            if(pageIndex == 1){
                // On page 1 the rows are replaced, and the first row becomes the open one.
                listAdapter.setDefPos();
                listAdapter.getData().clear();

            }
            // An empty or missing list appends nothing, but the adapter is still refreshed, so a
            // page-1 reload with no rows empties the list.
            if(null!=bean && null!=bean.list && bean.list.size()>0)
                listAdapter.getData().addAll(bean.list);
            listAdapter.notifyDataSetChanged();
        }
    }
    public ResCallback<CityHisBean> resCallback = null;
    protected void initResCallback() {
        (resCallback = new ResCallback<CityHisBean>(getContext(), new ResCallback.ResponseSuccess<CityHisBean>() {
            @Override
            public void onRender(int reqId, ResBean<CityHisBean> res) {
                // Only a success sets reqSuccess, which stops viewVisible from retrying after
                // this.
                if(res.isSuccess()){
                    reqSuccess = true;
                   lvCityStock.setRefreshTime(TimeUtils.getCurrentTime());
                    url = res.getData().url;
                    addTopView(res.getData());
                    fillList(res.getData());
                    lvCityStock.stopRefresh();
                    lvCityStock.stopLoadMore();
                }
            }
        })).setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int reqId, String recode, Object jsonString, String hint, String erroText, Throwable e) {
                // Undoes the load-more increment; the page never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                lvCityStock.stopRefresh();
                lvCityStock.stopLoadMore();
            }
        });
        //请求取消
        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int reqId) {
                // Cancellation is handled the same way as failure.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                lvCityStock.stopRefresh();
                lvCityStock.stopLoadMore();
            }
        });
    }
    public void reqData(){

        // Sends reqFilter as it stands; resCallback handles success, failure and cancel.
        MainSubServer.reqCityHistory(reqFilter,getContext(),resCallback);
    }

    @Override
    public String getPVUrl() {
        return "/sy/ygtc/1";
    }
    protected String url;
}
