/*
 * Shows a list of reward options, one row per GuestRewardItem, through the shared
 * BaseHolderAdapter. The base class inflates the layout named by setViewResource, asks
 * createHolder for a Holder, and calls bindConvertView with the item for each position.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.community.common.bean.GuestRewardItem;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class GuestRewardAdapter extends BaseHolderAdapter<GuestRewardItem, GuestRewardAdapter.Holder> {

	public GuestRewardAdapter(Context context, List<GuestRewardItem> data) {
		super(context, data);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_guest_reward_item;
	}

	@Override
	public View bindConvertView(int position, View convertView, GuestRewardItem data, GuestRewardAdapter.Holder holder) {
		ImageUtils.loadImageByURL(holder.ivRewardIcon, data.icon);
		holder.tvRewardDesc.setText(data.desc);
		// Price and unit are joined with no separator, so a price of 9.9 and a unit of 元 show as
		// "9.9元".
		holder.tvRewardMoney.setText(data.price + data.unit);
		// The container's selected state is set on every bind, so a reused row never keeps the
		// previous item's selection.
		holder.vgReward.setSelected(data.isSelected());
		return convertView;
	}

	@Override
	public GuestRewardAdapter.Holder createHolder(View view) {
		return new GuestRewardAdapter.Holder(view);
	}

	class Holder extends BaseHolder {
		@BindView(R.id.vg_reward)
		ViewGroup vgReward;
		@BindView(R.id.iv_reward_icon)
		ImageView ivRewardIcon;
		@BindView(R.id.tv_reward_desc)
		TextView tvRewardDesc;
		@BindView(R.id.tv_reward_money)
		TextView tvRewardMoney;

		public Holder(View v) {
			super(v);
			// Binding fills the four annotated fields; they stay null until this call returns.
			ButterKnife.bind(this, v);
		}
	}

}
