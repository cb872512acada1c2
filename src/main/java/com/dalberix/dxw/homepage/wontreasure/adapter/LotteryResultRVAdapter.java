/*
 * Fills the cells of the stock grid shown inside each history row, one LotteryStock per cell. A
 * stock with empty no_data shows its time, name, code and vote count. Otherwise the placeholder
 * block shows, with only the vote count. The showStockCode flag then hides or shows the code in
 * every cell.
 */
package com.dalberix.dxw.homepage.wontreasure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryStock;

import java.util.List;

public class LotteryResultRVAdapter extends BaseRVAdapter<LotteryResultRVAdapter.Holder, LotteryStock> {

    public LotteryResultRVAdapter(Context context, List<LotteryStock> lstData, BaseOnItemClickListener<LotteryStock> listener) {
        super(context, lstData, listener);
    }

    /**
     * Read only at bind time; the setter triggers no refresh.
     */
    private boolean showStockCode = true;

    public boolean isShowStockCode() {
        return showStockCode;
    }

    public void setShowStockCode(boolean showStockCode) {
        this.showStockCode = showStockCode;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, LotteryStock data) {
        // In the placeholder branch the time, name and code texts are not written. Using INVISIBLE
        // on the other block keeps the cell the same size in both cases.
        if (TextUtils.isEmpty(data.no_data)) {
            holder.vgStockInfo.setVisibility(View.VISIBLE);
            holder.vgStockNo.setVisibility(View.INVISIBLE);
            holder.tvRaiseTime.setText(data.zt_time);
            holder.tvRaiseName.setText(data.name);
            holder.tvRaiseCode.setText(data.code);
            // The vote count is written in both branches; for example, votes 12 shows "12票".
            holder.tvVoteNum.setText(data.votes + "票");
        } else {
            holder.vgStockInfo.setVisibility(View.INVISIBLE);
            holder.vgStockNo.setVisibility(View.VISIBLE);
            holder.tvVoteNum.setText(data.votes + "票");
        }

        if (showStockCode) {
            holder.tvRaiseCode.setVisibility(View.VISIBLE);
        } else {
            holder.tvRaiseCode.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_won_treasure_item, null);
        return new Holder(view);
    }

    /**
     * Package-private, so LotteryHistoryAdapter in the same package can name this holder type.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.vg_stock_info)
        ViewGroup vgStockInfo;

        @BindView(R.id.vg_stock_no)
        ViewGroup vgStockNo;

        @BindView(R.id.tv_raise_time)
        TextView tvRaiseTime;

        @BindView(R.id.tv_raise_name)
        TextView tvRaiseName;

        @BindView(R.id.tv_raise_code)
        TextView tvRaiseCode;

        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
