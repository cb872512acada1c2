/*
 * Supplies one row per string in the list for a coupon banner, each row a single TextView set to
 * that string. The list is kept by reference, so a change to it shows once the owner calls
 * notifyDataSetChanged.
 */
package com.dalberix.dxw.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberix.dxw.R;

import java.util.List;

/**
 * The coupon tags of a coupon banner (CouponBannerWrap), one small text each, e.g. "满100减10".
 */
public class CouponBannerAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    public CouponBannerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one row layout exists, so any recycled view fits; the text view is looked up again
        // on each bind because no holder is kept.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_coupon_banner_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position));
        return convertView;
    }
}
