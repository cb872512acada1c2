/*
 * Polls a chat room's messages over HTTP, hands them to a MessageEvent listener, and posts
 * outgoing messages. Forward loads ask for messages after the listener's last message and
 * reschedule themselves on a Handler bound to the thread that created the provider, timed by the
 * server's refresh_time. Backward loads ask for history before the listener's first message. The
 * loadingNext and loadingPrev flags allow at most one request of each kind at a time, and exited
 * makes a queued poll do nothing when it fires. setMessageListener must be called before start,
 * onEnter or loadPrevMsg, because requestMessages reads the listener's first or last message.
 */
package com.dalberix.dxw.community.author;

import android.os.Handler;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.author.bean.RoomMessageData;
import com.dalberix.dxw.sns.im.MessageEvent;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.dxw.uc.message.bean.SendMsgResult;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DxwMessageProvider implements MessageProvider {
    private MessageEvent messageListener;
    private Map<String, String> extraParams;

    public DxwMessageProvider(Map<String, String> extra) {
        // Copies the caller's map, so later changes to it do not reach requests; the copy is
        // merged into every fetch and every send.
        extraParams = new HashMap<>(extra);
    }

    /**
     * msg_id of the last entry in the most recent non-empty enter_room_list, sent as enter_last_id
     * on forward polls.
     */
    private String lastEnterMsgId = "";
    private boolean loadingPrev = false;
    /**
     * Set by destory, logout and onExit, cleared by onEnter; while true, pollTask returns without
     * loading and an unhandled poll is not rescheduled.
     */
    private boolean exited = false;

    private boolean loadingNext = false;
    /**
     * Delay from the latest refresh_time, reused to keep polling after a failed forward poll.
     */
    private int refreshDelayMs = 0;
    private Handler handler = new Handler();
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            KLog.i("DxwMessageProvider", "exit:" + exited + this);
            if (exited) {
                return;
            }
            // A forward request is still running, so retry every 200 ms instead. Calling
            // loadNextMsg now would return early without rescheduling, and the poll loop would
            // end.
            if (loadingNext) {
                handler.postDelayed(this, 200);
            } else {
                loadNextMsg();
            }
        }
    };


    /**
     * prev pages back from the listener's first message with is_history=1; otherwise it moves
     * forward from the last message with is_history=0. With no message yet, the id and time are
     * sent as empty strings. extraParams is merged last, so its keys override any of these with
     * the same name.
     */
    private void requestMessages(boolean prev, Subscriber<ResBean<RoomMessageData>> callback) {
        Map<String, String> params = new HashMap<>();
        if (prev) {
            IMMessageBean first = messageListener.getFirstMsg();
            params.put("last_id", first == null ? "" : first.msg_id);
            params.put("last_time", first == null ? "" : first.time + "");
            params.put("is_history", "1");
        } else {
            IMMessageBean lastMsgBean = messageListener.getLastMsg();
            params.put("enter_last_id", lastEnterMsgId == null ? "" : lastEnterMsgId);
            params.put("last_id", lastMsgBean == null ? "" : lastMsgBean.msg_id);
            params.put("last_time", lastMsgBean == null ? "" : lastMsgBean.time + "");
            params.put("is_history", "0");
        }

        if (extraParams != null) {
            params.putAll(extraParams);
        }

        HttpHelper.getInstance().getRoomMessageData(params, callback);
    }

    /**
     * 处理新进房间的消息列表
     */
    private void handleRoomData(RoomMessageData data) {
        if (data == null) {
            return;
        }

        // Only a non-empty entry list moves the marker; an empty or missing list keeps the
        // previous id.
        if (data.enter_room_list != null && data.enter_room_list.size() > 0) {
            lastEnterMsgId = data.enter_room_list.get(data.enter_room_list.size() - 1).msg_id;
        }
        if (messageListener != null) {
            messageListener.onReceiveMsg(data.list, data.bottom_list, data.enter_room_list, data.common_word, data.welcome, data.risk_tips);
        }
        // Clears any pending poll first so that only one stays queued. refresh_time is scaled from
        // seconds to milliseconds, so 2 becomes 2000 ms. A value of 0 or less stops polling here,
        // and because refreshDelayMs is then not positive, onEnd does not restart it either.
        handler.removeCallbacks(pollTask);
        refreshDelayMs = (int) (data.refresh_time * 1000);
        if (data.refresh_time > 0) {
            handler.postDelayed(pollTask, refreshDelayMs);
        }
    }


    /**
     * 加载前面的历史消息
     *
     * @param data 历史消息结果bean
     */
    private void handlePrevRoomData(RoomMessageData data) {
        if (data == null) {
            return;
        }
        if (messageListener != null) {
            messageListener.onReceivePrevMsg(data.list);
        }
    }

    @Override
    public void destory() {
        exited = true;
        KLog.i("DxwMessageProvider", "exit:" + exited + this);
    }

    @Override
    public void loadNextMsg() {
        if (loadingNext) {
            return;
        }
        // Cleared again in the subscriber's onEnd, so a second call made before then is ignored.
        loadingNext = true;
        requestMessages(false, new BaseSubscriber<ResBean<RoomMessageData>>(null, false) {
            // True only when a successful response carried data. In that case handleRoomData has
            // already rescheduled or stopped polling, so onEnd must not schedule again.
            private boolean handled = false;

            @Override
            public void onEnd() {
                super.onEnd();
                loadingNext = false;
                // When the response was not handled, the poll loop is kept alive by reusing the
                // last server delay; removeCallbacks first avoids queuing a duplicate.
                if (!handled && !exited && refreshDelayMs > 0) {
                    handler.removeCallbacks(pollTask);
                    handler.postDelayed(pollTask, refreshDelayMs);
                }
            }

            @Override
            public void onSuccess(ResBean<RoomMessageData> resBean) {
                handled = resBean.isSuccess() && resBean.getData() != null;
                if (resBean.isSuccess()) {
                    handleRoomData(resBean.getData());
                }
            }
        });
    }

    @Override
    public void loadPrevMsg() {
        if (loadingPrev) {
            return;
        }
        // Nothing to page back from while the list is empty, and no request or flag change
        // happens.
        IMMessageBean firstMsg = messageListener.getFirstMsg();
        if (firstMsg == null) {
            return;
        }

        loadingPrev = true;
        requestMessages(true, new BaseSubscriber<ResBean<RoomMessageData>>(null, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                loadingPrev = false;
            }

            @Override
            public void onSuccess(ResBean<RoomMessageData> resBean) {
                // The data is passed on without checking isSuccess; handlePrevRoomData returns
                // early on a null body.
                handlePrevRoomData(resBean.getData());
            }
        });
    }

    @Override
    public void logout() {
        exited = true;
        KLog.i("DxwMessageProvider", "exit:" + exited + this);
    }

    @Override
    public void onEnter() {
        // Cleared before loading so that the polls scheduled afterwards are not dropped by
        // pollTask.
        exited = false;
        KLog.i("DxwMessageProvider", "exit:" + exited + this);
        loadNextMsg();
    }

    @Override
    public void onExit() {
        exited = true;
        KLog.i("DxwMessageProvider", "exit:" + exited + this);
    }

    @Override
    public void sendMessage(String content, IMMessageBean replyMsg, OperateListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Sent as an empty ref_user_id when not replying, or when the replied-to message has no
        // user_id.
        String refUserId = "";
        if (replyMsg != null && replyMsg.user_id != null) {
            refUserId = replyMsg.user_id;
        }
        params.put("ref_user_id", refUserId);
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        HttpHelper.getInstance().postRoomMessage(params, new BaseSubscriber<ResBean<SendMsgResult>>(null, false) {
            @Override
            public void onSuccess(ResBean<SendMsgResult> resBean) {
                if (resBean.isSuccess()) {
                    // The listener receives null on success and the server's message text on
                    // failure.
                    listener.onSuccess(null);
                } else {
                    listener.onError(resBean.getMsg());
                }
            }
        });
    }

    @Override
    public void setMessageListener(MessageEvent listener) {
        this.messageListener = listener;
    }

    @Override
    public void start() {
        // Starts the forward poll loop without touching exited.
        loadNextMsg();
    }
}
