/*
 * Playback fragment for the VodPlayerView player: getPlayBackWrap adds a full-size VodPlayerView
 * to vgPlayContainer and wraps it in a PlayBackWrap. The getFlatWrap overloads pass the current
 * room info, position and the wrap's speed to a VhFloatBackPlayWrap. The played item is a
 * LiveRoomInfo rather than a URL string, and updateRoomInfo compares items with isSameVideo.
 */
package com.dalberix.dxw.player.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.vh.PlayBackWrap;
import com.dalberix.dxw.player.vh.VhFloatBackPlayWrap;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.dxw.player.wrap.BasePlayBackWrap;
import com.dalberix.library.bean.Param;
import com.pelvador.player.vod.VodPlayerView;

//视海播放器
public class FragmentVPlayBackVH extends FragmentBaseVideoPlayBack<LiveRoomInfo> {

    @Override
    protected BasePlayBackWrap getPlayBackWrap() {
        VodPlayerView playerView = new VodPlayerView(getContext());

        vgPlayContainer.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        PlayBackWrap playBackWrap = new PlayBackWrap(playerView);
        // Without room info the wrap keeps its defaults and gets no start position or speed;
        // PlayBackWrap's posted restart task then does nothing for a null room info.
        if(mPlayUrl!=null) {
            playBackWrap.setmStartPosition(mStartPosition);
            playBackWrap.setmStartSpeed(mStartSpeed);
            playBackWrap.setmPlayUrl(mPlayUrl);
        }
        return playBackWrap;
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(BaseActivity baseActivity) {
        // mBaseWrap must exist; its getmCurrentSpeed gives the last speed that reached the player,
        // 1.0 by default.
        return new VhFloatBackPlayWrap(baseActivity, this.mPlayUrl, this.mCurrentPosition, mBaseWrap.getmCurrentSpeed());

    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(Param param) {
        return new VhFloatBackPlayWrap(param, this.mPlayUrl, this.mCurrentPosition, mBaseWrap.getmCurrentSpeed());

    }
    @Override
    public boolean needPV() {
        return false;
    }
    //根据最新的room info刷新页面
    public void updateRoomInfo(LiveRoomInfo playUrl){
        // Any room info counts as new when none is set; otherwise isSameVideo decides, and the
        // same video keeps the old object and leaves the flag alone.
        if(mPlayUrl == null || !mPlayUrl.isSameVideo(playUrl)){
            setmPlayUrl(playUrl);
            mIsPlayUrlChanged = true;
        }
    }
}
