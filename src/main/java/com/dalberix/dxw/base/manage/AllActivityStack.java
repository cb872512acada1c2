/*
 * Tracks activities app-wide through lifecycle callbacks registered by init, which must run before
 * anything is tracked. Created activities are appended as weak references and removed on destroy,
 * while the last resumed activity is held separately. getTop therefore answers by creation order
 * and getmActivityRealTop by resume order.
 */
package com.dalberix.dxw.base.manage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalberix.dxw.base.listener.BaseActivityLifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AllActivityStack {
    private List<WeakReference<Activity>> activityRefs = new ArrayList<>();
    private Activity realTopActivity;
    /**
     * Holder class gives a lazily created single instance without explicit locking.
     */
    private static class InstanceHolder{
        private static AllActivityStack instance = new AllActivityStack();
    }

    public static AllActivityStack getInstance() {
        return InstanceHolder.instance;
    }

    public Activity getTop() {
        if (activityRefs.size() <= 0) {
            return null;
        }
        // Can return null when the newest entry's activity has been collected.
        return activityRefs.get(activityRefs.size() - 1).get();
    }

    public Activity getmActivityRealTop() {
        return realTopActivity;
    }

    public void init(Application application){
        application.registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                activityRefs.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                int index = -1;
                // The scan does not stop at a match, so the last matching index is removed, and
                // only one entry per call.
                for(int i = 0 ; i < activityRefs.size(); ++i){
                    if(activityRefs.get(i).get() != null && activityRefs.get(i).get() == activity){
                        index= i;
                    }
                }
                if(index >= 0){
                    activityRefs.remove(index);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // Strong reference, replaced on each resume and not cleared on destroy.
                realTopActivity = activity;
            }
        });
    }

}
