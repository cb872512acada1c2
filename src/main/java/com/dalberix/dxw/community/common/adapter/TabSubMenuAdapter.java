/*
 * Shows a sub-menu of tabs, one TabItem per row, through BaseHolderAdapter, which inflates the row
 * layout, creates the Holder and calls bindConvertView. The selected tab is marked by the name's
 * selected state and by a tick image.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class TabSubMenuAdapter extends BaseHolderAdapter<TabItem, TabSubMenuAdapter.Holder> {

	public TabSubMenuAdapter(Context context, List<TabItem> data) {
		super(context, data);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_community_tab_sublist_item;
	}

	@Override
	public View bindConvertView(int position, View convertView, TabItem tabItem, TabSubMenuAdapter.Holder holder) {
		holder.tvName.setText(tabItem.t);
		// Both the text's selected state and the tick visibility follow isSelected on every bind,
		// so a reused row is fully reset.
		holder.tvName.setSelected(tabItem.isSelected());
		// GONE removes the tick's space from the row when the tab is not selected.
		holder.ivTagSelect.setVisibility(tabItem.isSelected() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	public TabSubMenuAdapter.Holder createHolder(View view) {
		return new TabSubMenuAdapter.Holder(view);
	}

	class Holder extends BaseHolder {
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.iv_tag_select)
		ImageView ivTagSelect;

		public Holder(View v) {
			super(v);
			// Binds against itemView, inherited from BaseHolder, not the constructor argument.
			ButterKnife.bind(this, itemView);
		}
	}

}
