/*
 * Builds a risk-event panel from RiskEventData: a row of top tabs, an optional sub-tab filter
 * strip and an item list. setData is the entry point. Clicking a top tab or selecting a sub-tab
 * calls loadRiskEventData with that tab's param, and a successful response feeds setData again,
 * closing the loop. The shared needRefreshSubTabs flag makes sub-tabs rebuild only on the first
 * setData and after a top-tab click, so choosing a sub-tab reloads just the top tabs and list. The
 * list adapter is created once and refreshed afterwards.
 */
package com.dalberix.dxw.event.risk.wrap;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.event.net.EventModel;
import com.dalberix.dxw.event.risk.adapter.RiskEventAdapter;
import com.dalberix.dxw.event.risk.bean.RiskEventData;
import com.dalberix.dxw.event.risk.bean.RiskEventItem;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;
import java.util.Map;

public class RiskEventPartWrap {
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.tl_filter)
    XTabLayout tlFilter;
    @BindView(R.id.v_line_filter)
    View vLineFilter;
    @BindView(R.id.ll_list)
    ListLinearLayout llList;
    private Context context;
    private RiskEventData riskEventData;
    private RiskEventAdapter adapter;
    private View rootView;
    /**
     * Starts true so the first setData builds sub-tabs. A top-tab click sets it true again, and
     * setData clears it after rebuilding. Sub-tab selection leaves it false, so the filter strip
     * and its current selection survive the reload that selection triggers.
     */
    private boolean needRefreshSubTabs = true;
    public RiskEventPartWrap(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_stock_risk_content_event_part,null);
        // Fills the four @BindView fields from the inflated layout; they stay null until this
        // runs, so it must follow the inflate.
        ButterKnife.bind(this, rootView);
    }

    /**
     * A null param makes no request. A response that reports failure only shows its message as a
     * toast and leaves the current tabs and list untouched; success goes through setData like
     * external data does.
     */
    private void loadRiskEventData(Map<String, String> param){
        if (param == null) {
            return;
        }
        EventModel.getStockRiskEventData(param, new BaseSubscriber<ResBean<RiskEventData>>(null, false) {
            @Override
            public void onSuccess(ResBean<RiskEventData> response) {
                if (!response.isSuccess()){
                    ToastUtils.showSingleToast(response.getMsg());
                    return;
                }
                RiskEventPartWrap.this.setData(response.getData());
            }
        });
    }
    /**
     * The first call creates the adapter, wires item clicks and attaches it to llList. Later calls
     * reuse it and only swap the data, so the click listener is registered once.
     */
    private void showRiskEventList(List<RiskEventItem> list) {
        if (adapter == null) {
            adapter = new RiskEventAdapter(context, list);
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<RiskEventItem>() {
                @Override
                public void onItemClick(View view, int position, RiskEventItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            });
            llList.setAdapter(adapter);
        } else {
            adapter.refreshListData(list);
        }
    }
    /**
     * With null or no sub-tabs, the strip and its divider are hidden and the method returns before
     * removeAllTabs, so earlier tabs remain in the hidden layout.
     */
    private void setupSubTabs(final List<TabItem> tabs) {
        if (tabs == null || tabs.size() == 0) {
            tlFilter.setVisibility(View.GONE);
            vLineFilter.setVisibility(View.GONE);
            return;
        }
        // The listener is detached before tabs are removed and re-added, because addTab with a
        // selected flag could otherwise fire onTabSelected and start another load during the
        // rebuild.
        tlFilter.setOnTabSelectedListener(null);
        tlFilter.setVisibility(View.VISIBLE);
        vLineFilter.setVisibility(View.VISIBLE);
        tlFilter.removeAllTabs();
        // The last tab marked selected wins, and it defaults to 0 when none is. For example, with
        // tabs [A, B*, C*], selPos ends as 2.
        int selPos = 0;
        for (int i=0;i<tabs.size();i++) {
            TabItem item = tabs.get(i);
            XTabLayout.Tab it = tlFilter.newTab();
            it.setText(item.t);
            tlFilter.addTab(it, item.isSelected());
            if (item.isSelected()) {
                selPos = i;
            }
        }

        final XTabLayout.OnTabSelectedListener tabListener = new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position indexes the captured list, which matches because tabs were
                // added in list order.
                TabItem item = tabs.get(tab.getPosition());
                loadRiskEventData(item.param);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        };

        final int selectPos = selPos;
        // 延迟处理，防止选中回调连锁反应
        tlFilter.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolling happens before the listener is attached, so this positioning does not
                // trigger a load.
                tlFilter.setScrollPosition(selectPos, 0, false);
                tlFilter.setOnTabSelectedListener(tabListener);
            }
        }, 100);
    }
    /**
     * Views are cleared first so repeated setData calls do not stack tabs. Each tab is 80dp wide
     * and fills the row height. The background depends on position: with three tabs they get left,
     * mid and right, and a lone tab gets the left shape because the first check wins.
     */
    private void setupTabs(List<TabItem> tags) {
        llTabs.removeAllViews();
        if (tags == null || tags.size() == 0) {
            llTabs.setVisibility(View.GONE);
            return;
        }
        llTabs.setVisibility(View.VISIBLE);
        int size = ScreenUtils.dip2px(context, 80);

        for (int i=0;i<tags.size();i++) {
            boolean first = i == 0;
            boolean last = i == tags.size() - 1;
            final TabItem item = tags.get(i);
            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            text.setTextColor(context.getResources().getColorStateList(R.color.sel_color_f23031_2_fa2));
            text.setGravity(Gravity.CENTER);
            if (first) {
                text.setBackgroundResource(R.drawable.sel_tab_red_left);
            } else if (last) {
                text.setBackgroundResource(R.drawable.sel_tab_red_right);
            } else {
                text.setBackgroundResource(R.drawable.sel_tab_red_mid);
            }
            text.setSelected(item.isSelected());
            text.setText(item.getText());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already-selected tab does nothing. Any other tab flags sub-tabs
                    // for rebuilding, because the new response can carry a different filter set.
                    if (item.isSelected()){
                        return;
                    }
                    needRefreshSubTabs = true;
                    loadRiskEventData(item.param);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT);
            llTabs.addView(text, lp);
        }
    }

    public View getView() {
        return rootView;
    }

    /**
     * The field is stored even when null, but a null value returns without touching the views, so
     * the previous display stays.
     */
    public void setData(RiskEventData riskEventData) {
        this.riskEventData = riskEventData;
        if(riskEventData == null){
            return;
        }
        setupTabs(riskEventData.tab_list);
        if (needRefreshSubTabs){
            setupSubTabs(this.riskEventData.sub_tab_list);
            needRefreshSubTabs = false;
        }
        showRiskEventList(this.riskEventData.list);
    }
}
