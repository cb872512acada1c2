/*
 * Turns a list of VideoItemBean subclasses into RecyclerView rows, one inflated item layout per
 * row. onCreateViewHolder inflates the layout, and the Holder binds its views through ButterKnife.
 * onBindViewHolder receives the holder, the position and that position's item, then fills in the
 * preview image, duration, tag image, cover title, name, date and play count from the item's
 * fields.
 */
package com.dalberix.dxw.community.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;

import java.util.List;

public class VPlayBackListAdapter<T extends VideoItemBean> extends BaseRVAdapter<VPlayBackListAdapter.Holder, T> {
    public VPlayBackListAdapter(Context mContext, List<T> listData) {
        super(mContext, listData);
    }

    @Override
    public void onBindViewHolder(Holder holder, int pos, T item) {
        KLog.i("pos:" + pos);

        // The preview image is loaded with a 4.5dp value converted to pixels for the current
        // screen density.
        GlideImageUtils.loadImage(mContext, item.preview_img, ScreenUtils.dip2px(mContext, 4.5f), holder.ivVideoPreview);

        holder.tvVideoDuration.setText(item.duration);
        // Duration is hidden for rows where isLive() is true (type 1 or 4) and shown for every
        // other type, such as replay type 5.
        holder.tvVideoDuration.setVisibility(item.isLive()? View.GONE:View.VISIBLE);
        GlideImageUtils.loadImageNoOption(mContext, holder.ivVideoTag, item.tag);
        // Cover title and author name are shown only when is_cover_split_title is 1. The else
        // branch clears them because a recycled holder may still show text from the previous item.
        if(item.is_cover_split_title == 1){
            holder.tvCoverTitle.setText(item.name);
            holder.tvCoverName.setText(item.author_name);
        }else{
            holder.tvCoverTitle.setText("");
            holder.tvCoverName.setText("");
        }
        holder.tvVideoName.setText(item.name);
        // If a bitmap can be built from text_tag, the name is replaced by a spanned version with
        // that bitmap appended. Otherwise the plain name set above stays.
        Bitmap bitmap = DrawableUtils.generateBitmap(mContext, item.text_tag);
        if(bitmap != null){
            holder.tvVideoName.setText(SpanUtils.appendImage(item.name, bitmap, 10));
        }
        holder.tvVideoDate.setText(item.date);
        holder.tvVideoPlayNum.setText(item.play_num);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row view itself, while parent still
        // supplies the layout params.
        return new Holder(mInflater.inflate(R.layout.adapter_v_playback_item, parent, false));
    }


    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_preview)
        ImageView ivVideoPreview;

        @BindView(R.id.tv_cover_title)
        TextView tvCoverTitle;

        @BindView(R.id.tv_cover_name)
        TextView tvCoverName;

        @BindView(R.id.tv_video_duration)
        TextView tvVideoDuration; //回看时长

        @BindView(R.id.iv_video_tag)
        ImageView ivVideoTag;

        @BindView(R.id.tv_video_name)
        TextView tvVideoName;

        @BindView(R.id.tv_video_date)
        TextView tvVideoDate;

        @BindView(R.id.tv_video_play_num)
        TextView tvVideoPlayNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the name to the tv_white color and the date and play count to color_cccccc.
         * onBindViewHolder never resets these colors, so they stay on a recycled holder.
         */
        public void setWStyle(){
            tvVideoName.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tvVideoDate.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
            tvVideoPlayNum.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
        }
    }
}
