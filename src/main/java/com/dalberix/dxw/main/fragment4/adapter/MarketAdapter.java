/*
 * Binds each home-page section row: a header image and title, plus a nested ListView whose rows
 * come from the section's own list through MarketItemAdapter. Every bind builds a new
 * MarketItemAdapter, so a recycled row always shows the current section's sub-items. Tapping a
 * sub-row routes through ActivitySwitchCenter when that entry carries a Param, or otherwise opens
 * its url in QcgWebViewActivity. refreshHomeData replaces the whole data set, and two string
 * helpers turn a compact date string into month-day text.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.event.bean.HomePageList;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class MarketAdapter extends BaseAdapter<HomePageList> {

    public MarketAdapter(Context context, List<HomePageList> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_market;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final HomePageList item) {
        RelativeLayout rl_head = ViewHolder.get(convertView, R.id.rl_homepage_head_item);
        View viewDivide = ViewHolder.get(convertView, R.id.header_item_homepage);
        ImageView img = ViewHolder.get(convertView, R.id.img_homepage_adapter);
        TextView txtTitle = ViewHolder.get(convertView, R.id.txt_homepage_adapter);
        View viewLine = ViewHolder.get(convertView, R.id.line_homepage_head);
        ListView view = ViewHolder.get(convertView, R.id.adapter_item_homepage);

        // Only the first section hides the divider. Every other position sets it visible again,
        // because a recycled view may still be GONE.
        if (position == 0) {
            viewDivide.setVisibility(View.GONE);
        } else {
            viewDivide.setVisibility(View.VISIBLE);
        }

        ImageUtils.loadImageByURL(img, item.img);
        txtTitle.setText(item.title);

        // 刷新界面
        MarketItemAdapter mAdapter;
        mAdapter = new MarketItemAdapter(context, item.list);
        view.setAdapter(mAdapter);

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position2, long id) {

                // 有 param 时按 param 跳转，否则打开网页
                Param param = item.list.get(position2).param;
                if (param != null) {
                    ActivitySwitchCenter.switchByParam(param);
                } else {
                    Intent intent = new Intent(context, QcgWebViewActivity.class);
                    intent.putExtra("SHOW_WEB_TITLE", true);
                    intent.putExtra("intent_url", item.list.get(position2).url);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    public void refreshHomeData(List<HomePageList> list) {
        modelList.clear();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Drops the first four characters, then reads the next two as the month and the rest as the
     * day, each losing one leading zero. For example, "abcd0107" gives "0107", then "01" and "07",
     * then "1月7日". Any input shorter than six characters throws StringIndexOutOfBoundsException.
     */
    public String getDateFromString(String date) {
        String unRemoveZero = date.substring(4);
        String month = unRemoveZero.substring(0, 2);
        String day = unRemoveZero.substring(2);
        return removeZero(month) + "月" + removeZero(day) + "日";
    }

    /**
     * Strips at most one leading '0': "05" becomes "5", and "00" becomes "0". An empty string
     * throws from charAt(0).
     */
    public String removeZero(String num) {
        char temp = num.charAt(0);
        if (temp == '0') {
            return num.substring(1);
        }
        return num;

    }
}
