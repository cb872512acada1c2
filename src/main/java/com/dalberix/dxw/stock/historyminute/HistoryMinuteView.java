/*
 * Shows one stock's intraday history for a chosen day as a custom LinearLayout that serves as the
 * view side of a presenter contract. Construction inflates the main layout, which has a
 * pull-to-refresh scroll view, and places the content layout inside it. setRequestPara then
 * supplies the code and day, creates the presenter and requests data. Results arrive through
 * sendResultToView, which stops the refresh animation and fills the header, the cash-flow block
 * and chart, and the previous and next day buttons. The day buttons and pull-to-refresh reuse one
 * requestParams map and change only its day; the dialog and error methods forward to the host when
 * the context is a BaseActivity.
 */
package com.dalberix.dxw.stock.historyminute;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.collection.HashMapNoNull;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.historyminute.bean.HistoryMinuteBean;
import com.dalberix.dxw.stock.view.StockPanKouDataChart1;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.AlertBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;
import java.util.Map;

/**
 * @desc 历史分时 View
 */
public class HistoryMinuteView extends LinearLayout implements HistoryMinuteContract.IView {
    /**
     * Keys read from the page parameters and also used as keys of requestParams.
     */
    public static final String REQUEST_CODE = "code" ;
    public static final String REQUEST_DAY = "day" ;
    /**
     * Created only by loadRequestParams once both code and day are non-empty, and null until then.
     */
    private HistoryMinutePresenter presenter;
    /**
     * Kept from construction; the inner wrappers, click handlers and dialog methods all read it,
     * and several of them cast it to BaseActivity.
     */
    private Context context;
    private String stockCode;
    private String day;
    /**
     * Last successful result, used by restoreHeaderData to redraw the header.
     */
    private HistoryMinuteBean historyBean;
    /**
     * request params
     */
    private HashMapNoNull requestParams;
    /**
     * Raw page parameters; when null, loadRequestParams keeps the earlier stockCode and day.
     */
    private Map<String, String> requestPara ;
    private MainLayoutWrapper mainWrapper;
    private ContentLayoutWrapper contentWrapper;

    /**
     * Optional; notified only after a day-button click has already sent the new request.
     */
    private Event eventListener;

    public interface Event {
        void onPrevDay(String strDay);
        void onNextDay(String strDay);
    }

    /**
     * An inner class because its constructor reads the outer context field, which initContext sets
     * before inflateLayout creates this wrapper.
     */
    class MainLayoutWrapper {
        @BindView(R.id.xsv_history_minute)
        XScrollView mXScrollView;
        @BindView(R.id.txt_last_day)
        TextView txtLastDay;
        @BindView(R.id.txt_next_day)
        TextView txtNextDay;
        public MainLayoutWrapper(View view) {
            ButterKnife.bind(this,view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mXScrollView.getLayoutParams();
                layoutParams.weight = -1;
                // Fixes the scroll view's height to the screen height minus the day-bar dimension
                // and the status bar, e.g. 1920 - 120 - 60 = 1740 px.
                layoutParams.height = ScreenUtils.getScreenH(context) - context.getResources().getDimensionPixelOffset(R.dimen.height_next_last) -  ViewUtils.getStatusBarHeight(context);
            mXScrollView.setLayoutParams(layoutParams);
        }
    }

    class ContentLayoutWrapper {
        @BindView(R.id.layout_head) LinearLayout layoutHead;
        @BindView(R.id.txt_name) TextView txtName;
        @BindView(R.id.txt_percent) TextView txtPercent;
        @BindView(R.id.txt_price) TextView txtPrice;
        @BindView(R.id.txt_date) TextView txtDate;
        @BindView(R.id.img_close) ImageView imgClose;
        @BindView(R.id.layout_f_list) LinearLayout layoutFList;
        @BindView(R.id.layout_zijin_left) LinearLayout layoutZijinLeft;
        @BindView(R.id.bar_chart_pankou_custom) StockPanKouDataChart1 stockDataChart;
        @BindView(R.id.layout_zijin_right) LinearLayout layoutZijinRight;
        @BindView(R.id.layout_zijin_pankou) LinearLayout bpZiJinLayout;

