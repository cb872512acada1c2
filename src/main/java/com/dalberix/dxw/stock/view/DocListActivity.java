/*
 * Shows a paged list of documents for one stock code, with the kind (news, announcements, research
 * reports or sector news) chosen by the DOC_TYPE extra. buildContentView reads the extras, sets up
 * the title and list, and calls fetchData for page 1. Pull-to-refresh calls fetchData again, and
 * reaching the end of the list calls loadNextPage. Both send a GET through OKRequestHelper to the
 * same requestListener, and the fields pageIndex and loadType, set as each request is sent, tell
 * the listener whether to replace or append docs. refreshListView then rebinds the adapter and
 * decides whether more pages can be loaded.
 */
package com.dalberix.dxw.stock.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjListConverter;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.stock.adapter.StockDocAdapter;
import com.dalberix.dxw.stock.bean.StockDoc;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个股资讯列表
 */
public class DocListActivity extends BaseActivity {
    /**
     * Intent extra keys: DOC_TYPE_NAME holds an optional title prefix and DOC_TYPE one of the
     * DOC_TYPE_* values below; the stock code comes under the separate key "stock_code".
     */
    public static final String DOC_TYPE_NAME = "DOC_TYPE_NAME";
    public static final String DOC_TYPE = "DOC_TYPE";
    public static final int DOC_TYPE_NEWS = 0;
    public static final int DOC_TYPE_ANNOUNCE = 1;  //公告
    public static final int DOC_TYPE_RESEARCH = 2;  //研报
    public static final int DOC_TYPE_BLOCK_NEW = 3;  //板块新闻
    /**
     * Rows asked for per page; a list with at least this many rows is taken to mean more may
     * follow.
     */
    private final int pageSize = 20;
    /**
     * Values for loadType: refresh replaces docs, more appends to them.
     */
    private final int loadModeRefresh = 0;
    private final int loadModeMore = 1;
    private TitleBarLayout titleBar;
    private XListView listView;
    private StockDocAdapter adapter;

    private List<StockDoc> docs = new ArrayList<>();
    /**
     * Mode of the most recent request; only one is tracked, so every reply is handled by the mode
     * of the last request sent.
     */
    private int loadType = loadModeRefresh;

    /**
     * Number of the last page requested; 0 until the first fetch, then reset to 1 by each
     * fetchData.
     */
    private int pageIndex = 0;
    private int docType = DOC_TYPE_NEWS;
    private String stockCode = "";
    private String docTypeName = "";

    private LinearLayout ybTitleLayout = null;

