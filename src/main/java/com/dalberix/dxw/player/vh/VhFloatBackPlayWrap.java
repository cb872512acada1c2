/*
 * Floating-window playback of a recorded video. getVideoView creates a VodPlayerView for the base
 * class's layout, and a PlayBackWrap drives that view. startPlay hands over the start position,
 * speed and room info, then starts playback. Position updates are kept in mCurrentPosition, and
 * size changes resize the window through updateVideoSize.
 */
package com.dalberix.dxw.player.vh;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.interfaces.SimplePlayerInnerEventAdapter;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.library.bean.Param;
import com.pelvador.player.vod.VodPlayerView;

/**
 * Description: BackPlay
 */
public class VhFloatBackPlayWrap extends BaseFloatPlayWrap {
    private VodPlayerView vodPlayerView;
    private PlayBackWrap playBackWrap;

    private LiveRoomInfo roomInfo;
    private int startPosition;
    private float startSpeed;

    public VhFloatBackPlayWrap(BaseActivity context, LiveRoomInfo liveRoomInfo, int startPosition, float startSpeed) {
        super(context);
        roomInfo = liveRoomInfo;
        this.startPosition = startPosition;
        this.startSpeed = startSpeed;
        initBackPlayer();
    }

    public VhFloatBackPlayWrap(Param param, LiveRoomInfo liveRoomInfo, int startPosition, float startSpeed) {
        super(param);
        roomInfo = liveRoomInfo;
        this.startPosition = startPosition;
        this.startSpeed = startSpeed;
        initBackPlayer();
    }

    private void initBackPlayer() {
        playBackWrap = new PlayBackWrap(vodPlayerView);
        // Only position and video size are overridden here; every other event keeps the adapter's
        // behaviour.
        playBackWrap.setmEventListener(new SimplePlayerInnerEventAdapter() {
            @Override
            public void onPlayPositionChanged(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onVidioSize(int width, int height) {
                super.onVidioSize(width, height);
                updateVideoSize(width, height);
            }
        });
    }

    @Override
    public void destory() {
        playBackWrap.playerDestory();
    }

    @Override
    protected boolean isLive() {
        return false;
    }

    @Override
    protected View getVideoView(RelativeLayout containerLayout) {
        vodPlayerView = new VodPlayerView(mContext);
        return vodPlayerView;
    }

    @Override
    public void startPlay() {
        // Position and speed are set before initAndStartPlay so they are in place when playback is
        // set up.
        playBackWrap.setmStartPosition(startPosition);
        playBackWrap.setmStartSpeed(startSpeed);
        playBackWrap.setmPlayUrl(roomInfo);
       playBackWrap.initAndStartPlay();
    }

    @Override
    protected float getCurrentSpeed() {
        // Reads the speed from PlayBackWrap rather than startSpeed, so a speed changed after start
        // is reported.
        return  playBackWrap.getmCurrentSpeed();
    }

}
