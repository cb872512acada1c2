package com.dalberix.dxw.base;

import com.dalberix.library.bean.AlertBean;

import java.util.Map;

/**
 * 页面基础接口：加载框、错误提示、强制退出、警告框与页面统计信息
 */
public interface IBaseView {

    /**
     * 显示错误提示
     */
    void showErrorMsg(String msg);

    /**
     * 强制退出登录提示
     */
    void showForceLogout(String msg);

    /**
     * 开始加载
     */
    void showLoadingDialog();

    /**
     * 停止加载
     */
    void dismissLoadingDialog();

    /**
     * 页面id
     */
    String getPageId();

    /**
     * 页面参数
     */
    Map<String, String> getPageParam();

    /**
     * 显示警告框
     */
    void showAlertDialog(AlertBean alertBean);
}
