/*
 * Floating window that plays recorded video through an AliyunRenderView driven by a
 * PlayerBackWrap. The constructors store the URL, start position and speed, then build the
 * PlayerBackWrap; getVideoView supplies the render view, and startPlay, destory and
 * getCurrentSpeed all delegate to that wrap. The playback position reported by the wrap is kept in
 * the inherited mCurrentPosition field.
 */
package com.dalberix.dxw.player.aliyun;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.player.interfaces.SimplePlayerInnerEventAdapter;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.dalberix.library.bean.Param;

public class AliyunFloatBackPlayWrap extends BaseFloatPlayWrap {
    private PlayerBackWrap backWrap;
    private AliyunRenderView renderView;
    private String playUrl;
    private int startPosition;
    private float startSpeed;


    public AliyunFloatBackPlayWrap(BaseActivity activity, String url, int startPosition, float speed) {
        super(activity);
        this.playUrl = url;
        this.startPosition = startPosition;
        this.startSpeed = speed;
        setupPlayer();
    }

    public AliyunFloatBackPlayWrap(Param p, String url, int startPosition, float speed) {
        super(p);
        this.playUrl = url;
        this.startPosition = startPosition;
        this.startSpeed = speed;
        setupPlayer();
    }

    /**
     * Hands the stored URL, start position and speed to PlayerBackWrap, which applies the position
     * and speed once playback first reaches its playing state.
     */
    private void setupPlayer() {
        backWrap = new PlayerBackWrap(renderView);
        backWrap.setmPlayUrl(this.playUrl);
        backWrap.setmStartPosition(startPosition);
        backWrap.setmStartSpeed(startSpeed);
        backWrap.setmEventListener(new SimplePlayerInnerEventAdapter() {
            @Override
            public void onPlayPositionChanged(int sec) {
                // Each position report is copied into the base class field, so the window always
                // holds the last second the player reported.
                mCurrentPosition = sec;
            }
        });
    }

    @Override
    protected View getVideoView(RelativeLayout fullContent) {
        renderView = new AliyunRenderView(mContext);
        return renderView;
    }

    @Override
    protected boolean isLive() {
        // Reporting false tells the base window that this content is not a live stream.
        return false;
    }

    @Override
    public void startPlay() {
        backWrap.initAndStartPlay();
    }

    @Override
    public void destory() {
        backWrap.playerDestory();
    }

    /**
     * This is the speed last applied by PlayerBackWrap.playerSpeed, which is 1.0 until a speed
     * change succeeds.
     */
    @Override
    protected float getCurrentSpeed() {
        return backWrap.getmCurrentSpeed();
    }
}
