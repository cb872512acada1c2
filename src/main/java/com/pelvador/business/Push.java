/*
 * Base for a live push session: it keeps the video capture view, audio capture, push config,
 * player listener and chat and message callbacks in protected fields that concrete subclasses fill
 * and use. Camera, flash, draw-mode and mute calls delegate to those capture objects. Chat, start,
 * stop, raw AAC/H264 pushing and teardown are left to subclasses. Push.Builder checks the
 * inherited builder fields and picks which subclass to create from a stream model string.
 */
package com.pelvador.business;

import android.hardware.Camera;

import com.pelvador.business.common.LogReportManager;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.VHAudioCapture;
import com.pelvador.push.VHLivePushConfig;
import com.pelvador.push.VHVideoCaptureView;

import org.json.JSONObject;

abstract class Push {
    //单了音视频
    protected boolean streamOnly;
    protected VHVideoCaptureView videoCapture;
    protected VHLivePushConfig config;
    protected VHAudioCapture mAudioCapture;
    protected ChatServer.Callback chatCallback;
    protected MessageServer.Callback messageCallback;
    protected VHPlayerListener listener;
    protected boolean denoise;
    protected WebinarInfo webinarInfo;
    public static final int ERROR_PLAYING = 20101;
    public static final int ERROR_NOT_INIT = 20102;
    public static final int ERROR_CONNECTE = 20105;

    /**
     * Reports only whether webinarInfo is non-null.
     */
    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public abstract void sendChat(String content, RequestCallback callback);

    public abstract void sendCustom(JSONObject jsonObject, RequestCallback callback);

    public abstract void connectChatServer();

    public abstract void start(RequestCallback requestCallback);
    /**
     * The default does nothing and ignores both arguments, so only subclasses that override it act
     * on disFlash.
     */
    public void start(boolean disFlash, RequestCallback requestCallback) {
    }

    /**
     * Returns the audio capture's enable flag unchanged. mAudioCapture must be set, or this throws
     * NullPointerException.
     */
    public boolean isMute() {
        return mAudioCapture.isEnable();
    }

    public boolean setMute(boolean mute) {
        return  mAudioCapture.setEnable(mute);
    }

    /**
     * Returns -1 on a device with zero or one camera, or when no capture view is set; otherwise it
     * returns the capture view's switchCamera result.
     */
    public int changeCamera() {
        if (Camera.getNumberOfCameras() <= 1) {
            return -1;
        }
        if (null != videoCapture) {
            return videoCapture.switchCamera();
        }
        return -1;
    }

    /**
     * Reports success as agreement between the requested state and what the capture view returns:
     * on=true with a returned true gives true. With no capture view, or when the call throws, it
     * returns !on, so on=true gives false and on=false gives true.
     */
    public boolean changeFlash(boolean on) {
        try {
            if (null != videoCapture) {
                boolean retour = videoCapture.changeFlash(on);
                return retour == on;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !on;
    }

    /**
     * The mode is applied and the report is sent only when a capture view exists; otherwise the
     * call has no effect.
     */
    public void changeMode(int doneMode) {
        if (null != videoCapture) {
            videoCapture.setCameraDrawMode(doneMode);
            LogReportManager.doReport("115008");
        }
    }

    public abstract void disconnectChatServer();

    public abstract int PushAACDataTs(byte[] buff, int offset, int length, long dts);

    public abstract int PushH264DataTs(byte[] buff, int offset, int length, long dts);

    public abstract int setVolumeAmplificateSize(float volumeAmplification);

    /**
     * {关播接口}
     */
    public abstract void stop();

    protected abstract void setWebinarInfo(WebinarInfo webinarInfo);

    public abstract void destroy();

    public abstract void acquireChatRecord(boolean isRefer, ChatServer.ChatRecordCallback callback);

    /**
     * {分页获取直播聊天记录}
     */
    public abstract void acquireChatRecord(int type, int page, String start_time, String end_time, String nick_name, final ChatServer.ChatRecordCallback callback);

    //子类继承
    static class Builder extends Broadcast.Builder {

        /**
         * Checks run in order: a capture view with an activity is needed unless streamOnly is set,
         * then a listener and a config must exist, or IllegalArgumentException is thrown. A
         * missing audio capture is replaced by a new one instead of failing. "h5" builds
         * BroadcastH5 and "flash" builds BroadcastFlash. Any other value, null included, builds
         * BroadcastH5new, since the constant is the receiver of equals.
         */
        public Push buildPush(String streamModel) {
            if (!streamOnly && (null == videoCapture || videoCapture.getActivity() == null)) {
                throw new IllegalArgumentException("init CameraView first...");
            }
            if (null == listener) {
                throw new IllegalArgumentException("Broadcast callback should not be null...");
            }
            if (null == config) {
                throw new IllegalArgumentException("PushConfig should not be null...");
            }
            if (null == audioCapture) {
                audioCapture = new VHAudioCapture();
            }
            if ("h5".equals(streamModel)) {
                return new BroadcastH5(this);
            } else if ("flash".equals(streamModel)) {
                return new BroadcastFlash(this);
            } else {
                return new BroadcastH5new(this);
            }
        }
    }
}
