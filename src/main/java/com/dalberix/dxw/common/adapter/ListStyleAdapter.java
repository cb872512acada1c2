/*
 * Shows ListStyleItem entries as rows with an icon, a name and an optional arrow, drawing each
 * selected entry in its selected style. Rows inside the list are bound through bindConvertView
 * with the arrow hidden. getSelectHolder instead inflates a standalone row outside the list that
 * mirrors the first selected entry and may show the arrow.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.common.bean.ListStyleItem;

import java.util.List;

public class ListStyleAdapter extends BaseHolderAdapter<ListStyleItem, ListStyleAdapter.Holder> {

    public ListStyleAdapter(Context context, List<ListStyleItem> modelList) {
        super(context, modelList);
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, ListStyleItem model, Holder holder) {
        // The arrow stays hidden for rows inside the list.
        holder.setData(model, false);
        return convertView;
    }

    public Holder getSelectHolder(ViewGroup parent, boolean showArrow) {
        // A new holder is inflated on each call; it is not taken from the list's rows.
        Holder holder = Holder.getHolder(inflater, parent);
        for (int i=0; i<modelList.size(); i++) {
            if (modelList.get(i).isSelect()) {
                // Only the first selected entry is used; if no entry is selected, the holder is
                // returned with its views unfilled.
                holder.setData(modelList.get(i), showArrow);
                break;
            }
        }
        return holder;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }


    public static class Holder extends ButterCommonHolder<ListStyleItem> {

        TextView nameView;

        ImageView iconView;
        ImageView arrowView;

        private boolean showArrow;

        /**
         * Views are looked up directly by id, so the layout must contain iv_icon, tv_name and
         * iv_arrow.
         */
        public Holder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            arrowView = view.findViewById(R.id.iv_arrow);
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_list_style_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            nameView.setText(mBean.name);
            arrowView.setVisibility(showArrow ? View.VISIBLE: View.GONE);
            setStyle(mBean.isSelect());
        }

        public void setData(ListStyleItem bean, boolean showArrow) {
            // The flag is stored before super.setData so that fillData reads the new value when it
            // runs.
            this.showArrow = showArrow;
            super.setData(bean);
        }

        public void setStyle(boolean isSelect) {
            nameView.setSelected(isSelect);
            // Setting the name's selected state lets its text styling follow the selection, and
            // the icon switches between icon_select and icon.
            iconView.setImageResource(isSelect ? mBean.icon_select: mBean.icon);
        }

    }
}
