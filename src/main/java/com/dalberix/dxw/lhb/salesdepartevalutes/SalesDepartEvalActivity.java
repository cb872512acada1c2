/*
 * Shows a sales department evaluation page. buildContentView reads the request parameters from the
 * intent, initViewData triggers requestData, and each successful response fills the summary texts,
 * a one-time filter header list and a paged ranking list. pageIndex is the shared paging state:
 * the scroll listener moves it, requestData sends it with a page size of 20, the failure callback
 * rolls it back, and refreshRankList reads it to choose between replacing and appending rows.
 * Tapping a ranking row opens StockOnRankActivity with a stock code.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.lhb.salesdepartevalutes.adapter.FollowTopAdapter;
import com.dalberix.dxw.lhb.salesdepartevalutes.adapter.PursueRankDetailAdapter;
import com.dalberix.dxw.lhb.salesdepartevalutes.bean.EvalFiltersText;
import com.dalberix.dxw.lhb.salesdepartevalutes.bean.EvalList;
import com.dalberix.dxw.lhb.salesdepartevalutes.bean.SalesDepartEvalInfo;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营业部评测
 * ClassNmae: SalesDepartEvalActivity
 * PackageName: com.dalberix.dxw.lhb.salesdepartevalutes
 */
public class SalesDepartEvalActivity extends BaseActivity {

    private XScrollView scrollView;
    private TextView numText;
    private TextView profitText;
    private TextView averageText;
    private LinearLayout bottomLayout;
    private LinearLayout bottomHeaderLayout;

    private ListView topListView;
    private ListView rankListView; //排行榜列表

    private PursueRankDetailAdapter rankAdapter;
    private Map<String, String> params;
    private TitleBarLayout titleBar;
    private SalesDepartEvalInfo evalInfo;
    /**
     * The 1-based page number sent with each request.
     */
    private int pageIndex = 1;
    /**
     * Accumulates the rows of every successful page. renderSummary appends to it and hands the
     * whole list to refreshRankList.
     */
    private List<EvalList> evalList = new ArrayList<>();

    /**
     * Set to the department name from the first response, when the filter header is built.
     */
    private String yybName = "";

    @Override
    protected void setPara() {
        setStatisPara(params);
    }

