/*
 * Contract between the playback controller and its view: it exposes the VodPlayerView and its
 * availability, and takes messages, progress text, seek bar position and maximum, play icon state
 * and state restores.
 */
package com.dalberix.dxw.player.vh;

import com.pelvador.player.vod.VodPlayerView;

/**
 * 播放控制界面： 底部控制框，中间播放按钮
 */
public interface IPlaybackViewVh {
    /**
     * 获取视频画面
     */
    VodPlayerView getVideoView();

    boolean isAvalible();

    /**
     * 开始播放
     */
    void onRealPlay();

    void showMsg(String msg);

    void setProgressLabel(String currentTime, String totalTime);

    void setSeekbarCurrentPosition(int currentPosition);

    void setSeekbarMax(int duration);

    void setPlayIcon(boolean isPlayIcon);

    void restoreState();
}
