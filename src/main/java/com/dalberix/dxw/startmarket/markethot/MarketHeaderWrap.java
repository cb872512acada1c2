/*
 * Fetches the market-heat snapshot for an optional day and paints it into an already inflated
 * header: a heat gauge coloured by a threshold, a row of indicator items, an up/down distribution
 * bar chart and an optional AI warning card. refreshData sends the request, and on a successful
 * response bindMarketData passes the payload to the smaller bind and update methods in a fixed
 * order. The adapter and the selected index persist across refreshes. The host learns of new data
 * and of item or gauge taps through the optional OnHeaderEventListener.
 */
package com.dalberix.dxw.startmarket.markethot;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.markethot.adapter.MarketHotAdapter;
import com.dalberix.dxw.startmarket.markethot.bean.ChartHead;
import com.dalberix.dxw.startmarket.markethot.bean.ChartItemBean;
import com.dalberix.dxw.startmarket.markethot.bean.MarketAiWarningBean;
import com.dalberix.dxw.startmarket.markethot.bean.MarketDataBean;
import com.dalberix.dxw.startmarket.markethot.bean.MarketDetailItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketHeaderWrap {
    @BindView(R.id.ll_market)
    LinearLayout llMarket;
    @BindView(R.id.tv_market_hot_name)
    TextView tvMarketName;
    @BindView(R.id.tv_market_hot_value)
    TextView tvMarketHot;
    @BindView(R.id.tv_market_desc)
    TextView tvMarkeDesc;
    @BindView(R.id.pb_market_hot)
    ProgressBar pbMarketHot;
    @BindView(R.id.iv_progress_bottom)
    ImageView imgProgressBottom;
    @BindView(R.id.tv_hot_yester)
    TextView tvHotYester;

    @BindView(R.id.vg_market_chart_icon)
    RelativeLayout layoutTemperature;

    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.tv_raise_limit)
    TextView tvRaiseLimit;
    @BindView(R.id.tv_raise)
    TextView tvRaise;
    @BindView(R.id.tv_fall)
    TextView tvFall;
    @BindView(R.id.market_ai_warning_view)
    LinearLayout aiWarningView;
    @BindView(R.id.market_ai_warning_title)
    TextView aiWarningTitle;
    @BindView(R.id.market_ai_warning_time)
    TextView aiWarningTime;
    @BindView(R.id.market_ai_warning_text)
    TextView aiWarningText;
    @BindView(R.id.vg_chart_y)
    ViewGroup vgChartY;
    @BindView(R.id.rl_chart_content)
    RelativeLayout rlChartContent;

    private MarketHotAdapter hotAdapter;
    private BaseActivity activity;
    private MarketDataBean marketData;

    private boolean dataLoaded = false; // 是否已经加载完数据
    /**
     * -1 means no item is selected yet, so the first tap on any index, including 0, passes the
     * duplicate check in onMarketItemSelected.
     */
    private int selectedPosition = -1;
    private String selectedItemName = "";

    /**
     * Kept for the object's lifetime and reused on every request; refreshData only ever adds or
     * removes the "day" key here.
     */
    private Map<String, String> requestParams = new HashMap<>();

    /**
     * Views are bound before the activity is stored; every bound field is non-null afterwards
     * because the binder requires each view to exist.
     */
    public MarketHeaderWrap(View view, BaseActivity activity) {
        ButterKnife.bind(this, view);
        this.activity = activity;
    }

    public BaseActivity getContext() {
        return activity;
    }

    /** 更新市场热度数据 */
    public void refreshData(String date) {
        // A dashed date is sent with its dashes stripped. A null or empty date drops the key, so
        // the request carries no day rather than one left over from an earlier call.
        if (!TextUtils.isEmpty(date)) {
            requestParams.put("day", date.replace("-", ""));
        } else {
            requestParams.remove("day");
        }
        HttpHelper.getInstance().getMarketHot(requestParams, new BaseSubscriber<ResBean<MarketDataBean>>(activity, false) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResBean<MarketDataBean> data) {
                // A null body and a server-side failure each show a toast and leave the current
                // views and dataLoaded untouched.
                if (data == null) {
                    activity.showBlankToast("请求失败");
                    return;
                }
                if (!data.isSuccess()) {
                    String msg = data.getMsg();
                    activity.showBlankToast(msg);
                    return;
                }

                bindMarketData(data.getData());
                dataLoaded = true;
            }
        });
    }

    /** 把数据绑定到控件 */
    private void bindMarketData(MarketDataBean data) {
        // Stored even when null; a null payload binds nothing, and the previous views stay as they
        // were.
        marketData = data;
        if (data != null) {

            if (eventListener != null) {
                eventListener.onGetData(data.day_list, data.day, data.reflash_time);
            }

            bindAiWarning(data.ai_warning);

            // The adapter and its click listener are created once. Later refreshes only swap the
            // item list, which keeps the selected index already set on the adapter.
            if (hotAdapter == null){
                hotAdapter = new MarketHotAdapter(getContext(), data.item_list);
                hotAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketDetailItem>() {
                    @Override
                    public void onItemClick(View v, int position, MarketDetailItem bean) {
                        try {
                            // Selection updates the adapter first, then the row views are rebuilt
                            // so the highlight shows; exceptions are printed rather than crashing
                            // the tap.
                            onMarketItemSelected(position, data);
                            renderAdapterItems();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                hotAdapter.refreshListData(data.item_list);
            }

            renderAdapterItems();

            // The heat value is truncated to an int for both the label and the progress, so 57.9
            // shows as 57.
            String hotText = String.valueOf((int)data.hot_info.hot_num);
            tvMarketHot.setText(hotText);
            tvMarkeDesc.setText(data.hot_info.text);
            pbMarketHot.setProgress((int) data.hot_info.hot_num);
            float height = pbMarketHot.getHeight();
            int top = pbMarketHot.getTop();
            int rate = data.hot_info.yes_hot_num;
            // yes_hot_num is read as a percentage of bar height counted from the bottom: with a
            // 200px bar and a value of 30, the label moves down 200 × 0.7 = 140px.
            float realHeight = height * (1f - ((float) rate / 100));
            tvHotYester.setTranslationY(realHeight);

            // Tapping the gauge area reports the fixed label "大盘热度" through the same callback that
            // an item tap uses.
            layoutTemperature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onFtypeSelect("大盘热度");
                    }
                }
            });

            updateHotColors(data);

            bindChart(data.zdb_head, data.zhangdiebi);
        }
    }

    /** 根据hotAdapter更新子View */
    private void renderAdapterItems() {
        // Rows are rebuilt from scratch each time: every view is requested with no convertView and
        // no parent, so nothing is recycled.
        llMarket.removeAllViews();
        for (int i = 0; i < hotAdapter.getCount(); i++) {
            View view = hotAdapter.getView(i, null, null);
            llMarket.addView(view);
        }
    }

    /** item被选择事件 */
    private void onMarketItemSelected(int position, MarketDataBean data) {
        // Re-tapping the selected item does nothing: there is no click report, no adapter change
        // and no callback.
        if (position == selectedPosition) { // 重复
            return;
        }

        MarketDetailItem item = data.item_list.get(position);
        activity.reportClickEvent("dapan_zhibiao_" + item.name);

        selectedItemName = data.item_list.get(position).name;
        selectedPosition = position;
        hotAdapter.setSelectPostion(position);


        if (eventListener != null) {
            eventListener.onFtypeSelect(selectedItemName);
        }
    }

    /** 根据市场热度高低更新颜色 */
    private void updateHotColors(MarketDataBean data) {
        // The threshold is strict: 41 paints the gauge, its end cap and both texts red, while 40
        // and below paint them green.
        if (data.hot_info.hot_num > 40) {
            pbMarketHot.setProgressDrawable(activity.getResources().getDrawable(R.drawable.process_red));
            imgProgressBottom.setBackground(activity.getResources().getDrawable(
                    R.drawable.bg_circle_red_20dp));
            tvMarketName.setTextColor(ContextCompat.getColor(activity, R.color.red_ff524f));
            tvMarketHot.setTextColor(ContextCompat.getColor(activity, R.color.red_ff524f));
        } else {
            pbMarketHot.setProgressDrawable(activity.getResources().getDrawable(R.drawable.process_green));
            imgProgressBottom.setBackground(activity.getResources().getDrawable(
                    R.drawable.bg_circle_green_20dp));
            tvMarketName.setTextColor(ContextCompat.getColor(activity
                    , R.color.stock_green));
            tvMarketHot.setTextColor(ContextCompat.getColor(activity, R.color.stock_green));
        }
    }

    /** 绑定涨跌分布柱状图 */
    private void bindChart(ChartHead head, List<ChartItemBean> list) {
        if (head != null) {
            tvChartTitle.setText(head.text);
            tvRaiseLimit.setText(SpanUtils.rightColor("涨停数 ", head.num1, ResUtils.getColorResource(R.color.stock_red)));
            tvRaise.setText(SpanUtils.rightColor("上涨数 ", head.num2, ResUtils.getColorResource(R.color.stock_red)));
            tvFall.setText(SpanUtils.rightColor("下跌数 ", head.num3, ResUtils.getColorResource(R.color.stock_green)));
        }

        // Starts at 0, so a null or empty list, or one with no positive values, yields a tallest
        // bar of 0.
        int maxTmp = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).y > maxTmp) {
                    maxTmp = list.get(i).y;
                }
            }
        }

        // The axis top sits about 20% above the tallest bar: 100 gives 100 / 5 × 6 = 120. Integer
        // division turns 3 into 0, which the check below replaces; with 4 labels that gives (3 / 4
        // + 1) × 4 = 4.
        int max = maxTmp / 5 * 6;
        int yLabelCount = vgChartY.getChildCount();
        // Small values would leave the top below the tallest bar or at zero, so they round up to
        // whole label steps above it instead.
        if (max < maxTmp || max < yLabelCount) {
            max = (maxTmp / yLabelCount + 1) * yLabelCount;
        }
        // Labels are filled from the last child toward the first: with max 120 and 4 labels, the
        // last child shows 30 and the first shows 120.
        int diff = max / yLabelCount;
        for (int i = 0; i < yLabelCount; i++) {
            TextView tv = (TextView) vgChartY.getChildAt(yLabelCount - i - 1);
            tv.setText("" + (diff*(i+1)));
        }

        rlChartContent.removeAllViews();

        if (list != null && list.size() != 0) {

            int paddingLeft = ScreenUtils.dip2px(activity, 50);
            int width = ScreenUtils.getScreenW(activity) - paddingLeft;
            int height = ScreenUtils.dip2px(activity, 120);
            // Each bar column gets an equal share of the screen width left after a 50dp axis
            // margin; pixels lost to integer division are dropped.
            int xWidth = width / list.size();
            for (int i = 0, len = list.size(); i < len; i++) {
                View item = View.inflate(activity, R.layout.layout_market_chart_item, null);
                View v_graph = item.findViewById(R.id.v_y_graph);
                TextView tv_y = (TextView) item.findViewById(R.id.tv_y_value);
                TextView tv_x = (TextView) item.findViewById(R.id.tv_x_value);
                ChartItemBean chartItemBean = list.get(i);
                v_graph.setBackgroundColor(Color.parseColor(chartItemBean.color));
                // Bar height scales y against the axis top: a y of 60 with a max of 120 fills half
                // of the 120dp plot height.
                v_graph.getLayoutParams().height = (int)((float)chartItemBean.y / max * height);
                tv_y.setText("" + chartItemBean.y);
                tv_x.setText(chartItemBean.x);
                // Each item spans from the left edge to the end of its own column, so the items
                // overlap. With an xWidth of 150, the third item is 450px plus the margin wide.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(xWidth * (i+1) + paddingLeft, ViewGroup.LayoutParams.MATCH_PARENT);
                rlChartContent.addView(item, lp);
            }
        }
    }

    /** 绑定ai预警 */
    private void bindAiWarning(MarketAiWarningBean aiWarning) {
        if (aiWarning != null) {
            aiWarningView.setVisibility(View.VISIBLE);
            aiWarningView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reads the bean captured at bind time; a tap does nothing when
                    // that bean has no param.
                    if (aiWarning.param != null) {
                        ActivitySwitchCenter.switchByParam(aiWarning.param);
                    }
                }
            });
            aiWarningTitle.setText(aiWarning.title);
            aiWarningTime.setText(aiWarning.time);
            aiWarningText.setText(aiWarning.text);
            // The warning text's background must be a GradientDrawable; its fill is set from the
            // bean's color string.
            GradientDrawable background = (GradientDrawable) aiWarningText.getBackground();
            background.setColor(Color.parseColor(aiWarning.color));
        } else {
            aiWarningView.setVisibility(View.GONE);
        }
    }

    /** 对外提供事件接口 */
    public interface OnHeaderEventListener {
        void onGetData(List<String> dayList, String day, int reflashTime);

        void onFtypeSelect(String ftype);
    }

    /**
     * Optional; every call site checks it for null, so events are dropped while it is unset.
     */
    private OnHeaderEventListener eventListener;

    public void setHeaderEventListener(OnHeaderEventListener eventListener) {
        this.eventListener = eventListener;
    }

}
