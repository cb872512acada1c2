/*
 * Builds one tag view for each SearchHintItem in a flow layout. getView creates a fresh TextView
 * for every position, showing the item's name centred, with fixed text size, colour, padding and
 * background drawable. The flow layout library calls getView, and the adapter only keeps the
 * context to construct those views.
 */
package com.dalberix.dxw.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.search.bean.SearchHintItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowLayoutAdapter extends TagAdapter<SearchHintItem> {
    private final LayoutInflater inflater;
    private Context context;

    public FlowLayoutAdapter(Context context, List<SearchHintItem> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHintItem item) {
        // No view is reused, so a new TextView is created each time the flow layout asks for one.
        TextView tv = new TextView(context);
        tv.setText(item.name);
        // The single-argument setTextSize is in sp, so this gives 16sp text.
        tv.setTextSize(16);
        tv.setTextColor(ContextCompat.getColor(DxwApp.instance(), R.color.fm1_2_w80));
        // Padding is in raw pixels: 20 left and right, 0 top and bottom.
        tv.setPadding(20,0,20,0);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_search_item_bg);
        return tv;
    }
}
