/*
 * Waits until a video item's start time, then asks the page to switch to its live state. It
 * retries while the page is hidden or the header player is still busy. startAutoPlay arms the
 * timer, and the runnable then reads the activity, the header and the stored item on the main
 * looper.
 */
package com.dalberix.dxw.community.live.wrap;

import android.os.Handler;
import android.os.Looper;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.community.live.bean.VideoItemBean;

public class LiveAutoPlayWrap {
            private Handler handler = new Handler(Looper.getMainLooper());
            private Runnable autoPlayRunnable = new Runnable() {
                @Override
                public void run() {
                    // A closed page ends the chain, and nothing is reposted.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                    // An item that is not in play state still switches, but with toPlay false so
                    // nothing starts playing.
                    if (!videoItem.isPlay()) {
                        pageContext.changeToLiveState(videoItem, false);
                        return;
                    }
                    // While the page is hidden or the header is busy, the same runnable is
                    // reposted every 5000 ms until both conditions clear.
                    if (!activity.isVisible()) {
                        // 页面不可见，等待可见状态时切换。
                        handler.postDelayed(this, 5000);
                    } else {
                        if(headerWrap.isPlaying()){
                            handler.postDelayed(this, 5000);
                        }else{
                            pageContext.changeToLiveState(videoItem, true);
                        }
                    }
                }
            };

            private BaseActivity activity;
            private LiveHeaderWrap headerWrap;
            private VideoItemBean videoItem;
            private PageContext pageContext;

            public LiveAutoPlayWrap(BaseActivity activity, LiveHeaderWrap headerWrap, PageContext pageContext) {
                this.activity = activity;
                this.headerWrap = headerWrap;
                this.pageContext = pageContext;
            }

            /**
             * 直播直播的自动切换到直播状态
             */
            public void startAutoPlay(VideoItemBean videoItemBean) {
                // Removing the pending run first keeps a single timer, so a newer item replaces
                // the old one.
                handler.removeCallbacks(autoPlayRunnable);
                this.videoItem = videoItemBean;
                // diff_start_time is in seconds: a value of 90 gives a 90000 ms delay, and zero or
                // less runs as soon as the main looper is free.
                handler.postDelayed(autoPlayRunnable, videoItemBean.diff_start_time * 1000);
            }

            /**
             * The hosting page implements this interface to perform the switch.
             */
            public interface PageContext {
                void changeToLiveState(VideoItemBean videoItemBean, boolean toPlay);
            }
        }
