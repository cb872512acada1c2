/*
 * Draws each search result row: the department name, an add or delete icon chosen from the entry's
 * isAdd flag, and a divider hidden on the last row. The owning screen sets one click listener,
 * which is attached to each icon with the row position as its tag. refreshListview replaces the
 * rows in the existing model list and redraws them.
 */
package com.dalberix.dxw.uc.group.adddepartment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.group.detail.bean.XiweiList;

import java.util.List;

public class DepartSearchAdapter extends BaseAdapter<XiweiList> {

	/**
	 * These hold the views of the row bound last and are reassigned on each bindConvertView call.
	 */
	private TextView nameView;
	private View dividerView;
	private ImageView actionImageView;
	private View.OnClickListener clickListener = null;

	public DepartSearchAdapter(Context context, List<XiweiList> resultList) {
		super(context, resultList);
	}

	public void refreshListview(List<XiweiList> resultList) {
		this.modelList.clear();
		this.modelList.addAll(resultList);
		this.notifyDataSetChanged();
	}

	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_search_department;
	}

	@Override
	public View bindConvertView(int position, View convertView, XiweiList model) {
		this.nameView = (TextView) convertView.findViewById(R.id.tv_department_name);
		this.dividerView = convertView.findViewById(R.id.depart_adapter_line);
		this.actionImageView = (ImageView) convertView.findViewById(R.id.depart_add_or_delete);
		if (model.isAdd) {
			this.actionImageView.setImageResource(R.drawable.ic_department_delete);
		} else {
			this.actionImageView.setImageResource(R.drawable.ic_department_add);
		}
		if (this.modelList.size() > 0) {
			if (position == this.modelList.size() - 1) {
				this.dividerView.setVisibility(View.GONE);
			} else {
				this.dividerView.setVisibility(View.VISIBLE);
			}
		}
		// A null or empty name sets blank text rather than leaving the view's previous text.
		if (!TextUtils.isEmpty(model.xiwei)) {
			this.nameView.setText(model.xiwei);
		} else {
			this.nameView.setText("");
		}
		if (this.clickListener != null) {
			// The tag is the row position, which the screen's click listener reads back as an int
			// to index its results.
			actionImageView.setTag(position);
			actionImageView.setOnClickListener(clickListener);
		}
		return convertView;
	}
}
