/*
 * Base interface shared by PlayerInnerEvent and PlayerInnerLiveEvent.
 */
package com.dalberix.dxw.player.interfaces;

public interface PlayerBaseEvent {

    /**
     * 回调视频宽高
     */
    void onVidioSize(int width, int height);
}
