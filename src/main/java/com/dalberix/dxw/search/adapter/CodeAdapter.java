/*
 * Fills one list row for each CodeItem: a checkbox showing the item's checked flag, then its name
 * and code as text. The row layout comes from setViewResource, and each child view is fetched with
 * ViewHolder.get on the recycled convertView, so one bind call fully refreshes a reused row.
 */
package com.dalberix.dxw.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.search.bean.CodeItem;

import java.util.List;

public class CodeAdapter extends BaseAdapter<CodeItem> {
    public CodeAdapter(Context context, List<CodeItem> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_search_photo;
    }

    @Override
    public View bindConvertView(int position, View convertView, CodeItem item) {
        CheckBox cbState = ViewHolder.get(convertView, R.id.cb_state);
        TextView tvCompany = ViewHolder.get(convertView, R.id.tv_company);
        TextView tvCode = ViewHolder.get(convertView, R.id.tv_code);
        // A focusable checkbox inside a list row takes focus and touch away from the row, so row
        // clicks would stop reaching the list. Turning both focus modes off keeps the row itself
        // clickable.
        cbState.setFocusable(false);
        cbState.setFocusableInTouchMode(false);

        // The checkbox state is set from the item on every bind, so a recycled row never keeps the
        // previous item's tick.
        cbState.setChecked(item.checked);
        tvCompany.setText(item.name);
        tvCode.setText(item.code);
        return convertView;
    }

}
