/*
 * Switches between a fixed list of fragments that share one container. showTragetFragment walks
 * the list, shows the matching fragment and hides the others, each through its own transaction
 * committed with state loss allowed. A fragment is added to the container on its first show, and
 * removeAllFragment removes every listed fragment already added.
 */
package com.dalberix.dxw.common.wrap;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.base.BaseFragment;

import java.util.List;

public class FragmentListManagerWrap {
    protected FragmentManager mFragmentManager;
    protected ViewGroup mViewContainer;
    protected List<BaseFragment> mListFragment;

    public FragmentListManagerWrap(FragmentManager fragmentManager, ViewGroup viewContainer,
                                   List<BaseFragment> listFragment) {
        this.mFragmentManager = fragmentManager;
        mViewContainer = viewContainer;
        mListFragment = listFragment;
    }

    private void hideFragment(BaseFragment fragment) {
        // Null or hidden fragments are skipped. onExitFragment runs before hiding, but only for
        // initialised fragments.
        if (fragment == null || !fragment.isVisible()) {
            return;
        }

        if (fragment.isInited()) {
            fragment.onExitFragment();
        }

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.hide(fragment);

        ft.commitAllowingStateLoss();
    }

    private void showFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        // A visible fragment is refreshed in place instead of going through a new transaction.
        if (fragment.isVisible()) {
            fragment.refreshExistedFragment(null);
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            ft.show(fragment);// 如果fragment已添加（或者是隐藏的），那么将它显示就好。
        } else {

            // On its first show the fragment is added into the container by id, so mViewContainer
            // needs a valid id.
            ft.add(mViewContainer.getId(), fragment);
        }
        ft.commitAllowingStateLoss();

        // The commit is asynchronous, so this refresh can run before the show takes effect. A
        // newly added fragment that is not yet initialised is not refreshed.
        if (fragment.isInited()) {
            fragment.refreshExistedFragment(null);
        }
    }

    public void showTragetFragment(BaseFragment fragment) {
        for (int i = 0; i < mListFragment.size(); i++) {
            BaseFragment targetFragment = mListFragment.get(i);
            // Matching uses identity. A fragment that is not in the list is never shown, while
            // every listed fragment gets hidden.
            if (targetFragment == fragment) {
                showFragment(targetFragment);
            } else {
                hideFragment(targetFragment);
            }
        }
    }

    public void removeAllFragment() {
        for (int i = 0; i < mListFragment.size(); i++) {
            BaseFragment targetFragment = mListFragment.get(i);
            // Each added fragment gets its own remove transaction, and the list itself is left
            // unchanged.
            if (targetFragment.isAdded()) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                ft.remove(targetFragment);
                ft.commitAllowingStateLoss();
            }

        }
    }
}
