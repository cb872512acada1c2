/*
 * Holds weak references to the current activity and fragment in static fields; setters replace the
 * reference, and getters return null if nothing was set or the object was collected.
 */
package com.dalberix.dxw.base.manage;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;

import java.lang.ref.WeakReference;

public class LifeStackManager {

    /**
     * Weak, so holding them here does not keep a screen from being collected.
     */
    private static WeakReference<BaseActivity> currentActivityRef;
    private static WeakReference<BaseFragment> currentFragmentRef;

    public static BaseActivity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    public static BaseFragment getCurrentFragment() {
        return currentFragmentRef != null ? currentFragmentRef.get() : null;
    }

    public static void setCurrentActivity(BaseActivity activity) {
        currentActivityRef = new WeakReference<>(activity);
    }

    public static void setCurrentFragment(BaseFragment fragment) {
        currentFragmentRef = new WeakReference<>(fragment);
    }
}
