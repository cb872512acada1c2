/*
 * Base for topic list fragments that hand list loading to an outside Event listener. Refresh and
 * load-more first run the parent's paging logic, which writes page and pagecount into mPara, and
 * then pass that same map to the listener. The main and sub category setters also write into
 * mPara, so they shape the next request. The remaining methods are default hooks that return null
 * or false, or do nothing, for subclasses to override.
 */
package com.dalberix.dxw.community.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.pay.bean.SubscribeInfo;

import java.util.Map;

public abstract class BaseTopicFragment<T> extends FragmentBaseCommentTopic<T> {
    public static final String KeyTopicType = "type";//主分类

    public static final String KeyExpressCloseTime = "express_close_time";
    public static final String KeyScrollToTop = "KeyScrollToTop";
    protected static final String KeyTabSubMenuQuery = "query";//子分类

    public interface Event {
        void onRefresh(Map<String, String> para);//下拉刷新
        void onLoadMore(Map<String, String> para);//上拉加载更多
        void onGetCoupon(String uid);
        void onSubscribe(SubscribeInfo subscribeInfo);
    }

    protected Event mEventListener;

    /**
     * Runs super first, so the listener receives mPara with the page values already written.
     */
    @Override
    protected void loadMoreData() {
        super.loadMoreData();
        if (mEventListener != null) {
            mEventListener.onLoadMore(mPara);
        }
    }

    @Override
    public void resetRefreshData() {
        super.resetRefreshData();
        if (mEventListener != null) {
            mEventListener.onRefresh(mPara);
        }
    }

    protected ViewGroup getExpressParent(){
        return null;
    }

    /**
     * 顶部悬浮view
     */
    public View getTabFlowView(Context context, ViewGroup parent){
        return null;
    }

    /**
     * 底部悬浮view
     */
    public View getBottomFlowView(Context context, ViewGroup parent){
        return null;
    }

    public void setData(T data){
        mData = data;
    }

    protected boolean isExpressEnableClose(){
        return false;
    }

    public void onLoginStateChange(boolean isLogin){

    }

    public void setEventListener(Event event) {
        mEventListener = event;
    }

    public void updateMainType(String type){
        mPara.put(KeyTopicType, type);
    }
    public void updateSubType(String query){
        mPara.put(KeyTabSubMenuQuery, query);
    }


    /**
     * Left empty, so the parent's refresh and load-more paths send no request of their own here.
     * The Event listener does the loading.
     */
    @Override
    protected void requestData() {

    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
    }

    public void onPayChange() {

    }
}
