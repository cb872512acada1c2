/*
 * Renders a list of GuestItem entries as member rows with avatar, live badge, name and intro.
 * onCreateViewHolder inflates adapter_team_member_item into a Holder, and onBindViewHolder passes
 * the item to the holder's setData. fillData then reads mBean to fill every view.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

/**
 * 直播顾问
 */
public class TeamMemberAdapter extends BaseRVAdapter<TeamMemberAdapter.Holder, GuestItem> {

    public TeamMemberAdapter(Context context, List<GuestItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(TeamMemberAdapter.Holder holder, int position, GuestItem item) {
        holder.setData(item);
    }

    @Override
    public TeamMemberAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamMemberAdapter.Holder(mInflater, parent);
    }


    /**
     * This is a static nested class, so it holds no reference to the adapter.
     */
    static class Holder extends ButterCommonHolder<GuestItem> {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_living)
        ImageView ivLiving;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        public Holder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.adapter_team_member_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            GlideImageUtils.loadImage(mContext, mBean.avatar, ivAvatar);
            // Both branches set the avatar background and the badge, so a recycled row never keeps
            // a previous item's live styling. Live items get a red ring and ic_living_2, and
            // others get a transparent background and an empty badge.
            if (mBean.isLiving()) {
                ivAvatar.setBackgroundResource(R.drawable.cirle_stroke_5_red);
                GlideImageUtils.loadImageNoOption(mContext, ivLiving, R.drawable.ic_living_2);
            } else {
                ivAvatar.setBackgroundResource(R.color.transparent);
                ivLiving.setImageBitmap(null);
            }
            tvName.setText(mBean.name);
            // fans_desc is treated as HTML and turned into styled text before display.
            tvIntro.setText(SpanUtils.htmlToText(mBean.fans_desc));
        }
    }
}
