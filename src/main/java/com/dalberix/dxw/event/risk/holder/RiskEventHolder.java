/*
 * View holder for one risk event. fillData shows the date and a coloured type badge, then a nested
 * table of MarketForbiddenItem rows through a lazily created MarketForbiddenItemAdapter, then HTML
 * heading and body text. Every view is written on each bind, and each section hides itself when
 * its data is empty, so a recycled holder does not show the previous item's content.
 */
package com.dalberix.dxw.event.risk.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.event.risk.adapter.MarketForbiddenItemAdapter;
import com.dalberix.dxw.event.risk.bean.RiskEventItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;

public class RiskEventHolder extends ButterCommonHolder<RiskEventItem> {
    /**
     * Created on the first bind that has table rows and kept afterwards, so a recycled holder
     * refreshes it instead of building a new one.
     */
    private MarketForbiddenItemAdapter adapter;

    public RiskEventHolder(@NonNull View itemView) {
        super(itemView);
    }

    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.vg_table) ViewGroup vgTable;
    @BindView(R.id.ll_table) ListLinearLayout llTable;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_content) TextView tvContent;

    public static RiskEventHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new RiskEventHolder(view);
    }

    public static int getLayoutId() {
        return R.layout.adapter_stock_risk_event_item;
    }

    @Override
    protected void fillData() {
        super.fillData();
        tvDate.setText(mBean.date);
        tvType.setText(mBean.type_text);
        // INVISIBLE rather than GONE, so the badge keeps its space even when there is no type
        // text.
        tvType.setVisibility(TextUtils.isEmpty(mBean.type_text) ? View.INVISIBLE : View.VISIBLE);
        // The background is a rectangle filled with the parsed type_color, with 1.5f passed to
        // DrawableUtils. It is set even when the badge is hidden.
        tvType.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.type_color), 1.5f));

        if(mBean.table_list == null || mBean.table_list.size() == 0) {
            vgTable.setVisibility(View.GONE);
            // Removing the child views as well as hiding the group stops an earlier item's rows
            // from staying in a reused holder.
            llTable.removeAllViews();
        } else {
            vgTable.setVisibility(View.VISIBLE);
            if(adapter == null) {
                adapter = new MarketForbiddenItemAdapter(mContext, mBean.table_list);
                llTable.setAdapter(adapter);
            } else {
                // Later binds hand the new item's rows to the existing adapter through
                // refreshListData.
                adapter.refreshListData(mBean.table_list);
            }
        }

        // The heading and body are converted from HTML before display. Each view is hidden when
        // its raw string is null or empty.
        tvTitle.setText(SpanUtils.htmlToText(mBean.big_title));
        tvTitle.setVisibility(TextUtils.isEmpty(mBean.big_title) ? View.GONE : View.VISIBLE);
        tvContent.setText(SpanUtils.htmlToText(mBean.title));
        tvContent.setVisibility(TextUtils.isEmpty(mBean.title) ? View.GONE : View.VISIBLE);
    }
}
