/*
 * Floating window that plays a live stream through an AliyunRenderView driven by a PlayerLiveWrap.
 * The constructors store the URL and build the wrap; startPlay and destory delegate to it. Unlike
 * the playback window, it passes no start position or speed and does not track position.
 */
package com.dalberix.dxw.player.aliyun;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.dalberix.library.bean.Param;

public class AliyunFloatLivePlayWrap extends BaseFloatPlayWrap {
    private AliyunRenderView renderView;
    private PlayerLiveWrap liveWrap;
    private String playUrl;

    public AliyunFloatLivePlayWrap(BaseActivity activity, String url) {
        super(activity);
        this.playUrl = url;
        setupPlayer();
    }

    public AliyunFloatLivePlayWrap(Param p, String url) {
        super(p);
        this.playUrl = url;
        setupPlayer();
    }

    private void setupPlayer() {
        // The wrap receives whatever renderView holds at this point, together with the stream URL.
        liveWrap = new PlayerLiveWrap(renderView, this.playUrl);
    }

    @Override
    protected View getVideoView(RelativeLayout fullContent) {
        renderView = new AliyunRenderView(mContext);
        return renderView;
    }

    @Override
    protected boolean isLive() {
        // Reporting true tells the base window that this content is a live stream.
        return true;
    }

    @Override
    public void startPlay() {
        liveWrap.initAndStartPlay();
    }

    @Override
    public void destory() {
        liveWrap.destoryPlayer();
    }
}
