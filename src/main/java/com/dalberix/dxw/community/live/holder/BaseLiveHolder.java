/*
 * Shows a muted live preview inside a list item, built from the room info its LiveDataProvider
 * returns. fillData creates the player in the subclass's video container only when that room info
 * is present. The host then drives it through onResume or start, onPause and onRecycle, each of
 * which does nothing while mLiveWrap is null. When real playback begins, the listener calls
 * setCoverVisible(false), which does nothing unless a subclass overrides it.
 */
package com.dalberix.dxw.community.live.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.holder.CommonHolder;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.interfaces.PlayerInnerLiveEvent;
import com.dalberix.dxw.player.interfaces.SimplePlayerInnerLiveEventAdapter;
import com.dalberix.dxw.player.vh.PlayerLiveWrap;

/**
 * 直播抽象视图
 */
public abstract class BaseLiveHolder <T extends LiveDataProvider> extends CommonHolder<T> {

    protected PlayerLiveWrap mLiveWrap;
    protected PlayerInnerLiveEvent mLiveListener;

    public BaseLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData() {
        super.fillData();

        LiveRoomInfo livinfo = mBean.getRoomData();
        if(livinfo != null) {
            mLiveWrap =  new PlayerLiveWrap(mContext, getVideoContainer());
            mLiveWrap.setmStartLiveRoomInfo(livinfo);
            mLiveWrap.setmStartDpi("360p");
            // Once the video size is known, the picture is centre-scaled and muted, so the preview
            // plays without sound.
            mLiveListener =  new SimplePlayerInnerLiveEventAdapter(){
                @Override
                public void onRealPlay() {
                    super.onRealPlay();
                    setCoverVisible(false);
                }

                @Override
                public void onVidioSize(int width, int height) {
                    super.onVidioSize(width, height);
                    mLiveWrap.setScaleCenter();
                    mLiveWrap.mute();
                }
            };
            mLiveWrap.setmEventListener(mLiveListener);
            mLiveWrap.initAndStartPlay();
            // Starting and then pausing at once leaves the player set up but halted until start()
            // or onResume() runs.
            mLiveWrap.pausePlayer();
        }
    }

    public void onRecycle() {
        if(mLiveWrap != null) {
            mLiveWrap.destoryPlayer();
            // Cleared so that later lifecycle calls skip the destroyed player.
            mLiveWrap = null;
        }
    }

    public void onResume(){
        if(mLiveWrap != null) {
            mLiveWrap.startPlayer();
        }
    }
    public void onPause(){
        if(mLiveWrap != null) {
            mLiveWrap.pausePlayer();
        }
    }

    public void start(){
        if(mLiveWrap != null) {
            mLiveWrap.startPlayer();
        }
    }

    protected abstract RelativeLayout getVideoContainer();

    public void setCoverVisible(boolean isVisible) {}
}
