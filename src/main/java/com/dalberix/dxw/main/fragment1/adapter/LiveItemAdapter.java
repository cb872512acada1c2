/*
 * Binds one recycler row per live item: a rounded cover, two tag images, an optional title with
 * author, the play time, a play count text, and one of two reserve labels. Each bind sets every
 * visibility-dependent view in every branch, so rows reused for other items show no leftover
 * state. Holders are created inflated against the parent and bound by ButterKnife in their own
 * constructor.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class LiveItemAdapter extends BaseRVAdapter<LiveItemAdapter.Holder, LiveInfoItem> {

    public LiveItemAdapter(Context context, List<LiveInfoItem> datas) {
        super(context, datas);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.adapter_home_live_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, LiveInfoItem data) {
        // The cover's corners are rounded by 4.5 density-independent pixels, converted to pixels
        // for the current screen.
        ImageLoaderUtil.displayRoundedImage(holder.ivPicture, data.cover_img, ScreenUtils.dip2px(mContext, 4.5f));
        GlideImageUtils.loadImageNoOption(mContext, holder.ivTagLeft, data.icon);
        ImageLoaderUtil.displayImage(holder.ivTagRight, data.tag);
        //is_cover_split_title=1   将介绍信息和嘉宾信息展示出来
        //is_cover_split_title!=1  不展示介绍信息和嘉宾信息
        if (data.is_cover_split_title == 1) {
            // Title, name and avatar are filled only in this branch. In the other branch the whole
            // block is hidden, so its old contents are never seen.
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.vgAuthorInfo.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(data.title);
            holder.tvName.setText(data.name);
            GlideImageUtils.loadImage(mContext, data.avatar, holder.ivAvatar);
        } else {
            holder.tvIntro.setVisibility(View.GONE);
            holder.vgAuthorInfo.setVisibility(View.GONE);
        }
        holder.tvTime.setText(data.play_time);
        // The time line collapses when play_time is null or empty.
        holder.tvTime.setVisibility(TextUtils.isEmpty(data.play_time) ? View.GONE : View.VISIBLE);
        holder.tvPlayNum.setText(data.play_text);
        //type=2，显示预约
        //type=3，显示已预约
        //其他类型，预约，已预约均不显示
        if (data.type == 2) {
            // Both labels are set in every branch because a reused row may have shown the other
            // label before.
            holder.tvReserve.setVisibility(View.VISIBLE);
            holder.tvReserved.setVisibility(View.GONE);
        } else if (data.type == 3) {
            holder.tvReserve.setVisibility(View.GONE);
            holder.tvReserved.setVisibility(View.VISIBLE);
        } else {
            // Any other type, such as 0 or 1, hides both labels.
            holder.tvReserve.setVisibility(View.GONE);
            holder.tvReserved.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class, each Holder keeps a reference to its adapter, which creates it in
     * onCreateViewHolder.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture) ImageView ivPicture;
        @BindView(R.id.iv_tag_left) ImageView ivTagLeft;
        @BindView(R.id.iv_tag_right) ImageView ivTagRight;
        @BindView(R.id.tv_intro) TextView tvIntro;
        @BindView(R.id.vg_author_info) ViewGroup vgAuthorInfo;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.iv_avatar) ImageView ivAvatar;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_play_num) TextView tvPlayNum;
        @BindView(R.id.tv_reserve) TextView tvReserve;
        @BindView(R.id.tv_reserved) TextView tvReserved;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
