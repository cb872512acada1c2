/*
 * Shows a centred reward picker for a guest: avatar, name, intro text, a grid of reward items, an
 * optional agreement link and a confirm button. The selected state lives on the items of
 * rewardData.list, which the grid adapter shares, while selectedIndex mirrors it for the confirm
 * button. Tapping an item makes it the only selected one and redraws the grid. Tapping confirm
 * passes the item at selectedIndex to the Event listener when both are set. Back cancels the
 * dialog, outside touches do not, and the close icon dismisses it.
 */
package com.dalberix.dxw.community.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.community.common.adapter.GuestRewardAdapter;
import com.dalberix.dxw.community.common.bean.GuestRewardData;
import com.dalberix.dxw.community.common.bean.GuestRewardItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

public class GuestRewardDialog extends AlertDialog {

	@BindView(R.id.iv_guest_icon)
	ImageView ivGuestIcon;
	@BindView(R.id.iv_guest_tag)
	ImageView ivGuestTag;
	@BindView(R.id.tv_guest_name)
	TextView tvGuestName;
	@BindView(R.id.tv_guest_intro)
	TextView tvGuestIntro;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.gv_reward)
	GridView gvReward;
	@BindView(R.id.tv_reward)
	TextView tvReward;
	@BindView(R.id.tv_agreement)
	TextView tvAgreement;

	private GuestRewardData rewardData;
	private Event rewardListener;
	/**
	 * Index into rewardData.list of the chosen item; -1 means nothing is chosen.
	 */
	private int selectedIndex = -1;

	public GuestRewardDialog(@NonNull Context context,
							 GuestRewardData data,
							 Event listener) {
		super(context);
		rewardData = data;
		rewardListener = listener;
		super.setCancelable(true);
		super.setCanceledOnTouchOutside(false);
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		//设置显示位置
		window.setGravity(Gravity.CENTER);
		window.setLayout(ScreenUtils.getScreenW(context), ViewGroup.LayoutParams.MATCH_PARENT);

		// 设置布局Layout
		View root = View.inflate(context, R.layout.dialog_guest_reward, null);
		ButterKnife.bind(this, root);
		setView(root);

		ImageUtils.loadImageByURL(ivGuestIcon, rewardData.avatar);
		tvGuestName.setText(rewardData.name);
		tvGuestIntro.setText(rewardData.confirm_info);

		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		GuestRewardAdapter adapter = new GuestRewardAdapter(context, rewardData.list);
		adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<GuestRewardItem>() {
			@Override
			public void onItemClick(View itemView, int position, GuestRewardItem item) {
				// Tapping the current choice again changes nothing, so an item cannot be
				// deselected this way.
				if (item.isSelected()) {  // 已经被选中
					return;
				}
				// Rewrites every item's flag, so exactly one stays selected even if several came
				// in selected. For example, tapping position 2 of four items leaves only item 2
				// true.
				for (int i = 0; i < rewardData.list.size(); i++) {
					if(i != position) {
						rewardData.list.get(i).setSelected(false);
					} else {
						rewardData.list.get(i).setSelected(true);
					}
				}
				adapter.notifyDataSetChanged();
				selectedIndex = position;
			}
		});
		// 默认选中项：取最后一个已选中的
		for (int i = 0; i < rewardData.list.size(); i++) {
			// If no item arrives selected, selectedIndex stays -1 and the confirm button does
			// nothing until the user taps an item.
			if (rewardData.list.get(i).isSelected()) {
				selectedIndex = i;
			}

		}
		gvReward.setAdapter(adapter);
		tvReward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog does not close itself after reporting; the listener gets the item and
				// handles what follows.
				if (rewardListener != null && selectedIndex >= 0) {
					rewardListener.onReward(rewardData.list.get(selectedIndex));
				}
			}
		});

		// Without an agreement object the link row is hidden. Otherwise its title and name go to
		// SpanUtils.keyColor with the font_blue colour, and a tap opens the agreement's url
		// through switchToWeb.
		if (rewardData.agreement == null) {
			tvAgreement.setVisibility(View.GONE);
		} else {
			tvAgreement.setVisibility(View.VISIBLE);
			tvAgreement.setText(SpanUtils.keyColor(rewardData.agreement.title,
					rewardData.agreement.name,
					ResUtils.getColorResource(R.color.font_blue)));
			tvAgreement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivitySwitchCenter.switchToWeb(context, rewardData.agreement.url);
				}
			});
		}
	}

	public interface Event {
		void onReward(GuestRewardItem item);
	}
}
