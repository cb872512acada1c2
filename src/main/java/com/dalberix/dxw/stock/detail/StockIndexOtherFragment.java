/*
 * Shows a list of alerts for an index. Data is fetched from HttpHelper with fixed classify and
 * source parameters plus paging values. ContentViewWrap inflates and binds the layout and owns the
 * request parameters and the adapter. The fragment wires pull-to-refresh and each auto-refresh
 * start to refreshData, which resets paging and requests again, and the scroll view's indicator
 * stops when the request ends. getContentView must run first, because it creates the wrap the
 * other methods use.
 */
package com.dalberix.dxw.stock.detail;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.event.adapter.EventAlertAdapter;
import com.dalberix.dxw.event.bean.EventAlertData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;

public class StockIndexOtherFragment extends StockBaseFragment  {
    /**
     * Created in getContentView; refreshData calls below assume that call has already happened.
     */
    ContentViewWrap contentWrap;
    @Override
    protected View getContentView() {
        contentWrap = new ContentViewWrap();
        return contentWrap.getRootView();
    }

    private void setupXView() {
        xview.setPullLoadEnable(false);
        xview.setPullRefreshEnable(true);
        xview.setAutoLoadEnable(false);
        xview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the first page of alerts.
                contentWrap.refreshData();
            }
        });
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstance) {
        super.buildContentView(contentView, savedInstance);
        setupXView();
    }

    class ContentViewWrap {
        View rootView;
        @BindView(R.id.ll_alert_content)
        ListLinearLayout llAlertContent;

        private EventAlertData alertData;
        private EventAlertAdapter alertAdapter;
        /**
         * Shared by every request. The default entries are added once in the constructor, and
         * paging entries are overwritten on each refresh.
         */
        private HashMap<String, String> requestParams = new HashMap<>();
        private int page = 1;
        private boolean loadingMore = false;
        /**
         * Together with the fixed multiplier of 15 in refreshData, this sets how many items are
         * requested.
         */
        private int pageSize = 2;

        public ContentViewWrap() {
            rootView = View.inflate(getContext(), R.layout.layout_stock_index_other_details, null);
            ButterKnife.bind(this, rootView);
            putDefaultParams();
        }

        public View getRootView() {
            return rootView;
        }
        public void putDefaultParams() {
            requestParams.put("classify", "快讯");
            requestParams.put("from", "index");
        }

        public void refreshData() {
            // Paging is reset on every refresh, so with pageSize 2 the request always carries
            // pagecount "30" (2 × 15) and page "1".
            pageSize = 2;
            page = 1;
            requestParams.put("pagecount", pageSize * 15 + "");
            requestParams.put("page", page + "");
            LogUtils.i("StockIndexOtherFragment", "refresh page:" + page);
            requestAlertData();
        }
        private void requestAlertData() {
            HttpHelper.getInstance().getEventAlertData(requestParams,
                    new BaseSubscriber<ResBean<EventAlertData>>(StockIndexOtherFragment.this, false) {

                        @Override
                        public void onStart() {

                        }

                        // onEnd stops the refresh indicator, so it is dismissed whether the
                        // request succeeded or not.
                        @Override
                        public void onEnd() {
                            super.onEnd();
                            XViewUtils.XScrollviewStop(xview);
                        }

                        @Override
                        public void onSuccess(ResBean<EventAlertData> alertDataResBean) {
                            // A response whose success flag is false shows its message as a toast
                            // instead of replacing the list.
                            if(alertDataResBean.isSuccess()) {
                                bindAlertData(alertDataResBean.getData());
                            }else {
                                StockIndexOtherFragment.this.showBlankToast(alertDataResBean.getMsg());
                            }
                        }

                        private void bindAlertData(EventAlertData data) {
                            alertData = data;
                            // The first successful response creates the adapter and attaches it;
                            // later ones hand the new item list to the existing adapter.
                            if(alertAdapter == null) {
                                alertAdapter = new EventAlertAdapter(StockIndexOtherFragment.this.getContext(), alertData.item_list);
                                llAlertContent.setAdapter(alertAdapter);
                            }else {
                                alertAdapter.refreshListData(alertData.item_list);
                            }
                        }
                    });
        }
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        // Each auto-refresh start fetches the first page again.
        contentWrap.refreshData();
    }
}
