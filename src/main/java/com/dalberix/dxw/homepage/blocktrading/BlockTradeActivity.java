/*
 * Shows a sortable block-trade list with a date header. reqData sends the page index, the page
 * size, the sort key and value, and the dash-free date to MainServerBusiness.reqBlockTrade. The
 * single resCallback handles every reply: it fills the title and date header, rebuilds the sort
 * titles, and replaces or extends dataList before the adapter is refreshed. Pull-to-refresh, a
 * sort tap and a changed date each reset paging to page 1 before requesting. Load-more raises
 * pageIndex, and a failure or cancel rolls it back. reqData relies on resCallback and the views
 * that buildContentView creates.
 */
package com.dalberix.dxw.homepage.blocktrading;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.homepage.blocktrading.bean.BlockTradeBean;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.StrUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 大宗交易页
 */
public class BlockTradeActivity extends BaseActivity implements View.OnClickListener {

    private int pageIndex = 1;
    /**
     * With 10000 rows per page, one reply normally holds the whole list, so load-more is switched
     * off after it unless a full page came back.
     */
    private int pageSize = 10000;
    /**
     * Dash-free date captured when the picker opens; the picked date is compared to it so an
     * unchanged pick sends no request.
     */
    private String previousDate = "";
    private String date = "";
    /**
     * Guards maxYear so that only the first reply with a date sets it; later replies leave the
     * picker's upper bound alone.
     */
    private boolean yearInitialized = false;
    private int maxYear = 2050;
    private int minYear = 2015;
    private String minDate = "2015.01.01";
    private String orderKey = "";   // 排序键
    private String orderValue = ""; // 排序值

    private iSorted sortListener = null;
    private TextView titleText;
    private LinearLayout dateLayout;
    private TextView dateText;
    private TitleSortView sortTitleView;

    private XListView listView;
    private boolean firstLoad = true;
    private ResCallback<BlockTradeBean> resCallback;
    private CAdapter adapter = null;
    /**
     * Rows from every loaded page; cleared when page 1 arrives and by resetPaging.
     */
    private List<ParamDataComplexBean<V12IcBean>> dataList = new ArrayList<>();

    private LinearLayout noDataLayout;
    private LinearLayout mainLayout;

    /**
     * 加载列表Handler
     */
    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh(){
            resetPaging();
            reqData();
        }

