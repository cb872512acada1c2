/*
 * Shows a list of selectable rows. Each row is a single text view filled from the item's t field,
 * using the adapter_date row layout.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment4.bean.SelectItemBean;

import java.util.List;

public class SimpleSelectAdapter extends BaseAdapter<SelectItemBean> {
    private View.OnClickListener clickListener;
    private Context hostContext;
    private String searchKey;

    public SimpleSelectAdapter(Context c, List<SelectItemBean> list) {
        super(c, list);
        // Keeps the constructor's context in a separate field, besides the one held by
        // BaseAdapter.
        hostContext = c;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_date;
    }

    @Override
    public View bindConvertView(int position, View view, SelectItemBean item) {
        // Only t is bound, so other SelectItemBean fields do not change how a row looks.
        TextView tvDate = (TextView) ViewHolder.get(view, R.id.tv_date);
        tvDate.setText(item.t);
        return view;
    }

}
