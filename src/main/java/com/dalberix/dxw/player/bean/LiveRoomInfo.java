/*
 * Data object for a live room, compared by vhLiveId only.
 */
package com.dalberix.dxw.player.bean;

import com.dalberix.library.bean.NoProguard;

public class LiveRoomInfo extends NoProguard {
    public String email;
    public String nickname;
    public String vhLiveId;
    public String checkVhK;
    public String play_url;

    public int status;
    public int isCharge;

    /**
     * The argument and its vhLiveId must be non-null; a null vhLiveId on this object yields false.
     */
    public boolean isSameVideo(LiveRoomInfo mLiveRoomInfo) {
        return mLiveRoomInfo.vhLiveId.equals(this.vhLiveId);
    }
}