    @Override
    protected void buildContentView() {
        // Parameters arrive as a ParcelableMap under MAP_PARAMS.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            ParcelableMap temp = (ParcelableMap) bundle.get("MAP_PARAMS");
            if(temp != null){
                params = temp.getMap();
            }
        }
        // A missing bundle or entry leaves params null, so an empty map is used instead and
        // requests always receive a map.
        if(params == null){
            params = new HashMap<>();
        }
        initTitleBar();
        initScrollView();
        initSummaryViews();
        initBottomViews();
    }

    private void initSummaryViews(){
        numText = (TextView) findViewById(R.id.txt_pursue_rank_detail_num);
        profitText = (TextView) findViewById(R.id.txt_pursue_rank_detail_profit);
        averageText = (TextView) findViewById(R.id.txt_pursue_rank_detail_average);
    }

    private void initBottomViews(){
        bottomLayout = (LinearLayout) findViewById(R.id.layout_lv_bottom);
        // The ranking section stays hidden until a response brings at least one row.
        bottomLayout.setVisibility(View.GONE);
        bottomHeaderLayout = (LinearLayout) findViewById(R.id.header_lv_bottom_prd);

        rankListView = (ListView) findViewById(R.id.lv_pursue_rank_detail);
        rankListView.setFocusable(false);

        topListView = (ListView) findViewById(R.id.h_fix_list_top);
        topListView.setFocusable(false);
    }

    private void initTitleBar() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_eval);
        titleBar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onLeftClicked(int arg0, View arg1) {
                finish();
            }

            @Override
            public void onRightClicked(int arg0, View arg1) {
            }

        });
    }

    private void initScrollView(){
        scrollView = (XScrollView) findViewById(R.id.xscroll_eval);

        //设置不支持下拉刷新、加载
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(false);
        //设置不支持自动加载跟随列表的那个onScroll滚动
        scrollView.setAutoLoadEnable(false);

        LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_sales_depart_eval, null);
        scrollView.setContentView(ll);
        scrollView.setIXScrollViewListener(scrollListener);
        // Hidden until the first successful response reaches onRender in requestData.
        scrollView.setVisibility(View.GONE);
    }

    /**
     * onLoadMore advances the page and onRefresh returns to page 1. Both re-issue requestData,
     * whose failure handler undoes a failed advance.
     */
    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
        public void onLoadMore() {//加载下页数据
            pageIndex++;
            requestData();

        }

        public void onRefresh() {//下拉刷新
            pageIndex = 1;
            requestData();
            // Refreshing turns load-more back on, which a previous short page may have switched
            // off.
            scrollView.setPullLoadEnable(true);
        }
    };


    private void refreshRankList(List<EvalList> list){
        // The first call creates the adapter around the given list. After that, page 1 replaces
        // the adapter's rows and any later page appends them.
        if (rankAdapter == null) {
            rankAdapter = new PursueRankDetailAdapter(mContext, list);
            rankListView.setAdapter(rankAdapter);
        } else {
            if ( pageIndex == 1)
                rankAdapter.refreshListView (list);
            else {
                rankAdapter.getData().addAll(list);
                rankAdapter.notifyDataSetChanged();
            }
        }
        rankListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 响应排名列表选项点击的监听器
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View arg1,  int position, long arg3) {
            Bundle bundle = new Bundle ();
            // The clicked row's stock code is passed under INTENT_STOCK_CODE.
            bundle.putString ("INTENT_STOCK_CODE", evalInfo.list.get(position).code);
            activitySwitchWithBundle (StockOnRankActivity.class, bundle);

        }
    };

    private void renderSummary(SalesDepartEvalInfo info){
        titleBar.setCenterText(info.yyb_name);
        numText.setText(info.stock_summary.total_cnt);
        // win_rate and profit_percent are shown with a percent sign appended. A profit_percent
        // containing a minus sign turns the average text green_1.
        profitText.setText(info.stock_summary.win_rate + "%");
        averageText.setText(info.stock_summary.profit_percent + "%");
        if(info.stock_summary.profit_percent.indexOf("-") >= 0){
            averageText.setTextColor(getResources().getColor(R.color.green_1));
        }
        // A page shorter than the page size of 20 is taken as the last one, so load-more is turned
        // off. For example, 15 rows returned on page 2 mean page 3 is never requested.
        if(info.list == null || info.list.size() < 20){
            scrollView.setPullLoadEnable(false);
        }

        // An empty or missing list leaves the ranking section and the accumulated rows as they
        // were.
        if (info.list != null && info.list.size() > 0) {
            evalList.addAll(info.list);
            refreshRankList(evalList);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The filter header is built only from the first response. A row titled 对象 holding the
        // department name is inserted at index 0 of filters_text before the list goes to
        // FollowTopAdapter.
        if( filterAdapter == null) {
            EvalFiltersText filtersText = new EvalFiltersText();
            filtersText.title = "对象";
            filtersText.value_text = yybName = info.yyb_name;
            info.filters_text.add( 0, filtersText);
            filterAdapter = new FollowTopAdapter (this, info.filters_text);
            topListView.setAdapter(filterAdapter);

        }
        finishRefresh();
    }

    @Override
    protected void initViewData() {
        requestData();

    }

    /**
     * Null until the first response builds the filter header. renderSummary checks it so later
     * pages do not rebuild the header.
     */
    FollowTopAdapter filterAdapter = null;

    /**
     * 获取评测数据
     */
    private void requestData() {

        ResCallback resCallback = new ResCallback<>(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int code, ResBean bean) {
                // A successful response shows the content and stops the indicators. Null data also
                // disables load-more.
                if(bean.isSuccess()) {
                    scrollView.setVisibility(View.VISIBLE);
                    finishRefresh();
                    evalInfo = (SalesDepartEvalInfo) bean.getData();
                    if(evalInfo != null){
                        renderSummary(evalInfo);
                    }else{
                        scrollView.setPullLoadEnable(false);
                    }
                }
                else
                    showBlankToast (bean.getMsg ());
            }
        });
        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int statusCode, String errorMsg, Object holder, String
                    responseString, String url, Throwable throwable) {
                // A failed load-more gives back its page increment, so the next attempt asks for
                // the same page. For example, failing on page 3 sets pageIndex to 2, and the next
                // onLoadMore requests page 3 again. Page 1 is never decremented.
                if(pageIndex > 1){
                    pageIndex--;
                }
                showBlankToast(errorMsg);
            }
        });
        // Page number and page size are sent as strings. The size 20 matches the short-page check
        // in renderSummary.
        MainServerBusiness.reqSalesDepartEval(params, String.valueOf(pageIndex), String.valueOf(20), mContext, resCallback);
    }

    /**
     * Stops both the refresh and load-more indicators and stamps the refresh time with the current
     * time.
     */
    private void finishRefresh() {
        scrollView.stopRefresh();
        scrollView.stopLoadMore();
        scrollView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    @Override
    public String getPVUrl() {
        return "/lhb/eval";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_sales_depart_eval;
    }
}
