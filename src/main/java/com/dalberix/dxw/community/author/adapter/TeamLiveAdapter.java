/*
 * Shows a list of AuthorVideoBean items as live-video cards on top of BaseRVAdapter. Each created
 * Holder inflates adapter_team_live_item and has its views bound by ButterKnife. Binding hands the
 * item to the holder's setData, and fillData paints cover, tags, time, avatar, title and
 * reservation label from mBean. getVideoContainer gives vgContainer to the BaseLiveHolder base,
 * setCoverVisible shows or hides the cover, and recycling is forwarded to the holder.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.live.bean.AuthorVideoBean;
import com.dalberix.dxw.community.live.holder.BaseLiveHolder;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

/**
 * 团队直播适配器
 */
public class TeamLiveAdapter extends BaseRVAdapter<TeamLiveAdapter.Holder, AuthorVideoBean> {

    public TeamLiveAdapter(Context context, List<AuthorVideoBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(TeamLiveAdapter.Holder holder, int position, AuthorVideoBean item) {
        holder.setData(item);
    }

    @Override
    public TeamLiveAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamLiveAdapter.Holder(mInflater, parent);
    }

    @Override
    public void onViewRecycled(Holder holder) {
        super.onViewRecycled(holder);
        // After the adapter base's own recycle handling, the holder's onRecycle runs so
        // BaseLiveHolder can react when the view is reused.
        holder.onRecycle();
    }

    /**
     * This is a non-static inner class, so every Holder keeps a reference to its adapter.
     * Instances come from onCreateViewHolder.
     */
    public class Holder extends BaseLiveHolder<AuthorVideoBean> {

        @BindView(R.id.vg_container)
        RelativeLayout vgContainer;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_left_tag)
        ImageView ivLeftTag;
        @BindView(R.id.iv_right_tag)
        ImageView ivRightTag;
        @BindView(R.id.iv_author_avatar)
        ImageView ivAuthorAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_reserve_state)
        TextView tvReserveState;

        public Holder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.adapter_team_live_item, parent, false));
            // Binds the @BindView fields to itemView. fillData and setCoverVisible dereference
            // them, so this must run before any data is set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void fillData() {
            super.fillData();
            // The cover is forced visible on each fill, since a recycled holder may still have it
            // hidden by setCoverVisible(false).
            ivCover.setVisibility(View.VISIBLE);
            // The corner radius is 5.5 dp converted to pixels, for example about 11 px at density
            // 2.0.
            ImageLoaderUtil.displayRoundedImage(ivCover, mBean.cover_img, ScreenUtils.dip2px(mContext, 5.5f));
            GlideImageUtils.loadImageNoOption(mContext, ivLeftTag, mBean.icon);
            GlideImageUtils.loadImage(mContext, mBean.tag, ivRightTag);
            tvTime.setText(mBean.play_time);
            GlideImageUtils.loadImage(mContext, mBean.avatar, ivAuthorAvatar);
            // The label is made visible first so that a recycled row whose earlier item hid it
            // shows it again.
            tvReserveState.setVisibility(View.VISIBLE);// type: 2 预约直播 3 已预约
            if (mBean.type == 2) {
                tvReserveState.setText("立即预约");
                tvTitle.setText(mBean.name);
            } else if (mBean.type == 3) {
                tvTitle.setText(mBean.name);
                tvReserveState.setText("已预约");
            } else {
                // Any other type, for example 0 or 1, takes title instead of name and removes the
                // reservation label from layout.
                tvTitle.setText(mBean.title);
                tvReserveState.setVisibility(View.GONE);
            }
        }

        @Override
        protected RelativeLayout getVideoContainer() {
            return vgContainer;
        }

        @Override
        public void setCoverVisible(boolean visible) {
            super.setCoverVisible(visible);
            // Keeps ivCover in step with the base class: true shows it, and false uses GONE so it
            // takes no space.
            ivCover.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
