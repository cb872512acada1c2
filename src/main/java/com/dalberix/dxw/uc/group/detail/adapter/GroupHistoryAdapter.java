/*
 * Shows dated history entries, each a header with date, description and an optional icon, where
 * only the row at selectedPos can be expanded into a nested stock list driven by
 * GroupHistoryStockListAdapter. Expansion state lives in selectedPos, lastPos and each row's
 * isShow flag: a tap moves or toggles the selection, refreshes the list, and calls back with the
 * row only when it will be drawn expanded. setDefPos and setNewPos let the owner reset or move the
 * selection.
 */
package com.dalberix.dxw.uc.group.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.uc.group.detail.bean.HistoryData;
import com.dalberix.dxw.uc.group.detail.bean.StockList;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class GroupHistoryAdapter extends BaseAdapter<HistoryData> {

	/**
	 * Selected row; it is drawn expanded unless its isShow is true.
	 */
	private int selectedPos = 0;
	/**
	 * Selection before the latest tap; setDefPos clears its isShow.
	 */
	private int lastPos = 0;
	private iCallBack2 callBack;

	public GroupHistoryAdapter(Context context,
			List<HistoryData> modelList, iCallBack2 callBack) {
		super(context, modelList);
		
		this.callBack = callBack;
	}

	/**
	 * Inflates a new layout on every call, so parent must be emptied first or the stock lists
	 * would pile up.
	 */
	private void addStockList(LinearLayout parent,List<StockList> stockList) {
		View childView = LayoutInflater.from(context).inflate(
				R.layout.layout_group_history_stocklist, null);
		ListView listView = (ListView) childView.findViewById(R.id.lv_group_history);
		
		//add stock history list
		GroupHistoryStockListAdapter adapter = new GroupHistoryStockListAdapter(context, stockList);
		listView.setAdapter(adapter);
		
		parent.addView(childView);
	}
	
	private void expandStockList(LinearLayout parent, List<StockList> stockList, ImageView imgStatus) {
		addStockList(parent, stockList);
    	parent.setVisibility(View.VISIBLE);
    	imgStatus.setImageResource(R.drawable.ic_item_2_right);
	}
	
	/**
	 * Clears isShow on the last tapped row and reselects row 0, so row 0 expands on the next
	 * refresh if its own isShow is false. A row the list no longer holds is skipped, and lastPos
	 * goes back to 0.
	 */
	public void setDefPos() {
		if (lastPos < modelList.size()) {
			modelList.get(lastPos).isShow = false;
		}
		lastPos = 0;
		selectedPos = 0;
	}
	
	/**
	 * Moves only the selection, leaving isShow, lastPos and the views unchanged until the list
	 * redraws.
	 */
	public void setNewPos(int pos) {
		selectedPos = pos;
	}
	
	@Override
	protected int setViewResource() {
		return R.layout.adapter_group_history;
	}

	@Override
	public View bindConvertView(final int position, View convertView, HistoryData model) {
		RelativeLayout rl_list = ViewHolder.get(convertView, R.id.rl_list_group_history);
		final ImageView imgStatus = ViewHolder.get(convertView, R.id.img_status_group_history);
		TextView tvDate = ViewHolder.get(convertView, R.id.txt_date_group_history);
		TextView tvDesc = ViewHolder.get(convertView, R.id.txt_desc_group_history);
		ImageView iconImg = ViewHolder.get(convertView, R.id.iv_history_icon);
		
		tvDate.setText(model.header_info.date);
		tvDesc.setText(model.header_info.desc);
		
		if (!TextUtils.isEmpty(model.header_info.icon)) {
			iconImg.setVisibility(View.VISIBLE);
			ImageUtils.loadImageByURL(iconImg, model.header_info.icon);
		} else {
			iconImg.setVisibility(View.GONE);
		}
		
        final LinearLayout parent = ViewHolder.get(convertView, R.id.ll_sub_group_history);
        // A recycled row may still hold another entry's stock list, so it is hidden and emptied
        // before the selection decides whether to rebuild it.
        parent.setVisibility(View.GONE);
        parent.removeAllViews();

        if (selectedPos == position) {
            if (!model.isShow) {
            	expandStockList(parent, model.stock_list, imgStatus);
            } else {
            	parent.removeAllViews();
            	imgStatus.setImageResource(R.drawable.ic_item_2_down);
            }
        } else {
            parent.removeAllViews();
            imgStatus.setImageResource(R.drawable.ic_item_2_down);
        }
        
        rl_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trace: with row 0 expanded, tapping it sets isShow true so it folds with no
				// callback; tapping it again unfolds it and calls back with 0; tapping row 2
				// instead clears row 0's isShow, and row 2 unfolds with a callback of 2.
				lastPos = selectedPos;
				selectedPos = position;

				if (lastPos != selectedPos) {
					modelList.get(lastPos).isShow = false;
				} else {
					modelList.get(lastPos).isShow = !modelList.get(lastPos).isShow;
				}
				notifyDataSetChanged();
				if (modelList != null 
						&& modelList.size() > selectedPos
						&& !modelList.get(selectedPos).isShow 
						&& callBack != null) { //选中
					callBack.doSome(selectedPos);
				}
			}
		});
		
		return convertView;
	}

	
}
