/*
 * Live fragment playing a stream URL with Aliyun: getBaseLiveWrap adds a full-size
 * AliyunRenderView to rlContainerLive and wraps it with liveUrl in a PlayerLiveWrap. The
 * getFlatWrap overloads hand the same URL to an AliyunFloatLivePlayWrap, and
 * refreshExistedFragment forces a retry unless the wrap is still initialising.
 */
package com.dalberix.dxw.player.ui;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.aliyun.AliyunFloatLivePlayWrap;
import com.dalberix.dxw.player.aliyun.PlayerLiveWrap;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.dxw.player.wrap.BaseLiveWrap;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.dalberix.library.bean.Param;

import java.util.Map;

//阿里云播放器
public class FragmentVPlayLiveAliyun extends FragmentBaseVideoLive {
    /**
     * Must be set through setLiveUrl before getBaseLiveWrap runs, because the URL is passed into
     * the wrap only at construction.
     */
    private String liveUrl;

    @Override
    protected BaseLiveWrap getBaseLiveWrap() {
        AliyunRenderView liveView = new AliyunRenderView(getContext());
        rlContainerLive.addView(liveView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PlayerLiveWrap(liveView, liveUrl);
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(BaseActivity baseActivity) {
        return new AliyunFloatLivePlayWrap(baseActivity, this.liveUrl);
    }

    @Override
    public BaseFloatPlayWrap getFlatWrap(Param param) {
        return new AliyunFloatLivePlayWrap(param, this.liveUrl);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> paramsMap) {
        super.refreshExistedFragment(paramsMap);
        boolean forceReplay = true;
        // While the wrap is still initialising the refresh does nothing more; otherwise a forced
        // replay is requested every time, even if the player is running.
        if (!mBaseLiveWrap.isIniting()) {
            startRetry(forceReplay);
        }
    }

    public void setLiveUrl(String liveUrl){
        this.liveUrl = liveUrl;
    }
}
