/*
 * Load-more listener for a SmartRefreshLayout that reports the same event name as the
 * PullLoadMoreRecyclerView listener's onLoadMore, through the current BaseActivity, and skips it
 * when none is current.
 */
package com.dalberix.dxw.common.listener;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class BaseSmartRefreshLayoutLoadMoreListener implements OnLoadMoreListener {
    /**
     * Overrides must call super to keep the report.
     */
    @CallSuper
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        BaseActivity activity = LifeStackManager.getCurrentActivity();
        if (activity != null) {
            activity.reportClickEvent("shangla_gengduo");
       }
    }
}
