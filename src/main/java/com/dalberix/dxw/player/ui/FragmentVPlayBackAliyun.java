/*
 * Aliyun-based playback fragment: getPlayBackWrap puts a full-size AliyunRenderView into
 * vgPlayContainer and wraps it in a PlayerBackWrap seeded with the stored start position, start
 * speed and URL. The getFlatWrap overloads pass the current URL, position and the wrap's speed to
 * an AliyunFloatBackPlayWrap, and updatePlayUrl records URL changes.
 */
package com.dalberix.dxw.player.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.aliyun.AliyunFloatBackPlayWrap;
import com.dalberix.dxw.player.aliyun.PlayerBackWrap;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.dxw.player.wrap.BasePlayBackWrap;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.dalberix.library.bean.Param;

/**
 * 阿里云回放播放器
 */
public class FragmentVPlayBackAliyun extends FragmentBaseVideoPlayBack<String> {

    @Override
    protected BasePlayBackWrap getPlayBackWrap() {
        AliyunRenderView aliyunVodPlayerView = new AliyunRenderView(getContext());
        vgPlayContainer.addView(aliyunVodPlayerView, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

        PlayerBackWrap playerBackWrap = new PlayerBackWrap(aliyunVodPlayerView);
        // Start position, speed and URL are copied even when mPlayUrl is still null.
        playerBackWrap.setmStartPosition(mStartPosition);
        playerBackWrap.setmStartSpeed(mStartSpeed);
        playerBackWrap.setmPlayUrl(mPlayUrl);

        return playerBackWrap;
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(BaseActivity baseActivity) {
        // mBaseWrap must already exist here; the position comes from the fragment while the speed
        // comes from the wrap.
        return new AliyunFloatBackPlayWrap(baseActivity, this.mPlayUrl, this.mCurrentPosition, mBaseWrap.getmCurrentSpeed());
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(Param param) {
        return new AliyunFloatBackPlayWrap(param, this.mPlayUrl, this.mCurrentPosition, mBaseWrap.getmCurrentSpeed());
    }

    @Override
    public boolean needPV() {
        return false;
    }
    //根据最新的playurl刷新页面
    public void updatePlayUrl(String playUrl){
        // A null current URL or any different string counts as a change; an equal URL leaves
        // mIsPlayUrlChanged as it was.
        if(mPlayUrl == null || !mPlayUrl.equals(playUrl)){
            setmPlayUrl(playUrl);
            mIsPlayUrlChanged = true;
        }
    }

}
