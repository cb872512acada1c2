/*
 * Binds search hint items into list rows that show each item's name. Only the row at position 0
 * shows the section heading and hides the top divider, and every other row does the reverse. The
 * clickable area carries its item as a tag, so the single listener from setClickListener can tell
 * which item was tapped.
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

public class SearchHintSalesAdapter extends BaseAdapter<SearchHintItem> {

    private View.OnClickListener mClickListener;

    public SearchHintSalesAdapter(Context context, List<SearchHintItem> list) {
        super(context, list);
    }

    /**
     * Set this before the list binds its rows; rows that are already bound keep the listener they
     * had.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_search_sales_depart;
    }

    @Override
    public View bindConvertView(int position, View convertView, SearchHintItem data) {
        View viewLineTop = ViewHolder.get(convertView, R.id.line_item_top);
        LinearLayout layoutSalesTotal = (LinearLayout) ViewHolder.get(convertView, R.id.layout_sales_total);
        TextView txtHeadSales = (TextView) ViewHolder.get(convertView, R.id.txt_head_sales);
        RelativeLayout fragmentSalesDepart = (RelativeLayout) ViewHolder.get(convertView, R.id.layout_sales_depart);
        TextView txtContentSales = (TextView) ViewHolder.get(convertView, R.id.txt_content_sales);

        // Both views are set in each branch because a recycled convertView may come from another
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
        // The tag is replaced on every bind, so a recycled row always reports its current item.
        fragmentSalesDepart.setTag(data);
        fragmentSalesDepart.setOnClickListener(mClickListener);
        return convertView;
    }
}
