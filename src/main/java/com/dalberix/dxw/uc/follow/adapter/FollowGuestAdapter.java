/*
 * A RecyclerView adapter for guest rows. onBindViewHolder fills the avatar, name, description,
 * intro and tag chips, then shows either a block/unblock row or a follow/chat row depending on
 * blockMode. The buttons do not run operations themselves. They pass the item and an
 * OperateListener to the Event set with setmEventListener. On success, the item's local state is
 * flipped and only the buttons are rebound; on error, the message is toasted. consultStock and
 * blockMode are read at bind time, so they affect only rows bound after they are set.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class FollowGuestAdapter<T extends GuestItem> extends BaseRVAdapter<FollowGuestAdapter.Holder, T> {
    /**
     * An implementation should call listener.onSuccess once the server-side change succeeded, or
     * onError with a displayable message; each onSuccess flips the item's local flag, so calling
     * it twice undoes the change on screen.
     */
    public interface Event<T> {
        void onFollowClick(T item, OperateListener listener);
        void onBlockClick(T item, OperateListener listener);
    }
    /**
     * Empty implementations, so a caller can override just one of the two callbacks.
     */
    public static class EventAdapter<T> implements Event<T> {
        @Override
        public void onFollowClick(T item, OperateListener listener) {

        }

        @Override
        public void onBlockClick(T item, OperateListener listener) {

        }
    }

    private boolean consultStock = false;
    private boolean blockMode = false;
    /**
     * While this is null, follow and block taps do nothing, except in consult-stock mode, where
     * the not-followed tap still navigates.
     */
    private Event eventListener;

    public FollowGuestAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public void setmEventListener(Event listener) {
        this.eventListener = listener;
    }

    public void setmIsConsultStock(boolean isConsultStock) {
        this.consultStock = isConsultStock;
    }

    public void setmIsBlockMode(boolean isBlockMode) {
        this.blockMode = isBlockMode;
    }

    /**
     * Example: when isBlock() is false, tvBlock is visible; a tap calls onBlockClick, and
     * onSuccess sets block to true and rebinds, which shows tvUnBlock instead. Both buttons share
     * one handler, so the Event must read item.isBlock() to decide which operation to run.
     */
    private void bindBlockButtons(final Holder holder, final GuestItem item) {
        boolean isBlock = item.isBlock();
        holder.tvUnBlock.setVisibility(isBlock ? View.VISIBLE : View.GONE);
        holder.tvBlock.setVisibility(isBlock ? View.GONE : View.VISIBLE);

        final OperateListener listener = new OperateListener() {
            @Override
            public void onSuccess(Object obj) {
                // The flag is flipped before rebinding so the visibility computed in the nested
                // call reflects the new state.
                item.setBlock(!item.isBlock());
                bindBlockButtons(holder, item);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        };

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onBlockClick(item, listener);
                }
            }
        };

        holder.tvBlock.setOnClickListener(clickListener);
        holder.tvUnBlock.setOnClickListener(clickListener);
    }

    /**
     * Four cases: not consultStock and followed shows tvChat as "私聊"; not consultStock and not
     * followed shows only tvFollow; consultStock and followed shows "问股"; consultStock and not
     * followed shows "关注并问股", which both navigates and requests a follow.
     */
    private void bindFollowButtons(final Holder holder, final GuestItem item) {
        if (!consultStock) {
            // 有关注
            if (item.isFollowed()) {
                holder.tvFollow.setVisibility(View.GONE);
                holder.tvChat.setVisibility(View.VISIBLE);
                // The label is set on every bind because the same tvChat also shows the
                // consult-stock labels and holders are recycled.
                holder.tvChat.setText("私聊");
                holder.tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击私聊
                        ActivitySwitchCenter.switchByParam(item.chat_param);
                    }
                });
            } else {
                final OperateListener listener = new OperateListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        // After a successful follow, the item counts as followed, so the rebind
                        // takes the chat branch and hides tvFollow.
                        item.reverseFollow();
                        bindFollowButtons(holder, item);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showSingleToast(msg);
                    }
                };
                // 点击 关注
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener == null) return;
                        eventListener.onFollowClick(item, listener);
                    }
                };
                holder.tvFollow.setVisibility(View.VISIBLE);
                holder.tvFollow.setOnClickListener(clickListener);
                holder.tvChat.setVisibility(View.GONE);
            }
        } else {
            // In consult-stock mode tvFollow is always hidden and tvChat carries both actions.
            holder.tvFollow.setVisibility(View.GONE);
            holder.tvChat.setVisibility(View.VISIBLE);
            if (item.isFollowed()) {
                holder.tvChat.setText("问股");
                holder.tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击私聊
                        ActivitySwitchCenter.switchByParam(item.chat_param);
                    }
                });
            } else {
                final OperateListener listener = new OperateListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        item.reverseFollow();
                        bindFollowButtons(holder, item);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showSingleToast(msg);
                    }
                };
                // 点击 关注
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens first, so it occurs even when eventListener is null
                        // or the follow request later fails.
                        ActivitySwitchCenter.switchByParam(item.chat_param);
                        if (eventListener == null) return;
                        eventListener.onFollowClick(item, listener);
                    }
                };
                holder.tvChat.setText("关注并问股");
                holder.tvChat.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position, T item) {
        ImageUtils.loadImageByURL(holder.ivAvatar, item.avatar);
        holder.tvGuestName.setText(item.name);
        holder.tvFollowDesc.setText(SpanUtils.htmlToText(item.fans_desc));
        holder.tvGuestIntro.setText(item.confirm_info);
        // TextUtils.isEmpty is true for both null and "", so the intro line is hidden in either
        // case.
        holder.tvGuestIntro.setVisibility(TextUtils.isEmpty(item.confirm_info) ? View.GONE : View.VISIBLE);
        holder.ivTag.setVisibility(item.isShowVTag() ? View.VISIBLE : View.GONE);

        // Holders are recycled, so the old chips must be removed first or tags from earlier items
        // would pile up.
        holder.llAuthorTags.removeAllViews();
        // A null tag list counts as zero tags, so nothing is added.
        int len = item.tags == null ? 0 : item.tags.size();
        TextView tv;
        for (int i = 0; i < len; i++) {
            // Inflating with the parent but attachToRoot false resolves the chip's attributes
            // without adding it; addView below attaches it with new params.
            tv = (TextView)mInflater.inflate(R.layout.textview_v_tag, holder.llAuthorTags, false);
            tv.setText(item.tags.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every chip gets a 5dp left margin, converted to pixels, e.g. 10px at a density of 2.
            params.leftMargin = ScreenUtils.dip2px(mContext, 5);
            holder.llAuthorTags.addView(tv, params);
        }
        ImageUtils.loadImageByURL(holder.ivIcon, item.icon);

        // Exactly one of the two button groups is visible, so block mode hides all follow and chat
        // actions.
        if (blockMode) {
            holder.vgBlock.setVisibility(View.VISIBLE);
            holder.vgFollow.setVisibility(View.GONE);

            bindBlockButtons(holder, item);
        } else {
            holder.vgBlock.setVisibility(View.GONE);
            holder.vgFollow.setVisibility(View.VISIBLE);

            bindFollowButtons(holder, item);
        }

        // 最后一条不显示底线
        if (position == getItemCount() - 1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new Holder(mInflater.inflate(R.layout.adapter_follow_guest_item, parent, false));
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * FollowGuestAdapter$Holder_ViewBinding.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_guest_name)
        public TextView tvGuestName;
        @BindView(R.id.ll_author_tags)
        LinearLayout llAuthorTags;
        @BindView(R.id.tv_follow_desc)
        public TextView tvFollowDesc;
        @BindView(R.id.tv_guset_intro)
        public TextView tvGuestIntro;

        @BindView(R.id.vg_follow)
        ViewGroup vgFollow;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.tv_chat)
        TextView tvChat;

        @BindView(R.id.vg_block)
        ViewGroup vgBlock;
        @BindView(R.id.tv_block)
        TextView tvBlock;
        @BindView(R.id.tv_unblock)
        TextView tvUnBlock;

        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * onBindViewHolder sets vBottomLine visible again for every row except the last, so this
         * must be called after binding for the hidden line to stick.
         */
        public void setDakaStyle(){
            tvGuestName.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tvFollowDesc.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
            tvFollowDesc.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
            vBottomLine.setVisibility(View.GONE);
        }
    }
}
