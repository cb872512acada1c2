/*
 * Starts and stops a fragment's periodic refresh in step with its visibility. Showing or resuming
 * the fragment posts autoRefreshTask, which waits until the fragment is initialized and added
 * before calling startFragAutoRefresh; hiding or pausing calls stopFragAutoRefresh and
 * onExitFragment. isStartAutoRefresh records whether a refresh is running, so start and stop each
 * happen once per cycle. Subclasses turn all of this off with isEnableRefreshMode, or skip the
 * start on resume with isStartOnResume.
 */
package com.dalberix.dxw.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 根据Fragment的显示、隐藏与暂停启动或停止自动刷新
 */
public abstract class FragmentLifeForPaper extends BaseFragment{
    //fragment是否显示
    protected boolean isFragmentShow = false;

    //fragment视图是否初始化完成
    protected boolean initFinished = false;

    // 是否已启动自动刷新
    protected boolean isStartAutoRefresh = false;

    //等待Fragment初始化完成并添加后再启动自动刷新
    private Handler refreshHandler = new Handler();
    private Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Retries every 50 ms until both checks pass, then starts the refresh and marks it as
            // running.
            if(isInited() && isAdded()){
                startFragAutoRefresh();
                isStartAutoRefresh = true;
            }else{
                refreshHandler.postDelayed(this, 50);
            }
        }
    };

    //是否启用刷新模式，默认启用
    public boolean isEnableRefreshMode(){
        return true;
    }

    protected boolean isStartOnResume() {
        return true;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after the base view is created, so onHiddenChanged knows the view exists.
        initFinished = true;
        isFragmentShow = true;
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentShow = !hidden;

        if(!isEnableRefreshMode()) {
            return;
        }

        // Removing before any post keeps at most one task pending, whichever path posts it.
        refreshHandler.removeCallbacks(autoRefreshTask);

        if (!initFinished) {
            /**
             * 如果视图未完成初始化，且Fragment可见
             * 执行刷新
             */
            if (isFragmentShow) {
                refreshHandler.post(autoRefreshTask);
            }
            return;
        }

        if (isFragmentShow) {
            if (!isStartAutoRefresh) {
                refreshHandler.post(autoRefreshTask);
            }
        } else {
            // Stopping and onExitFragment run only if a refresh was started, so repeated hide
            // calls do nothing.
            if (isStartAutoRefresh) {
                stopFragAutoRefresh();
                onExitFragment();
                isStartAutoRefresh = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(!isEnableRefreshMode()) {
            return;
        }

        // Cancels a task still waiting for setup, so it cannot start a refresh after the pause.
        refreshHandler.removeCallbacks(autoRefreshTask);

        if(isStartAutoRefresh){
            stopFragAutoRefresh();
            onExitFragment();
            isStartAutoRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!isEnableRefreshMode()) {
            return;
        }

        if(!isStartOnResume()){
            return;
        }

        // Restarts after a pause only when the fragment is added and visible, so a hidden fragment
        // stays stopped until it is shown.
        if(!isStartAutoRefresh && isAddedAndVisible()){
            refreshHandler.removeCallbacks(autoRefreshTask);
            refreshHandler.post(autoRefreshTask);
        }
    }

    /**
     * 初始化定时刷新
     * Fragment初始化完成后执行
     */
    protected void startFragAutoRefresh(){}

    /**
     * 停止定时刷新
     * Fragment隐藏或暂停时调用
     */
    protected void stopFragAutoRefresh(){}
}
