/*
 * Binds LiveInfoItem entries to cards in a RecyclerView: a rounded cover picture, two tag images,
 * an optional play time, a title, the author's avatar and name, and a colored play-count text.
 * onCreateViewHolder inflates the card layout and wraps it in Holder, whose constructor binds the
 * view fields. onBindViewHolder then fills those fields from the item at each position. Tapping
 * the avatar or the name routes through ActivitySwitchCenter using the item's author parameter.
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
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class BookItemAdapter extends BaseRVAdapter<BookItemAdapter.Holder, LiveInfoItem> {

    public BookItemAdapter(Context context, List<LiveInfoItem> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, final LiveInfoItem item) {
        // The 4.5dp corner radius is converted to pixels for the current screen density before it
        // is passed to the loader.
        int radius = ScreenUtils.dip2px(mContext, 4.5f);
        ImageLoaderUtil.displayRoundedImage(holder.ivPicture, item.cover_img, radius);

        GlideImageUtils.loadImageNoOption(mContext, holder.ivTagLeft, item.icon);
        ImageLoaderUtil.displayImage(holder.ivTagRight, item.tag);

        holder.tvTime.setText(item.play_time);
        // An empty play time collapses the view so it takes no space in the card.
        holder.tvTime.setVisibility(TextUtils.isEmpty(item.play_time) ? View.GONE : View.VISIBLE);

        holder.tvIntro.setText(item.title);

        ImageLoaderUtil.displayImage(holder.ivHead, item.avatar);
        holder.tvName.setText(item.name);
        // A new listener is built on every bind so a recycled holder always routes to the current
        // item, not the one it showed before.
        View.OnClickListener authorListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(item.author_param);
            }
        };
        holder.ivHead.setOnClickListener(authorListener);
        holder.tvName.setOnClickListener(authorListener);
        holder.tvPlayNum.setText(item.play_text);
        int defaultColor = ResUtils.getColorResource(R.color.font_assist_1);
        // The color string comes from the item, with the resource color font_assist_1 given as the
        // default argument.
        int textColor = ColorUtils.parseColor(item.color_play_text, defaultColor);
        holder.tvPlayNum.setTextColor(textColor);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.adapter_home_book_item, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.iv_tag_left)
        ImageView ivTagLeft;
        @BindView(R.id.iv_tag_right)
        ImageView ivTagRight;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