        @Override
        public void onLoadMore(){
            pageIndex++;
            reqData();
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list has a header row, so clicked positions are shifted down by one; position 0
            // stays 0.
            if(position > 0) position--;// 去除头部
            ParamDataBean bean = (ParamDataComplexBean) adapter.getItem(position);
            // The row's para map becomes the Bundle for StockOnRankActivity.
            activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(bean.para));
        }
    };

    /**
     * 处理列表数据 主要是判断是否还有更多数据
     * @param resBean   数据
     */
    private void handleListData(BlockTradeBean resBean){

        if(dataList == null) dataList = new ArrayList<>();

        // A null reply changes no rows or visibility; bindHeader has already hidden the date bar
        // by this point.
        if(resBean == null) return;

        List<ParamDataComplexBean<V12IcBean>> tempShData = resBean.list;

        // Any non-null list, even an empty one, replaces the rows on page 1 and is appended on
        // later pages.
        if(tempShData != null && tempShData.size() >= 0){

            if(1 == pageIndex){
                dataList.clear();
            }

            dataList.addAll(tempShData);
        }

        if(dataList == null || dataList.size() == 0){
            setContentVisible(false);
        } else{
            setContentVisible(true);
        }

        // Load-more stays on only when every page so far was full; e.g. page 1 with 35 rows gives
        // 35 < 10000, so it is disabled.
        if(dataList.size() < (pageSize * pageIndex)){
            listView.setPullLoadEnable(false);
        } else{
            listView.setPullLoadEnable(true);
        }

        updateAdapter(dataList);
    }

    private void bindHeader(BlockTradeBean resBean){
        if(resBean == null){
            dateLayout.setVisibility(View.GONE);
            return;
        }

        titleText.setText(resBean.title);

        if(!StrUtils.isBlank(resBean.date)){
            dateLayout.setVisibility(View.VISIBLE);
            // The server's date overwrites the field, so the next request and the picker both use
            // it.
            date = resBean.date; // 日期初始化
            dateText.setText(date);

            if(!yearInitialized){
                // Expects the date to start with a four-digit year; otherwise substring or valueOf
                // throws.
                maxYear = Integer.valueOf(resBean.date.substring(0, 4));
                yearInitialized = true;
            }
        } else{
            dateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取视图
     */
    @Override
    protected void buildContentView(){
        // initSortView must run before initResCallback's replies arrive, since onRender passes
        // sortListener to the sort titles.
        initTitleBar();
        initNoDataView();
        initSortView();
        initListView();
        initResCallback();
    }

    @Override
    protected int setContentLayout(){
        return R.layout.activity_block_trade;
    }

    private void initListView(){
        listView = (XListView)findViewById(R.id.xlist_block_trade);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Load-more fires only on a user pull, not automatically at the list end.
        listView.setAutoLoadEnable(false);
        listView.setOnItemClickListener(itemClickListener);
        listView.setXListViewListener(listViewListener);
    }

    private void initNoDataView(){
        noDataLayout = (LinearLayout)findViewById(R.id.ll_no_data);
        noDataLayout.setVisibility(View.GONE);

        TextView noDataTxt = (TextView)findViewById(R.id.txt_no_data_common);
        noDataTxt.setText(mContext.getResources().getString(R.string.txt_no_data));

        mainLayout = (LinearLayout) findViewById(R.id.layout_main_block);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Set by resetPaging and consumed only when an existing adapter is refreshed; a newly created
     * adapter already starts at the top.
     */
    private boolean scrollToTopPending = false;

    /**
     * 更新适配器
     *
     * @param dataListTop
     */
    private void updateAdapter(List<ParamDataComplexBean<V12IcBean>> dataListTop) {
        if (null == adapter) {
            // The first reply creates the adapter over dataList; later replies go through
            // refreshListView.
            adapter = CAdapterAdapter.getAdapter(getContext(), dataListTop);
            listView.setAdapter(adapter);
        } else {
            adapter.refreshListView(dataListTop);
            if(scrollToTopPending){
                listView.setSelection(0);
                scrollToTopPending = false;
            }
        }
    }

    /**
     * 初始化网络回调等
     */
    private void initResCallback() {
        resCallback = new ResCallback<>(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int flag, ResBean resBean) {
                // Stops both spinners first, then fills the header, the sort titles and the rows
                // in that order.
                finishLoading();
                BlockTradeBean tempShBean = (BlockTradeBean) resBean.getData();
                bindHeader(tempShBean);
                if (tempShBean != null) sortTitleView.setAdapterData(tempShBean.headList, sortListener);
                handleListData(tempShBean);
            }
        });

        // initResCallback runs only from buildContentView, so firstLoad is still true here and
        // progress stays enabled on the shared callback.
        if (firstLoad) {
            resCallback.setShowProgress(true);
            firstLoad = false;
        } else {
            resCallback.setShowProgress(false);
        }

        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int flag, String msg, Object extData, String url, String sUrl, Throwable throwable) {
                finishLoading();
                // Rolling back the page means the next load-more asks for the same page again;
                // first-page failures show no toast.
                if (pageIndex > 1) {
                    pageIndex--;
                    showBlankToast(msg);
                }
            }
        });

        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int flag) {
                finishLoading();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });

    }

    private void initSortView() {
        sortTitleView = (TitleSortView) findViewById(R.id.sort_title);
        sortListener = new iSorted() {
            @Override
            public void doSorted(OrderTitleBean orderBean) {
                // currentOrder is turned into a string and sent as the sort value with the next
                // request.
                orderKey = orderBean.orderKey;// 设置排序key
                orderValue = orderBean.currentOrder + "";// 设置排序值
                resetPaging();
                reqData();// 执行请求 更新列表
            }

            @Override
            public void openDialog(OrderTitleBean orderBean) {

            }
        };
    }

    @Override
    protected void initViewData() {
        reqData();
    }

    @Override
    public String getPVUrl() {
        return "/lhb/dzjy";
    }

    private void initTitleBar() {
        ImageView back = (ImageView) findViewById(R.id.title_bar_back);
        back.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_block_trade);

        dateLayout = (LinearLayout) findViewById(R.id.date_block_trade);
        dateLayout.setVisibility(View.GONE);
        dateLayout.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.txt_date_block);
    }

    @Override
    public void onClick(View v){
        int i = v.getId();
        if (i == R.id.title_bar_back) {
            finish();
        } else if (i == R.id.date_block_trade) {
            showDatePicker();
        }
    }

    private void showDatePicker() {
        // Happens when the first server year is below 2015; the picker then has no valid range.
        if (minYear > maxYear) {
            LogUtils.d("大宗交易列表页日期错误!");
            return;
        }

        previousDate = date.replace("-", "");
        // dateText is filled only by bindHeader, so the picker stays closed until a reply has
        // carried a date.
        if (TextUtils.isEmpty(dateText.getText().toString().trim())) {
            return;
        }

        String selectedDate = toDotDate(dateText.getText().toString().trim());
        if (TextUtils.isEmpty(selectedDate)) {
            return;
        }

        // Because both strings are yyyy.MM.dd, string order is date order; any date on or before
        // minDate is clamped to it.
        if (selectedDate.compareTo(minDate) < 1) {
            selectedDate = minDate;
        }
        final DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(mContext, new DatePickerDialog.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                // The dots are removed so the result matches the dash-free form held in
                // previousDate.
                date = dateDesc.replace(".", "");
                if (!previousDate.equals(date)) {
                    resetPaging();
                    BlockTradeActivity.this.reqData();
                    getContext().reportClickEvent("lhb_riqi");
                }
            }
        }).minYear(minYear).maxYear(maxYear + 1).dateChose(selectedDate).build();

        datePickerDialog.showDialog(this);
    }

    private void setContentVisible(boolean result) {
        if (result) {
            mainLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void finishLoading(){
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    private void resetPaging() {
        // Clears rows at once and marks the next refresh to scroll to the top; load-more is
        // re-enabled until the reply decides otherwise.
        pageIndex = 1;
        dataList.clear();
        listView.setPullLoadEnable(true);
        scrollToTopPending = true;
    }

    private String toDotDate(String d) {
        return d.replace("-", ".");
    }

    private void reqData(){
        // The date is sent without dashes; an empty date is sent when no date has been set yet.
        MainServerBusiness.reqBlockTrade(pageIndex, pageSize, orderKey, orderValue, date.replace("-",""), null, mContext, resCallback);
    }
}
