/*
 * Wraps one Aliyun player with a SurfaceView or TextureView child so video can be drawn inside a
 * layout. setSurfaceType creates the child, and its surface callbacks hand each new surface to the
 * player and detach it when the surface goes away. The player is built lazily by getPlayer on the
 * first call or callback that needs it. attachExistingSurface gives a newly built player any
 * surface that is already valid, since that surface's callbacks have already run. mAliPlayer,
 * mRenderView and mTextureSurface are shared by the callbacks, the delegating methods and
 * release().
 */
package com.dalberix.fragmework.player.aliyun;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * 阿里云播放器视图: one Aliyun player and the SurfaceView or TextureView it draws into. The player
 * calls are passed straight to the player; the player is created on first use and lives until
 * release().
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * What the video is drawn into. A SurfaceView is cheaper; a TextureView can be moved,
     * scaled and faded like any other view.
     */
    public enum SurfaceType {
        SURFACE_VIEW,
        TEXTURE_VIEW
    }

    private AliPlayer mAliPlayer;
    private SurfaceType mSurfaceType;
    private View mRenderView;
    /**
     * The surface made from the TextureView's texture; null with a SurfaceView.
     */
    private Surface mTextureSurface;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; nothing is created until setSurfaceType or a player call.
     */
    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AliPlayer getPlayer() {
        if (mAliPlayer == null) {
            // Built with the application context, so the player holds no reference to the
            // activity.
            mAliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
            // A new player misses the callbacks of a surface that already exists, for example
            // after release() while the view stays on screen, so that surface is attached here.
            attachExistingSurface(mAliPlayer);
        }
        return mAliPlayer;
    }

    private void attachExistingSurface(AliPlayer player) {
        if (mRenderView instanceof SurfaceView) {
            Surface surface = ((SurfaceView) mRenderView).getHolder().getSurface();
            // Before surfaceCreated the surface is not valid; the callback attaches it later.
            if (surface != null && surface.isValid()) {
                player.setSurface(surface);
            }
        } else if (mRenderView instanceof TextureView && ((TextureView) mRenderView).isAvailable()) {
            // Reuses the Surface already wrapped around this texture instead of making a second
            // one.
            if (mTextureSurface == null) {
                mTextureSurface = new Surface(((TextureView) mRenderView).getSurfaceTexture());
            }
            player.setSurface(mTextureSurface);
        }
    }

    /**
     * Replaces the drawing view when the type changes; the same type keeps the view it has.
     */
    public void setSurfaceType(SurfaceType surfaceType) {
        // A null type is ignored, and the same type with a view in place returns early, so the
        // player keeps its surface.
        if (surfaceType == null || (surfaceType == mSurfaceType && mRenderView != null)) {
            return;
        }
        mSurfaceType = surfaceType;
        if (mRenderView != null) {
            // Removing the old view ends its surface, whose destroyed callback detaches the player
            // before the new view's surface arrives.
            removeView(mRenderView);
        }
        mRenderView = surfaceType == SurfaceType.SURFACE_VIEW ? createSurfaceView() : createTextureView();
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View createSurfaceView() {
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // getPlayer may build the player here, so a surface can be the first thing that
                // creates it.
                getPlayer().setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                getPlayer().surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The field is checked instead of calling getPlayer, so a surface ending after
                // release() does not build a new player.
                if (mAliPlayer != null) {
                    mAliPlayer.setSurface(null);
                }
            }
        });
        return surfaceView;
    }

    private View createTextureView() {
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mTextureSurface = new Surface(surfaceTexture);
                getPlayer().setSurface(mTextureSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                getPlayer().surfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mAliPlayer != null) {
                    mAliPlayer.setSurface(null);
                }
                // The player lets go of the surface before the Surface wrapping the texture is
                // released.
                releaseTextureSurface();
                // True tells the TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        return textureView;
    }

    private void releaseTextureSurface() {
        if (mTextureSurface != null) {
            mTextureSurface.release();
            mTextureSurface = null;
        }
    }

    public void setDataSource(UrlSource urlSource) {
        // Like every delegating method here, this goes through getPlayer, so it creates a player
        // if there is none, for example after release().
        getPlayer().setDataSource(urlSource);
    }

    public void prepare() {
        getPlayer().prepare();
    }

    public void start() {
        getPlayer().start();
    }

    public void pause() {
        getPlayer().pause();
    }

    public void stop() {
        getPlayer().stop();
    }

    /**
     * Stops and frees the player and its surface. A later call creates a new player.
     */
    public void release() {
        if (mAliPlayer != null) {
            // The surface is detached before release, and the field is cleared so the next call
            // builds a fresh player.
            mAliPlayer.stop();
            mAliPlayer.setSurface(null);
            mAliPlayer.release();
            mAliPlayer = null;
        }
        // The TextureView keeps its SurfaceTexture, so attachExistingSurface wraps it in a new
        // Surface for the next player.
        releaseTextureSurface();
    }

    /**
     * With auto play, prepare() also starts playing.
     */
    public void setAutoPlay(boolean autoPlay) {
        getPlayer().setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        getPlayer().setLoop(loop);
    }

    public void setSpeed(float speed) {
        getPlayer().setSpeed(speed);
    }

    public void seekTo(long positionMs, IPlayer.SeekMode seekMode) {
        getPlayer().seekTo(positionMs, seekMode);
    }

    /**
     * In milliseconds; 0 before the source is prepared.
     */
    public long getDuration() {
        return getPlayer().getDuration();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        // Listeners belong to the current player; a player built after release() starts without
        // them until they are set again.
        getPlayer().setOnPreparedListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        getPlayer().setOnInfoListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        getPlayer().setOnErrorListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        getPlayer().setOnStateChangedListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        getPlayer().setOnCompletionListener(listener);
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        getPlayer().setOnVideoSizeChangedListener(listener);
    }
}
