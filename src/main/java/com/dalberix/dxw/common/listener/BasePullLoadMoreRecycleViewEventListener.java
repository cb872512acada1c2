/*
 * Reports a click event for each pull-to-refresh and load-more gesture on a
 * PullLoadMoreRecyclerView, sent through the current BaseActivity from LifeStackManager and
 * skipped when none is current.
 */
package com.dalberix.dxw.common.listener;

import androidx.annotation.CallSuper;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BasePullLoadMoreRecycleViewEventListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Subclasses overriding this must call super, or the refresh event goes unreported.
     */
    @CallSuper
    @Override
    public void onRefresh() {
        BaseActivity activity = LifeStackManager.getCurrentActivity();
        if (activity != null) {
            activity.reportClickEvent("xiala_zuixin");
        }
    }

    @CallSuper
    @Override
    public void onLoadMore() {
        BaseActivity activity = LifeStackManager.getCurrentActivity();
        if (activity != null) {
            activity.reportClickEvent("shangla_gengduo");
        }
    }
}
