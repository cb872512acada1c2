/*
 * View holder for one table row. fillData copies the item's name, years and date into three text
 * views. It hides the bottom divider on the last row, using the base holder's isLastPosition.
 */
package com.dalberix.dxw.event.risk.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.event.risk.bean.MarketForbiddenItem;

public class MarketForbiddenItemHolder extends ButterCommonHolder<MarketForbiddenItem> {
    public MarketForbiddenItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_years) TextView tvYears;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.v_bottom_line) View vBottomLine;

    public static MarketForbiddenItemHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the view without attaching it to the parent, leaving the caller to add it.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new MarketForbiddenItemHolder(view);
    }

    public static int getLayoutId() {
        return R.layout.adapter_stock_risk_event_table_item;
    }

    @Override
    protected void fillData() {
        super.fillData();
        tvName.setText(mBean.name);
        tvYears.setText(mBean.years);
        tvDate.setText(mBean.date);
        // GONE rather than INVISIBLE, so the last row reserves no space for the line.
        vBottomLine.setVisibility(isLastPosition() ? View.GONE : View.VISIBLE);
    }
}
