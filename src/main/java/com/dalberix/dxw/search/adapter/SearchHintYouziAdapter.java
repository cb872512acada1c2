/*
 * Binds search hint items into rows of the youzi layout and shows each item's name. Only the row
 * at position 0 shows the heading and hides the top divider, and every other row does the reverse.
 * The clickable area is tagged with its item, so the one listener from setClickListener can tell
 * which item was chosen.
 */
package com.dalberix.dxw.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.search.bean.SearchHintItem;

import java.util.List;

public class SearchHintYouziAdapter extends BaseAdapter<SearchHintItem> {

    private View.OnClickListener mClickListener;

    public SearchHintYouziAdapter(Context context, List<SearchHintItem> list) {
        super(context, list);
    }

    /**
     * Set this before binding; rows that are already bound keep their old listener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_search_youzi_depart;
    }

    @Override
    public View bindConvertView(int position, View convertView, SearchHintItem data) {
        View viewLineTop = ViewHolder.get(convertView, R.id.line_item_top);
        LinearLayout layoutSalesTotal = (LinearLayout) ViewHolder.get(convertView, R.id.layout_sales_total);
        TextView txtHeadSales = (TextView) ViewHolder.get(convertView, R.id.txt_head_sales);
        RelativeLayout fragmentSalesDepart = (RelativeLayout) ViewHolder.get(convertView, R.id.layout_sales_depart);
        TextView txtContentSales = (TextView) ViewHolder.get(convertView, R.id.txt_content_sales);

        // Both views are set in each branch because convertView may be recycled from another
        // position.
        if (position == 0) {
            viewLineTop.setVisibility(View.GONE);
            txtHeadSales.setVisibility(View.VISIBLE);
        } else {
            viewLineTop.setVisibility(View.VISIBLE);
            txtHeadSales.setVisibility(View.GONE);
        }

        String salesName = data.name;
        txtContentSales.setText(salesName);
        // The tag is refreshed on each bind so clicks report the item now shown.
        fragmentSalesDepart.setTag(data);
        fragmentSalesDepart.setOnClickListener(mClickListener);
        return convertView;
    }
}
