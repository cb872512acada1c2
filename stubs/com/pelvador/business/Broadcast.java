// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: a live push (broadcast) session; no push server or camera is available here, so start, chat and chat history report ERROR_NOT_AVAILABLE.
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.VHAudioCapture;
import com.pelvador.push.VHLivePushConfig;
import com.pelvador.push.VHVideoCaptureView;

import org.json.JSONObject;

abstract class Broadcast extends Push {

    Broadcast(Builder builder) {
        streamOnly = builder.streamOnly;
        videoCapture = builder.videoCapture;
        listener = builder.listener;
        config = builder.config;
        mAudioCapture = builder.audioCapture;
    }

    private static void reportNotAvailable(RequestCallback callback) {
        if (callback != null) {
            callback.onError(PelvadorSDK.ERROR_NOT_AVAILABLE, PelvadorSDK.MSG_NOT_AVAILABLE);
        }
    }

    @Override
    public void sendChat(String content, RequestCallback callback) {
        reportNotAvailable(callback);
    }

    @Override
    public void sendCustom(JSONObject jsonObject, RequestCallback callback) {
        reportNotAvailable(callback);
    }

    @Override
    public void connectChatServer() {
        if (chatCallback != null) {
            chatCallback.onConnectFailed();
        }
    }

    @Override
    public void start(RequestCallback requestCallback) {
        reportNotAvailable(requestCallback);
    }

    @Override
    public void disconnectChatServer() {
    }

    /** The push never starts, so no data is taken. */
    @Override
    public int PushAACDataTs(byte[] buff, int offset, int length, long dts) {
        return ERROR_NOT_INIT;
    }

    @Override
    public int PushH264DataTs(byte[] buff, int offset, int length, long dts) {
        return ERROR_NOT_INIT;
    }

    @Override
    public int setVolumeAmplificateSize(float volumeAmplification) {
        return ERROR_NOT_INIT;
    }

    @Override
    public void stop() {
    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    @Override
    public void destroy() {
        webinarInfo = null;
    }

    @Override
    public void acquireChatRecord(boolean isRefer, ChatServer.ChatRecordCallback callback) {
        if (callback != null) {
            callback.onFailed(PelvadorSDK.ERROR_NOT_AVAILABLE, PelvadorSDK.MSG_NOT_AVAILABLE);
        }
    }

    @Override
    public void acquireChatRecord(int type, int page, String start_time, String end_time, String nick_name,
                                  ChatServer.ChatRecordCallback callback) {
        acquireChatRecord(false, callback);
    }

    /** Settings collected for a push; Push.Builder checks them before building. */
    static class Builder {
        protected boolean streamOnly;
        protected VHVideoCaptureView videoCapture;
        protected VHPlayerListener listener;
        protected VHLivePushConfig config;
        protected VHAudioCapture audioCapture;
    }
}
