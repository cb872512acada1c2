/*
 * Shows one recycler row per guest: an avatar or an add icon, the guest's name, and a live marker
 * over an animated background while the guest is live. The base adapter calls the overload of
 * onBindViewHolder that also passes the row's data item. The holder gets its views through
 * ButterKnife binding in its own constructor.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.bean.VGuestItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class FollowedGuestAdapter extends BaseRVAdapter<FollowedGuestAdapter.Holder, VGuestItem> {
    public FollowedGuestAdapter(Context context, List<VGuestItem> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, VGuestItem data) {
        holder.tvGuestName.setText(data.name);
        // Half a density-independent pixel, converted to pixels, used as an even inset around real
        // avatars.
        int pad = ScreenUtils.dip2px(mContext, 0.5f);
        // The add entry shows a local icon with no inset. Padding is set in both branches so that
        // a reused row never keeps the other case's inset.
        if (data.isAdd()) {
            holder.ivHeader.setPadding(0, 0, 0, 0);
            holder.ivHeader.setImageResource(R.drawable.ic_add_circle);
        } else {
            holder.ivHeader.setPadding(pad, pad, pad, pad);
            GlideImageUtils.loadImage(mContext, data.avatar, holder.ivHeader);
        }
        if (data.isLiving()) {
            GlideImageUtils.loadImageNoOption(mContext, holder.ivBg, R.drawable.ic_living_gif_2);
            holder.ivLiving.setVisibility(View.VISIBLE);
        } else {
            // Clearing the background and hiding the marker stops a reused row from still showing
            // an earlier guest's live animation.
            holder.ivBg.setImageBitmap(null);
            holder.ivLiving.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the row's root element get no parent to
        // apply to.
        return new Holder(View.inflate(mContext, R.layout.adapter_followed_guest_item, null));
    }


    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg) ImageView ivBg;
        @BindView(R.id.iv_header) ImageView ivHeader;
        @BindView(R.id.iv_living) ImageView ivLiving;
        @BindView(R.id.tv_guest_name) public TextView tvGuestName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
