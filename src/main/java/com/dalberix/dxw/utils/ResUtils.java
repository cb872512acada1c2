/*
 * Loads bitmap, color and string resources without a caller-supplied Context. It prefers the
 * activity that LifeStackManager reports as current and falls back to the application instance.
 */
package com.dalberix.dxw.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.LifeStackManager;

public class ResUtils {
    public static Bitmap getBitmapResource(int resId) {
        AppCompatActivity activity = LifeStackManager.getCurrentActivity();
        if(activity != null) {
            return BitmapFactory.decodeResource(activity.getResources(), resId);
        }
        // With no current activity, the application's resources are decoded instead.
        return BitmapFactory.decodeResource(DxwApp.instance().getResources(), resId);
    }

    public static int getColorResource(int resId) {
        BaseActivity activity = LifeStackManager.getCurrentActivity();
        if(activity != null) {
            // The activity theme resolves theme-dependent colors; the fallback resolves them
            // through the application context.
            return activity.getResources().getColor(resId, activity.getTheme());
        }
        return ContextCompat.getColor(DxwApp.instance(), resId);
    }
    
    public static String getStringResource(int resId) {
        // Strings always come from the application resources, never from the current activity.
        return DxwApp.instance().getResources().getString(resId);
    }
}
