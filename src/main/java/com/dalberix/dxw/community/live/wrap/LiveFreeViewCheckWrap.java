/*
 * Polls the server for a live video's free status after its trial countdown ends, and ends the
 * trial once the video becomes paid. startCheck stores the provider and event and fetches at once.
 * Each free answer schedules the next fetch after refresh_time seconds. stopCheck cancels both the
 * pending timer and the request in flight.
 */
package com.dalberix.dxw.community.live.wrap;

import android.app.Activity;
import android.os.Handler;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.live.bean.LiveRealTimeData;
import com.dalberix.dxw.community.live.dateinterface.VideoProvider;
import com.dalberix.library.bean.ResBean;

/**
 * 直播倒计时结束后判断是否收费。
 */
public class LiveFreeViewCheckWrap {
    /**
     * A Handler built without a looper binds to the creating thread's looper, so this class must
     * be created on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    private Runnable checkRunnable = new Runnable() {

        @Override
        public void run() {
            // A destroyed activity ends the polling without sending another request.
            if (activity.isDestroyed()) {
                return;
            }

            loadRealTimeData();
        }
    };
    private Activity activity;
    private BaseSubscriber<ResBean<LiveRealTimeData>> realTimeSubscriber;
    private VideoProvider videoProvider;
    private LiveHeaderWrap.Event event;

    public LiveFreeViewCheckWrap(Activity activity) {
        this.activity = activity;
    }

    private void loadRealTimeData() {
        // Each fetch replaces the stored subscriber, so stopCheck disposes only the latest
        // request.
        realTimeSubscriber = new BaseSubscriber<ResBean<LiveRealTimeData>>(null, false) {

            @Override
            public void onSuccess(ResBean<LiveRealTimeData> bean) {
                // A failed response is dropped and nothing is rescheduled, so polling stops here.
                if (!bean.isSuccess()) {
                    return;
                }

                handleRealTimeData(bean.getData());
            }
        };
        LiveModel.getLiveRealTimeData(videoProvider.getReportParam(), realTimeSubscriber);
    }

    private void handleRealTimeData(LiveRealTimeData data) {
        if (data == null) {
            return;
        }
        // free_status 0 is the paid case: try viewing is turned off, the event (if any) is told
        // the trial finished, and polling stops.
        if (data.free_status == 0) {
            // 收费。
            videoProvider.setEnableTryView(false);
            if (event != null) {
                event.onRetryFinish();
            }
        } else {
            //免费，继续倒计时。
            int countDown = data.refresh_time;
            // refresh_time is in seconds: a value of 30 schedules the next check in 30000 ms, and
            // zero or less stops polling.
            if (countDown > 0) {
                handler.postDelayed(checkRunnable, countDown * 1000);
            }
        }
    }

    public void startCheck(VideoProvider videoProvider, LiveHeaderWrap.Event event) {
        // A null provider or param returns before stopCheck runs, which leaves any earlier check
        // running.
        if (videoProvider == null || videoProvider.getReportParam() == null) {
            return;
        }

        stopCheck();
        this.videoProvider = videoProvider;
        this.event = event;
        loadRealTimeData();
    }

    public void stopCheck() {
        handler.removeCallbacks(checkRunnable);
        if (realTimeSubscriber != null) {
            realTimeSubscriber.disPose();
        }
    }
}
