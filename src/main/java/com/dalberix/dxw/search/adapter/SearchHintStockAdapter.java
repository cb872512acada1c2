/*
 * Binds stock search hint items into list rows that show name, code and exchange. Only the row at
 * position 0 shows the heading and hides the top divider, and other rows do the reverse. Each
 * row's clickable area carries its item as a tag, so the shared listener from setClickListener can
 * read which stock was tapped.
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

public class SearchHintStockAdapter extends BaseAdapter<SearchHintItem> {

    private View.OnClickListener mClickListener;
    public SearchHintStockAdapter(Context context, List<SearchHintItem> list) {
        super(context, list);
    }

    /**
     * Set this before rows are bound; rows that are already bound keep the listener they had.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_search_stock;
    }

    @Override
    public View bindConvertView(int position, View convertView, SearchHintItem data) {
        LinearLayout layoutStockTotal = (LinearLayout) ViewHolder.get(convertView, R.id.layout_stock_total);
        TextView txtHeadStock = (TextView) ViewHolder.get(convertView, R.id.txt_head_stock);
        View viewLineTop = ViewHolder.get(convertView, R.id.line_item_top);
        RelativeLayout fragmentStock = (RelativeLayout) ViewHolder.get(convertView, R.id.layout_fragment_content_ztkp);
        TextView txtStockName = (TextView) ViewHolder.get(convertView, R.id.txt_stock_name_search);
        TextView txtStockCode = (TextView) ViewHolder.get(convertView, R.id.txt_stock_code_search);
        TextView txtStockExchange = (TextView) ViewHolder.get(convertView, R.id.txt_stock_exchange_search);

        // Both views are set in each branch because the recycled convertView may have shown
        // position 0 before.
        if (position == 0) {
            viewLineTop.setVisibility(View.GONE);
            txtHeadStock.setVisibility(View.VISIBLE);
        } else {
            viewLineTop.setVisibility(View.VISIBLE);
            txtHeadStock.setVisibility(View.GONE);
        }


        // All three texts are rewritten on every bind, so none of them keeps a value from the
        // row's previous item.
        txtStockName.setText(data.name);
        txtStockCode.setText(data.code);
        txtStockExchange.setText(data.exchange);

        // Setting the tag here keeps a recycled row pointing at its current item when clicked.
        fragmentStock.setTag(data);
        fragmentStock.setOnClickListener(mClickListener);
        return convertView;
    }
}
