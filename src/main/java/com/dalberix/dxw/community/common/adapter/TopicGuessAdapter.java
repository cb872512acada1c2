/*
 * Shows the options of a stock guess, one GuessStockBean per row, as a bar of vote share, a name
 * and a vote count, through BaseHolderAdapter. The base class inflates the row layout, creates the
 * Holder and calls bindConvertView. A champion row gets its own bar drawable and a trophy, and the
 * option the user picked gets a marker.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.community.common.bean.GuessStockBean;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class TopicGuessAdapter extends BaseHolderAdapter<GuessStockBean, TopicGuessAdapter.Holder> {

	public TopicGuessAdapter(Context context, List<GuessStockBean> data) {
		super(context, data);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_topic_guess_stock_item;
	}

	@Override
	public View bindConvertView(int position, View convertView, GuessStockBean data, TopicGuessAdapter.Holder holder) {
		// Both branches set the drawable and the trophy visibility, so a reused row never keeps
		// the champion look.
		if (data.isChampin()) {
			holder.pbRadio.setProgressDrawable(context.getResources().getDrawable(R.drawable.process_guess_stock_champin));
			holder.ivGuessTrophy.setVisibility(View.VISIBLE);
		} else {
			holder.pbRadio.setProgressDrawable(context.getResources().getDrawable(R.drawable.process_guess_stock));
			holder.ivGuessTrophy.setVisibility(View.GONE);
		}
		// The share is scaled by 100 and truncated, so a width_rate of 0.456 sets progress 45.
		holder.pbRadio.setProgress((int) (data.width_rate * 100));
		if (data.isUseGuessed()) {
			holder.ivUserGuessed.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the marker's space, so names line up across rows, while the trophy
			// above is removed with GONE.
			holder.ivUserGuessed.setVisibility(View.INVISIBLE);
		}
		holder.tvGuessStock.setText(data.name);
		// The count is passed to SpanUtils.rightSize with the unit 票 and the factor 0.7f.
		holder.tvVoteCount.setText(SpanUtils.rightSize(data.count, "票", 0.7f));
		return convertView;
	}

	@Override
	public TopicGuessAdapter.Holder createHolder(View view) {
		return new TopicGuessAdapter.Holder(view);
	}

	class Holder extends BaseHolder {
		@BindView(R.id.pb_radio)
		ProgressBar pbRadio;
		@BindView(R.id.iv_user_guessed)
		ImageView ivUserGuessed;
		@BindView(R.id.tv_guess_stock)
		TextView tvGuessStock;
		@BindView(R.id.iv_guess_trophy)
		ImageView ivGuessTrophy;
		@BindView(R.id.tv_vote_count)
		TextView tvVoteCount;

		public Holder(View v) {
			super(v);
			// Binds against itemView, inherited from BaseHolder, not the constructor argument.
			ButterKnife.bind(this, itemView);
		}
	}

}
