/*
 * Fills one list row per group entry: it supplies the row layout resource and, for each position,
 * finds the title, count, date and description views in the given row view and copies that entry's
 * text into them. An empty count hides its view, and an empty description is replaced by a default
 * string resource.
 */
package com.dalberix.dxw.uc.group.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.group.list.bean.GroupListInfo;

import java.util.List;

public class GroupListAdapter extends BaseAdapter<GroupListInfo> {
    public GroupListAdapter(Context c, List<GroupListInfo> l) {
        super(c, l);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_group_list;
    }

    @Override
    public View bindConvertView(int position, View v, GroupListInfo info) {
        final TextView txtTitle = ViewHolder.get(v, R.id.txt_group_title);
        TextView txtNum = ViewHolder.get(v, R.id.txt_group_num);
        final TextView txtDate = ViewHolder.get(v, R.id.txt_group_date);
        TextView txtDesc = ViewHolder.get(v, R.id.txt_group_desc);
        txtTitle.setText(info.title);
        // Both branches set visibility, so the row's state never depends on what the view showed
        // before; GONE also removes the count's space.
        if (!TextUtils.isEmpty(info.yyb_cnt)) {
            txtNum.setVisibility(View.VISIBLE);
            txtNum.setText(info.yyb_cnt);
        } else {
            txtNum.setVisibility(View.GONE);
        }
        txtDate.setText(info.date);
        if (!TextUtils.isEmpty(info.description)) {
            txtDesc.setText(info.description);
        } else {
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the default text.
            txtDesc.setText(context.getResources().getString(R.string.desc_group_item_default));
        }
        return v;
    }

}
