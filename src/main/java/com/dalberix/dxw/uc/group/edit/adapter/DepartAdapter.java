/*
 * Binds each XiweiList item to one adapter_group_department row, showing its xiwei text and wiring
 * the row's delete view to one shared click listener. The delete view is tagged with the row
 * position so that listener can tell which item was tapped. refreshListview swaps the whole
 * backing list and redraws.
 */
package com.dalberix.dxw.uc.group.edit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.group.detail.bean.XiweiList;

import java.util.List;

public class DepartAdapter extends BaseAdapter<XiweiList> {
    private TextView departNameView;
    /**
     * Holds the row's delete view, which carries the row position as its tag once a listener has
     * been set.
     */
    private TextView deleteButton;
    private View.OnClickListener clickListener = null;

    public DepartAdapter(Context context, List<XiweiList> list) {
        super(context, list);
    }

    @Override
    public void refreshListview(List<XiweiList> list) {
        // Clears and refills the same list rather than assigning a new one, so the adapter keeps
        // reading the list it already holds.
        modelList.clear();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_group_department;
    }

    @Override
    public View bindConvertView(int position, View view, XiweiList model) {
        departNameView = (TextView)view.findViewById(R.id.tv_department_name);
        deleteButton = (TextView)view.findViewById(R.id.tv_delete_department);
        // An empty or null name writes an empty string, so a recycled row never shows the previous
        // item's text.
        if (!TextUtils.isEmpty(model.xiwei)) {
            departNameView.setText(model.xiwei);
        } else {
            departNameView.setText("");
        }

        // The tag and listener are attached only when setClickListener was called before this row
        // was bound; rows bound earlier get them when they are bound again.
        if (clickListener != null) {
            deleteButton.setTag(position);
            deleteButton.setOnClickListener(clickListener);
        }

        return view;
    }
}
