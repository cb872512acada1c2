/*
 * RecyclerView adapter for a row of tabs. Each tab shows item.t, and its selected state follows
 * item.isSelected(). ButterKnife fills the holder's text field when the holder is built.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;

import java.util.List;

public class BlueSubTabAdapter extends
        BaseRVAdapter<BlueSubTabAdapter.Holder, CommunityTabItem> {

    public BlueSubTabAdapter(Context context, List<CommunityTabItem> mData) {
        super(context, mData);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view is inflated with a null parent, the layout params on the XML root are
        // not applied.
        View view = View.inflate(mContext, R.layout.adapter_sub_tab_blue, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, CommunityTabItem item) {
        holder.tvText.setText(item.t);
        // The selected state is set on every bind, so a recycled tab never keeps another tab's
        // selection.
        holder.tvText.setSelected(item.isSelected());
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
