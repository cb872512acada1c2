/*
 * Turns view creation, show/hide, resume, pause and view destruction into calls to two hooks,
 * startFragAutoRefresh and stopFragAutoRefresh. initFinished records that the view was built,
 * isFragmentShow follows the hidden state, and isFragmentFirstEntered makes the first onResume
 * skip starting. A refresh starts only when the view exists and is shown.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.BaseFragment;

/**
 * 业务相关初始化完成、显示、隐藏统一方法
 * 都可以在startFragAutoRefresh或者stopFragAutoRefresh做对应处理
 */
public abstract class FragmentLifeCycle extends BaseFragment {

    /**
     * 初始化完成
     */
    protected boolean initFinished = false;
    /**
     * fragment 内容 visible
     */
    protected boolean isFragmentShow = false;

    /**
     * 用于判断fragment 是否第一次进入，第一次onResume 时不启动刷新
     */
    protected boolean isFragmentFirstEntered = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Both flags are set only after super has built the view; a later onHiddenChanged corrects
        // isFragmentShow.
        initFinished = true;
        isFragmentShow = true;
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopFragAutoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentShow = !hidden;
        // 尚未初始化但即将显示时，交给子类处理
        if (!initFinished && !hidden) {
            // Example: showing a fragment whose view is not built yet calls this hook and then
            // stopFragAutoRefresh, because initFinished is still false.
            onFirstVisibleWhenNotInited();
        }
        if (initFinished && isFragmentShow) {
            startFragAutoRefresh();
        } else {
            stopFragAutoRefresh();
        }
    }

    /**
     * 当initFinished == false ,并且即将显示出来的时候执行
     * 子类重写,默认空实现
     */
    protected void onFirstVisibleWhenNotInited() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 第一次进入时不启动刷新，之后显示状态下恢复时再启动
        if (isFragmentShow && !isFragmentFirstEntered) {
            startFragAutoRefresh();
        }
        if (isFragmentFirstEntered) {
            isFragmentFirstEntered = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面pause 时停止刷新
        stopFragAutoRefresh();
    }

    /**
     * fragment 容器初始化完成,同时isFragmentShow = true 时需要的处理可以写在这里
     * 默认先停止已有的刷新
     */
    protected void startFragAutoRefresh() {
        // Stopping first keeps a restart from stacking on a refresh that is already running, for
        // subclasses that call super.
        stopFragAutoRefresh();
    }

    /**
     * fragment 容器销毁 或者页面不可见的时候,需要停止的逻辑
     * 子类重写,默认空实现
     */
    protected void stopFragAutoRefresh() {
    }

}
