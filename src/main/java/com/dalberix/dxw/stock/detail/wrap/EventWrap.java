/*
 * Loads one stock code's events page by page over HTTP GET and shows them in a ListView with an
 * optional banner and an empty-state text. onRefreshEvent restarts at page 1 and onLoadMoreEvent
 * moves to the next page. Each successful response replaces or extends dataList, rebuilds the
 * adapter and tells EventWrapListener when no more pages remain. Subclasses choose the filter sent
 * with each request by overriding getFilterValue, and the list's scroll listener calls
 * scrollToLast when the last row comes into view.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.stock.adapter.HomeItemListAdapter;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.dxw.stock.bean.StockEventListBean;
import com.dalberix.dxw.stock.interfaces.LocationListener;
import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class EventWrap {

    /**
     * page is the most recently requested page number; each request asks for pageSize rows.
     */
    private int page = 1, pageSize = 10;
    /**
     * Reset to true on every handled response and cleared when the total row count falls short of
     * page times pageSize.
     */
    private boolean hasMore = true;
    private BaseFragment fragment;
    private List<HomeItemList> dataList;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.lv_content)
    ListView lvEventList;
    @BindView(R.id.tv_more)
    TextView tvEventMore;

    private EventWrapListener listener;

    /**
     * The end position reported last, so scrollToLast fires once for each new end position rather
     * than on every scroll callback.
     */
    private int lastScrollPos;

    private String code;

    private View view;

    public EventWrap(BaseFragment fragment, String code, View view, EventWrapListener l){
        this.fragment = fragment;
        this.code = code;
        this.view = view;
        this.listener = l;
        ButterKnife.bind(this, view);
        initScrollListener();
    }

    /**
     * The default sends an empty filter; subclasses return their own value.
     */
    protected String getFilterValue(){
        return "";
    }

    /**
     * If page 3 fails while page is still 3, page goes back to 2, so the next load-more asks for
     * page 3 again. Page 1 is never rolled back, and nothing changes when a refresh has already
     * moved page.
     */
    private void restorePage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) {
            page--;
        }
    }

    /**
     * The page parameter shadows the field, so the callbacks roll back against the page this
     * request asked for.
     */
    private void requestEvents(String code, final int page, int pageSize){
        QuRequestListener requestListener = new QuRequestListener<ResBean>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSuccess(int what, ResBean resBean) {
                // The listener hears about completion before the attachment check, so it is
                // notified even after the fragment has detached.
                if(listener != null){
                    listener.onDataLoadFinish();
                }
                // A detached fragment gets no view updates or toasts.
                if(!fragment.isAdded()){
                    return;
                }
                if (resBean.isSuccess()) {
                    setEventAllData(resBean);
                } else {
                    restorePage(page);
                    String sMsg = resBean.getMsg();
                    fragment.showToast(sMsg);
                }
            }

            @Override
            public void onFailed(int requestType, String msg, Object errObject, String url, String method, Throwable e) {
                // The rollback happens before the attachment check, so page is corrected even when
                // nothing is shown.
                restorePage(page);
                if(listener != null){
                    listener.onDataLoadFinish();
                }
                if(!fragment.isAdded()){
                    return;
                }
            }
        };

        RequestAttributes attributes = new RequestAttributes<>(fragment.getContext());
        attributes.setUrl(UrlConfig.Base.getBaseUrl() + "event/gegu/eventlist");
        // Parses the body into StockEventListBean, which setEventAllData casts resBean.getData()
        // to.
        attributes.setConverter(new ObjConverter<>(StockEventListBean.class));
        RequestParams requestParams = new RequestParams();
        requestParams.add("code", code);
        requestParams.add("pagecount", String.valueOf(pageSize));
        requestParams.add("page", String.valueOf(page));
        requestParams.add("filter", getFilterValue());

        attributes.setParams(requestParams);
        OKRequestHelper.executeGetRequest(attributes, requestListener);
    }

    public void onRefreshEvent(){
        // page resets before the request, but dataList is cleared only when the page-1 response
        // arrives.
        page = 1;
        requestEvents(code, page, pageSize);
    }

    public void onLoadMoreEvent(){
        // Increments before requesting, and restorePage undoes it on failure; hasMore is not
        // checked here.
        requestEvents(code, ++page, pageSize);
    }

    public boolean hasMoreData(){
        return hasMore;
    }

    public void setEventAllData(ResBean resBean){
        hasMore = true;

        List<HomeItemList> eventList = null;
        // data must be non-null, since its list, need_grade and banner fields are read below.
        StockEventListBean data = (StockEventListBean) resBean.getData();
        eventList = data.list;

        if(dataList == null){
            dataList = new ArrayList<>();
        }

        // A null list leaves dataList unchanged; a page-1 response replaces the contents, and
        // later pages append.
        if(eventList != null && eventList.size() >= 0){
            if(page == 1){
                dataList.clear();
            }
            dataList.addAll(eventList);
        }

        // With page 2 and pageSize 10, 17 rows gives 17 < 20, so there are no more pages; 20 rows
        // keeps hasMore true. The listener is told only in the no-more case.
        if(dataList.size() < page * pageSize){
            if(listener != null){
                listener.onDataLoadState(false);
            }
            hasMore = false;
        }

        // A new adapter is built over the whole list on each response.
        HomeItemListAdapter adapter = new HomeItemListAdapter(fragment.getContext(),
                dataList, null, null, new ChartLocationListener(), code, 6);
        int size = 0;
        if(dataList != null){
            size = dataList.size();
        }

        // With no rows, the "目前没有事件" text shows and the list is hidden; otherwise the reverse.
        if(size == 0){
            tvEventMore.setVisibility(View.VISIBLE);
            tvEventMore.setText("目前没有事件");
        }else{
            tvEventMore.setVisibility(View.GONE);
        }

        if(size == 0){
            lvEventList.setVisibility(View.GONE);
        }else {
            lvEventList.setVisibility(View.VISIBLE);
        }
        lvEventList.setFocusable(false);
        lvEventList.setAdapter(adapter);

        // Passes the response's need_grade to the host activity.
        fragment.getContext().showCommentTips(data.need_grade);

        showBanner(data.banner);

    }

    private class ChartLocationListener implements LocationListener {

        @Override
        public void locate(HomeItemList data) {
            // Every locate tap is reported, but the K-line dialog opens only when the item has
            // chart_param.
            fragment.getContext().reportClickEvent("dingwei_shijian");
            if(data.chart_param != null){
                DialogUtils.showKLineDialog(fragment.getChildFragmentManager(), data.chart_param);
            }
        }
    }

    /**
     * 有banner显示，无banner隐藏
     */
    private void showBanner(final ImageParam banner){
        if(banner == null){
            ivBanner.setVisibility(View.GONE);
        }else{
            ivBanner.setVisibility(View.VISIBLE);
            // Scales to screen width while keeping the aspect ratio: a 1080 px screen and a
            // 750×300 image give a height of 432.
            int imgHeight = (int) (ScreenUtils.getScreenW(fragment.getContext()) * 1F * banner.img_height / banner.img_width);
            ivBanner.getLayoutParams().height = imgHeight;
            ImageUtils.loadImageByURL(ivBanner, banner.img_url);
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(banner.param);
                }
            });
        }
    }

    private void initScrollListener(){
        lvEventList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastItem = firstVisibleItem + visibleItemCount;
                // On an empty list lastItem is 0, which equals the initial lastScrollPos, so
                // scrollToLast is not called.
                if(lastItem == totalItemCount) {
                    if(lastScrollPos != lastItem){
                        listener.scrollToLast();
                        lastScrollPos = lastItem;
                    }
                }
            }
        });
    }

    /**
     * Shows or hides the whole root view passed to the constructor.
     */
    public void showView(){
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(){
        view.setVisibility(View.GONE);
    }

}
