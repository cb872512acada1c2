/*
 * Binds a mobile number to an account with a one-key token and shows the server's result alert.
 * oneKeyBind merges the token with the caller's params, posts them through HttpHelper.bindMobile,
 * and passes errors and successes to the caller's listener. Server alerts go to showAlertDialog,
 * which skips ids already in AlertDialogCache and shows the rest on the topmost activity. Pressing
 * OK switches pages by the alert's action, starting from the activity given to the constructor.
 */
package com.dalberix.dxw.common.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.manage.db.AlertDialogCache;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.library.bean.AlertBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class BindWrap {
    /**
     * Holds the last dialog built by showAlertDialog so its OK handler can dismiss it.
     */
    private TextViewDialog dialog;
    /**
     * Used as the source of the page switch when an alert's OK button is pressed; the dialog
     * itself is shown on the top activity.
     */
    private BaseActivity activity;

    public BindWrap(BaseActivity activity) {
        this.activity = activity;
    }

    public void oneKeyBind(Map<String, String> params, String token, OperateListener<ResBean<BindResultData>> resultListener) {
        // The token is put first, so an access_token entry in params replaces it.
        Map<String, String> tmpParams  =new HashMap();
        tmpParams.put("access_token", token);
        if (params != null)
            tmpParams.putAll(params);

        // Error messages go to the listener's onError and alerts to showAlertDialog; logout
        // prompts and loading dialogs from the bind request are ignored. Exceptions from the alert
        // are caught so they never reach the request callback.
        IBaseView baseView = new IBaseView() {
            @Override
            public void showErrorMsg(String message) {
                if (resultListener != null) {
                    resultListener.onError(message);
                }
            }

            @Override
            public void showForceLogout(String tip) {

            }

            @Override
            public void showLoadingDialog() {

            }

            @Override
            public void dismissLoadingDialog() {

            }

            @Override
            public String getPageId() {
                return null;
            }

            @Override
            public Map<String, String> getPageParam() {
                return null;
            }

            @Override
            public void showAlertDialog(AlertBean alertBean) {
                try {
                    BindWrap.this.showAlertDialog(alertBean);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpHelper.getInstance().bindMobile(tmpParams, new CookieBaseSubscribe<BindResultData>(baseView, false) {
            @Override
            public void onSuccess(ResBean<BindResultData> result) {
                // super.onSuccess runs before the listener; the listener receives the whole
                // ResBean and must check isSuccess itself.
                super.onSuccess(result);

                if (resultListener != null) {
                    resultListener.onSuccess(result);
                }
            }
        });
    }

    // 绑定结果弹框提示
   public void showAlertDialog(final AlertBean alert) {
        // Shown on the topmost activity rather than the constructor's; returns without showing
        // anything when the stack is empty.
        Activity tmpActivity = AllActivityStack.getInstance().getTop();
        if (tmpActivity == null)
            return;

       LogUtils.e(AlertBean.TAG, "BaseActivity showAlertDialog");
        // An id already in AlertDialogCache is not shown again; a new id is saved before the
        // dialog is built.
        boolean isShow = AlertDialogCache.containsId(alert.id);
        if (isShow) {
           return;
        }
        AlertDialogCache.saveId(alert.id);
        // The default label is kept for single-button alerts or an empty button_text; a two-button
        // alert with button_text set uses that text.
        String okStr = "确定";
        if (!alert.isShowOneButton() && !TextUtils.isEmpty(alert.button_text))
            okStr = alert.button_text;
        dialog = new TextViewDialog.Builder(tmpActivity)
                .setTitleStr(alert.title)
                .setDescStr1(alert.text)
                .setCancelable(true)
                .setShowOneBtn(alert.isShowOneButton())
                .setOkStr(okStr)
                .setCanceledOnTouchOutside(true)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation uses the alert's action, url and param, then the dialog is
                        // dismissed.
                        ActivitySwitchCenter.switchByParam(activity, alert.action, alert.url, alert.param);
                        dialog.dismiss();
                    }
                }).build();

        dialog.showDialog(tmpActivity);
    }
}
