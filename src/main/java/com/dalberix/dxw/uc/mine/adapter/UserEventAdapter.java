/*
 * Supplies event cards to a RecyclerView, each showing a picture fetched through Glide plus a name
 * and a description. A width set through setmItemWidth is written into every card view's layout
 * params as the view is created, which lets the caller size cards to the list.
 */
package com.dalberix.dxw.uc.mine.adapter;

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
import com.dalberix.dxw.uc.mine.bean.UserEventItem;
import com.dalberix.library.image.GlideImageUtils;

import java.util.List;

public class UserEventAdapter extends BaseRVAdapter<UserEventAdapter.Holder, UserEventItem> {
    /**
     * Card width in pixels, applied only at view creation; it stays 0 until setmItemWidth is
     * called.
     */
    private int mItemWidth;

    public UserEventAdapter(Context mContext, List<UserEventItem> mList) {
        super(mContext, mList);
    }

    /**
     * Only onCreateViewHolder reads this value, so it must be set before cards are created; cards
     * that already exist keep their old width.
     */
    public void setmItemWidth(int width) {
        this.mItemWidth = width;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, UserEventItem bean) {
        GlideImageUtils.loadImageNoOption(mContext, holder.ivPic, bean.picture);
        holder.tvName.setText(bean.name);
        holder.tvDesc.setText(bean.desc);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_user_event_item, parent, false);
        // The width is written only when the inflated view has layout params, which inflating
        // against parent provides; with no earlier setmItemWidth call the width becomes 0.
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().width = mItemWidth;
        }
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
