/*
 * Paged list of announcements for one stock code, bound to an existing view. onRefresh loads page
 * 1, and onLoadMore advances the page counter before loading. Each GET to stock/announcement/list
 * is converted into a StockDoc list, which setAnnouceData merges into docs before it rebuilds the
 * adapter. A failed load rolls the counter back through restorePage. The listener is told when the
 * list is scrolled to its bottom, when a load finishes and when no further pages remain.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.converter.ObjListConverter;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.stock.adapter.StockDocAdapter;
import com.dalberix.dxw.stock.bean.StockDoc;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公告
 */
public class AnounceWrap {
    @BindView(R.id.lv_content)
    ListView lvStockAnounce;
    @BindView(R.id.tv_more)
    TextView tvAnounceMore;

    /**
     * 1-based number of the last page requested; it is incremented before the load starts.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean hasMore = true;
    private BaseFragment fragment;
    private String code;
    private View view;
    private List<StockDoc> docs;
    private EventWrapListener listener;
    /**
     * Position at which scrollToLast last fired, so one bottom position fires only once until the
     * item count changes.
     */
    private int lastScrollPosition;

    public AnounceWrap(BaseFragment fragment, String code, View view, EventWrapListener listener) {
        this.fragment = fragment;
        this.code = code;
        this.view = view;
        this.listener = listener;
        ButterKnife.bind(this, view);
        setupScrollListener();
    }

    /**
     * Undoes the early increment only if no other change moved the counter. For example, loading
     * page 3 fails and the counter goes back to 2; if onRefresh has already reset it to 1, nothing
     * changes.
     */
    private void restorePage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) {
            page--;
        }
    }

    /**
     * The page parameter shadows the field, so the callbacks compare against the page that was
     * requested.
     */
    private void requestAnnounce(String mCode, final int page, int pageSize) {
        QuRequestListener<ResBean> listener = new QuRequestListener<ResBean>() {
            @Override
            public void onFailed(int requestId, String errorCode, Object header, String responseBody, String httpCode, Throwable error) {
                // The rollback runs before the isAdded check, so the counter is corrected even if
                // the fragment has gone.
                restorePage(page);
                if (!fragment.isAdded()) {
                    return;
                }
                if (AnounceWrap.this.listener != null) {
                    AnounceWrap.this.listener.onDataLoadFinish();
                }
            }

            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(int requestId, ResBean ret) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (AnounceWrap.this.listener != null) {
                    AnounceWrap.this.listener.onDataLoadFinish();
                }
                if (ret.isSuccess()) {
                    // The converter set below produces an ArrayList<StockDoc>, which makes this
                    // unchecked cast hold.
                    List<StockDoc> detailData = (List<StockDoc>)ret.getData();
                    setAnnouceData(detailData);
                } else {
                    restorePage(page);
                    String errorMsg = ret.getMsg();
                    fragment.showToast(errorMsg);
                }

            }
        };
        RequestAttributes<ResBean> attributes = new RequestAttributes<>(fragment.getContext());
        attributes.setUrl(UrlConfig.Base.getBaseUrl() + "stock/announcement/list");
        attributes.setConverter(new ObjListConverter<StockDoc>(new TypeToken<ArrayList<StockDoc>>(){}.getType()));
        RequestParams params = new RequestParams();
        params.add("code", mCode);
        params.add("pagecount", pageSize + "");
        params.add("page", page + "");
        attributes.setParams(params);
        OKRequestHelper.executeGetRequest(attributes, listener);
    }

    private void setupScrollListener() {
        lvStockAnounce.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The count of items up to the last visible one equals totalItemCount when the
                // bottom row is on screen; for example, 5 + 5 of 10 fires.
                int scrollPosition = firstVisibleItem+visibleItemCount;
                if(scrollPosition == totalItemCount && (lastScrollPosition != scrollPosition)){
                    AnounceWrap.this.listener.scrollToLast();
                    lastScrollPosition = scrollPosition;
                }
            }
        });
    }

    public boolean hasMoreData(){
        return hasMore;
    }

    public void onLoadMore() {
        // Pre-increment: page 1 requests page 2.
        requestAnnounce(code, ++page, pageSize);
    }


    public void onRefresh() {
        this.page = 1;
        requestAnnounce(code, page, pageSize);
    }


    /**
     * On page 1 the list is replaced; on later pages it is appended to. If docs ends up shorter
     * than page × pageSize, there is no more: for example, on page 2 with 10 + 7 = 17 < 20,
     * hasMore becomes false and onDataLoadState(false) is sent. A null list leaves docs unchanged.
     * The adapter is rebuilt every time, and an empty list shows the "目前没有公告" text in place of the
     * list.
     */
    public void setAnnouceData(List<StockDoc> detailData) {
        hasMore = true;
        if (docs == null) {
            docs = new ArrayList<>();
        }
        if (detailData != null && detailData.size() >= 0) {
            if (page == 1){
                docs.clear();
            }
            docs.addAll(detailData);
        }

        if(docs.size() < page * pageSize){
            if(listener != null){
                listener.onDataLoadState(false);
            }
            hasMore = false;

        }
        StockDocAdapter adapter = new StockDocAdapter(fragment.getContext(), docs, 0, 0);
        int num = docs == null ? 0 : docs.size();
        if (num == 0) {
            tvAnounceMore.setVisibility(View.VISIBLE);
            tvAnounceMore.setText("目前没有公告");
        } else {
            tvAnounceMore.setVisibility(View.GONE);
        }
        if (num == 0){
            lvStockAnounce.setVisibility(View.GONE);
        } else{
            lvStockAnounce.setVisibility(View.VISIBLE);
        }

        lvStockAnounce.setFocusable(false);
        lvStockAnounce.setAdapter(adapter);
        lvStockAnounce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's StockDoc comes from the row view's tag; rows without one are
                // ignored.
                StockDoc temp = (StockDoc) view.getTag();
                if (temp == null) {
                    return;
                }
                // Type 2 documents do nothing on click. Others need both redirect fields. The
                // param entries are merged last, so they can override title and intent_url.
                if (temp.type != 2) {
                    if (TextUtils.isEmpty(temp.redirect_type) || TextUtils.isEmpty(temp.redirect_url)) {
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>(16);
                    map.put("title", "新闻详情");
                    if ("html".equals(temp.redirect_type)) {
                        map.put("intent_url", temp.redirect_url);
                    }
                    map.putAll(temp.param);
                    ActivitySwitchCenter.switchAllActivityByTag(temp.redirect_type, map);
                }
            }
        });

    }


}
