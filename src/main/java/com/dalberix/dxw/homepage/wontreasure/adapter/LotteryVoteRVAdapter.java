/*
 * Adapter that shows one row per LotteryStock in a vote list, with the stock name and code, total
 * votes, and a button-like label holding the user's own vote count. Rows whose no_data is
 * non-empty show a placeholder instead of the stock part. Clicks on the stock part and on the vote
 * label are reported through VoteListener. voteType, fixed at construction, decides whether the
 * vote label is active; showStockCode can be toggled afterwards and takes effect on the next bind.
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
import com.dalberix.library.utils.LogUtils;

import java.util.List;

public class LotteryVoteRVAdapter extends BaseRVAdapter<LotteryVoteRVAdapter.Holder, LotteryStock> {
	/**
	 * Read on every bind; for example, type 1 enables voting and 0 or -1 grey it out.
	 */
	private int voteType; //>0可投票，否则不可投票
	private VoteListener mVoteListener;
	/**
	 * When false, both the code text and the split line are GONE, so the name takes their space.
	 */
	private boolean showStockCode = true;
	
	public LotteryVoteRVAdapter(Context context, List<LotteryStock> list, int type,VoteListener listener){
		super(context, list, null);
		this.mVoteListener = listener;
		this.voteType = type;
	}
	
	public boolean isShowStockCode() {
		return showStockCode;
	}

	public void setShowStockCode(boolean showStockCode) {
		this.showStockCode = showStockCode;
	}

	/**
	 * mDataList and mContext are inherited from BaseRVAdapter; the listener passes the whole list
	 * and this row's position so the receiver can page through stocks.
	 */
	@Override
	public void onBindViewHolder(Holder holder, int position, final LotteryStock data) {
		// An empty no_data marks a real stock row; any other text turns the row into the "no
		// stock" placeholder, and name and code are not written.
		if(TextUtils.isEmpty(data.no_data)){
			holder.vgStockPart.setVisibility(View.VISIBLE);
			holder.tvNoStock.setVisibility(View.INVISIBLE);
			
			holder.vgStockPart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mVoteListener != null){
						mVoteListener.actionToStock(mDataList,position);
					}
				}
			});
			holder.tvVoteName.setText(data.name);
			holder.tvVoteCode.setText(data.code);
		}else{
			holder.vgStockPart.setVisibility(View.INVISIBLE);
			holder.tvNoStock.setVisibility(View.VISIBLE);
		}
		// Applied to placeholder rows as well, since it runs outside the no_data branch.
		if(showStockCode){
			holder.tvVoteCode.setVisibility(View.VISIBLE);
			holder.vSplit.setVisibility(View.VISIBLE);
		}else{
			holder.tvVoteCode.setVisibility(View.GONE);
			holder.vSplit.setVisibility(View.GONE);
		}
		
		// For example, votes 15 shows "15票"; self_vote 2 shows "已投2票", while 0 or negative shows
		// "投票".
		holder.tvVoteUserCount.setText(data.votes + "票");
		LogUtils.i("LotteryVoteAdapter","self vote:" + data.self_vote);
		if(data.self_vote>0){
			holder.tvVoteNum.setText("已投" + data.self_vote + "票");
		}else{
			holder.tvVoteNum.setText("投票");
		}
		
		// Alpha, colour, background and listener are all set in both branches because holders are
		// recycled and would otherwise keep the previous row's state.
		if(voteType > 0 ){
			//可投票
			holder.tvVoteNum.setAlpha(1);
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.tv_white));
			holder.tvVoteNum.setBackgroundResource(R.drawable.bg_retangcle_coner_10_red);
			
			holder.tvVoteNum.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mVoteListener != null){
						mVoteListener.vote(data);
					}
				}
			});
		} else {
			//不可投票
			holder.tvVoteNum.setAlpha(0.5f);
			// In the inactive state a row the user already voted on keeps the red style at half
			// alpha; others turn grey.
			if(data.self_vote>0){
				holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.tv_white));
				holder.tvVoteNum.setBackgroundResource(R.drawable.bg_retangcle_coner_10_red);
				LogUtils.i("LotteryVoteAdapter","red");
			}else{
				holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.white_2_w80));
				holder.tvVoteNum.setBackgroundResource(R.drawable.bg_retangcle_coner_10_gray);
				LogUtils.i("LotteryVoteAdapter","gray");
			}
			// An empty listener replaces any vote listener left from a recycled active row, so the
			// label stays clickable but does nothing.
			holder.tvVoteNum.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the root's layout params from the XML are not applied
		// against the RecyclerView.
		View view = View.inflate(mContext, R.layout.adapter_won_treasure_vote, null);
		return new Holder(view);
	}

	public static class Holder extends RecyclerView.ViewHolder {
		@BindView(R.id.vg_stock_part)
		ViewGroup vgStockPart;
		@BindView(R.id.tv_no_sotck)
		TextView tvNoStock;
		@BindView(R.id.tv_vote_name)
		TextView tvVoteName;
		@BindView(R.id.tv_vote_code)
		TextView tvVoteCode;
		@BindView(R.id.v_splite)
		View vSplit;
		@BindView(R.id.tv_vote_user_count)
		TextView tvVoteUserCount;
		@BindView(R.id.tv_vote_num)
		TextView tvVoteNum;

		public Holder(View view) {
			super(view);
			// Fills the @BindView fields through the generated Holder_ViewBinding.
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * vote receives the tapped row's item; actionToStock receives the full list and the tapped
	 * index.
	 */
	public interface VoteListener{
		void vote(LotteryStock data);  //用于投票
		void actionToStock(List<LotteryStock> datas, int position);  //用于跳转个股
	}
}
