/*
 * Refresh listener for a SmartRefreshLayout that reports the same event name as the
 * PullLoadMoreRecyclerView listener's onRefresh, through the current BaseActivity, and skips it
 * when none is current.
 */
package com.dalberix.dxw.common.listener;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BaseSmartRefreshLayoutRefreshListener implements OnRefreshListener {
    /**
     * Overrides must call super to keep the report.
     */
    @CallSuper
    @Override
    public void onRefresh(@NonNull RefreshLayout jrefreshLayout) {
        BaseActivity activity = LifeStackManager.getCurrentActivity();
        if (activity != null) {
            activity.reportClickEvent("xiala_zuixin");
       }
    }
}
