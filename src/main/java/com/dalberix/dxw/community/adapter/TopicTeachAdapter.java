/*
 * Displays topic entries in a RecyclerView. Each row shows the topic content plus either a title
 * line or an author block with avatar, name and read count. onCreateViewHolder inflates the row
 * through TopicTeachHolder.getHolder. onBindViewHolder hands the bean to the holder, then applies
 * the background and floating icon shared by every row, which are set through setmBg and
 * setmFloatIcon. The @BindView fields match the IDs that
 * TopicTeachAdapter$TopicTeachHolder_ViewBinding looks up.
 */
package com.dalberix.dxw.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class TopicTeachAdapter extends BaseRVAdapter<TopicTeachAdapter.TopicTeachHolder, TopicBaseData> {
    /**
     * Resource IDs shared by every row; both stay 0 until their setters are called.
     */
    private int floatIconRes;
    private int backgroundRes;

    public TopicTeachAdapter(Context context, List<TopicBaseData> list) {
        super(context, list);
    }

    public void setmBg(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setmFloatIcon(int floatIconRes) {
        this.floatIconRes = floatIconRes;
    }

    @Override
    public void onBindViewHolder(TopicTeachHolder holder, int position, TopicBaseData bean) {
        holder.setData(bean);
        // Style is applied after data on each bind, so a recycled row always picks up the current
        // shared resources.
        holder.setStyle(backgroundRes, floatIconRes);
    }

    @NonNull
    @Override
    public TopicTeachHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TopicTeachHolder.getHolder(mInflater, parent);
    }

    public static class TopicTeachHolder extends ButterCommonHolder<TopicBaseData> {

        @BindView(R.id.tv_title)
        TextView tvTtitle;
        @BindView(R.id.vg_author_info)
        ViewGroup vgAuthorInfo;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_learn_text)
        TextView tvLearnText;
        @BindView(R.id.iv_float)
        ImageView ivFloat;


        public TopicTeachHolder(@NonNull View itemView) {
            super(itemView);
        }

        public static TopicTeachHolder getHolder(LayoutInflater inflater, ViewGroup parent){
            // Inflates with the parent for layout params but without attaching, because
            // RecyclerView adds the view itself.
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new TopicTeachHolder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_teach_top_item;
        }

        @Override
        protected void fillData() {
            super.fillData();

            // Only the bean's content is passed to TopicContentUtils.getText; every other argument
            // is null.
            tvTtitle.setText(TopicContentUtils.getText(mContext, null, null, null,
                    mBean.content, null));

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar and the name both use this listener, which opens the page
                    // described by the bean's author param.
                    ActivitySwitchCenter.switchByParam(mBean.author);
                }
            };
            // A non-empty title replaces the author block entirely. For example, title "X" shows
            // tvLearnText and hides vgAuthorInfo, while a null or "" title shows the avatar, name
            // and read count instead.
            if(!TextUtils.isEmpty(mBean.title)){
                tvLearnText.setVisibility(View.VISIBLE);
                vgAuthorInfo.setVisibility(View.GONE);
                tvLearnText.setText(mBean.title);
            }else{
                tvLearnText.setVisibility(View.GONE);
                vgAuthorInfo.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImage(mContext, mBean.avatar, ivAvatar);
                ivAvatar.setOnClickListener(clickListener);
                tvAuthorName.setText(mBean.name);
                tvAuthorName.setOnClickListener(clickListener);
                tvRead.setText(SpanUtils.htmlToText(mBean.read_num));
            }
        }

        public void setStyle(int backgroundRes, int floatIconRes) {
            // A backgroundRes of 0 removes the row background.
            itemView.setBackgroundResource(backgroundRes);
            ivFloat.setImageResource(floatIconRes);
        }
    }
}
