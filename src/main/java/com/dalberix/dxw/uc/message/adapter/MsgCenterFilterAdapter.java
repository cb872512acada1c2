/*
 * Lists the message-centre filter options as TabItem labels, each row taken from the
 * adapter_msg_center_filter layout, and highlights the current option. Each row shows or hides its
 * divider line by position, and its holder binds its views through ButterKnife in the constructor.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

/**
 * 信息中心过滤布局
 */

public class MsgCenterFilterAdapter extends BaseHolderAdapter<TabItem, MsgCenterFilterAdapter.Holder> {
    public MsgCenterFilterAdapter(Context context, List<TabItem> modelList, View.OnClickListener onItemClick) {
        super(context, modelList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_msg_center_filter;
    }

    @Override
    public View bindConvertView(int position, View convertView, TabItem item, Holder holder) {
        // Both branches set the visibility because row views are reused. A view first used at row
        // 0 has its line hidden, so it must be shown again when it is reused at a later row.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.txt.setText(item.t);
        // A current value of 1 marks the selected option, which gets the tab-select color and bold
        // text. Any other value gives the normal color and weight.
        holder.txt.setTextColor(ContextCompat.getColor(context, item.current == 1 ? R.color.color_tab_select_text : R.color.font_main_1));
        holder.txt.getPaint().setFakeBoldText(1 == item.current);

        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.line)
        View line;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