    @Override
    protected int setContentLayout()  {
        return R.layout.activity_stock_doc_list;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        // A non-empty name gets a dash appended so it reads as a prefix, e.g. name X with an
        // announcement list gives the title "X-公告"; a missing name leaves just "公告".
        docTypeName = getIntent().getStringExtra(DOC_TYPE_NAME);

        if (TextUtils.isEmpty(docTypeName)) {
            docTypeName = "";
        } else {
            docTypeName += "-";
        }

        titleBar = findViewById(R.id.cus_title_bar_doc_list);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                DocListActivity.this.finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });

        // The research header row starts hidden and is shown only for DOC_TYPE_RESEARCH in the
        // switch below.
        ybTitleLayout = (LinearLayout) findViewById(R.id.ll_yb_title);
        ybTitleLayout.setVisibility(View.GONE);
        Intent intent = getIntent();

        if (intent != null) {
            docType = intent.getIntExtra(DOC_TYPE, DOC_TYPE_NEWS);
            stockCode = intent.getStringExtra("stock_code");

            // A missing code is kept as an empty string, which makes fetchData and loadNextPage
            // return without sending anything, so the list stays empty.
            if (stockCode == null) stockCode = "";
        }

        // Unknown types fall back to the news title, matching the news fallback used for detail
        // URLs and list requests.
        switch (docType) {
            case DOC_TYPE_NEWS:
                titleBar.setCenterText(docTypeName + "新闻");
                break;

            case DOC_TYPE_ANNOUNCE:
                titleBar.setCenterText(docTypeName + "公告");
                break;

            case DOC_TYPE_RESEARCH:
                titleBar.setCenterText(docTypeName + "研报");
                ybTitleLayout.setVisibility(View.VISIBLE);
                break;
            case DOC_TYPE_BLOCK_NEW:
                titleBar.setCenterText(docTypeName + "新闻");
                break;
            default:
                titleBar.setCenterText(docTypeName + "新闻");
                break;
        }

        listView = (XListView) findViewById(R.id.list_docs);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Auto-load lets the list call onLoadMore by itself on reaching the end, in addition to a
        // pull.
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(listViewListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row's StockDoc is read from the clicked view's tag rather than by position;
                // a row without one is ignored.
                StockDoc stockDoc = (StockDoc) view.getTag();
                if (stockDoc == null) {
                    return;
                }
                String url = "";
                String title = "";
                Intent intent = new Intent(mContext, QcgWebViewActivity.class);

                // Each type has its own detail endpoint and id parameter (aid, reportid or newsid)
                // built from the document id; news, sector news and unknown types share the news
                // page.
                try {
                    switch (docType) {
                        case DOC_TYPE_ANNOUNCE:
                            url = UrlConfig.Base.getBaseUrl() + "stock/announcement/detail?res_type=html5&aid=" + stockDoc.getId();
                            title = "公告详情";
                            break;

                        case DOC_TYPE_RESEARCH:
                            url = UrlConfig.Base.getBaseUrl() + "stock/report/detail?res_type=html5&reportid=" + stockDoc.getId();
                            title = "研报详情";
                            break;

                        case DOC_TYPE_NEWS:
                        case DOC_TYPE_BLOCK_NEW:
                        default:
                            url = UrlConfig.Base.getBaseUrl() + "stock/news/detail?res_type=html5&newsid=" + stockDoc.getId();
                            title = "新闻详情";
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Documents with type 2 open nothing, even though a URL was built above.
                if (stockDoc.type == 2) {
                    return ;
                }
                // Every type but announcements opens the built URL in QcgWebViewActivity with the
                // matching title.
                if (DOC_TYPE_ANNOUNCE != docType) {
                    intent.putExtra("title", title);
                    intent.putExtra("intent_url", url);
                    startActivity(intent);
                } else {
                    // Announcements follow the document's own redirect instead: without both a
                    // redirect type and URL nothing opens. Only the "html" type gets intent_url,
                    // entries from stockDoc.param are added last so they overwrite title or
                    // intent_url on a clash, and ActivitySwitchCenter picks the target screen by
                    // the redirect type.
                    if (TextUtils.isEmpty(stockDoc.redirect_type) || TextUtils.isEmpty(stockDoc.redirect_url)) {
                        return ;
                    }
                    HashMap<String, String> params = new HashMap<>(16);
                    params.put("title", "新闻详情");
                    if ("html".equals(stockDoc.redirect_type)) {
                        params.put("intent_url", stockDoc.redirect_url);
                    }
                    params.putAll(stockDoc.param);

                    ActivitySwitchCenter.switchAllActivityByTag(stockDoc.redirect_type, params);
                }
            }
        });

        // Loads page 1 as soon as the views are ready.
        fetchData();
    }

    XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            fetchData();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    /**
     * 开始拉取最新数据
     */
    public void fetchData() {
        // Without a stock code nothing is sent, and pageIndex and loadType keep their earlier
        // values.
        if (stockCode == null || stockCode.length() == 0) {
            return;
        }

        String url;
        int requestID;

        // News, sector news and unknown types share request id 1007, announcements use 1008 and
        // reports 1009; the listener handles these three ids alike.
        switch (docType) {
            case DOC_TYPE_BLOCK_NEW:
                url = UrlConfig.Base.getBaseUrl() + "app/bankuai/news";
                requestID = 1007;
                break;

            case DOC_TYPE_NEWS:
                url = UrlConfig.Base.getBaseUrl() + "stock/news/list";
                requestID = 1007;
                break;

            case DOC_TYPE_ANNOUNCE:
                url = UrlConfig.Base.getBaseUrl() + "stock/announcement/list";
                requestID = 1008;
                break;

            case DOC_TYPE_RESEARCH:
                url = UrlConfig.Base.getBaseUrl() + "stock/report/listv2";
                requestID = 1009;
                break;

            default:
                url = UrlConfig.Base.getBaseUrl() + "stock/news/list";
                requestID = 1007;
                break;
        }
        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(url);
        attributes.setType(requestID);
        // The converter is given the ArrayList<StockDoc> type; onSuccess casts the reply data back
        // to List<StockDoc>.
        attributes.setConverter(new ObjListConverter<StockDoc>(new TypeToken<ArrayList<StockDoc>>(){}.getType()));

        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        params.add("pagecount", String.valueOf(pageSize));
        // A refresh always asks for page 1, whatever was loaded before.
        params.add("page", "1");
        attributes.setParams(params);

        OKRequestHelper.executeGetRequest(attributes, requestListener);

        // Page and mode are recorded after the request is handed off; the listener reads them when
        // the reply arrives.
        pageIndex = 1;
        loadType = loadModeRefresh;
    }

    /**
     * Requests the page after pageIndex, choosing the endpoint the same way as fetchData, and
     * marks the load as an append.
     */
    public void loadNextPage() {
        if (stockCode == null || stockCode.length() == 0) {
            return;
        }

        String url;
        int requestID;

        switch (docType) {
            case DOC_TYPE_BLOCK_NEW:
                url = UrlConfig.Base.getBaseUrl() + "app/bankuai/news";
                requestID = 1007;
                break;

            case DOC_TYPE_NEWS:
                url = UrlConfig.Base.getBaseUrl() + "stock/news/list";
                requestID = 1007;
                break;

            case DOC_TYPE_ANNOUNCE:
                url = UrlConfig.Base.getBaseUrl() + "stock/announcement/list";
                requestID = 1008;
                break;

            case DOC_TYPE_RESEARCH:
                url = UrlConfig.Base.getBaseUrl() + "stock/report/listv2";
                requestID = 1009;
                break;

            default:
                url = UrlConfig.Base.getBaseUrl() + "stock/news/list";
                requestID = 1007;
                break;
        }

        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(url);
        attributes.setType(requestID);
        attributes.setConverter(new ObjListConverter<StockDoc>(new TypeToken<ArrayList<StockDoc>>(){}.getType()));

        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        params.add("pagecount", String.valueOf(pageSize));
        // pageIndex holds the last page already requested
        params.add("page", String.valueOf(pageIndex + 1));
        attributes.setParams(params);

        OKRequestHelper.executeGetRequest(attributes, requestListener);

        // pageIndex advances when the request is sent; a failed load-more steps it back.
        pageIndex++;
        loadType = loadModeMore;
    }

    /**
     * Shared by both loaders; how a reply is applied depends on loadType, not on the request id.
     */
    QuRequestListener<ResBean> requestListener = new QuRequestListener<ResBean>() {
        @Override
        public void onStart(int reqId) {
        }

        @Override
        public void onSuccess(int reqId, ResBean resBean) {
            switch (reqId) {
                case 1007:
                case 1008:
                case 1009:
                    if (resBean.isSuccess()) {
                        // This local list shadows the docs field, which is why the field is
                        // reached through DocListActivity.this.
                        List<StockDoc> docs = (List<StockDoc>)resBean.getData();

                        // A refresh replaces the list outright, with null too when no data came
                        // back, and stamps the refresh time.
                        if (loadType == loadModeRefresh) {
                            DocListActivity.this.docs = docs;
                            listView.setRefreshTime(TimeUtils.getCurrentTime());

                            if (DocListActivity.this.docs == null) {
                                showBlankToast("无更多数据");
                            }

                        } else {
                            // Appending needs a list to add to, since a refresh may have left the
                            // field null.
                            if (DocListActivity.this.docs == null) {
                                DocListActivity.this.docs = new ArrayList<>();
                            }

                            if (docs != null) {
                                DocListActivity.this.docs.addAll(docs);
                            }
                        }

                        refreshListView();
                        // A short or empty extra page also turns loading more off, e.g. a
                        // load-more returning 7 rows when 20 were asked; refreshListView alone
                        // goes only by the total size.
                        if (loadType == loadModeMore && (docs == null || docs.size() < pageSize)) {
                            listView.setPullLoadEnable(false);
                        }
                    } else {
                        // A failed reply is handled like a failed request.
                        onFailed(reqId, resBean.getMsg(), null, null, null, null);
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int reqId, String responseMsg, Object error, String requestParamsStr,
                             String responseData, Throwable e) {
            // A failed load-more steps pageIndex back so the next attempt asks for the same page
            // again; both spinners are stopped either way.
            showToast(responseMsg);
            if (loadType == loadModeMore) {
                pageIndex--;
            }
            listView.stopRefresh();
            listView.stopLoadMore();

        }
    };

    /**
     * Creates the adapter and empty view on the first reply, and afterwards only hands the adapter
     * the new list.
     */
    private void refreshListView() {
        if (adapter == null) {
            adapter = new StockDocAdapter(this, docs, docType);
            listView.setAdapter(adapter);
            LinearLayout llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
            listView.setEmptyView(llEmpty);
        } else {
            adapter.refreshData(docs);
        }

        // Loading more stays available while the whole list holds at least pageSize rows, e.g. 20
        // rows after a refresh enable it and 12 disable it.
        if (docs != null && docs.size() >= pageSize) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }

        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public String getPVUrl() {
        // Page-view path reported for this screen: sector news counts as news, and unknown types
        // use the base class value.
        switch (docType) {

            case DOC_TYPE_NEWS:
            case DOC_TYPE_BLOCK_NEW:
                return "/zixuan/0/gegu/xinwen_list";

            case DOC_TYPE_ANNOUNCE:
                return "/zixuan/0/gegu/gonggao_list";

            case DOC_TYPE_RESEARCH:
                return "/zixuan/0/gegu/yanbao_list";

            default:
                return super.getPVUrl();

        }
    }
}
