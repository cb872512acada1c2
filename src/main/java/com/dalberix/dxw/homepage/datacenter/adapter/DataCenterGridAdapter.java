/*
 * Fills a grid of data-center items and routes taps on them. getView inflates or reuses a cell,
 * caching its views in a ViewHolder2 stored as the view tag, then shows the item's title, image
 * and optional tag badge. onItemClick reads the same item's action and either opens
 * QcgWebViewActivity with link_url or hands the action and para map to ActivitySwitchCenter. The
 * holder field is overwritten on every getView call.
 */
package com.dalberix.dxw.homepage.datacenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class DataCenterGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private Context context;
	ViewHolder2 holder = null;
	private List<DataCenterBean.ListBeanX.ListBeanY> items;

	public DataCenterGridAdapter(Context context, List<DataCenterBean.ListBeanX.ListBeanY> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list yields zero cells, so the grid never asks getView for an item.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Passing false leaves attaching the cell to the GridView, which adds it itself.
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_centertab_item, parent, false);
			holder.tabImage = (ImageView) convertView.findViewById(R.id.iv_tab_image);
            holder.tagImage = (ImageView) convertView.findViewById(R.id.iv_tag_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_tab_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		// Each field is reset when empty, because a reused cell would otherwise keep the previous
		// item's title, image or badge.
		if (items != null && items.get(position) != null) {
			if (!TextUtils.isEmpty(items.get(position).getTitle())) {
				holder.nameText.setText(items.get(position).getTitle());
			} else {
				holder.nameText.setText("");
			}
			
			if (!TextUtils.isEmpty(items.get(position).getImg_url())) {
				ImageUtils.loadImageByURL(holder.tabImage, items.get(position).getImg_url());
			} else {
				holder.tabImage.setImageDrawable(null);
			}
			
			// The tag string is loaded as an image URL; without it the badge is GONE, so it takes
			// no space in the cell.
			if (!TextUtils.isEmpty(items.get(position).getTag())) {
			    holder.tagImage.setVisibility(View.VISIBLE);
			    ImageUtils.loadImageByURL(holder.tagImage, items.get(position).getTag());
			} else {
			    holder.tagImage.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (items != null && items.get(position) != null) {
			String action = items.get(position).getAction();
			String link_url = items.get(position).getLink_url();
			items.get(position).getPara();
			// Items with no action ignore taps, even when link_url is set.
			if (TextUtils.isEmpty(action)) {
				return;
			}
			// The web-view branch needs a non-empty link_url and a context that is a BaseActivity,
			// since the context is cast to start the screen; every other action goes to
			// ActivitySwitchCenter with the item's para map.
			if ("html".endsWith(action) && !TextUtils.isEmpty(link_url)) {
				Bundle bundle = new Bundle();
				bundle.putString("intent_url", link_url);
				((BaseActivity)context).activitySwitchWithBundle(QcgWebViewActivity.class, bundle);
			} else {
				ActivitySwitchCenter.switchAllActivityByTag(action, items.get(position).getPara());
			}
		}
	}

	static class ViewHolder2 {
        ImageView tabImage;
        ImageView tagImage;
        TextView nameText;
    }
}
