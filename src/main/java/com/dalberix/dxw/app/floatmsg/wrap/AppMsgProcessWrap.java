/*
 * Polls the server for an in-app float message and shows it as a banner over the content view of
 * the top BaseActivity. start() calls fetchMessage, which sends the current page's PV URL and the
 * last shown message id. A reply with data is shown and the next poll is scheduled after
 * refresh_time seconds, while errors or empty data retry after 10 seconds. One AppMsgWrap view is
 * reused for all messages, and FloatLifecycleTracker records which activity holds it so the banner
 * can move when another activity resumes. All timers run on one Handler bound to the constructing
 * thread's Looper.
 */
package com.dalberix.dxw.app.floatmsg.wrap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.floatmsg.bean.AppMsgData;
import com.dalberix.dxw.app.floatmsg.bean.AppMsgItem;
import com.dalberix.dxw.app.net.AppModel;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.manage.foreground.MyForegroundListener;
import com.dalberix.dxw.behavior.BehaviorInterface;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class AppMsgProcessWrap {

    private Handler handler = new Handler();
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // In the background no request is sent; the check repeats every 8 seconds until the
            // app is in the foreground again.
            if (MyForegroundListener.isForeground==false) {//程序不在前台
                handler.postDelayed(pollRunnable, 8*1000);
            }else {
                fetchMessage();
            }
        }
    };
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            removeView();
        }
    };
    private AppMsgWrap floatView;



    /**
     * Records the activity in the tracker only after addView succeeds; a failure is printed and
     * leaves the tracker unchanged.
     */
    private void attachView(Activity activity, View view) {
        try {
            ViewGroup decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Full width, as tall as its content.
            decorView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lifecycleTracker.setActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts only a non-finishing BaseActivity whose window has an android.R.id.content view;
     * null fails the instanceof test.
     */
    private boolean canShowOn(Activity activity) {
        // 不是BaseActivity，直接过滤掉
        if (!(activity instanceof BaseActivity)) return false;

        if (activity == null
                || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null
                || activity.isFinishing()) {
            return false;
        }

        return activity.getWindow().getDecorView().findViewById(android.R.id.content) != null;
    }



    /**
     * A delay of 0, such as refresh_time 0 from the server, ends polling because nothing is
     * rescheduled. Otherwise any queued poll is removed first, so at most one is pending. The
     * delay is in milliseconds; refresh_time 30 gives 30000.
     */
    private void schedulePoll(int postDelay){
        if (postDelay==0){
            return;
        }
        handler.removeCallbacks(pollRunnable);
        handler.postDelayed(pollRunnable, postDelay);
    }



    private void fetchMessage() {
        String lastMsgId = SPUtils.getString(DxwApp.instance(), "KeyLastAppMsgId", "");

        // pv stays empty unless the real top activity is a BaseActivity whose current page reports
        // a non-empty PV URL.
        String pv = "";
        Activity activity = AllActivityStack.getInstance().getmActivityRealTop();
        if (activity instanceof BaseActivity) {
            BehaviorInterface behaviorInterface = ((BaseActivity) activity).getCurrentPage();
            if (behaviorInterface != null) {
                pv = TextUtils.isEmpty(behaviorInterface.getPVUrl()) ? "" : behaviorInterface.getPVUrl();
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("pv", pv);
        map.put("last_msg_id", lastMsgId);
        AppModel.getAppMsgData(map, new Subscriber<ResBean<AppMsgData>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                schedulePoll(10*1000);
            }

            @Override
            public void onNext(ResBean<AppMsgData> t) {
                super.onNext(t);
                AppMsgData data = t.getData();

                if (data==null){
                    schedulePoll(10*1000);
                }else{
                    showFloatView(data);
                    // showFloatView may return without showing anything, but the next poll is
                    // still scheduled from refresh_time.
                    schedulePoll(data.refresh_time*1000);
                }
            }
        });
    }

    private View.OnClickListener onCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            removeView();
        }
    };

    /**
     * The wrapper is created once with the application context and reused; each call rebinds the
     * data and both click listeners. A tap on the body opens the target described by item.param
     * and then hides the banner.
     */
    private View buildView(Context context, AppMsgItem item) {
        if (floatView==null){
            floatView = new AppMsgWrap(context);
        }
        floatView.setData(item);
        floatView.setEventListener(onCloseClickListener, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchByParam(item.param);
                removeView();
            }
        });
        return floatView.getView();
    }


    private FloatLifecycleTracker lifecycleTracker = new FloatLifecycleTracker();
    /**
     * Clearing the tracker's activity stops later resumes from reattaching the banner. If
     * floatView was never built, the exception is caught and printed.
     */
    private void removeView() {
        try {
            ViewUtils.removeFromParent(floatView.getView());
            lifecycleTracker.setActivity(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFloatView(AppMsgData data) {
        if (MyForegroundListener.isForeground==false) {//程序不在前台
            return;
        }
        if (data == null || data.message == null) return;
        Activity topActivity = AllActivityStack.getInstance().getmActivityRealTop();

        if (!canShowOn(topActivity)) {
            return;
        }
        View view = buildView(DxwApp.instance(), data.message);

        // If the banner already sits on this activity it stays in place with its new data;
        // otherwise it is detached from any old parent and added to the new top activity.
        if (lifecycleTracker.foregroundActivity==topActivity){//页面没变化就直接复用
        }else{//界面更新使用当前界面

            ViewUtils.removeFromParent(view);
            view.setId(R.id.vg_window_float);
            attachView(topActivity, view);
        }

        SPUtils.putString(DxwApp.instance(), "KeyLastAppMsgId", data.message.last_msg_id);

        // Each message restarts the hide timer: wait_time 5 hides the banner after 5000 ms, and 0
        // hides it at once.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, data.message.wait_time*1000);
    }

    public void start() {
        fetchMessage();
    }


    /**
     * Registering on the application lets the tracker see resumes of every activity.
     */
    public AppMsgProcessWrap() {
        DxwApp.instance().registerActivityLifecycleCallbacks(lifecycleTracker);
    }

    /**
     * foregroundActivity is null whenever no banner is attached, and resumes are then ignored.
     */
    class FloatLifecycleTracker extends BaseActivityLifecycle {
        private Activity foregroundActivity;

        public void setActivity(Activity activity) {
            foregroundActivity = activity;
        }

        /**
         * When a different eligible activity resumes, removeView clears foregroundActivity and
         * attachView adds the same view to the new content frame and records that activity. The
         * hide timer is not reset, so the banner still disappears at its original time.
         */
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (foregroundActivity==null){
                KLog.i("");
                return ;
            }

            // 前台页面没有变化，忽略
            if (foregroundActivity==activity) {
                KLog.i("");
                return ;
            }

            if (!canShowOn(activity)){
                KLog.i("");
                return;
            }

            // 页面发生变化，隐藏
            KLog.i("");
            // 提前隐藏自己
            removeView();
            // 重新显示
            attachView(activity, floatView.getView());
        }
    }
}
