/*
 * Screen that shows one day's sections of stock tables. Parameters from the launching intent are
 * copied into a request map, and the presenter fetches with it. sendResultToView parses the reply,
 * fills title, date, description and list, and ends any pull refresh. Picking a trading day in the
 * date dialog stores it under REQ_DAY in that same map and fetches again, so later pull refreshes
 * reuse the chosen day.
 */
package com.dalberix.dxw.lhb.stockactive.view;

import android.os.BaseBundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.common.adapter.BaseDisclaimerAdapterWrap;
import com.dalberix.dxw.lhb.stockactive.StockActiveContract;
import com.dalberix.dxw.lhb.stockactive.adapter.StockActiveAdapter;
import com.dalberix.dxw.lhb.stockactive.bean.StockActiveBean;
import com.dalberix.dxw.lhb.stockactive.presenter.StockActivePresenter;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StockActiveActivity extends BaseActivity implements StockActiveContract.IView {


    /**
     * Request key under which the picked day is sent.
     */
    public static final String REQ_DAY = "day";
    /**
     * Last day string returned by the date picker; it stays empty until a day is picked.
     */
    String selectedDay = "";

    private XListView listView;
    private TextView titleView;
    private TextView dateSelectView;
    private TextView descView;
    private TextView detailView;

    private StockActiveAdapter adapter;

    private StockActivePresenter presenter;
    /**
     * Parameters taken from the intent; this stays null when there is no MAP_PARAMS extra.
     */
    private HashMap<String, String> intentParams;
    /**
     * Map sent with every request. The picked day is added to it, so it keeps that day across
     * refreshes.
     */
    private HashMap<String, String> requestParams;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_active;
    }

    @Override
    protected void buildContentView() {
        if (getIntent() != null) {
            BaseBundle bundle = getIntent().getExtras();
            if(bundle != null){
                ParcelableMap parcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
                if(parcelableMap != null){
                    this.intentParams = (HashMap<String, String>) parcelableMap.getMap();
                }
            }
        }

        initTopViews();

        // requestParams is created even without intent parameters, so refresh and date pick always
        // have a map to use.
        requestParams = new HashMap<>();
        if (intentParams != null) {
            MapUtils.addMapToMap(requestParams, intentParams);
        }
        // The presenter is created after initTopViews, so listView and the header views exist
        // before any result can arrive.
        presenter = new StockActivePresenter(this);
        presenter.getDataFromNet(requestParams);
    }

    @Override
    public String getPVUrl() {
        return "/sy/hyg";
    }

    @Override
    protected void initViewData() {

    }

    private void initTopViews() {
        findViewById(R.id.active_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.active_title);
        dateSelectView = findViewById(R.id.active_date_select);
        initListView();
    }


    private void initListView() {
        listView = findViewById(R.id.xscroll_stock_active);
        // Only pull-to-refresh is enabled; loading more is off, so onLoadMore below stays empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadEnable(false);

        // The header that holds the description and detail views is inflated without a parent and
        // added above the list rows.
        LinearLayout headLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_stock_active, null);
        descView = (TextView) headLayout.findViewById(R.id.active_desc);
        detailView = headLayout.findViewById(R.id.tv_view_detail);
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        listView.addHeaderView(headLayout);
        listView.setXListViewListener(listViewListener);
    }

    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh repeats the request with the current requestParams, including any day
            // already picked.
            presenter.getDataFromNet(requestParams);
        }

        @Override
        public void onLoadMore() {

        }
    };


    /**
     * Returns quietly when the response or its data is null. Otherwise each part of the page is
     * updated only when its source field is present, so missing fields leave the previous text in
     * place.
     */
    private void showStockActive(ResBean<StockActiveBean> resBean) {
        if (resBean != null) {
            final StockActiveBean data = resBean.getData();
            if (data == null) {
                return;
            }
            if (!TextUtils.isEmpty(data.title)) {
                titleView.setText(data.title);
            }
            if (!TextUtils.isEmpty(data.date)) {
                dateSelectView.setText(TimeUtils.formatDateWithSplit(data.date, "-"));
            }
            // The click listener is replaced on each successful load, so the picker always opens
            // with the latest date and bounds.
            dateSelectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(data.min_day, data.max_day, data.date, new DatePickerDialog.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                            // Storing the day in requestParams before fetching makes the next pull
                            // refresh load the same day.
                            selectedDay = dateDesc;
                            requestParams.put(REQ_DAY, selectedDay);
                            presenter.getDataFromNet(requestParams);
                        }
                    });
                }
            });

            if (data.headData != null && !TextUtils.isEmpty(data.headData.desc)) {
                // The fixed prefix is colored transparent, so it takes up width but stays
                // invisible in front of the description text appended after it.
                SpannableStringBuilder sb = new SpannableStringBuilder("涨停复盘文");
                ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.transparent));
                sb.setSpan(fcs, 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append("" + data.headData.desc);
                descView.setText(sb);
            }

            // A new adapter is set only for a non-empty list; an empty or missing list leaves the
            // previous rows shown. The adapter is wrapped in BaseDisclaimerAdapterWrap before it
            // is set.
            if (data.list != null && data.list.size() > 0) {
                adapter = new StockActiveAdapter(getContext(), data.list);
                BaseDisclaimerAdapterWrap wrapAdapter = new BaseDisclaimerAdapterWrap(getContext(), adapter);
                listView.setAdapter(wrapAdapter);
            }
        }

    }

    private void showDatePicker(String minDate, String maxDate, String date, DatePickerDialog.OnDatePickedListener listener) {
        // Without a current date, no dialog is shown.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // Only trading days can be picked
        DatePickerUtils.showDatePicker(this, minDate, maxDate, date, new DatePickerDialog.DayFilter() {
            @Override
            public boolean isFiltered(int year, int month, int day) {
                // True marks a day as filtered out, so only days that TradingDayManager reports as
                // trade days remain selectable.
                return !TradingDayManager.getInstance().isTradeDay(year, month, day);
            }
        }, listener);
    }


    @Override
    public void sendResultToView(ResponseBody body, Map<String, String> params) {
        try {
            // string() reads the whole body. It is parsed first as a JSONObject only to check code
            // and msg, then again by Gson into the typed bean.
            String json = body.string();
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            String msg = object.getString("msg");
            // Only code 10000 leads to parsing and display; any other code shows the reply's msg
            // as a toast.
            if (10000 == code) {
                Gson gson = new Gson();
                ResBean<StockActiveBean> detailBean = gson.fromJson(json, new TypeToken<ResBean<StockActiveBean>>() {}.getType());
                showStockActive(detailBean);
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            // I/O and JSON failures are only logged, and the page keeps its current content.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after success, after an error code and after a caught failure, so in each of those
        // cases a pending pull refresh ends.
        if (listView != null) {
            listView.stopRefresh();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMsg(String message) {
        showBlankToast(message);
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

}
