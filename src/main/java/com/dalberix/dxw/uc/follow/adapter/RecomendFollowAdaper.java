/*
 * A list adapter for recommended guests, built on BaseHolderAdapter. It supplies the row layout, a
 * holder factory and a bind step. The bind step fills the same fields as FollowGuestAdapter's
 * bind: avatar, name, description, intro visibility, tag mark and tag chips. It has no follow,
 * block, icon or bottom-line handling, so rows are display only.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class RecomendFollowAdaper extends BaseHolderAdapter<GuestItem, RecomendFollowAdaper.Holder> {

    public RecomendFollowAdaper(Context context, List<GuestItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_recommend_follow;
    }

    @Override
    public View bindConvertView(int position, View convertView, GuestItem item, Holder holder) {
        ImageUtils.loadImageByURL(holder.ivAvatar, item.avatar);
        holder.tvGuestName.setText(item.name);
        holder.tvFollowDesc.setText(SpanUtils.htmlToText(item.fans_desc));
        holder.tvGuestIntro.setText(item.confirm_info);
        holder.tvGuestIntro.setVisibility(TextUtils.isEmpty(item.confirm_info) ? View.GONE : View.VISIBLE);
        holder.ivTag.setVisibility(item.isShowVTag() ? View.VISIBLE : View.GONE);

        // Old chips are cleared first because rows are reused; a null tag list yields zero chips.
        holder.llAuthorTags.removeAllViews();
        int len = item.tags == null ? 0 : item.tags.size();
        TextView tv;
        for (int i = 0; i < len; i++) {
            tv = (TextView) inflater.inflate(R.layout.textview_v_tag, holder.llAuthorTags, false);
            tv.setText(item.tags.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each chip gets a 5dp left margin converted to pixels, the same spacing as
            // FollowGuestAdapter.
            params.leftMargin = ScreenUtils.dip2px(context, 5);
            holder.llAuthorTags.addView(tv, params);
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }


    /**
     * Holder is a non-static inner class, so each instance keeps a reference to its adapter.
     * setTeamStyle clears the row background, and bindConvertView never restores it, so the change
     * stays on that view when it is reused.
     */
    public class Holder extends BaseHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_guest_name)
        TextView tvGuestName;
        @BindView(R.id.ll_author_tags)
        LinearLayout llAuthorTags;
        @BindView(R.id.tv_follow_desc)
        TextView tvFollowDesc;
        @BindView(R.id.tv_guset_intro)
        TextView tvGuestIntro;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        public void setTeamStyle(){
            itemView.setBackground(null);
        }
    }
}
