/*
 * Floating-window live playback built on PlayerLiveWrap. The wrap is created at construction with
 * the room info and starting definition. startPlay begins its asynchronous room load and playback,
 * and destory forwards to destoryPlayer. Video size changes resize the floating window through
 * updateVideoSize.
 */
package com.dalberix.dxw.player.vh;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.interfaces.SimplePlayerInnerLiveEventAdapter;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.library.bean.Param;

/**
 * Description:直播
 */
public class VhFloatPlayLiveWrap extends BaseFloatPlayWrap {
    private LiveRoomInfo roomInfo;
    private String startDpi;
    private PlayerLiveWrap playerLiveWrap;
    private RelativeLayout containerLayout;

    public VhFloatPlayLiveWrap(BaseActivity context, LiveRoomInfo liveRoomInfo, String startDpi) {
        super(context);
        roomInfo = liveRoomInfo;
        this.startDpi = startDpi;
        initLivePlayer();
    }

    public VhFloatPlayLiveWrap(Param param, LiveRoomInfo liveRoomInfo, String startDpi) {
        super(param);
        roomInfo = liveRoomInfo;
        this.startDpi = startDpi;
        initLivePlayer();
    }

    private void initLivePlayer() {
        playerLiveWrap = new PlayerLiveWrap(mContext, containerLayout);
        playerLiveWrap.setmStartLiveRoomInfo(roomInfo);
        playerLiveWrap.setmStartDpi(startDpi);
        playerLiveWrap.setmEventListener(new SimplePlayerInnerLiveEventAdapter() {

            @Override
            public void onVidioSize(int width, int height) {
                super.onVidioSize(width, height);
                updateVideoSize(width, height);
            }
        });
    }

    @Override
    protected boolean isLive() {
        return true;
    }

    @Override
    protected View getVideoView(RelativeLayout containerLayout) {
        this.containerLayout = containerLayout;
        // No separate view is returned for live playback; the given layout is only stored in the
        // containerLayout field.
        return null;
    }

    @Override
    public void destory() {
        // If the room load is still running, the destroy is queued and applied once loading
        // finishes.
        playerLiveWrap.destoryPlayer();
    }

    @Override
    public void startPlay() {
        // Returns at once; playback begins only after the room info loads, and nothing happens if
        // the room info is null.
        playerLiveWrap.initAndStartPlay();
    }
}
