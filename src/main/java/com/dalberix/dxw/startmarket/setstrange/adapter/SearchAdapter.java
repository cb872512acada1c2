/*
 * Binds each search result, a string map, into one row of the search list, putting its name and
 * code into two TextViews; setViewResource supplies the row layout and bindConvertView fills the
 * row view it is handed.
 */
package com.dalberix.dxw.startmarket.setstrange.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;

public class SearchAdapter extends BaseAdapter<HashMap<String, String>> {

    public SearchAdapter(Context context, List<HashMap<String, String>> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.search_list_item;
    }


    @Override
    public View bindConvertView(int position, View convertView, HashMap<String, String> item) {
        // ViewHolder.get finds each child view by id inside the row passed in, so both ids must
        // exist in search_list_item.
        TextView stockNameTextView = ViewHolder.get(convertView,R.id.search_list_stock_name);
        TextView stockCodeTextView = ViewHolder.get(convertView,R.id.search_list_stock_code);

        // The keys must be exactly "name" and "code"; a map without one of them gives null, and
        // that null is what setText receives.
        stockNameTextView.setText(item.get("name"));
        stockCodeTextView.setText(item.get("code"));

        return convertView;
    }
}
