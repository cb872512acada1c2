/*
 * Live fragment for the room-info based player: getBaseLiveWrap builds a PlayerLiveWrap inside
 * rlContainerLive seeded with roomInfo. The getFlatWrap overloads pass roomInfo and the wrap's
 * getDpi value to a VhFloatPlayLiveWrap. Unlike the Aliyun live fragment, refreshExistedFragment
 * first tries to restart the existing player.
 */
package com.dalberix.dxw.player.ui;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.vh.PlayerLiveWrap;
import com.dalberix.dxw.player.vh.VhFloatPlayLiveWrap;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.dxw.player.wrap.BaseLiveWrap;
import com.dalberix.library.bean.Param;

import java.util.Map;

//视海播放器
public class FragmentVPlayLiveVH extends FragmentBaseVideoLive {
    /**
     * Set via setmStartLiveRoomInfo before getBaseLiveWrap, which copies it into the wrap.
     */
    private LiveRoomInfo roomInfo;

    @Override
    protected BaseLiveWrap getBaseLiveWrap() {
        PlayerLiveWrap vhPlayerLiveWrap = new PlayerLiveWrap(getContext(), rlContainerLive);
        vhPlayerLiveWrap.setmStartLiveRoomInfo(roomInfo);
        return vhPlayerLiveWrap;
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(BaseActivity baseActivity) {
        return new VhFloatPlayLiveWrap(baseActivity, roomInfo, mBaseLiveWrap.getDpi());
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(Param param) {
        return new VhFloatPlayLiveWrap(param, roomInfo, mBaseLiveWrap.getDpi());
    }


    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> paramsMap) {
        super.refreshExistedFragment(paramsMap);
        // During init nothing is done; after a successful init with an available player it only
        // restarts the player, and in every other case it forces a full retry.
        if (!mBaseLiveWrap.isIniting()) {
            if(mBaseLiveWrap.isInitSuccess()&&mBaseLiveWrap.checkPlayerAvailable()){
                mBaseLiveWrap.startPlayer();
            }else {
                boolean forceReplay = true;
                startRetry(forceReplay);
            }
        }
    }

    public void setmStartLiveRoomInfo(LiveRoomInfo roomInfo){
        this.roomInfo = roomInfo;
    }

}
