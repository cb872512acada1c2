/*
 * Runs single fragment transactions on one FragmentManager: it shows or hides a fragment, or
 * attaches one with its arguments into a container, and each transaction is committed at once.
 */
package com.dalberix.dxw.base.wrap;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 类说明： Fragment 操作封装类
 */
public class FragmentOperateWrap {
    private FragmentManager fragmentManager;

    public FragmentOperateWrap(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showFragment(Fragment fragment) {
        // The visibility check skips a transaction when the fragment is already in the wanted
        // state; null is ignored.
        if (fragment != null && !fragment.isVisible()) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.show(fragment);
            // commitAllowingStateLoss does not throw after the host has saved its state, but such
            // a change may be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 加载Fragment
     * @param fragment Fragment
     * @param args 参数
     * @param layoutId 布局ID
     * @param isAdd  是否使用add，否则replace
     */
    public void loadFragment(Fragment fragment, Bundle args, @IdRes int layoutId, boolean isAdd) {
        if (fragment == null) {
            return;
        }
        fragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add places the fragment alongside any already in layoutId, while replace removes those
        // first. Neither is added to the back stack.
        if (isAdd) {
            transaction.add(layoutId, fragment);
        } else {
            transaction.replace(layoutId,fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
