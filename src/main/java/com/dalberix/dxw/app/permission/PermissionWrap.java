package com.dalberix.dxw.app.permission;

import android.view.View;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.listener.SuccessOperateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Asks for a set of runtime permissions before a feature (camera, storage …). When they are all
 * held already the listener runs at once. Otherwise the reason text is shown first; "去授权"
 * starts the system request, and the listener runs only when every permission is granted. A
 * cancel or a denial ends quietly.
 */
public class PermissionWrap {
    private final BaseActivity activity;
    private final String[] permissions;
    private final String desc;
    private SuccessOperateListener mListener;

    public PermissionWrap(BaseActivity activity, String[] permissions, String desc) {
        this.activity = activity;
        this.permissions = permissions;
        this.desc = desc;
    }

    public void setmListener(SuccessOperateListener mListener) {
        this.mListener = mListener;
    }

    public void start() {
        if (AndPermission.hasPermissions(activity, permissions)) {
            onGranted();
            return;
        }
        activity.showPermissionDialog(false, desc, "取消", "去授权", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dismissPermissionDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dismissPermissionDialog();
                request();
            }
        });
    }

    private void request() {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .start();
    }

    private void onGranted() {
        if (mListener != null) {
            mListener.onSuccess(null);
        }
    }
}
