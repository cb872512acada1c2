/*
 * Supplies the live-room info that BaseLiveHolder reads when it builds its player.
 */
package com.dalberix.dxw.community.live.holder;

import com.dalberix.dxw.player.bean.LiveRoomInfo;

public interface LiveDataProvider {
    /**
     * 获取直播间信息
     */
    public LiveRoomInfo getRoomData();
}
