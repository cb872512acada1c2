/*
 * Binds TransactionBean items to rows inflated from adapter_transaction_staremarket, showing name,
 * time, a coloured percent and an optional image tag. The context, list and listener go to
 * BaseRVAdapter. onCreateViewHolder builds a holder that finds the row's views once, and
 * onBindViewHolder fills them for each position. The colour for the percent text is chosen by
 * TxtUtils.setTxtColor, which receives the context, the view and the percent string.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.bean.TransactionBean;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class TransactionAdapter extends BaseRVAdapter<TransactionAdapter.ViewHolderTransaction, TransactionBean> {

    public TransactionAdapter(Context context, List<TransactionBean> list,BaseOnItemClickListener<TransactionBean> listener) {
        super(context,list,listener);
    }


    /**
     * Name, time and percent are set on every bind. The tag image is updated only when the item
     * has a usable tag, and hidden otherwise.
     */
    @Override
    public void onBindViewHolder(ViewHolderTransaction holder, final int position, TransactionBean item) {
        holder.tvName.setText(item.name);
        holder.tvTime.setText(item.time);

        holder.tvPercent.setText(item.percent);
        String percentStr = item.percent;
        // The colour rule lives in TxtUtils, so this adapter and any other caller colour percents
        // the same way.
        TxtUtils.setTxtColor(mContext, holder.tvPercent, percentStr);
        holder.tvPercent.setText(percentStr);
        TagBean tagBean = item.tag;
        // Both h and w must be positive, which also keeps the ratio below from dividing by zero.
        // Width is height times w/h: for example, height 36 px, w 90 and h 30 give 108 px.
        if(tagBean != null && tagBean.h > 0 && tagBean.w > 0) {
            int tagWidth = (int)(holder.ivTag.getLayoutParams().height * (tagBean.w/(float)tagBean.h));
            holder.ivTag.getLayoutParams().width = tagWidth;
            // Width is applied before the view is made visible, so a recycled holder does not show
            // the previous row's width.
            holder.ivTag.requestLayout();
            holder.ivTag.setVisibility(View.VISIBLE);
            ImageUtils.loadImageByURL(holder.ivTag, item.tag.url);
        } else {
            holder.ivTag.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolderTransaction onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction_staremarket, parent, false);
        return new ViewHolderTransaction(layout);
    }


    /**
     * Caches every view of the row so binds avoid repeated findViewById. The fields are public, so
     * code outside the holder can reach them.
     */
    public static class ViewHolderTransaction extends RecyclerView.ViewHolder {
        public View vgParent;
        public TextView tvName;
        public LinearLayout llTop;
        public TextView tvTime;
        public TextView tvUnit;
        public TextView tvPercent;
        public ImageView ivTag;
        public View line1;
        public View line2;
        public ViewHolderTransaction(View layout) {
            super(layout);
            vgParent = layout.findViewById(R.id.vg_parent);
            tvName = (TextView) layout.findViewById(R.id.tv_name);
            llTop = (LinearLayout) layout.findViewById(R.id.ll_top);
            tvTime = (TextView) layout.findViewById(R.id.tv_time);
            tvUnit = (TextView) layout.findViewById(R.id.tv_unit);
            tvPercent = (TextView) layout.findViewById(R.id.tv_percent);
            ivTag = (ImageView) layout.findViewById(R.id.iv_tag);
            line1 = layout.findViewById(R.id.line1);
            line2 = layout.findViewById(R.id.line2);
        }
    }
}
