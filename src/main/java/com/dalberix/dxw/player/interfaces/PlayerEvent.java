/*
 * Callbacks a player fragment raises to its host; SimplePlayerEvent supplies no-op versions, so
 * hosts such as DialogFragmentPlayer override only what they need.
 */
package com.dalberix.dxw.player.interfaces;

public interface PlayerEvent {
    void onChangeScreenOritenstion();

    void onPlayControlVisibleChange(boolean visible);

    void onStreamStart();

    void onPlayPrepared();

    void onPlayStateChange(boolean play);

    void onPlayPositionChange(int position);

    void onError(int code, String message);

    void onRealPlay();

    void onSmallVideo();

    void onRetryFinish();

    /**
     * 回调视频宽高
     */
    void onGetVideoSize(int width, int height);
}
