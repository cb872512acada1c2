/*
 * Fills a list row with an industry event's time and title. Tapping the row opens
 * IndustryEventDetailActivity, passing the event's item_id in a bundle built from a one-entry map.
 * setViewResource names the row layout, and bindConvertView fills a row view for one event.
 */
package com.dalberix.dxw.stock.eventindustry.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.eventindustry.bean.EventItemBean;
import com.dalberix.dxw.stock.eventindustry.view.IndustryEventDetailActivity;
import com.dalberix.dxw.utils.MapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventAdapter extends BaseAdapter<EventItemBean> {

    public EventAdapter(Context context, List<EventItemBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_industry_event;
    }

    @Override
    public View bindConvertView(int position, View convertView, EventItemBean data) {
        EventItemBean item = data;
        TextView tvTime = ViewHolder.get(convertView, R.id.txt_time);
        TextView tvTitle = ViewHolder.get(convertView, R.id.txt_title);
        tvTime.setText(item.time);
        tvTitle.setText(item.title);
        // A new listener is set on every bind, so a recycled row always opens the event it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item and data are the same reference. When item_id is null or empty, the tap
                // does nothing.
                if (item != null && !TextUtils.isEmpty(data.item_id)) {
                    Map<String, String> map = new HashMap<>();
                    // The context is cast to BaseActivity on tap. Any other kind of context throws
                    // ClassCastException here.
                    map.put("item_id", data.item_id);
                    ((BaseActivity) context).activitySwitchWithBundle(IndustryEventDetailActivity.class, MapUtils.transMapToBundle(map));
                }
            }
        });
        return convertView;
    }
}
