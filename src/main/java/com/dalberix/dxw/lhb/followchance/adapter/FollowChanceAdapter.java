/*
 * Shows a list of dated groups as an accordion in which at most one group, the selected one, is
 * open and lists its stocks in a nested list driven by FollowChanceSubAdapter. A header tap
 * updates selectedPos and the group's isShow flag, redraws the list, and reports a newly opened
 * group through the callback. A group is drawn open only when selectedPos equals its position and
 * its isShow is false, so isShow true marks a selected group the user has closed.
 */
package com.dalberix.dxw.lhb.followchance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.homepage.citystock.history.bean.SubHisBean;

import java.util.List;

public class FollowChanceAdapter extends BaseAdapter<SubHisBean>{

	/**
	 * Starts at 0, so the first group is drawn open on first display unless its isShow is already
	 * true.
	 */
	private int selectedPos = 0;
	private int lastSelectedPos = 0;
	private int savedPos = 0;
	private iCallBack2 callBack;
	private SubscribeSuccListener subscribeListener;

	public FollowChanceAdapter(Context context, List<SubHisBean> modelList, iCallBack2 callBack,
							   SubscribeSuccListener subscribeListener) {
		super(context, modelList);
		this.callBack = callBack;
        this.subscribeListener = subscribeListener;
	}

	/**
	 * Needs lastSelectedPos to be in range of modelList, or get throws IndexOutOfBoundsException.
	 * It does not redraw, so the adapter must be notified before the change shows.
	 */
	public void setDefPos(){
		//重置上次所选组的状态，并选中第一个组
		modelList.get(lastSelectedPos).isShow = false;
		selectedPos = 0;
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_city_stock;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View bindConvertView(final int position, View convertView, SubHisBean model) {
		
		LinearLayout ll = null;
		
		RelativeLayout rlGroup = (RelativeLayout) convertView.findViewById(R.id.rl_list_group);
		ImageView imgRankGroup = (ImageView) convertView.findViewById(R.id.img_group_status);
		TextView txtRankGroup = (TextView) convertView.findViewById(R.id.txt_rank_group);
		TextView txtRankVal = (TextView) convertView.findViewById(R.id.txt_rank_val);
		txtRankGroup.setText(model.head.date);
		txtRankVal.setText(model.head.desc);	
		// Color.parseColor throws IllegalArgumentException when descColor is not a colour string
		// it accepts, such as "#RRGGBB".
		txtRankVal.setTextColor(Color.parseColor(model.head.descColor.toString()));
		
		
		rlGroup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: group 0 is open and the user taps group 2. Group 0's isShow is reset,
				// group 2 opens if its isShow is false, and doSome(2) runs. A second tap on group
				// 2 flips its isShow to true and closes it with no callback.
				lastSelectedPos = selectedPos;
				selectedPos = position;
				if (lastSelectedPos != selectedPos) {
					modelList.get(lastSelectedPos).isShow = false;
				} else{
					modelList.get(lastSelectedPos).isShow = !modelList.get(lastSelectedPos).isShow;
				}
				notifyDataSetChanged();
				if (modelList != null
						&& modelList.size() > selectedPos
						&& !modelList.get(selectedPos).isShow
						&& callBack != null) {
					// 如果打开，则会执行回调函数
					callBack.doSome(selectedPos);					
				}
			}
		});

		ll = (LinearLayout) convertView.findViewById(R.id.ll_subList_content);
        ll.removeAllViews(); // 解决复用view时重复添加item的问题
		// The nested list and its sub-adapter are rebuilt on every bind of the open group, because
		// the container was just cleared.
		if (selectedPos == position && !model.isShow) {

			ListView lv = (ListView) LayoutInflater.from(context).inflate(R.layout.layout_unscroll_listview, null);
            imgRankGroup.setImageResource(R.drawable.ic_item_2_down);
			
			FollowChanceSubAdapter adapter = new FollowChanceSubAdapter(context, model.stockList, subscribeListener);
			lv.setAdapter(adapter);
			lv.setFocusable(false);
			ll.addView(lv);
		} else {
            imgRankGroup.setImageResource(R.drawable.ic_item_2_right);
            ll.removeAllViews();
		}
		if (position == getCount() -1) {
			if (selectedPos != savedPos) {
				savedPos = selectedPos;
			}
		}
			
		return convertView;
	}


}
