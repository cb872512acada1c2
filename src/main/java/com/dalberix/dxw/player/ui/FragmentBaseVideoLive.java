/*
 * Live-stream player fragment that wires the shared layout's controls to a BaseLiveWrap supplied
 * by the subclass, starts playback when the content view is built, and retries after errors.
 * Player callbacks flow through one SimplePlayerInnerLiveEventAdapter, which updates the position,
 * the resolution menu and the PlayerEvent listener. Resolution options arrive as a JSON string
 * list and become VideoDpiItem entries in mListDpi; the chosen one is applied to the wrapper and
 * saved in preferences under KeyVideoDpi. Lifecycle callbacks pause playback on stop or exit,
 * resume it on start if it was running at stop, and destroy the player on destroy.
 */
package com.dalberix.dxw.player.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.player.adapter.PlayerDpiAdapter;
import com.dalberix.dxw.player.bean.VideoDpiItem;
import com.dalberix.dxw.player.interfaces.SimplePlayerInnerLiveEventAdapter;
import com.dalberix.dxw.player.wrap.BaseLiveWrap;
import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频基本播放
 */

public abstract class FragmentBaseVideoLive extends FragmentBaseVideo {

    @BindView(R.id.vg_play_control)
    ViewGroup vgPlayControl;
    @BindView(R.id.rl_container_live)
    RelativeLayout rlContainerLive;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_small_video)
    ImageView ivSmallVideo;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_dpi)
    TextView tvDpi;
    @BindView(R.id.ll_dpi)
    ListLinearLayout llDpi;

    /**
     * Shared with PlayerDpiAdapter, so initDpi refills this same list in place and the adapter
     * only needs a refresh.
     */
    protected List<VideoDpiItem> mListDpi = new ArrayList<>();

    /**
     * Assigned in buildContentView; the lifecycle methods that call it without a null check rely
     * on the view having been built first.
     */
    protected BaseLiveWrap mBaseLiveWrap;

    protected abstract BaseLiveWrap getBaseLiveWrap();

    @Override
    protected void initViewData() {
    }


    //视频分辨率
    protected PlayerDpiAdapter mDpiAdapter;



    /*初始化尝试播放直播*/
    protected void startPlayOnTry() {
        mBaseLiveWrap.initAndStartPlay();
    }

    /**
     * Retry job run on mRetryHandler. With mRetry set, it restarts playback at once; otherwise it
     * waits until more than 5000 ms have passed since the last play attempt, and only while the
     * fragment and its activity are visible.
     */
    private class RetryPlayTask implements Runnable {
        private long mPrevPlayTime;
        private boolean mRetry = false;

        void setRetry(boolean retry) {
            this.mRetry = retry;
        }

        void setPrevPlayTime(long prevPlayTime) {
            mPrevPlayTime = prevPlayTime;
        }

        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // Time elapsed since the last recorded start, which recordPrevPlayTime sets or this
            // task updates after each retry.
            long step = now - mPrevPlayTime;

            if(mRetry) {
                startPlayOnTry();
                mRetry = false;
                mPrevPlayTime = now;
                return;
            }

            // Returns without reposting, so a hidden fragment or a dead activity ends the retry
            // loop until startRetry is called again.
            if(!isVisible()) return;
            BaseActivity activity = getContext();
            if(activity == null || activity.isDestroyed() || activity.isFinishing()) return;

            if(!activity.isVisible()) {
                // The activity is alive but not visible, so the task polls again every 5000 ms.
                mRetryHandler.postDelayed(this, 5000);
                return;
            }

            if(step > 5 * 1000) {
                startPlayOnTry();
                mPrevPlayTime = now;
            } else {
                // Reposts after a delay equal to the elapsed time. From an attempt 2000 ms ago it
                // reruns at about 4000 ms, then at about 8000 ms, which passes the 5000 ms check
                // and retries.
                mRetryHandler.postDelayed(this, step);
            }
        }
    }

    private RetryPlayTask mRetryTask = new RetryPlayTask();
    // 重试 handler
    private Handler mRetryHandler = new Handler();

    protected void startRetry(boolean isdelay) {
        // Drops any pending run so only one retry is queued at a time; passing true makes the next
        // run restart playback without the time checks.
        mRetryHandler.removeCallbacks(mRetryTask);
        mRetryTask.setRetry(isdelay);
        mRetryHandler.postDelayed(mRetryTask, isdelay ? 0: 0);
    }

    protected void recordPrevPlayTime(long now) {
        mRetryTask.setPrevPlayTime(now);
    }

    private void initPlayControl() {
        initControlAnimalHelper(vgPlayControl);

        rlContainerLive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets the touch pass through once the controls are disabled.
                if(mIsDisEnableControlView) return false;

                mAnimalPlayControlHelper.toVisible();
                onVideoControlShow();
                hideDpi();
                // Every touch event shows the controls, but the 3000 ms hide timer starts only
                // when the finger lifts, so the controls stay up during a press.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    hidePlayControlDelay();
                }
                // Consuming the event keeps the rest of the gesture coming, including ACTION_UP.
                return true;
            }
        });
    }

    @Override
    protected void buildContentView(View contentView, Bundle bundle) {
        // Applies tips that were set before the view existed.
        tvTips.setText(mTips);
        // 记录开始播放时间
        recordPrevPlayTime(System.currentTimeMillis());
        updateFullScreen(ivFullScreen);

        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEventListener != null) {
                    mEventListener.onChangeScreenOritenstion();
                }
            }
        });

        ivSmallVideo.setVisibility(isSupportSmallVideo ? View.VISIBLE : View.GONE);
        ivSmallVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEventListener != null) {
                    mEventListener.onSmallVideo();
                }
            }
        });

        tvDpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDip();
            }
        });

        // 控制器
        initPlayControl();

        // 视频播放初始化并开始播放
        mBaseLiveWrap = getBaseLiveWrap();
        // All player callbacks go through this adapter; onError forwards the error with code 0 and
        // queues a time-gated retry.
        mBaseLiveWrap.setmEventListener(new SimplePlayerInnerLiveEventAdapter() {
            @Override
            public void onError(String error) {
                if(mEventListener != null) {
                    mEventListener.onError(0, error);
                }
                startRetry(false);
            }

            @Override
            public void onRealPlay() {
                // Skips the callback if it arrives after the fragment was detached or while its
                // activity is finishing.
                if(!isAdded() || getContext().isFinishing()) return;

                mBaseLiveWrap.setScaleCenter();
                hidePlayControlDelay();
                if (mEventListener != null) {
                    mEventListener.onRealPlay();
                }

            }

            @Override
            public void onPlayPositionChanged(int position) {
                if(!isAdded()) return;
                mCurrentPosition = position;
            }

            @Override
            public void onVidioSize(int videoWidth, int videoHeight) {
                if(mEventListener != null) {
                    mEventListener.onGetVideoSize(videoWidth, videoHeight);
                }
            }

            @Override
            public void onDpi(String result) {
                if(!isAdded()) return;
                initDpi(result);
            }

            @Override
            public void onStreamStart() {
                super.onStreamStart();

                if(mEventListener != null) {
                    mEventListener.onStreamStart();
                }
            }
        });

        mBaseLiveWrap.initAndStartPlay();
    }


    @Override
    public void onExitFragment() {
        super.onExitFragment();
        mBaseLiveWrap.pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBaseLiveWrap.destoryPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On first start, buildContentView has already begun playback, so only later starts resume
        // it.
        if(isFirstEnter()) return;

        if(mIsPlayingOnStop) {
            mBaseLiveWrap.startPlayer();
            mIsPlayingOnStop = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stream that is still initializing counts as playing, so it is resumed too; a fragment
        // that is not visible is not resumed.
        mIsPlayingOnStop = isVisible() && (mBaseLiveWrap.isPlaying() || mBaseLiveWrap.isIniting());
        mBaseLiveWrap.pausePlayer();
    }

    @Override
    public boolean isPlaying() {
        return mBaseLiveWrap != null && mBaseLiveWrap.isPlaying();
    }

    @Override
    public boolean isPlayingOnStop() {
        return this.mIsPlayingOnStop;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_v_play_live_base;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullScreen(ivFullScreen);
    }

    protected void hideDpi() {
        llDpi.setVisibility(View.GONE);
    }

    protected void showDip() {
        // With no options, the menu is not shown.
        if(mListDpi.size() == 0) return;

        llDpi.setVisibility(View.VISIBLE);
        // The adapter and the item-margin listener are created once; later opens just refresh from
        // the shared list.
        if(mDpiAdapter == null) {
            mDpiAdapter = new PlayerDpiAdapter(getContext(), mListDpi);
            mDpiAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<VideoDpiItem>() {
                @Override
                public void onItemClick(View view, int position, VideoDpiItem data) {

                    // 刷新
                    for(VideoDpiItem item: mListDpi) {
                        // Single selection: every flag is cleared before the tapped item is
                        // marked.
                        item.is_select = 0;
                    }
                    data.is_select = 1;
                    mDpiAdapter.notifyDataSetChanged();

                    // 关闭下拉框
                    hideDpi();
                    //切换分辨率
                    mBaseLiveWrap.setDpi(data.value);
                    tvDpi.setText(data.lable);

                    // initDpi reads this saved choice back, so it becomes the default for later
                    // streams.
                    SPUtils.putString(getContext(), "KeyVideoDpi", data.value);
                }
            });

            llDpi.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams params, int position) {
                    // Adds 5 dp above each option row.
                    params.topMargin = ScreenUtils.dip2px(getContext(), 5);
                }
            });

            llDpi.setAdapter(mDpiAdapter);
        } else {
            mDpiAdapter.notifyDataSetChanged();
        }
    }

    /*分辨率*/
    protected void initDpi(String result) {
        // Cleared even when the parse yields nothing, which leaves the menu empty and makes
        // showDip do nothing.
        mListDpi.clear();
        Gson gson = GsonHelper.getGson();
        List<String> ret = gson.fromJson(result, new TypeToken<List<String>>() {
        }.getType());
        // On this early return, tvDpi keeps whatever visibility it had.
        if(ret == null || ret.size() == 0) return;
        String dip = mBaseLiveWrap.getDpi();
        VideoDpiItem smoothItem = null,hdItem = null;
        for(String dpi: ret) {
            // The entry "a" is never offered as a choice.
            if("a".equals(dpi)) continue;

            VideoDpiItem dpiItem = new VideoDpiItem();
            dpiItem.value = dpi;
            switch (dpi) {
            case "360p": {
                dpiItem.lable = "流畅";
                smoothItem = dpiItem;
                break;
            }
            case "480p":{
                dpiItem.lable = "清晰";
                break;
            }
            case "same": {
                dpiItem.lable = "超清";
                hdItem = dpiItem;
                break;
            }
            default:
                dpiItem.lable = dpiItem.value;
            }
            mListDpi.add(dpiItem);
        }

        // 只有1或0项时不显示分辨率
        if(mListDpi.size() > 1) {
            // A saved choice wins; without one, Wi-Fi prefers "same" and other networks prefer
            // "360p", falling back to the wrapper's current value. Example: on Wi-Fi with nothing
            // saved, ["a","360p","same"] yields two items, and "same" is selected, labelled 超清 and
            // applied.
            String spDpi = SPUtils.getString(getContext(), "KeyVideoDpi", "");
            boolean isWifi = NetWorkUtils.isCurrrentWifi(getContext());
            if(TextUtils.isEmpty(spDpi)) {
                // 未保存时：wifi下超清，非wifi下流畅，不存在按当前的
                if(isWifi && hdItem != null) {
                    spDpi = hdItem.value;
                } else if(!isWifi && smoothItem != null) {
                    spDpi = smoothItem.value;
                } else {
                    spDpi = dip;
                }
            }
            // 选中
            for(VideoDpiItem item: mListDpi) {
                // If the chosen value is not in the list, no item is marked and the label keeps
                // its text, yet the value is still passed to setDpi.
                if(spDpi.equals(item.value)) {
                    item.is_select = 1;
                    tvDpi.setText(item.lable);
                    break;
                }
            }
            dip = spDpi;
            mBaseLiveWrap.setDpi(dip);
            tvDpi.setVisibility(View.VISIBLE);
        } else {
            tvDpi.setVisibility(View.GONE);
        }
    }
}
