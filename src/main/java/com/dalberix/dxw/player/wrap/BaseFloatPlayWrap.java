/*
 * Shows a video player in a small draggable overlay window and keeps at most one such window
 * active through the static sInstance. Callers build a subclass and pass it to startShowAndPlay.
 * That method stops any previous window, stores the instance and the report map, calls show() to
 * start playback and add the window, and starts a 30-second report loop on a static Handler.
 * stopPlay sends a last report, dismisses the window and clears both statics. Tapping the video
 * opens a screen again, either by relaunching the source activity or through ActivitySwitchCenter,
 * depending on which constructor built the wrap.
 */
package com.dalberix.dxw.player.wrap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮播放器封装
 */
public abstract class BaseFloatPlayWrap {
    /**
     * Always the application context, so inflating, the window service and dp conversion do not
     * depend on the activity that started the float.
     */
    protected Context mContext;

    /**
     * Read as the resume position on tap and as play_time_pos in reports; nothing in this class
     * writes it, so it stays 0 unless a subclass updates it.
     */
    protected int mCurrentPosition;//保存当前位置

    /**
     * Filled by ButterKnife.bind in initViews; null until then, so no code may touch it before
     * initViews runs.
     */
    @BindView(R.id.vg_video_container)
    RelativeLayout vgVideoContainer;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private View floatView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Landscape window size in pixels (185 x 105 dp); updateVideoSize swaps the two for portrait
     * video.
     */
    private int floatWidth;
    private int floatHeight;
    /**
     * Height taken from the container's layout params right after inflation; it is used only to
     * place the window's first y position.
     */
    private int containerHeight;

    /**
     * Set only by the activity constructor and compared by identity in the lifecycle callbacks; it
     * stays null when the Param constructor is used.
     */
    private BaseActivity activity;

    /**
     * 悬浮播放器唯一实例
     */
    public static BaseFloatPlayWrap sInstance;
    /**
     * The caller's map is stored as is, not copied; every report writes play_time_pos into it, and
     * stopPlay or a failed show() sets this to null, which stops reporting.
     */
    public static Map<String, String> sReportParam;

    /**
     * Only set by the Param constructor; the click handler writes start_position and start_speed
     * into its map before switching screens.
     */
    private Param param;
    /**
     * Ties the float to a source activity: when that activity resumes or is destroyed, floating
     * playback stops. stopPlay is static, so it closes whatever instance is current, not
     * necessarily this one.
     */
    public BaseFloatPlayWrap(BaseActivity activity) {
        mContext = DxwApp.instance();

        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            @Override
            public void onActivityResumed(Activity resumeActivity) {
                super.onActivityResumed(resumeActivity);
                if (BaseFloatPlayWrap.this.activity == resumeActivity) {
                    stopPlay();
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyActivity) {
                super.onActivityDestroyed(destroyActivity);
                if (BaseFloatPlayWrap.this.activity == destroyActivity) {
                    // Unregistering happens only on destroy; a resume stops play but keeps the
                    // callback registered.
                    BaseFloatPlayWrap.this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    stopPlay();
                }
            }
        });

        initViews();

        vgVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //点击回到上一个界面
                    Context last1 = ActivityStackManager.getInstance().getLast1();
                    // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the source
                    // activity class, if it is on the stack, instead of stacking a new one; the
                    // position goes along as a long extra.
                    Intent intent = new Intent(last1, BaseFloatPlayWrap.this.activity.getClass());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    //参数
                    intent.putExtra("KeyPlayResumePosition", (long) mCurrentPosition);
                    // The intent is started from the most recent stacked context, not from
                    // mContext. Any exception here is caught, and stopPlay is then skipped, so the
                    // float stays open.
                    last1.startActivity(intent);

