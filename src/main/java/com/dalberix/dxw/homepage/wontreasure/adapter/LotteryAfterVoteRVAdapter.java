/*
 * Fills RecyclerView rows with voted stocks from a list of LotteryStock. For each item,
 * onBindViewHolder picks between the stock info block and a placeholder, depending on whether
 * no_data is empty. It then applies the shared showStockCode switch and the user's own vote count.
 * Rows are inflated from adapter_won_treasure_after_vote, and each holder binds its views with
 * ButterKnife.
 */
package com.dalberix.dxw.homepage.wontreasure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryStock;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

/**
 * 投票结点 适配器
 */
public class LotteryAfterVoteRVAdapter extends BaseRVAdapter<LotteryAfterVoteRVAdapter.Holder, LotteryStock> {
    public LotteryAfterVoteRVAdapter(Context context, List<LotteryStock> lstData, BaseOnItemClickListener<LotteryStock> listener) {
        super(context, lstData, listener);
    }

    /**
     * Read only at bind time. The setter does not refresh anything, so rows already on screen keep
     * their old state until they are bound again.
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
        // An empty or null no_data marks a real stock, and any text there makes the row a
        // placeholder. In the placeholder branch the name, code and percent texts are not written.
        if (TextUtils.isEmpty(data.no_data)) {
            holder.vgStockInfo.setVisibility(View.VISIBLE);
            holder.tvStockNo.setVisibility(View.INVISIBLE);
            holder.tvVoteName.setText(data.name);
            holder.tvVoteCode.setText(data.code);

            holder.tvRaisePercent.setText(data.percent);
            // The colour is set from the same percent string that is shown.
            TxtUtils.setTxtColor(mContext, holder.tvRaisePercent, data.percent);
        } else {
            holder.vgStockInfo.setVisibility(View.INVISIBLE);
            holder.tvStockNo.setVisibility(View.VISIBLE);
        }

        if (showStockCode) {
            holder.tvVoteCode.setVisibility(View.VISIBLE);
        } else {
            holder.tvVoteCode.setVisibility(View.GONE);
        }

        // The ticket icon and own-vote count show only when self_vote is above zero. For example,
        // self_vote 3 gives "3票", while 0 gives empty text and an INVISIBLE icon that still keeps
        // its space in the row.
        if (data.self_vote > 0) {
            holder.ivTicketIcon.setVisibility(View.VISIBLE);
            holder.tvVoteNum.setText(data.self_vote + "票");
        } else {
            holder.ivTicketIcon.setVisibility(View.INVISIBLE);
            holder.tvVoteNum.setText("");
        }

        // The total vote count is written for every row, placeholders included.
        holder.tvVoteUserCount.setText(data.votes + "票");
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_won_treasure_after_vote, null);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.vg_stock_info)
        ViewGroup vgStockInfo;

        @BindView(R.id.tv_stock_no)
        TextView tvStockNo;

        @BindView(R.id.iv_ticket_icon)
        ImageView ivTicketIcon;

        @BindView(R.id.tv_vote_name)
        TextView tvVoteName;

        @BindView(R.id.tv_vote_code)
        TextView tvVoteCode;

        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;

        @BindView(R.id.tv_raise_percent)
        TextView tvRaisePercent;

        @BindView(R.id.tv_vote_user_count)
        TextView tvVoteUserCount;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
