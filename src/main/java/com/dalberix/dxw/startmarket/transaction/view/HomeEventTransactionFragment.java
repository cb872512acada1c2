/*
 * Shows a paged list of dated event rows under a header with a chart web page and a date picker,
 * loaded through TransactionPresenter. buildContentView reads the arguments into params and
 * initialParams, sets the fragment type, builds the list and header, then sends the first request.
 * requestData writes page, page size, date and a fixed filter_type into the shared params map.
 * Responses arrive in sendResultToView, which parses the body and, for code 10000, feeds the
 * chart, date filter and rows through handleResult. Refresh, date picks, bus events and block
 * refreshes restart from page 1 through resetPaging, while load-more asks for the next page.
 */
package com.dalberix.dxw.startmarket.transaction.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.block.RequestByDayEvent;
import com.dalberix.dxw.base.event.block.UpdateDayEvent;
import com.dalberix.dxw.base.view.dialog.pickerdialog.FilterListPickerDialog;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.main.fragment4.view.FragmentLifeCycle;
import com.dalberix.dxw.startmarket.block.bean.DayBean;
import com.dalberix.dxw.startmarket.transaction.TransactionContract;
import com.dalberix.dxw.startmarket.transaction.bean.DateFilterBean;
import com.dalberix.dxw.startmarket.transaction.bean.TransactionEventBean;
import com.dalberix.dxw.startmarket.transaction.presenter.TransactionPresenter;
import com.dalberix.dxw.stock.adapter.HomeItemListAdapter;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeEventTransactionFragment extends FragmentLifeCycle implements TransactionContract.IView {
    /**
     * Argument key read once in buildContentView; a missing or empty value falls back to
     * TYPE_DEFAULT.
     */
    public static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";//动态参数需要传入此参数
    public static final String TYPE_BLOCK = "TYPE_BLOCK";//板块日期动态
    public static final String TYPE_DEFAULT = "TYPE_DEFAULT";//默认，原页面
    /**
     * Request parameters shared by every call: requestData changes this map in place, and
     * resetPaging replaces it with a copy of initialParams.
     */
    private Map<String, String> params;
    /**
     * Argument values kept as the base that every reset starts from.
     */
    private Map<String, String> initialParams = new HashMap<>();
    private TransactionContract.IPresenter presenter;
    private LinearLayout dateSelectLayout;
    private QcgWebView chartWebView;
    private View emptyView;
    private XListView listView;
    /**
     * Date sent as the date parameter, stored without dashes; when it is empty, no date parameter
     * is sent.
     */
    private String selectedDate;
    /**
     * Current date from the last response in dashed form, shown in dateText and preselected in the
     * picker.
     */
    private String currentDate;
    private List<String> dateList;
    private TextView dateText;
    private String fragmentType;  //当前Fragment类型，公共处理赋予数据
    private String chartUrl ;  //日历图的url

    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDatePicker();
        }
    };

    private HomeItemListAdapter adapter;
    /**
     * Number of the last loaded page; appendItems sets it from the params that came back with the
     * response.
     */
    private int page = 1;
    /**
     * Rows per page, sent as pagecount and also used to decide whether more pages can exist.
     */
    private int pageCount = 20;
    private List<HomeItemList> items = new ArrayList<>();
    /**
     * Set after the first handled response; from then on the loading dialog is skipped and
     * startFragAutoRefresh makes no request.
     */
    boolean dataLoaded = false;
    boolean built = false;
    private Handler handler = new Handler();

    /**
     * Works in place and returns the same list. Because rows kept from earlier pages are processed
     * again, and showDate is only ever set to false here, their earlier result stays.
     */
    private List<HomeItemList> markDateDividers(List<HomeItemList> list){
        // Each step compares row i with row i+1, so the loop stops one row short. For the dates A,
        // A, B only row 1 gets showDate false. The dates of all rows but the last must be
        // non-null, since equals is called on them.
        for (int i = 0; i < list.size() - 1; i++) {
            String date = list.get(i).date;
            String nextDate = list.get(i + 1).date;
            if (date.equals(nextDate)) {
                list.get(i + 1).showDate = false;
            }
        }

        // A row that shows its date opens a group: it gets a top line and clears the bottom line
        // of the row before it, and row 0 also gets a bottom line. A row without a date gets a
        // bottom line and no top line. For A, A, B this leaves row 0 with both lines, row 1 with
        // neither, and row 2 with a top line and its bottom line untouched.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).showDate) {
                list.get(i).showTopLine = true;
                if (i == 0) {
                    list.get(i).showBottomLine = true;
                } else {
                    list.get(i - 1).showBottomLine = false;
                }
            } else {
                list.get(i).showTopLine = false;
                list.get(i).showBottomLine = true;
            }
        }
        return list;
    }

    private void showItems(final List<HomeItemList> itemList){
        // The first call builds the adapter from this list; later calls do not pass the list again
        // and only call notifyDataSetChanged.
        if(adapter==null){
            adapter = new HomeItemListAdapter(mContext, itemList, null);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every call, so it captures the list passed this time.
        adapter.setOnItemClickListener(new HomeItemListAdapter.OnHomeItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only entries with a non-empty code reach the detail screen; a tapped row
                // without a code is ignored.
                ArrayList<StockBase> stockBases = new ArrayList<>();
                // index counts only rows that have a code. With codes on rows 0 and 2, a tap on
                // row 2 gives index 1 in stockBases.
                int index = -1;
                if(itemList!=null && itemList.size()>0){
                    for (int i = 0; i < itemList.size(); i++) {
                        HomeItemList homeItemList = itemList.get(i);
                        if (homeItemList != null && homeItemList.param != null && !TextUtils.isEmpty(homeItemList.param.get("code"))) {
                            if (i == position) {
                                index = stockBases.size();
                            }
                            StockBase base=new StockBase();
                            base.code = homeItemList.param.get("code");
                            base.name = homeItemList.param.get("name");
                            base.setParam(homeItemList.param);
                            stockBases.add(base);
                        }
                    }
                    if(index >= 0){
                        ActivitySwitchCenter.switchToStockDetail(mContext, stockBases, index);
                    }
                }

            }
        });
    }

    /**
     * Runs after fragmentType is set, because it hides the picker for block type, and before any
     * response, because bindDateFilter, loadChart and setEmptyViewVisible use the views it finds
     * here.
     */
    private void initHeaderViews(View rootView) {

        chartWebView = rootView.findViewById(R.id.chart_webview_transaction_event);
        chartWebView.setNeedMeasure(true);
        chartWebView.setWh_ratio(3.024193548387097);
        dateSelectLayout = rootView.findViewById(R.id.layout_date_select);
        // Block-type pages get their date from RequestByDayEvent instead of this picker.
        dateSelectLayout.setVisibility(TYPE_BLOCK.equals(fragmentType)?View.GONE:View.VISIBLE);
        dateText = rootView.findViewById(R.id.txt_date);
        dateSelectLayout.setOnClickListener(dateClickListener);
        emptyView = rootView.findViewById(R.id.layout_no_data_view_transaction_event);
        // Stays hidden until a response leaves the list empty.
        emptyView.setVisibility(View.GONE);

    }

    private void initListView(View rootView) {
        listView = rootView.findViewById(R.id.xlv_home_event_transaction);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listListener);
        //以下是标头全部view
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_header_view_transaction_event,null);
        initHeaderViews(headerView);
        //设置标头
        listView.addHeaderView(headerView);
    }



    private XListView.IXListViewListener listListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Turns load-more back on, since appendItems turns it off after a short last page.
            listView.setPullLoadEnable(true);
            resetPaging();
            requestData(params);
        }

        @Override
        public void onLoadMore() {
            page++;
            // requestData writes page from the field, so the increment has to come before the
            // call. From page 1 this requests page 2, and appendItems then sets page to 2 when the
            // response arrives.
            params.put("page", "" + page);
            requestData(params);
            // The counter takes the new page only once that page has loaded.
            page--;

        }
    };

    /**
     * The bundle is read back in buildContentView through getTransMapFromArgument.
     */
    public static HomeEventTransactionFragment newInstance(Bundle bundle) {
        HomeEventTransactionFragment fragment = new HomeEventTransactionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_event_transaction;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * The order is needed: presenter and params must exist and fragmentType must be set before
     * initListView and the first requestData.
     */
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        built = true;
        presenter = new TransactionPresenter(this);
        params = new HashMap<>();

        Map<String, String> transMapFromArgument = getTransMapFromArgument(getArguments());
        if (transMapFromArgument != null) {
            fragmentType = transMapFromArgument.get(FRAGMENT_TYPE);
            // Removed so the type is never sent as a request parameter.
            transMapFromArgument.remove(FRAGMENT_TYPE);
            if(transMapFromArgument.size()>0){
                params.putAll(transMapFromArgument);
                // The same values go into initialParams, so resets start from them again.
                initialParams.putAll(transMapFromArgument);
            }
        }

        if(TextUtils.isEmpty(fragmentType)){
            fragmentType = TYPE_DEFAULT;
        }

        initListView(view);
        requestData(params);
    }


    /**
     * Drops page and any entries merged by refreshExistedFragment; selectedDate is kept and added
     * back by requestData.
     */
    private void resetPaging() {
        page = 1;
        params = new HashMap<>(initialParams);
    }

    private void showDatePicker() {
        // Does nothing until a response has supplied a current date and a non-empty date list.
        if (!TextUtils.isEmpty(currentDate) && dateList != null && dateList.size() > 0) {
            new FilterListPickerDialog.Builder(mContext, new FilterListPickerDialog.OnDatePickedListener() {
                @Override
                public void onDataPickCompleted(String selectedDate) {
                    if (!TextUtils.isEmpty(selectedDate)) {
                        // The picker returns dashed dates; the dashes are removed before the date
                        // is sent, and currentDate changes only when the next response arrives.
                        HomeEventTransactionFragment.this.selectedDate = selectedDate.replace("-", "");
                        resetPaging();
                        requestData(params);
                    }
                }
            }).setData((ArrayList<String>) dateList).selectItem(currentDate).build().showDialog(mContext);
        }

    }

    @Override
    public String getPVUrl() {
        return "/bankuai/1";
    }

    @Override
    public void showLoadingDialog() {
        // Only the first load shows the dialog; later refreshes and page loads run without it.
        if(!dataLoaded) {
            showProgressDialog(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /**
     * Changes the given map in place: page and pagecount come from the fields, date is replaced by
     * selectedDate or removed, and filter_type is always set to yidong. This same map travels to
     * the presenter and comes back with the response.
     */
    private void requestData(Map<String, String> params) {
        params.put("page", "" + page);
        params.put("pagecount", "" + pageCount);
        params.remove("date");
        if(!TextUtils.isEmpty(selectedDate)){
            params.put("date", selectedDate);
        }
        params.put("filter_type", "yidong");
        presenter.getDataFromNet(params);
    }

    private void loadChart(String url){
        // The chart loads only once: after chartUrl is set, later URLs are ignored even when they
        // differ.
        if(TextUtils.isEmpty(chartUrl) && !TextUtils.isEmpty(url)){
            chartUrl = url;
            chartWebView.loadUrl(url);
        }
    }
    private void handleResult(TransactionEventBean data,Map<String, String> params){
        // A null payload is handled as an empty bean, which clears the date filter and gives an
        // empty row list for this page; dataLoaded is set either way.
        if (data == null) {
            data = new TransactionEventBean();
        }
        loadChart(data.chart_url);

        bindDateFilter(data.date_filter);

        appendItems(data.item_list, params);
        dataLoaded = true;
    }

    /**
     * A null filter clears currentDate and dateList, which also disables the picker until a later
     * response brings dates.
     */
    private void bindDateFilter(DateFilterBean date_filter){
        if (date_filter != null) {
            if (TYPE_BLOCK.equals(fragmentType)) {
                //存储默认日期数据，其他Fragment可复用数据
                DayBean dayBean = new DayBean();
                // The bus gets the raw current date and list with tag "1", before the dashed forms
                // are built.
                dayBean.setDay(date_filter.current_date);
                dayBean.setDay_list(date_filter.date_list);
                BusProvider.getInstance().post(new UpdateDayEvent("1", dayBean));
            }
            currentDate = TimeUtils.formatDateWithSplit(date_filter.current_date, "-");
            dateList = new ArrayList<>();
            if (date_filter.date_list != null && date_filter.date_list.size() > 0) {
                for (int i = 0; i < date_filter.date_list.size(); i++) {
                    // Each entry is formatted in its own try, so an entry that fails is skipped
                    // and the rest are kept.
                    try {
                        dateList.add(TimeUtils.formatDateWithSplit(date_filter.date_list.get(i), "-"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            currentDate = "";
            dateList = new ArrayList<>();
        }
        dateText.setText(currentDate);
    }

    private void appendItems(List<HomeItemList> item_list, Map<String, String> params){
        if (item_list == null) {
            item_list = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // page comes from the params of the request being answered, not from the field, so it
        // names the page this response belongs to.
        page = Integer.parseInt(params.get("page"));
        // Page 1 replaces the rows and any other page adds to them.
        if ("1".equals(params.get("page"))) {
            items.clear();
        }

        items.addAll(item_list);
        if(items==null){
            items = new ArrayList<>();
        }
        items = markDateDividers(items);
        // An empty list shows the empty view and stops load-more.
        if(items==null || items.size()==0){
            setEmptyViewVisible(true);
            listView.setPullLoadEnable(false);
        } else {
            setEmptyViewVisible(false);
        }

        // Load-more stays on only while the list holds at least page times pageCount rows. For
        // example, page 2 with 35 rows gives 35 < 40, so loading stops.
        if (items.size() < page * pageCount) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        showItems(items);
    }

    private void setEmptyViewVisible(boolean isEmpty){
        if(isEmpty){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> params) {
        // The body is read once as a string, checked with org.json, then parsed again with Gson
        // into ResBean. Only code 10000 is handled as success; any other code shows msg as a
        // toast.
        try {
            String json = responseBody.string();

            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");

            if (10000 == code) {
                TransactionEventBean data = new Gson().<ResBean<TransactionEventBean>>fromJson(json, new TypeToken<ResBean<TransactionEventBean>>() {
                }.getType()).getData();
                handleResult(data,params);
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on success, on error codes and after caught exceptions alike.
        XViewUtils.XListviewStop(listView);
    }

    @Override
    public void showErrorMsg(String msg) {
        showBlankToast(msg);
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        // Requests again only if nothing has loaded yet, so coming back to the fragment does not
        // reload rows already shown.
        if(!dataLoaded){
            requestData(params);
        }
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
    }

    @Override
    public boolean needPV() {
        // True only for block type.
        return TYPE_BLOCK.equals(fragmentType);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        // Only block type reacts. The tab entry is removed from the caller's own map. If anything
        // remains, paging resets and those entries are merged over initialParams before the
        // request, and a map holding only tab triggers nothing. A null or empty map resets and
        // requests with the initial parameters.
        if (TYPE_BLOCK.equals(fragmentType)) {
            if (params != null && params.size() > 0) {
                params.remove("tab");
                if (params.size() > 0) {
                    resetPaging();
                    this.params.putAll(params);
                    requestData(this.params);
                }
            } else {
                resetPaging();
                requestData(this.params);
            }
        }
    }


    /**
     * Otto calls this for each posted RequestByDayEvent while this object is registered on the
     * bus.
     */
    @Subscribe
    public void requestDataByDay(RequestByDayEvent event) {
        if (TYPE_BLOCK.equals(fragmentType)) {
            if (event != null && "1".equals(event.getTag())) {//日历切换，刷新当前列表数据，更新列表、顶部日历
                // The event's day is used as it comes, without dash removal, and stays in
                // selectedDate through later resets.
                this.selectedDate = event.getDay();
                resetPaging();
                requestData(this.params);
            }
        }
    }
}
