/*
 * Shows the summary cells of the simulated account in a holder-based adapter. The base adapter
 * asks getItemCount for the size and onCreateHolder for one inflated cell. onBindHolderData then
 * passes the item to the holder, whose fillData sets the name, the value, the percent and whether
 * the reset button shows. Taps on a reset button go to the single Event given through setEvent.
 * That listener and the list given to the constructor are the only state the adapter keeps.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.simulatetrading.bean.TradeIndexBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

/**
 * 账户概要: one cell per summary item of the simulated account, a name above a value in the
 * value's colour, with the percent after it. An item flagged is_show_reset_trade also offers the
 * reset button.
 */
class SummaryItemAdapter extends BaseNewHolderAdapter<List<TradeIndexBean.SummaryItem>, SummaryItemAdapter.Holder> {
    /**
     * Receiver of reset taps. It may stay null, and then taps do nothing.
     */
    private Event event;

    public interface Event {
        /**
         * The reset button of an item was tapped.
         */
        void onResetTrade();
    }

    public SummaryItemAdapter(Context context, List<TradeIndexBean.SummaryItem> data) {
        super(context, data);
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    protected int getItemCount(List<TradeIndexBean.SummaryItem> data) {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater, parent);
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        holder.setData(mData.get(position), position);
        // A new listener is set on every bind, so a recycled holder never keeps an earlier
        // listener. The listener reads the event field only when tapped, so a later setEvent also
        // reaches cells already on screen.
        holder.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event != null) {
                    event.onResetTrade();
                }
            }
        });
    }

    /**
     * The cells only react to their reset button.
     */
    @Override
    protected boolean isEnableItemClickListener() {
        return false;
    }

    static class Holder extends ButterCommonHolder<TradeIndexBean.SummaryItem> {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_reset)
        TextView tvReset;

        Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.adapter_simulate_summary_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvKey.setText(mBean.t);
            tvValue.setText(mBean.v);
            // The item's colour string is parsed with font_main_1 as the default, and the one
            // result colours both value and percent so they always match.
            int color = ColorUtils.parseColor(mBean.color, ResUtils.getColorResource(R.color.font_main_1));
            tvValue.setTextColor(color);
            // Fake bold is set or cleared on every fill, because a recycled holder may still carry
            // an earlier item's bold state. Only is_bold 1 turns it on.
            tvValue.getPaint().setFakeBoldText(mBean.is_bold == 1);
            tvPercent.setText(mBean.percent);
            tvPercent.setTextColor(color);
            // An empty or null percent hides its view instead of leaving a blank gap.
            tvPercent.setVisibility(TextUtils.isEmpty(mBean.percent) ? View.GONE : View.VISIBLE);
            tvReset.setVisibility(mBean.is_show_reset_trade == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Size of the value text, in sp.
         */
        public void updateValueTextSize(int textSize) {
            // The size stays until this is called again, because fillData never resets it.
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }
}
