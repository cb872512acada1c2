/*
 * Defines the contract for an on-demand player, generic over the source type T. It holds the
 * source, start position, start speed and event listener, which are set before initAndStartPlay.
 * This class only stores those values, and applying them is left to the abstract methods. Position
 * is in milliseconds for playerSeek, and speed is a rate multiplier.
 */
package com.dalberix.dxw.player.wrap;

import com.dalberix.dxw.player.interfaces.PlayerInnerEvent;

public abstract class BasePlayBackWrap<T> {
    /**
     * May be null if never set.
     */
    protected PlayerInnerEvent mEventListener;

    /**
     * T lets one subclass take a URL string and another a video id without casting.
     */
    protected T mPlayUrl;//播放的视频地址,网络视频为url,本地缓存视频为vid
    protected int mStartPosition;//开始播放的时间
    protected float mStartSpeed = -1.0F;//开始播放的速度，小于0表示之前没有设置过倍速

    /**
     * 获取播放地址
     */
    public T getmPlayUrl() {
        return mPlayUrl;
    }

    public void setmEventListener(PlayerInnerEvent eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * Plain setters with no checks; a null source or a negative position is passed on unchanged.
     */
    public void setmPlayUrl(T mPlayUrl) {
        this.mPlayUrl = mPlayUrl;
    }

    public void setmStartPosition(int mStartPosition) {
        this.mStartPosition = mStartPosition;
    }

    public void setmStartSpeed(float mStartSpeed) {
        this.mStartSpeed = mStartSpeed;
    }


    /**
     * 获取当前视频播放速度
     */
    public abstract float getmCurrentSpeed();

    /**
     *  检查播放器是否可用
     */
    public abstract boolean checkPlayerAvailable();

    /**
     * 初始化播放器并开始播放
     */
    public abstract void initAndStartPlay();

    /**
     *  设置播放位置，毫秒
     */
    public abstract void playerSeek(long ms);

    /**
     *  播放
     */
    public abstract void playerStart();

    /**
     * 设置播放速度，倍速
     */
    public abstract void playerSpeed(float speed);

    /**
     *  暂停
     */
    public abstract void playerPause();

    /**
     *  销毁播放器
     */
    public abstract void playerDestory();

    /**
     *  获取视频长度
     */
    public abstract long getDuration();

    /**
     *  获取内部播放器是否在播放
     */
    public abstract boolean isPlaying();

    public abstract boolean isPlayFinished();

    /**
     *  是否在初始化状态
     */
    public abstract boolean isIniting();
}