        public ContentLayoutWrapper(View view) {
            ButterKnife.bind(this,view);
            stockDataChart.setFocusable(false);
        }
    }

    /**
     * Rebuilds requestParams on every call, so a new call replaces any day chosen earlier with the
     * day buttons.
     */
    private void loadRequestParams() {
        if (null != requestPara) {
            stockCode = requestPara.get(REQUEST_CODE) ;
            day = requestPara.get(REQUEST_DAY);
        }

        requestParams = new HashMapNoNull();
        requestParams.put(REQUEST_DAY, day);
        requestParams.put(REQUEST_CODE, stockCode);

        // If either value is empty, no presenter is created and no request is sent. The day
        // buttons use presenter, so they need an earlier call with both values; a refresh without
        // it only stops.
        if (TextUtils.isEmpty(day) || TextUtils.isEmpty(stockCode)) {
            return;
        }

        // Each call makes a new presenter, replacing any earlier one.
        presenter = new HistoryMinutePresenter(this);
        presenter.getDataFromNet(requestParams);
    }

    public HistoryMinuteView(Context context) {
        super(context);
        initContext(context);
    }

    public HistoryMinuteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public HistoryMinuteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    @RequiresApi(api = 21)
    public HistoryMinuteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initContext(context);
    }

    /**
     * The context must be stored before inflateLayout, because the wrappers' constructors use it.
     */
    private void initContext(Context context) {
        this.context = context ;
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflated without a parent and attached as this view's child by addView at the end of the
        // method.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_history_minute, null) ;
        mainWrapper = new MainLayoutWrapper(linearLayout);
        mainWrapper.mXScrollView.setPullLoadEnable(false);// 设置是否可以上拉加载
        mainWrapper.mXScrollView.setPullRefreshEnable(true);// 设置是否可以下拉刷新
        mainWrapper.mXScrollView.setAutoLoadEnable(false);//设置是否滚动到底部自动加载

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_history_minute_content, null);
        contentWrapper = new ContentLayoutWrapper(contentView);

