/*
 * Shows a paged list of research reports for one stock code, always titled as reports and always
 * requested from the report list endpoint. The list's two listeners move pageIndex (to 1 on
 * refresh, one up on load more) before calling reqData, which asks for exactly that page, so
 * pageIndex names the page in flight. Replies go to requestListener, and applyDocList merges a
 * page into docs, sets whether more can be loaded and rebinds StockYbDocAdapter; onFailed steps a
 * load-more page back.
 */
package com.dalberix.dxw.stock.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjTagListConverter;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.stock.adapter.StockYbDocAdapter;
import com.dalberix.dxw.stock.bean.StockYbDoc;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 研报列表
 */
public class DocYbListActivity extends BaseActivity {
    public static final String DOC_TYPE_NAME = "DOC_TYPE_NAME";
    public static final String DOC_TYPE = "DOC_TYPE";
    public static final int DOC_TYPE_NEWS = 0;
    public static final int DOC_TYPE_RESEARCH = 2;  //研报
    /**
     * Rows per page; also used to tell whether every page so far came back full.
     */
    private final int pageSize = 20;
    private final int loadModeRefresh = 0;
    private final int loadModeMore = 1;
    private TitleBarLayout titleBar;
    private XListView listView;
    private StockYbDocAdapter adapter;

    List<StockYbDoc> docs = new ArrayList<>();

    /**
     * Page being requested or last loaded, set to 1 by buildContentView before the first request.
     */
    private int pageIndex = 0;
    private int docType = DOC_TYPE_NEWS;
    private String stockCode = "";
    private String docTypeName = "";

    @Override
    protected int setContentLayout()  {
        return R.layout.activity_stock_doc_list;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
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
                DocYbListActivity.this.finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });

        Intent intent = getIntent();

        if (intent != null) {
            docType = intent.getIntExtra(DOC_TYPE, DOC_TYPE_NEWS);
            stockCode = intent.getStringExtra("stock_code");

            if (stockCode == null) stockCode = "";
        }

        titleBar.setCenterText(docTypeName + "研报");
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_yb_title);

        // The header row is hidden for DOC_TYPE_RESEARCH and shown for any other type, including
        // the default news value when no type is passed.
        if( 2 == docType ){
            layout.setVisibility(View.GONE);
        }else{
            // 默认是新闻，可以显示推荐信息,研报不需要显示
            layout.setVisibility(View.VISIBLE);
        }
        listView = (XListView) findViewById(R.id.list_docs);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Auto-load is off, so further pages load only when the user pulls at the end of the list.
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                StockYbDoc stockDoc = (StockYbDoc) view.getTag();

                if (stockDoc == null) {
                    return;
                }

                Intent intent = new Intent(mContext, QcgWebViewActivity.class);
                // detail_url is appended to the base URL, so it is taken as a path relative to it.
                String url = UrlConfig.Base.getBaseUrl() + stockDoc.detail_url;
                String title = "研报详情";
                intent.putExtra("title", title);
                intent.putExtra("intent_url", url);
                startActivity(intent);
            }
        });

        pageIndex = 1;
        reqData();
    }

    XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            reqData();
        }

        @Override
        public void onLoadMore() {
            // The page number moves first because reqData sends whatever pageIndex holds.
            pageIndex++;
            reqData();
        }
    };


    /**
     * Sends one GET for page pageIndex, or returns without a request when there is no stock code.
     */
    public void reqData() {
        if (stockCode == null || stockCode.length() == 0) {
            return;
        }

        String url = UrlConfig.Base.getBaseUrl() + "stock/report/listv2";
        int requestID = 1009;

        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(url);
        attributes.setType(requestID);
        // The converter gets the ArrayList<StockYbDoc> type together with the key "report_list".
        attributes.setConverter(new ObjTagListConverter<StockYbDoc>(new TypeToken<ArrayList<StockYbDoc>>(){}.getType(), "report_list"));

        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        params.add("pagecount", String.valueOf(pageSize));
        params.add("page", String.valueOf(pageIndex));
        attributes.setParams(params);

        OKRequestHelper.executeGetRequest(attributes, requestListener);
    }

    QuRequestListener<ResBean> requestListener = new QuRequestListener<ResBean>() {
        @Override
        public void onStart(int reqId) {
        }

        @Override
        public void onSuccess(int reqId, ResBean resBean) {
            if (resBean.isSuccess()) {
                List<StockYbDoc> docs = (List<StockYbDoc>)resBean.getData();
                if (loadType == loadModeRefresh) {
                    listView.setRefreshTime(TimeUtils.getCurrentTime());

                    if (docs == null) {
                        showBlankToast("无更多数据");
                    }

                } else {
                    applyDocList(docs);
                }
            } else {
                onFailed(reqId, resBean.getMsg(), null, null, null, null);
            }
        }

        @Override
        public void onFailed(int reqId, String responseMsg, Object error, String requestParamsStr,
                             String responseData, Throwable e) {
            showToast(responseMsg);
            listView.stopRefresh();
            listView.stopLoadMore();
            // Undoes the increment from onLoadMore, but never goes below page 1.
            if (pageIndex > 1) pageIndex--;

        }
    };

    /**
     * 将拉取到的研报合并到列表并刷新
     */
    private void applyDocList(List<StockYbDoc> docList) {
        // No list at all stops both spinners and turns off loading more without touching docs or
        // the adapter.
        if (docList == null) {
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setPullLoadEnable(false);

            return;
        }

        // An empty page leaves docs unchanged; a non-empty first page replaces the earlier rows
        // instead of adding to them.
        if (docList.size() > 0) {
            if (pageIndex == 1) docs.clear();
            docs.addAll(docList);
        }

        if (docs == null) {
            docs = new ArrayList<StockYbDoc>();
        }

        // More can be loaded only if every page so far was full, e.g. page 2 bringing docs to 35
        // rows is below 2 × 20 = 40 and turns loading more off.
        if (docs.size() < pageIndex * pageSize) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }

        // The adapter and empty view are made once; later pages only pass it the updated list.
        if (adapter == null) {
            adapter = new StockYbDocAdapter(this, docs);
            listView.setAdapter(adapter);
            LinearLayout llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
            listView.setEmptyView(llEmpty);

        } else {
            adapter.refreshListView(docs);
        }

        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public String getPVUrl() {
        return "/zixuan/0/gegu/yanbao_list";
    }
}
