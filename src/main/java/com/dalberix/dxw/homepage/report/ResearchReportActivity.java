/*
 * Shows the research-report stock table for one trading day and lets the user step between days,
 * filter, refresh and subscribe. Every request goes through loadData, which sends the shared mPara
 * map, so the "day" key set by switchDay and the filter keys merged in by the filter listener stay
 * in effect for all later reloads, including pull-refresh and the reload after payment. A
 * successful response is stored in data by bindData, and the title-bar help link, day switching
 * and the subscribe button all read that field, so they do nothing until the first successful
 * load.
 */
package com.dalberix.dxw.homepage.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.homepage.report.bean.ResearchStockData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.library.bean.ResBean;

import java.util.List;
import java.util.Map;

/**
 * 研报（/ybjg）：某一交易日的研报股票表格（/dxwapp/chance/ybjg），左右切换日期；
 * 未订阅时显示订阅按钮，支付成功后重新加载；标题栏右侧打开使用说明
 */
public class ResearchReportActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_research_prev_day)
    TextView tvPrevDay;
    @BindView(R.id.tv_research_day)
    TextView tvDay;
    @BindView(R.id.tv_research_next_day)
    TextView tvNextDay;
    @BindView(R.id.tv_research_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.ch_research_list)
    NewCHLayout chContent;

    /**
     * Last successful response; null until the first load succeeds. A failed or empty response
     * leaves the previous value, and the screen built from it, in place.
     */
    private ResearchStockData data;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_research_report;
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // The help entry works only once a response carrying usage_intro has been bound.
                if (data != null && data.usage_intro != null) {
                    ActivitySwitchCenter.switchByParam(data.usage_intro);
                }
            }
        });
        // Only pull-to-refresh is on: onLoadMore below is empty, and each response replaces the
        // whole table through notifyDataChange.
        chContent.setPullLoadEnable(false);
        chContent.setPullRefreshEnable(true);
        chContent.setShowFloatHeader(true);
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> columnDatas, int row) {
                ActivitySwitchCenter.switchToStockDetail(columnDatas, row);
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String keyword, Map<String, String> condition) {
                // putAll merges rather than replaces, so keys missing from a later condition keep
                // their earlier values, and the filter stays applied when the day changes.
                mPara.putAll(condition);
                loadData();
            }
        });
        tvPrevDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDay(1);
            }
        });
        tvNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDay(-1);
            }
        });
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored before the first load, or when the current response has no subscribe
                // block, in which case bindData has also hidden the button.
                if (data == null || data.subscribe == null) {
                    return;
                }
                showPayOptionDialog(data.subscribe.id, data.subscribe.param, new PayWrap.PayEvent() {
                    @Override
                    public void paySuccess(PaySuccessTips tips) {
                        // Reloads with the unchanged mPara, so the same day and filters come back
                        // with the new subscription state.
                        loadData();
                    }
                });
            }
        });
    }

    @Override
    protected void initViewData() {
        loadData();
    }

    @Override
    public String getPVUrl() {
        return "/ybjg";
    }

    /**
     * day_list runs from the newest day; step 1 goes one day back, -1 one day forward.
     */
    private void switchDay(int step) {
        if (data == null || data.day_list == null) {
            return;
        }
        // With day_list [d0, d1, d2] and day d1, indexOf gives 1, so step 1 picks d2 and step -1
        // picks d0. If day is missing from the list, indexOf gives -1: step 1 then lands on index
        // 0, the newest day, and step -1 gives -2, which the range check rejects.
        int index = data.day_list.indexOf(data.day) + step;
        if (index < 0 || index >= data.day_list.size()) {
            return;
        }
        // The new day goes into mPara before the request, but tvDay changes only when bindData
        // runs, so after a failed request the label shows the old day while the next refresh asks
        // for the new one.
        mPara.put("day", data.day_list.get(index));
        loadData();
    }

    private void loadData() {
        HttpHelper.getInstance().getResearchStockData(mPara, new BaseSubscriber<ResBean<ResearchStockData>>(this, true) {
            @Override
            public void onSuccess(ResBean<ResearchStockData> res) {
                // On a non-success result the message is shown and the current table and data are
                // kept.
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                if (res.getData() != null) {
                    bindData(res.getData());
                }
            }

            @Override
            public void onEnd() {
                chContent.stopRefreshAndLoadMore();
            }
        });
    }

    private void bindData(ResearchStockData newData) {
        data = newData;
        tvDay.setText(data.day);
        // Index of the shown day in day_list, or -1 when the list is null or does not contain the
        // day. The short-circuit on the next line keeps day_list.size() from being called when the
        // list is null.
        int index = data.day_list == null ? -1 : data.day_list.indexOf(data.day);
        // Earlier days lie at higher indexes. With three days and index 2 (oldest), prev is
        // disabled and next is enabled; with index -1 both are disabled.
        tvPrevDay.setEnabled(index >= 0 && index < data.day_list.size() - 1);
        tvNextDay.setEnabled(index > 0);
        // The button appears only when the response carries a subscribe block, and its text falls
        // back to 订阅 when that block gives none.
        tvSubscribe.setVisibility(data.subscribe == null ? View.GONE : View.VISIBLE);
        if (data.subscribe != null) {
            tvSubscribe.setText(TextUtils.isEmpty(data.subscribe.text) ? "订阅" : data.subscribe.text);
        }
        // A null list leaves the previous table on screen rather than clearing it.
        if (data.list != null) {
            chContent.notifyDataChange(data.list);
        }
    }
}
