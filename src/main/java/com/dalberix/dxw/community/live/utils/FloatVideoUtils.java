/*
 * Asks a BaseActivity for floating-window permission and, once it is granted, tells a
 * FragmentBaseVideo to show its floating video with the given params. The first two methods ask
 * the activity at the top of AllActivityStack and return silently if that activity is not a
 * BaseActivity; the third asks the activity passed in. The two methods that take an
 * OperateListener call onSuccess(null) after a grant, whether or not the video was shown. On
 * denial nothing happens, and any exception thrown while requesting is caught and printed.
 */
package com.dalberix.dxw.community.live.utils;

import android.app.Activity;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.listener.OperateListener;

import java.util.Map;

public class FloatVideoUtils {
    public static void showFloatVideo(final BaseActivity activity, final Map<String, String> params, final FragmentBaseVideo video) {
        try {
            Activity activityTop = AllActivityStack.getInstance().getmActivityRealTop();
            if (!(activityTop instanceof BaseActivity)) {
                return;
            }
            ((BaseActivity)activityTop).reqeustFloatViewPermission(new BaseActivity.FloatViewPermissionEvent() {
                @Override
                public void onPermmision(boolean allow) {
                    // Shows the video only if the fragment is still added when the callback runs;
                    // showFloatVideoOnFinish checks only that the video is not null.
                    if(allow && video != null && video.isAdded()) {
                        video.showFloatVideo(activity, params);
                    }
                }
            }, false);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showFloatVideoOnFinish(final Param activity, final Map<String, String> params, final FragmentBaseVideo video, final OperateListener listener) {
        try {
            Activity activityTop = AllActivityStack.getInstance().getmActivityRealTop();
            if (!(activityTop instanceof BaseActivity)) {
                return;
            }
            ((BaseActivity)activityTop).reqeustFloatViewPermission(new BaseActivity.FloatViewPermissionEvent() {
                @Override
                public void onPermmision(boolean allow) {
                    if(allow) {
                        if(video != null) {
                            video.showFloatVideo(activity, params);
                        }
                        if(listener != null) {
                            listener.onSuccess(null);
                        }
                    }
                }
            }, false);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void showFloatVideo(final BaseActivity context, final Param activity, final Map<String, String> params, final FragmentBaseVideo video, final OperateListener listener) {
        try {
            // Unlike the other two methods, this asks the given context instead of the top
            // activity, and passes true rather than false as the second argument.
            context.reqeustFloatViewPermission(new BaseActivity.FloatViewPermissionEvent() {
                @Override
                public void onPermmision(boolean allow) {
                    if(allow) {
                        if(video != null && video.isAdded()) {
                            video.showFloatVideo(activity, params);
                        }
                        if(listener != null) {
                            listener.onSuccess(null);
                        }
                    }
                }
            }, true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
