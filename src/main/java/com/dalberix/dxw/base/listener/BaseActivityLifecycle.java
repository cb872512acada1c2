/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body, so a subclass
 * registered with the Application overrides only the lifecycle events it cares about. The class is
 * abstract only to force subclassing; it declares no abstract method of its own.
 */
package com.dalberix.dxw.base.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity生命周期回调的空实现，子类只覆写需要的回调
 */
public abstract class BaseActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
