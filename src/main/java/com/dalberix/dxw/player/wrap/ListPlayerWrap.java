/*
 * Wraps one AliListPlayer that holds many videos keyed by uid and plays one at a time. Callers add
 * uid and URL pairs, then call start(uid) to switch to or resume an entry. The SDK's prepared,
 * completion, position and error callbacks are forwarded to an optional PlayerInnerEvent. The
 * onSurfaceTexture methods match a TextureView's surface callbacks and attach or detach the render
 * surface.
 */
package com.dalberix.dxw.player.wrap;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.dalberix.dxw.player.interfaces.PlayerInnerEvent;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class ListPlayerWrap {
    private Context context;
    private AliListPlayer player;
    /**
     * Keyed by URL, not uid, so the same URL cannot be added twice even under a new uid; it is
     * also the count that getSize returns.
     */
    private Map<String, String> uidByUrl = new HashMap<>();

    /**
     * Optional; every forwarding callback checks for null, so events are simply dropped when it is
     * not set.
     */
    private PlayerInnerEvent listener;

    private Surface playerSurface;

    public ListPlayerWrap(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(context);
        // With looping off the player stops at the end of each item and fires onCompletion.
        player.setLoop(false);

        PlayerConfig playerConfig = player.getConfig();
        // Blanks the surface on stop so a stale frame from the previous item is not shown.
        playerConfig.mClearFrameWhenStop = true;// 清除
        player.setConfig(playerConfig);

        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                KLog.i("current uid:" + player.getCurrentUid());
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });

        //监听渲染首帧
        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                KLog.i("current uid:" + player.getCurrentUid());
            }
        });

        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                KLog.i("current uid:" + player.getCurrentUid());
                KLog.i("state:" + newState);
            }
        });

        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                KLog.i("current uid:" + player.getCurrentUid());
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });

        //监听播放事件，获取当前播放位置
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // The SDK gives the position as a long extra value; it is narrowed to int
                    // before being forwarded.
                    int position = (int) infoBean.getExtraValue();
                    if (listener != null) {
                        listener.onPlayPositionChanged(position);
                    }
                }
            }
        });

        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo value) {
                KLog.i("current uid:" + player.getCurrentUid());
                if (listener != null) {
                    // The SDK error code enum is turned into its name with toString, along with
                    // the message.
                    listener.onPlayerError(value.getCode().toString(), value.getMsg());
                }
            }
        });

        //预缓存
        player.setPreloadCount(5);
    }

    public void setmEventListener(PlayerInnerEvent listener) {
        this.listener = listener;
    }

    /**
     * 添加视频
     */
    public boolean add(String uid, String url) {
        // Returns false for a null or empty URL and for a URL already added; true only after the
        // entry is in both the player and the map, which keeps the two in step.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (uidByUrl.containsKey(url)) {
            return false;
        }
        player.addUrl(uid, url);
        uidByUrl.put(url, uid);
        return true;
    }

    public void start(String uid){
        // If the uid is already current, the entry just resumes; otherwise moveTo switches items.
        if (player.getCurrentUid().equals(uid)) {
            player.start();
        } else {
            player.moveTo(uid);
        }
    }

    /**
     * Resumes whatever item is current, with no switch.
     */
    public void start(){
        player.start();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        player.pause();
    }

    public void clear() {
        // Clearing the map too lets the same URLs be added again afterwards.
        player.clear();
        uidByUrl.clear();
    }

    public void destory() {
        // Stop comes before release; the map is left as is.
        player.stop();
        player.release();
    }

    public int getSize() {
        return uidByUrl.size();
    }

    /**
     *  跳转
     */
    public void seek(int position) {
        player.seekTo(position);
    }

    public String getCurrentUid() {
        return player.getCurrentUid();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /**
     *  是否静音
     */
    public void setMute(boolean isMute) {
        player.setMute(isMute);
    }

    public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
        KLog.i("current uid:" + player.getCurrentUid());
        // The Surface is kept so onSurfaceTextureDestroyed can release it; redraw shows the
        // current frame at once.
        playerSurface = new Surface(surface);
        player.setSurface(playerSurface);
        player.redraw();
    }

    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        KLog.i("current uid:" + player.getCurrentUid());
        // The player is detached from the surface before the Surface is released, so it never
        // draws into a freed surface. Returning true lets the TextureView release the
        // SurfaceTexture.
        player.setSurface(null);
        if (playerSurface != null) {
            playerSurface.release();
            playerSurface = null;
        }
        return true;
    }

    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, int width, int height) {
        KLog.i("current uid:" + player.getCurrentUid());
        // Tells the player the surface size changed, then redraws at the new size.
        player.surfaceChanged();
        player.redraw();
    }
}
