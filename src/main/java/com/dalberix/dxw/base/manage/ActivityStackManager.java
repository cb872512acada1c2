/*
 * Keeps a process-wide, insertion-ordered list of soft references to BaseActivity instances,
 * reached through a lazily created singleton. Callers add activities as they appear and remove
 * them when done. getLast1 and getLast2 read the newest and second-newest entries, and
 * clearActivities finishes every live one and then empties the list. Because references are soft,
 * readers may get null for an entry whose activity was collected.
 */
package com.dalberix.dxw.base.manage;

import com.dalberix.dxw.base.BaseActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static ActivityStackManager instance;

    private List<SoftReference<BaseActivity>> activities;

    private ActivityStackManager() {
        if (activities == null) {
            activities = new ArrayList<SoftReference<BaseActivity>>();
        }
    }

    /**
     * Double-checked locking: only the first caller creates the instance, under the class lock.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void add(BaseActivity activity) {
        activities.add(new SoftReference(activity));
    }

    public void clearActivities() {
        SoftReference<BaseActivity> thisReference;
        // Walks newest to oldest; the references carry no queue, so the null check on get() is
        // what skips collected entries, and activities already finishing are not finished again.
        for (int i = activities.size() - 1; i >= 0; i--) {
            thisReference = activities.get(i);
            if (thisReference != null && !thisReference.isEnqueued()) {
                BaseActivity thisActivity = thisReference.get();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    thisActivity.finish();
                }
            }
        }
        activities.clear();
    }

    public BaseActivity getLast1() {
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1).get();
        }
        return null;
    }

    public BaseActivity getLast2() {
        if (getSize() > 1) {
            return activities.get(activities.size() - 2).get();
        }
        return null;
    }

    /**
     * Returns the backing list itself, so changes made through it alter the stack.
     */
    public List<SoftReference<BaseActivity>> getList() {
        return activities;
    }

    public int getSize() {
        return activities.size();
    }

    public void remove(BaseActivity activity) {
        SoftReference<BaseActivity> thisReference;
        // Searches from the newest end and removes only the first match, so an older duplicate
        // entry stays.
        for (int i = activities.size() - 1; i >= 0; i--) {
            thisReference = activities.get(i);
            if (thisReference != null && !thisReference.isEnqueued()) {
                BaseActivity thisActivity = thisReference.get();
                if (thisActivity != null) {
                    if (thisActivity == activity) {
                        activities.remove(i);
                        break;
                    }
                }

            }
        }
    }
}
