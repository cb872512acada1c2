/*
 * Renders a video cover card inside a list item and lets a separate player view be placed over it.
 * renderVideoPart sizes the root container, fills in the cover image, tag, intro and duration, and
 * routes cover clicks to an outside listener and then to the onVideoCoverClick hook.
 * onAddVideoViewIf and onDeleteVideoViewIf switch between the cover and a player view inside
 * vgVideoContainer. isFullVideoVisible reports whether that container is wholly on screen.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.player.bean.VideoItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

public class BaseVideoHolder extends BaseHolder {
    @BindView(R.id.vg_video_container) ViewGroup vgVideoContainer;
    @BindView(R.id.vg_cover) ViewGroup vgCover;
    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.iv_video_tag) ImageView ivVideoTag;
    @BindView(R.id.tv_video_intro) TextView tvVideoIntro;
    @BindView(R.id.tv_video_duration) TextView tvVideoDuratioin;

    protected Context mContext;
    private View.OnClickListener listener;
    /**
     * Last value given to renderVideoPart, null included; getVideoInfo returns it.
     */
    private VideoItem videoInfo;

    public BaseVideoHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife.bind picks the binding for the runtime class, so a BaseTopicHolder gets its
        // topic fields bound here as well as the video ones.
        ButterKnife.bind(this, itemView);
        this.mContext = itemView.getContext();
    }

    public VideoItem getVideoInfo() {
        return videoInfo;
    }

    /**
     * Returns false when the item is detached or the container has no height. Otherwise it is true
     * only if the visible rect starts at or below the top edge and is at most one pixel short: a
     * 400 px container passes with 399 px visible and fails with 398.
     */
    public boolean isFullVideoVisible() {
        if(null == itemView.getParent() || !vgVideoContainer.isAttachedToWindow()
                || vgVideoContainer.getHeight()<=0) {
            KLog.i("");
            return false;
        }
        Rect rect = new Rect();
        vgVideoContainer.getGlobalVisibleRect(rect);

        KLog.i("rect:"+rect);
        return rect.top >= 0 && rect.height() >= vgVideoContainer.getHeight()-1;
    }
    //动态添加视频View到容器中
    public void onAddVideoViewIf(View view){
        // The cover is hidden even on the early return below, when the view is already in the
        // container.
        vgCover.setVisibility(View.INVISIBLE);
        ViewParent parent = view.getParent();
        if(parent == vgVideoContainer) {
            return;
        }
        // A view still attached to another parent makes addView throw, so callers must detach it
        // first.
        vgVideoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onDeleteVideoViewIf(View view) {
        vgCover.setVisibility(View.VISIBLE);
        ViewParent parent = view.getParent();
        if (parent == vgVideoContainer) {
            vgVideoContainer.removeView(view);
        }
    }

    protected void onVideoCoverClick() {

    }

    //子类，可以直接调用此方法去渲染视频
    protected void renderVideoPart(ViewGroup vgRootView, VideoItem videoInfo) {
        // Stored before the null check, so a null item also resets what getVideoInfo returns.
        this.videoInfo = videoInfo;
        if(null == videoInfo) {
            vgRootView.setVisibility(View.GONE);
            return;
        }

        int videoW = videoInfo.isSmallMode() ? ScreenUtils.dip2px(mContext,229) : ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext,30);
        // Fixed 192:345 aspect ratio; for a 990 px width the height is 192*990/345 ≈ 550.96,
        // truncated to 550.
        int videoH = (int) (192.0 * videoW / 345.0);

        // Height follows width, so both are written only when the width changes; a recycled view
        // already at this width keeps its params.
        if(vgRootView.getLayoutParams().width != videoW) {
            vgRootView.getLayoutParams().height = videoH;
            vgRootView.getLayoutParams().width = videoW;
        }

        vgRootView.setVisibility(View.VISIBLE);
        vgCover.setVisibility(View.VISIBLE);
        GlideImageUtils.loadImage(mContext, videoInfo.cover, ScreenUtils.dip2px(mContext,5.5f), ivCover);
        GlideImageUtils.loadImage(mContext, videoInfo.video_tag, ivVideoTag);
        if(tvVideoIntro.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) tvVideoIntro.getLayoutParams()).topMargin =
                    ScreenUtils.dip2px(mContext,videoInfo.isSmallMode() ? 15 : 20);
        }
        tvVideoIntro.getLayoutParams().width = (int) (videoW * 0.7f);
        tvVideoIntro.setTextSize(TypedValue.COMPLEX_UNIT_SP, videoInfo.isSmallMode() ? 24 : 28);
        tvVideoIntro.setText(videoInfo.video_intro);
        tvVideoIntro.setVisibility(TextUtils.isEmpty(videoInfo.video_intro) ? View.GONE : View.VISIBLE);
        tvVideoDuratioin.setText(videoInfo.video_duration);

        // A new listener replaces the previous one on each render, and listener is read at click
        // time, so setListener may be called before or after rendering.
        vgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(v);
                }
                onVideoCoverClick();
            }
        });
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
