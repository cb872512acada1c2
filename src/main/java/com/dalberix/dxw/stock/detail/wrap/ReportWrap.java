/*
 * Shows a paged list of research reports for one stock code inside a fragment's view. onRefresh
 * resets to page 1, and onLoadMore advances pageIndex, before requestReports sends a GET to
 * stock/report/listv2. A successful reply goes to setReportData, which merges the page into the
 * shared reports list, recomputes hasMore and rebuilds the adapter. A failed later page rolls
 * pageIndex back through restorePage. The list's scroll listener reports reaching the bottom
 * through the EventWrapListener's scrollToLast.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.converter.ObjTagListConverter;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.stock.adapter.StockYbDocAdapter;
import com.dalberix.dxw.stock.bean.StockYbDoc;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 研报管理类
 */
public class ReportWrap  {
    @BindView(R.id.lv_content)
    ListView lvStockReport;
    @BindView(R.id.tv_more)
    TextView tvReportMore;

    private BaseFragment fragment;
    private String stockCode;
    private View rootView;
    /**
     * Page last requested, starting at 1; onLoadMore raises it before sending, so it already names
     * the page in flight.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<StockYbDoc> reports;
    /**
     * Cleared by setReportData once the accumulated list holds fewer rows than pageIndex full
     * pages.
     */
    private boolean hasMore = true;
    private EventWrapListener listener;
    public ReportWrap(BaseFragment fragment, String stockCode, View rootView, EventWrapListener listener) {
        this.fragment = fragment;
        this.stockCode = stockCode;
        this.rootView = rootView;
        this.listener = listener;
        // Fills the @BindView fields from rootView; must run before initScrollListener, which uses
        // lvStockReport.
        ButterKnife.bind(this, rootView);

        initScrollListener();
    }

    /**
     * Undoes onLoadMore's increment only when the failed page is still the current one and is not
     * page 1; e.g. page 3 fails with pageIndex 3 and pageIndex returns to 2, but if a refresh has
     * since reset pageIndex to 1 nothing changes.
     */
    private void restorePage(int requestedPage) {
        if (requestedPage > 1 && pageIndex == requestedPage) {
            pageIndex--;
        }
    }

    private void requestReports(String code, final int pageIdx, int pageSize) {
        QuRequestListener<ResBean> req = new QuRequestListener<ResBean>() {
            @Override
            public void onStart(int id) {

            }

            @Override
            public void onSuccess(int id, ResBean bean) {
                // Skips all UI work once the fragment is detached, since the reply can arrive
                // after it is gone.
                if (!fragment.isAdded()) {
                    return;
                }

                if (listener != null) {
                    listener.onDataLoadFinish();
                }

                // Only a success flag updates the list; otherwise the page counter is rolled back
                // and the server message is shown as a toast.
                if (bean.isSuccess()) {
                    List<StockYbDoc> list = (List<StockYbDoc>) bean.getData();
                    setReportData(list);
                } else {
                    restorePage(pageIdx);
                    String msg = bean.getMsg();
                    fragment.showToast(msg);
                }
            }

            @Override
            public void onFailed(int requestType, String msg, Object errObject, String url, String method, Throwable e) {
                // A failed later page is requested again on the next load-more.
                restorePage(pageIdx);
                if (!fragment.isAdded()) {
                    return;
                }

                if (listener != null) {
                    listener.onDataLoadFinish();
                }
            }
        };

        RequestAttributes<ResBean> attributes = new RequestAttributes(fragment.getContext());
        attributes.setUrl(UrlConfig.Base.getBaseUrl() + "stock/report/listv2");
        attributes.setType(1009);
        // The converter reads the list under the "report_list" key as ArrayList<StockYbDoc>, which
        // is what lets onSuccess cast getData to List<StockYbDoc>.
        attributes.setConverter(new ObjTagListConverter<StockYbDoc>(new TypeToken<ArrayList<StockYbDoc>>(){}.getType(), "report_list"));

        RequestParams params = new RequestParams();
        params.add("code", code);
        params.add("pagecount", ""+pageSize);
        params.add("page", ""+pageIdx);
        attributes.setParams(params);

        OKRequestHelper.executeGetRequest(attributes, req);
    }

    private int lastScrollEndIndex;
    private void initScrollListener() {
        // This local variable shadows the listener field, so the callback reaches the wrap's
        // EventWrapListener through ReportWrap.this.
        AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // One past the last visible position; it equals totalItemCount exactly when the
                // last row is on screen.
                int lastItemIndex = firstVisibleItem + visibleItemCount;
                // 判断是否滚动到底部
                if (lastItemIndex == totalItemCount) {
                    // onScroll fires many times while the bottom stays visible; remembering the
                    // end index makes scrollToLast fire once per list length, e.g. once at 10 rows
                    // and again only after the list grows to 20.
                    if (lastScrollEndIndex == lastItemIndex) {
                        return;
                    }
                    ReportWrap.this.listener.scrollToLast();
                    lastScrollEndIndex = lastItemIndex;
                }
            }
        };

        lvStockReport.setOnScrollListener(listener);
    }

    public boolean hasMoreData() {
        return hasMore;
    }

    public void onLoadMore() {
        pageIndex++;
        requestReports(stockCode, pageIndex, pageSize);
    }

    public void onRefresh() {
        pageIndex = 1;
        requestReports(stockCode, pageIndex, pageSize);
    }

    public void setReportData(List<StockYbDoc> list) {
        hasMore = true;
        if (reports == null) {
            reports = new ArrayList<>();
        }

        if (list != null && list.size() >= 0) {
            // Page 1 means a refresh, so earlier pages are dropped before the new rows are added.
            if (pageIndex == 1) {
                reports.clear();
            }

            reports.addAll(list);
        }

        // Fewer rows than pageIndex full pages means the server ran out; e.g. pageIndex 2 and
        // pageSize 10 with 17 rows gives 17 < 20, so hasMore becomes false and
        // onDataLoadState(false) is sent.
        if (reports.size() < pageIndex * pageSize) {
            if (listener != null) {
                listener.onDataLoadState(false);
            }
            hasMore = false;
        }

        // A new adapter is built from the whole list on every page rather than updating the
        // existing one.
        StockYbDocAdapter adapter = new StockYbDocAdapter(fragment.getContext(), reports, 0);
        int len = reports == null ? 0 : reports.size();
        // An empty list shows the "no reports" text in place of the list view.
        if (len == 0) {
            tvReportMore.setVisibility(View.VISIBLE);
            tvReportMore.setText("目前没有研报");
        } else {
            tvReportMore.setVisibility(View.GONE);
        }
        if (len == 0) {
            lvStockReport.setVisibility(View.GONE);
        } else {
            lvStockReport.setVisibility(View.VISIBLE);
        }
        lvStockReport.setFocusable(false);
        lvStockReport.setAdapter(adapter);
        lvStockReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the document from the clicked row's tag, so each row from
                // StockYbDocAdapter must carry its StockYbDoc as the tag; detail_url is appended
                // to the base URL, so it has to be a relative path.
                StockYbDoc doc = (StockYbDoc) view.getTag();
                Intent intent = new Intent(fragment.getContext(), QcgWebViewActivity.class);
                String url = UrlConfig.Base.getBaseUrl() + doc.detail_url;
                intent.putExtra("title", "研报详情");
                intent.putExtra("intent_url", url);
                fragment.getActivity().startActivity(intent);
            }
        });
    }
}
