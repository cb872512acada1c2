/*
 * Defines the contract a live stream player must meet: start, pause and destroy, state queries,
 * and getting or setting the stream's dpi. The only state here is the event listener;
 * setScaleCenter is an empty default that subclasses may override.
 */
package com.dalberix.dxw.player.wrap;

import com.dalberix.dxw.player.interfaces.PlayerInnerLiveEvent;

public abstract class BaseLiveWrap {
    /**
     * May be null if never set; implementations should check before firing events.
     */
    protected PlayerInnerLiveEvent mEventListener;

    public void setmEventListener(PlayerInnerLiveEvent eventListener) {
        this.mEventListener = eventListener;
    }



    /**
     *  检查播放器是否可用
     */
    public abstract boolean checkPlayerAvailable();

    /**
     * 初始化播放器并开始播放
     */
    public abstract void initAndStartPlay();

    /**
     *  播放
     */
    public abstract void startPlayer();

    /**
     *  暂停
     */
    public abstract void pausePlayer();

    /**
     *  销毁播放器
     */
    public abstract void destoryPlayer();

    /**
     *  播放器是否初始化完成
     */
    public abstract boolean isInitSuccess();

    /**
     *  是否在初始化状态
     */
    public abstract boolean isIniting();

    /**
     *  是否在播放
     */
    public abstract boolean isPlaying();

    public abstract String getDpi();

    /**
     *  设置动态清晰度
     */
    public abstract void setDpi(String dpi);

    /**
     * 设置播放时候居中裁图
     */
    public void setScaleCenter() {}
}
