/*
 * Builds and refills the header that sits above a rank list. The constructor inflates the header
 * layout, binds its views with ButterKnife and appends it to the given container. After that each
 * fill method updates one row and can be called again on every load. Adapters and the date picker
 * are created on first use and reused afterwards, so later calls only swap data and listeners.
 */
package com.dalberix.dxw.stock.rank.wrap;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.lhb.realtimelhb.TradeDatePickerWrapper;
import com.dalberix.dxw.stock.rank.adapter.RankBlueTabAdapter;
import com.dalberix.dxw.stock.rank.adapter.RankFilterItemSimpleAdapter;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

/**
 * 榜单列表的头部：二级标签、当前筛选条件（带编辑入口）、选股数量与交易日选择
 */
public class FilterHeaderWrap {
    @BindView(R.id.rv_rank_sub_tabs)
    RecyclerView rvSubTabs;
    @BindView(R.id.vg_rank_conditions)
    ViewGroup vgConditions;
    @BindView(R.id.rv_rank_conditions)
    RecyclerView rvConditions;
    @BindView(R.id.tv_rank_condition_edit)
    TextView tvConditionEdit;
    @BindView(R.id.tv_rank_count)
    TextView tvCount;
    @BindView(R.id.tv_rank_tips)
    TextView tvTips;
    @BindView(R.id.vg_rank_date)
    ViewGroup vgDate;

    private RankBlueTabAdapter subTabAdapter;
    private RankFilterItemSimpleAdapter conditionAdapter;
    private TradeDatePickerWrapper datePicker;

    /**
     * The header is inflated and added to container.
     */
    public FilterHeaderWrap(ViewGroup container) {
        View rootView = View.inflate(container.getContext(), R.layout.layout_rank_filter_header, null);
        // Binding must happen before the layout managers are set below, since rvSubTabs and
        // rvConditions stay null until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        container.addView(rootView);
        rvSubTabs.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvConditions.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 二级标签；没有标签时隐藏这一行
     */
    public void fillSubTabPart(List<RankTabItem> tabs, BaseRVAdapter.BaseOnItemClickListener<RankTabItem> listener) {
        // Returning early leaves any existing adapter and its old data in place, only hidden.
        if (tabs == null || tabs.isEmpty()) {
            rvSubTabs.setVisibility(View.GONE);
            return;
        }
        rvSubTabs.setVisibility(View.VISIBLE);
        // The first call creates the adapter with tabs; later calls keep it and refresh its data.
        // The click listener is set again each time, so the newest one wins.
        if (subTabAdapter == null) {
            subTabAdapter = new RankBlueTabAdapter(rvSubTabs.getContext(), tabs);
            rvSubTabs.setAdapter(subTabAdapter);
        } else {
            subTabAdapter.refreshData(tabs);
        }
        subTabAdapter.setOnItemClickListener(listener);
    }

    /**
     * 当前的筛选条件；editListener 打开筛选条件的编辑页
     */
    public void fillConditionPart(List<RankTabItem> conditions, View.OnClickListener editListener) {
        // The edit listener is set even when there are no conditions, so the edit entry keeps
        // working with an empty list.
        tvConditionEdit.setOnClickListener(editListener);
        // The adapter is created even for a null or empty list; only the list's visibility below
        // reflects emptiness.
        if (conditionAdapter == null) {
            conditionAdapter = new RankFilterItemSimpleAdapter(rvConditions.getContext(), conditions);
            rvConditions.setAdapter(conditionAdapter);
        } else {
            conditionAdapter.refreshData(conditions);
        }
        rvConditions.setVisibility(conditions == null || conditions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 与点击“编辑”相同
     */
    public void performEditClick() {
        tvConditionEdit.performClick();
    }

    /**
     * 选股数量、说明与交易日；day 为空时不显示日期选择
     */
    public void fillCountHeaderPart(int count, String tips, String minDay, String maxDay, String day,
                                    TradeDatePickerWrapper.OnDateSwitchListener listener) {
        // For count 12 the text reads 共12只.
        tvCount.setText("共" + count + "只");
        tvTips.setText(SpanUtils.htmlToText(tips));
        // The tips text is set even when empty, then the row is hidden in that case.
        tvTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);

        // With no day the date row is hidden, and the picker, if one exists, keeps its last dates
        // and listener.
        if (TextUtils.isEmpty(day)) {
            vgDate.setVisibility(View.GONE);
            return;
        }
        vgDate.setVisibility(View.VISIBLE);
        // The picker is built once inside vgDate. Later calls replace its listener before handing
        // it new bounds and the selected day.
        if (datePicker == null) {
            datePicker = new TradeDatePickerWrapper(vgDate.getContext(), vgDate, listener);
        } else {
            datePicker.setOnDateSwitchListener(listener);
        }
        datePicker.setData(minDay, maxDay, day);
    }
}
