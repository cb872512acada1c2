/*
 * Drives the bottom playback bar: a play or pause button, current and total time labels, and a
 * seek bar, all found inside the given container. Callers push state through the setters, attach
 * their own click and seek listeners, and show or hide the whole bar.
 */
package com.dalberix.dxw.player.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;

/**
 * 播放器控制条，底部的播放按钮进度条等
 */
public class PlayerControlWrap {
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.sk_play_time)
    SeekBar skPlayTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    private View rootView;
    /**
     * Views are looked up inside the container, so it must contain all four ids or binding throws.
     */
    public PlayerControlWrap(ViewGroup container) {
        this.rootView = container;
        ButterKnife.bind(this, rootView);
    }

    /**
     * 隐藏View
     */
    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * 设置按钮图标和状态
     * @param isPlaying 是否播放
     */
    public void setPlayIcon(boolean isPlaying) {
        // Shows the pause icon while playing and the play icon while paused, so a tap means the
        // opposite action.
        ivPlay.setImageResource(isPlaying? R.drawable.ic_video_pause_2 : R.drawable.ic_video_play_2);
    }

    /**
     * 设置进度条当前的位置
     * @param position 进度条当前位置在max以内
     */
    public void setSeekbarCurrentPosition(int position) {
        // SeekBar clamps the value to between 0 and max, so setSeekbarMax should be called first.
        skPlayTime.setProgress(position);
    }

    /**
     * 设置进度条总长度
     */
    public void setSeekbarMax(int max) {
        skPlayTime.setMax(max);
    }

    /**
     * 设置当前时间和总时间的显示文字
     */
    public void setProgressLabel(String current, String total) {
        tvPlayTime.setText(current);
        tvTotalTime.setText(total);
    }

    /**
     * 设置点击监听
     * @param clickListener 控制播放器的点击
     */
    public void setListener(View.OnClickListener clickListener,
                            SeekBar.OnSeekBarChangeListener changeListener) {
        ivPlay.setOnClickListener(clickListener);
        // Passing null for either listener clears that listener.
        skPlayTime.setOnSeekBarChangeListener(changeListener);
    }

    /**
     * 显示Controll View
     */
    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复到初始状态
     */
    public void restoreState() {
        // Resets only progress and labels; the max and the play icon stay as they were.
        setSeekbarCurrentPosition(0);
        setProgressLabel("00:00:00",
                "00:00:00");
    }
}
