/*
 * Lists filter options as text rows. Each BlockFilterList shows its t text and is drawn blue and
 * bold when its ac flag is "1". When its v value is non-empty, the row carries v as the view tag
 * and passes clicks to a listener given at construction.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.BlockFilterList;

import java.util.List;

public class BlockFilterEventAdapter extends BaseAdapter<BlockFilterList> {
    private  View.OnClickListener clickListener;

    /**
     * Leaves clickListener null, so rows with a v value get a click handler that does nothing.
     */
    public BlockFilterEventAdapter(Context context, List<BlockFilterList> datas ) {
        super(context, datas);

    }
    @Override
    protected int setViewResource() {
        return R.layout.adapter_filter_block_event;
    }
    public BlockFilterEventAdapter(Context context, List<BlockFilterList> datas, View.OnClickListener clickListener) {
        super(context, datas);
        this.clickListener = clickListener;
    }

    @Override
    public View bindConvertView(int position, View convertView, BlockFilterList data) {
        TextView txt_content = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_content);
        BaseAdapter.ViewHolder.get(convertView, R.id.line_top);

        // A null ac counts as not selected. Colour and bold are set in both branches because
        // convert views are reused.
        if("1".equals(data.ac)) { //选中
            txt_content.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
            txt_content.getPaint().setFakeBoldText(true);
        } else {
            txt_content.setTextColor(ContextCompat.getColor(context, R.color.black));
            txt_content.getPaint().setFakeBoldText(false);
        }

        if (!TextUtils.isEmpty(data.v)) {
            txt_content.setTag(data.v);
            txt_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });
        } else {
            // Clearing tag and listener stops a reused view from keeping the previous row's value
            // and click.
            txt_content.setTag(null);
            txt_content.setOnClickListener(null);
        }

        txt_content.setText(data.t);

        return convertView;
    }

}
