/*
 * Supplies the normal rows for a TopAndDragAdapter over HeadInfoBean items. Each row is inflated
 * from the sort-row layout and wrapped in a holder that caches its name TextView. Binding writes
 * the bean's text into that view. List storage, item positions and any drag behaviour come from
 * the base class.
 */
package com.dalberix.dxw.stock.optionalsortset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.adapter.TopAndDragAdapter;
import com.dalberix.dxw.stock.bean.HeadInfoBean;

import java.util.List;

public class OptionalSortAdapter extends TopAndDragAdapter<HeadInfoBean> {

    public OptionalSortAdapter(List<HeadInfoBean> lists, Context mContext, RecyclerView recyclerView) {
        super(lists, mContext, recyclerView);
    }

    /**
     * Caches the name view so binding avoids a findViewById per row.
     */
    class OptionalSortViewHolder extends NormalViewHolder {

        TextView nameText;

        public OptionalSortViewHolder(View convertView) {
            super(convertView);
            nameText = convertView.findViewById(R.id.txt_name);
        }
    }

    @Override
    protected NormalViewHolder getNormalViewHolder(ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.adapter_optional_sort, parent, false);
        return new OptionalSortViewHolder(headView);
    }

    /**
     * The cast is valid because getNormalViewHolder here always returns an OptionalSortViewHolder.
     */
    @Override
    protected void onBindNormalViewHolder(NormalViewHolder viewHolder, int position) {
        // position indexes the base class's lists field directly.
        HeadInfoBean headInfoBean = lists.get(position);
        OptionalSortViewHolder sortViewHolder = (OptionalSortViewHolder) viewHolder;
        sortViewHolder.nameText.setText(headInfoBean.text);
    }
}