                    //关闭悬浮球
                    stopPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Tapping here routes through ActivitySwitchCenter and does not call stopPlay itself; the
     * float closes only through the close button, stopPlay, or other code.
     */
    public BaseFloatPlayWrap(Param param) {
        mContext = DxwApp.instance();
        this.param = param;
        initViews();

        vgVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param == null) {
                    return;
                }
                if (param.param == null) {
                    param.param = new HashMap<>();
                }
                // Values go in as strings: position 42000 and speed 1.0F become "42000" and "1.0".
                // Existing keys with the same names are overwritten, and a null inner map is
                // created first.
                param.param.put("start_position", ""+mCurrentPosition);
                param.param.put("start_speed", ""+getCurrentSpeed());
                ActivitySwitchCenter.switchByParam(param);
            }
        });
    }

    /**
     * 获取当前播放速度，单位：X。1表示1倍速
     */
    protected float getCurrentSpeed() {
        // Default for players without speed control; subclasses override to report the real rate.
        return 1.0F;
    }

    /**
     * Called from initViews inside the base constructor, so subclass fields set in the subclass
     * constructor are not yet assigned. Returning null leaves the container empty.
     */
    protected abstract View getVideoView(RelativeLayout vgVideoContainer);
    protected abstract void startPlay();
    /**
     * Called first by dismiss(); an exception thrown here is caught there, and the window is then
     * not removed.
     */
    protected abstract void destory();
    protected abstract boolean isLive();

    /**
     * Static, so one pending report task is shared by all instances; scheduleReport removes the
     * old task before posting, which keeps at most one queued.
     */
    private static Handler reportHandler = new Handler();
    private static Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // After stopPlay the last queued task still fires; this check makes it a no-op and
            // ends the loop.
            if (isPlaying()) {
                periodicReport();
            }
        }
    };

    static void periodicReport() {
        sendPlayRecord();
    }

    /**
     * Converts sizes, inflates the float layout, binds views, then inserts the subclass video view
     * to fill the container. The close button calls the static stopPlay.
     */
    private void initViews() {
        floatWidth = ScreenUtils.dip2px(mContext, 185);
        floatHeight = ScreenUtils.dip2px(mContext, 105);

        windowManager = (WindowManager) (mContext.getSystemService(Context.WINDOW_SERVICE));
        floatView = View.inflate(mContext, R.layout.layout_base_float_play_wrap, null);
        ButterKnife.bind(BaseFloatPlayWrap.this, floatView);
        containerHeight = vgVideoContainer.getLayoutParams().height;

        View playerView = getVideoView(vgVideoContainer);
        if (playerView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            vgVideoContainer.addView(playerView, layoutParams);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay();
            }
        });
    }

    public static boolean isPlaying() {
        return sInstance != null;
    }

    /**
     * A null report map ends the loop here: nothing is sent and nothing is rescheduled. Otherwise
     * sInstance must be non-null, which stopPlay and reportTask ensure before calling.
     */
    private static void sendPlayRecord() {
        if (sReportParam == null) {
            return;
        }
        sReportParam.put("play_time_pos", "" + sInstance.getmCurrentPosition());
        // The server response is ignored; a failed request does not stop the loop.
        HttpHelper.getInstance().postLiveUserRecord(sReportParam, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean resBean) {
            }
        });

        // Each report re-arms the next, so reports keep coming every 30 seconds while playing.
        scheduleReport();
    }

    private static void scheduleReport() {
        reportHandler.removeCallbacks(reportTask);
        // 30 * 1000 = 30000 ms between reports.
        reportHandler.postDelayed(reportTask, 30 * 1000);
    }

    private void addFloatView() {
        layoutParams = new WindowManager.LayoutParams();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // releases use TYPE_SYSTEM_ALERT. Without overlay permission addView throws, which show()
        // catches.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        //创建透明窗口
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        // With these flags the window takes no key focus, and touches outside it reach the screen
        // below.
        layoutParams.format = PixelFormat.TRANSLUCENT;

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        // Anchored at the top left, this puts the window at the left edge, with its container
        // height plus 100 dp of space above the bottom of the screen.
        layoutParams.y = ScreenUtils.getScreenH(mContext) - containerHeight - ScreenUtils.dip2px(mContext, 100);
        // Drag handling is attached when the window is shown, so a tap that is not a drag still
        // reaches the container's click listener.
        vgVideoContainer.setOnTouchListener(new DragTouchListener());

        windowManager.addView(floatView, layoutParams);
    }

    /**
     * 显示悬浮球，并开始播放
     */
    public static void startShowAndPlay(BaseFloatPlayWrap playWrap, Map<String, String> reportParam) {
        // Closing any current float first keeps a single window and sends the previous instance
        // its final report.
        stopPlay();
        if (playWrap == null) {
            return;
        }
        sInstance = playWrap;
        sReportParam = reportParam;
        // show() swallows failures; on failure it clears sInstance, so reporting stops.
        sInstance.show();

        // First report fires 30 s after start; stopPlay or a failed show ends the loop.
        scheduleReport();
    }

    /**
     * 显示悬浮播放器窗口，开始播放
     */
    public void show() {
        try {
            // Playback starts before the window is added; if either step throws, the catch undoes
            // both through dismiss().
            startPlay();
            addFloatView();
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the statics only for the current instance, so a failing show on some other
            // wrap leaves the active float untouched.
            if (sInstance == this) {
                sInstance = null;
                sReportParam = null;
            }
            dismiss();
        }
    }

    /**
     * 关闭播放器
     */
    public static void stopPlay() {
        if (sInstance != null) {
            // The final report must run before sReportParam is cleared, because sendPlayRecord
            // returns early on a null map.
            sendPlayRecord();
            sInstance.dismiss();
            sInstance = null;
            sReportParam = null;
        }
    }

    /**
     * 关闭悬浮播放器窗口，停止播放
     */
    public void dismiss() {
        try {
            destory();
            // Guards against a dismiss before the view exists or a second dismiss after floatView
            // was cleared.
            if (windowManager != null && floatView != null) {
                windowManager.removeView(floatView);
            }
            // Setting floatView to null makes isShowing() false, which disables dragging for this
            // instance.
            floatView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from construction until dismiss, whether or not the window was ever added.
     */
    protected boolean isShowing() {
        return floatView != null;
    }

    private void onWindowMoved() {
    }

    protected void updateVideoSize(int videoWidth, int videoHeight) {
        // Only height is compared, since width and height always change together. Example: a 720 x
        // 1280 video is portrait, so the container becomes 105 dp wide and 185 dp tall; a 1280 x
        // 720 video becomes 185 x 105 dp.
        boolean isPortrait = videoWidth < videoHeight;
        int newWidth = isPortrait ? floatHeight : floatWidth;
        int newHeight = isPortrait? floatWidth : floatHeight;

        if (vgVideoContainer.getLayoutParams().height != newHeight) {
            vgVideoContainer.getLayoutParams().height = newHeight;
            vgVideoContainer.getLayoutParams().width = newWidth;
            vgVideoContainer.requestLayout();
        }
    }
    /**
     * Moves the window by the finger's raw screen movement on each MOVE event and reports whether
     * the gesture counts as a drag.
     */
    private class DragTouchListener implements View.OnTouchListener {

        private boolean moved;

        private int lastRawX;
        private int lastRawY;
        private int downX;
        private int downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int rawX = 0;
            int rawY = 0;
            int x = 0;
            int y = 0;

            // After dismiss the listener returns false and leaves events to the view.
            if(!isShowing()){
                return false;
            }

            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts as a tap, and DOWN returns false so the container still
                    // sees the press.
                    moved = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = lastRawX;
                    downY = lastRawY;
                    break;

                case MotionEvent.ACTION_UP:
                    break;

                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // Steps are measured against the previous event, not the DOWN point, so the
                    // window follows the finger without jumps.
                    x = rawX - lastRawX;
                    y = rawY - lastRawY;


                    layoutParams.x += x;
                    layoutParams.y += y;
                    onWindowMoved();
                    windowManager.updateViewLayout(floatView, layoutParams);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    // The 5 px threshold is measured in raw screen coordinates against the DOWN
                    // point.
                    final int deltaX = rawX - downX;
                    final int deltaY = rawY - downY;
                    if (Math.abs(deltaX) >= 5 || Math.abs(deltaY) >= 5) {
                        moved = true;
                    }

                    break;
            }
            // Once moved is true, the MOVE and UP events are consumed and the container's onClick
            // does not fire, so a drag does not count as a tap. Example: DOWN at (100, 200), then
            // MOVE to (103, 208) gives deltaY = 8, so it is a drag.
            return moved;
        }
    }

    /**
     * 获取当前视频播放的位置
     */
    public int getmCurrentPosition() {
        // Returns the raw value with no conversion; the units are whatever the subclass stores.
        return mCurrentPosition;
    }
}
