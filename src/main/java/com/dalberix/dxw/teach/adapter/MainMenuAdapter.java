/*
 * Turns a list of MenuItem entries into rows of the main teaching menu and styles the selected
 * entry apart from the rest. setViewResource names the row layout, and createHolder wraps a row
 * view in a Holder whose views ButterKnife binds in its constructor. bindConvertView then writes
 * one item into a holder.
 */
package com.dalberix.dxw.teach.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.teach.bean.MenuItem;

import java.util.List;

public class MainMenuAdapter extends BaseHolderAdapter<MenuItem, MainMenuAdapter.Holder> {
    public MainMenuAdapter(Context mContext, List<MenuItem> mList) {
        super(mContext, mList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_teach_menu_main;
    }

    @Override
    public View bindConvertView(int pos, View view, MenuItem menuItem, Holder holder) {
        // A selected item (is_select == 1) gets the white background, the selected text state and
        // a visible check icon. Any other item gets the other background and a hidden icon. All
        // three are set on every bind, so a reused row never keeps an earlier item's selection
        // styling.
        holder.itemView.setBackgroundResource(menuItem.isSelect() ? R.color.white_bg : R.color.at_bg_1);
        holder.tvContent.setSelected(menuItem.isSelect());
        holder.ivSelect.setVisibility(menuItem.isSelect() ? View.VISIBLE : View.GONE);
        holder.tvContent.setText(menuItem.name);
        holder.tvTips.setText(menuItem.tag);
        // An item whose tag is null or empty sets the tips view to GONE, so it takes no space
        // rather than leaving a blank gap.
        holder.tvTips.setVisibility(TextUtils.isEmpty(menuItem.tag) ? View.GONE : View.VISIBLE);
        // Returns the view it was given unchanged; binding only alters the holder's child views.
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
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
