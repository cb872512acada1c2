/*
 * Turns MenuItem entries into rows of the teaching submenu, each showing a name and an optional
 * tag. It uses the same holder pattern as the main menu adapter but has no selection styling.
 * setViewResource names the row layout, createHolder wraps a row view in a ButterKnife-bound
 * Holder, and bindConvertView writes one item into it.
 */
package com.dalberix.dxw.teach.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.teach.bean.MenuItem;

import java.util.List;

public class SubMenuAdapter extends BaseHolderAdapter<MenuItem, SubMenuAdapter.Holder> {
    public SubMenuAdapter(Context mContext, List<MenuItem> mList) {
        super(mContext, mList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_teach_menu_sub;
    }

    @Override
    public View bindConvertView(int pos, View view, MenuItem menuItem, Holder holder) {
        holder.tvContent.setText(menuItem.name);
        holder.tvTips.setText(menuItem.tag);
        // Visibility is set on every bind, hidden for a null or empty tag and shown otherwise, so
        // a reused row never keeps the previous item's state.
        holder.tvTips.setVisibility(TextUtils.isEmpty(menuItem.tag) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