        // The content sits inside the scroll view, so pulling down over it triggers
        // scrollListener.onRefresh.
        mainWrapper.mXScrollView.setContentView(contentView);//设置内容视图
        mainWrapper.mXScrollView.setIXScrollViewListener(scrollListener);
        addView(linearLayout);
    }

    /**
     * 业务部分
     */
    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            if (presenter == null) {
                XViewUtils.XScrollviewStop(mainWrapper.mXScrollView);
                return;
            }
            // Reloads with the current requestParams, which hold the last day picked with the day
            // buttons.
            presenter.getDataFromNet(requestParams);
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * An empty day greys out its button and makes it unclickable; a non-empty one turns it blue
     * and installs a listener that captures that day. Because this runs after each successful
     * result, the listeners always carry the newest neighbouring days.
     */
    private void bindDayNavigation(final String lastDay, final String nextDay) {
        if (TextUtils.isEmpty(lastDay)) {
            mainWrapper.txtLastDay.setClickable(false);
            mainWrapper.txtLastDay.setTextColor(ContextCompat.getColor(context, R.color.cc_2_w40));
        } else {
            mainWrapper.txtLastDay.setClickable(true);
            mainWrapper.txtLastDay.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
            mainWrapper.txtLastDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 埋点
                    ((BaseActivity)context).reportClickEvent("lishi_fenshi_syr");

                    // Overwrites the day in the shared map, so a later pull-to-refresh reloads
                    // this same day.
                    requestParams.put("day", lastDay);
                    presenter.getDataFromNet(requestParams);

                    if (eventListener != null) {
                        eventListener.onPrevDay(lastDay);
                    }

                }
            });
        }

        if (TextUtils.isEmpty(nextDay)) {
            mainWrapper.txtNextDay.setClickable(false);
            mainWrapper.txtNextDay.setTextColor(ContextCompat.getColor(context, R.color.cc_2_w40));
        } else {
            mainWrapper.txtNextDay.setClickable(true);
            mainWrapper.txtNextDay.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
            mainWrapper.txtNextDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)context).reportClickEvent("lishi_fenshi_nyr");

                    requestParams.put("day", nextDay);
                    presenter.getDataFromNet(requestParams);

                    if (eventListener != null) {
                        eventListener.onNextDay(nextDay);
                    }
                }
            });
        }
    }

    /**
     * Needs at least seven entries; with fewer, the whole cash-flow block is hidden and the chart
     * keeps its old data. With enough entries, only the first four are drawn as rows in the left
     * column.
     */
    private void setCashFlowData(HistoryMinuteBean data) {
        List<CashflowInfoBean> cashflowInfoBeanList = data.getCashflow();
        if (cashflowInfoBeanList == null || cashflowInfoBeanList.size() < 7) {
            contentWrapper.bpZiJinLayout.setVisibility(View.GONE);
            return;
        }

        contentWrapper.bpZiJinLayout.setVisibility(View.VISIBLE);
        contentWrapper.layoutZijinLeft.removeAllViews();
        for (int i = 0; i < 4; i++) {
            // A null entry adds no row, so the left column can hold fewer than four rows.
            if (cashflowInfoBeanList.get(i) != null) {
                View digView = LayoutInflater.from(context).inflate(R.layout.layout_pankou_zijin_left, null);
                TextView txtKey = (TextView) digView.findViewById(R.id.txt_bp_cash_k);
                TextView txtValue = (TextView) digView.findViewById(R.id.txt_bp_cash_v);
                txtKey.setText(cashflowInfoBeanList.get(i).t);
                txtValue.setText(cashflowInfoBeanList.get(i).v);
                if (!TextUtils.isEmpty(cashflowInfoBeanList.get(i).color)) {
                    // A colour string from the data is parsed as given; without one, the value is
                    // shown in red.
                    txtValue.setTextColor(Color.parseColor(cashflowInfoBeanList.get(i).color+""));
                } else {
                    txtValue.setTextColor(ContextCompat.getColor(context, R.color.txt_red_f2233b));
                }
                contentWrapper.layoutZijinLeft.addView(digView);
                // Rows 0 and 1 are added but left invisible, so they still take up their space
                // while rows 2 and 3 show.
                if(i == 0 || i == 1) {
                    digView.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The chart is fed only when the bean reports that its chart data was prepared.
        if (data.prepareChartData()) {
            contentWrapper.stockDataChart.setData(data);
        }
    }

    /**
     * A null header hides the head block; otherwise the method fills name, percent, close price
     * and date and rebuilds the F list rows from scratch.
     */
    private void setHeadData(HistoryMinuteBean.HeaderInfoBean header_info) {
        if (header_info != null) {
            contentWrapper.layoutHead.setVisibility(VISIBLE);
            contentWrapper.txtName.setText(header_info.getName());

            String percent = header_info.getP();
            contentWrapper.txtPercent.setText(percent);
            TxtUtils.setTxtColor(context, contentWrapper.txtPercent, header_info.getP());

            String price = header_info.getClose();
            contentWrapper.txtPrice.setText(price);
            // The price is coloured by the percent string, not by the price, so both texts share
            // one colour.
            TxtUtils.setTxtColor(context, contentWrapper.txtPrice, header_info.getP());

            contentWrapper.txtDate.setText(header_info.getDate());
            List<HistoryMinuteBean.HeaderInfoBean.FListBean> fLists = header_info.getF_list();
            contentWrapper.layoutFList.removeAllViews();//删除布局中的所有组件，但是不删除组件对应的资源。
            // A null or empty list hides the container; each non-null item becomes one small
            // TextView reading key, colon, value.
            if (fLists != null && fLists.size()>0) {
                contentWrapper.layoutFList.setVisibility(VISIBLE);
                for(int i=0;i<fLists.size();i++) {
                    HistoryMinuteBean.HeaderInfoBean.FListBean item = fLists.get(i);
                    if (item != null) {  //动态创建子View
                        TextView textView = new TextView(context);
                        textView.setPadding(0, 0, ScreenUtils.dip2px(context, 10), 0);
                        textView.setTextSize(11);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.fm1_2_w40));
                        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
                        // The span covers only the value, from key.length() to
                        // key.length()+value.length(). With key "A:" and value "1.5", the span is
                        // [2, 5). The colour is parsed only when a value and a colour exist.
                        String key = item.getT()+":";
                        String value = item.getV();
                        spannableStr.append(key);
                        if (!TextUtils.isEmpty(value)) {
                            spannableStr.append(value);
                            if (!TextUtils.isEmpty(item.getColor())) {
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(item.getColor()));
                                spannableStr.setSpan(foregroundColorSpan, key.length(), (key).length()+value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                        textView.setText(spannableStr);
                        contentWrapper.layoutFList.addView(textView);
                    }
                }
            } else {
                contentWrapper.layoutFList.setVisibility(GONE);
            }
        } else {
            contentWrapper.layoutHead.setVisibility(GONE);
        }
    }

    /**
     * The refresh animation stops for every result, failed or not; on failure the screen keeps its
     * previous content.
     */
    @Override
    public void sendResultToView(ResBean<HistoryMinuteBean> bean, Map<String, String> param) {
        //关闭 帧控件的刷新动画，这里是用于下拉刷新
        XViewUtils.XScrollviewStop(mainWrapper.mXScrollView);

        if (bean != null && bean.isSuccess()) {
            // Stored before drawing so restoreHeaderData can later redraw this header.
            historyBean = bean.getData();

            setHeadData(historyBean.getHeader_info());
            setCashFlowData(historyBean);
            bindDayNavigation(historyBean.getPre_day(), historyBean.getNext_day());

        }
    }

    @Override
    public void showAlertDialog(AlertBean alertBean) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity)context).showAlertDialog(alertBean);
        }
    }

    @Override
    public void showErrorMsg(String rtnDesc) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity)context).showErrorMessage(rtnDesc, true);
        }
    }

    @Override
    public void showForceLogout(String errorMsg) {
        // instanceof is false for null, so this form needs no separate null check.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showForceLogout(errorMsg);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity)context).showProgressDialog(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity)context).dismissProgressDialog();
        }
    }

    /**
     * Entry point for loading: stores the page parameters, then builds the request and fetches
     * when both code and day are present.
     */
    public void setRequestPara(Map<String, String> pageParam) {
        requestPara = pageParam;
        loadRequestParams();
    }

    public void setmEventListener(Event listener) {
        this.eventListener = listener;
    }

    /**
     * Returns null; this view supplies no page id or page parameters of its own.
     */
    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public Map<String, String> getPageParam() {
        return null;
    }

    /**
     * Only returns the id; nothing in this class looks that view up.
     */
    public int getChartParentId() {
        return R.id.vg_chart;
    }

    /**
     * Exposes the close icon so a caller can attach its own click handling.
     */
    public ImageView getCloseView() {
        return contentWrapper.imgClose ;
    }

    /**
     * Overwrites the header's percent and price with live deal values without touching
     * historyBean, so restoreHeaderData can bring back the historical values. The percent gets two
     * decimals, a percent sign, and a '+' when positive: a p_change of 1.234 gives '+1.23%'.
     */
    public void qcgWebViewDataChanged(StockDealInfo dealInfo) {
        if (dealInfo == null || contentWrapper == null || contentWrapper.txtPercent == null || contentWrapper.txtPrice == null) {
            return;
        }

        String percent = "";
        if (!TextUtils.isEmpty(String.valueOf(dealInfo.p_change))) {
            percent = NumberUtils.formatNumberWith2Digits(dealInfo.p_change) + "%";
            if (dealInfo.p_change > 0) {
                percent = "+" + percent;
            }
        }

        contentWrapper.txtPercent.setText(percent);
        TxtUtils.setTxtColor(context, contentWrapper.txtPercent, percent);

        contentWrapper.txtPrice.setText(String.valueOf(dealInfo.price));
        // The price colour again follows the percent text.
        TxtUtils.setTxtColor(context, contentWrapper.txtPrice, percent);
    }

    /**
     * Redraws the header from the last successful result, undoing live updates; does nothing
     * before the first result.
     */
    public void restoreHeaderData() {
        if (historyBean != null) {
            setHeadData(historyBean.getHeader_info());
        }
    }
}
