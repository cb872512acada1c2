/*
 * Declares a listener with one method per Activity event: post-resume, new intent, activity
 * result, permission result, memory trim, back press and user leaving.
 */
package com.dalberix.dxw.base.listener;

import android.content.Intent;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

public interface BaseActivityEventCallBack {

    void onPostResume();
    void onNewIntent(@NonNull Intent intent);
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    void onRequestPermissionsResult(int requestCode,
                                    @NonNull String[] permissions,
                                    @NonNull int[] grantResults);
    void onTrimMemory(int level);
    void onBackPressed();
    void onUserLeaveHint();

}
