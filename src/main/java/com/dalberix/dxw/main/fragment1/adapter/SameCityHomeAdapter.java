/*
 * Binds each same-city entry to one row. The row has a clickable header with a name and a value, a
 * strip of sub-cells inflated from `head.list`, and a nested ListView filled by
 * `SameCityItemHomeAdapter`. A header click opens `StockOnRankActivity` and a nested-row click
 * opens `SalesDepartDetailActivity`. Each click converts the entry's `para` map to a Bundle and
 * does nothing when that map is null or empty. The context is cast to `BaseActivity` when a click
 * is handled, so the adapter must be built with an activity of that type.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.main.fragment1.bean.SameCityList;
import com.dalberix.dxw.utils.MapUtils;

import java.util.List;
import java.util.Map;

/**
 * 首页同城列表adapter
 */

public class SameCityHomeAdapter extends BaseAdapter<SameCityList> {

    public SameCityHomeAdapter(Context context, List<SameCityList> mList) {
        super(context, mList);
    }

    @Override
    protected int setViewResource() {
        // Layout inflated for each outer row; it must contain every id looked up in
        // `bindConvertView` below.
        return R.layout.adapter_home_same_city;
    }

    @Override
    public View bindConvertView(int position, View convertView, final SameCityList cityList) {
        LinearLayout headLayout = ViewHolder.get(convertView, R.id.layout_same_head);
        TextView sameName = ViewHolder.get(convertView, R.id.txt_same_name);
        TextView sameValue = ViewHolder.get(convertView, R.id.txt_same_value);
        LinearLayout sameItemLayout = ViewHolder.get(convertView, R.id.layout_dynamic_item);
        // `convertView` may be a reused row, so sub-cells added for the previous entry are removed
        // before this entry's cells are added; without this they would pile up on every rebind.
        sameItemLayout.removeAllViews();
        ListView sameCityList = ViewHolder.get(convertView, R.id.lv_home_same_item);
        sameCityList.setFocusable(false);
        LinearLayout intervalTop = ViewHolder.get(convertView, R.id.interval_top_same);

        // Both branches are needed because rows are reused: the first row hides its top spacer,
        // and every later row must show it again even if its view last served position 0.
        if (position == 0) {
            intervalTop.setVisibility(View.GONE);
        } else {
            intervalTop.setVisibility(View.VISIBLE);
        }

        // The listener captures this entry's `cityList`, so each bind replaces the previous
        // entry's listener on a reused header.
        headLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MapUtils.logMapParams(cityList.head.para);
                if (cityList.head.para != null && cityList.head.para.size() > 0) {
                    Map<String, String> param = cityList.head.para;
                    ((BaseActivity)context).activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(param));
                }
            }
        });
        sameName.setText(cityList.head.name);
        sameValue.setText(cityList.head.text);
        // On the first bind of a view, its original text colors are stored as a tag keyed by the
        // view's own id. Later, an entry with no color can restore the layout default instead of
        // keeping a color set for an earlier entry.
        if (sameValue.getTag(R.id.txt_same_value) == null) {
            sameValue.setTag(R.id.txt_same_value, sameValue.getTextColors());
        }
        if (!TextUtils.isEmpty(cityList.head.color)) {
            sameValue.setTextColor(Color.parseColor("" + cityList.head.color));
        } else {
            sameValue.setTextColor((ColorStateList) sameValue.getTag(R.id.txt_same_value));
        }

        // An exception while building sub-cells is printed and stops the remaining cells, but the
        // nested list below still binds. One cause: `"" + null` gives the string "null", which
        // `Color.parseColor` rejects by throwing.
        try {
            if (cityList.head.list != null) {
                if (cityList.head.list.size() > 0) {
                    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = 0; i < cityList.head.list.size(); i++) {
                        // Each cell is inflated without a parent and given weight 1 with wrap
                        // width, so the cells share the strip equally; for example, three cells
                        // each take a third.
                        RelativeLayout headLayout1 = (RelativeLayout) mInflater.inflate(R.layout.layout_same_head, null);
                        headLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup
                                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                        TextView titleText = (TextView) headLayout1.findViewById(R.id.txt_same_city_title);
                        TextView bottomText = (TextView) headLayout1.findViewById(R.id.txt_same_city_bottom);
                        titleText.setText(cityList.head.list.get(i).name);
                        bottomText.setText(cityList.head.list.get(i).value);
                        bottomText.setTextColor(Color.parseColor("" + cityList.head.list.get(i).color));
                        // Only the second cell (index 1) gets size 20, which `setTextSize(float)`
                        // reads in sp, marking it as the emphasised value.
                        if (i == 1) {
                            bottomText.setTextSize(20);
                        }
                        sameItemLayout.addView(headLayout1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new nested adapter is built on every bind. The else branch clears the adapter and
        // listener so a reused row neither shows nor opens the previous entry's items.
        if (cityList.list != null && cityList.list.size() > 0) {
            sameCityList.setAdapter(new SameCityItemHomeAdapter(context, cityList.list));
            sameCityList.setOnItemClickListener(new AdapterView
                    .OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // `position` here is the nested list's row index, shadowing the outer row
                    // position, so it indexes `cityList.list`.
                    MapUtils.logMapParams(cityList.list.get(position).para);
                    if (cityList.list.get(position).para != null && cityList.list.get(position).para
                            .size() > 0) {
                        Map<String, String> param = cityList.list.get(position).para;
                        ((BaseActivity)context).activitySwitchWithBundle(SalesDepartDetailActivity
                                .class, MapUtils.transMapToBundle(param));
                    }
                }
            });
        } else {
            sameCityList.setAdapter(null);
            sameCityList.setOnItemClickListener(null);
        }
        return convertView;
    }

}
