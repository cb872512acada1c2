/*
 * Turns a failed bind response into the next step for the user. Code 12017 opens a merge dialog,
 * code 12016 opens a bind-failed dialog, and any other code only toasts the server message. Both
 * dialogs attach to the activity on top of AllActivityStack, not to the stored activity.
 * Confirming the merge dialog posts the merge request, and the caller hears about it through
 * Event.onMergeSuccess only when that request succeeds.
 */
package com.dalberix.dxw.account.account.wrap;

import android.app.Activity;

import com.dalberix.dxw.account.account.bean.AccountBindTipsData;
import com.dalberix.dxw.account.account.bean.AccountMergeData;
import com.dalberix.dxw.account.account.dialog.DialogAccountBindFailed;
import com.dalberix.dxw.account.account.dialog.DialogAccountMerge;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class AccountBindResultWrap {
    private BaseActivity activity;
    private Event event;

    public AccountBindResultWrap(BaseActivity activity, Event event) {
        this.activity = activity;
        this.event = event;
    }

    /**
     * Sends the parameters carried in the merge data back to the server. A failed response toasts
     * its message and never calls the event.
     */
    private void mergeAccount(Map<String, String> param) {

        CookieBaseSubscribe<CookieBaseData> subscribe = new CookieBaseSubscribe<CookieBaseData>(activity, false) {
            @Override
            public void onSuccess(ResBean<CookieBaseData> response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    // Event may be null, in which case a successful merge produces no callback.
                    if (event != null) {
                        event.onMergeSuccess();
                    }
                } else {
                    ToastUtils.showSingleToast(response.getMsg());
                }
            }
        };
        HttpHelper.getInstance().postMergeAccount(param, subscribe);
    }

    private void showBindFailedDialog(AccountBindTipsData data) {
        if(data == null) {
            return;
        }
        // The current top activity hosts the dialog, so it appears over whichever screen is
        // showing. With no top activity, nothing is shown.
        Activity a = AllActivityStack.getInstance().getTop();
        if(a == null) {
            return;
        }
        DialogAccountBindFailed dialog = new DialogAccountBindFailed(a, data);
        dialog.show();
    }

    private void showMergeDialog(final AccountMergeData data) {
        if(data == null) {
            return;
        }
        final Activity a = AllActivityStack.getInstance().getTop();
        if(a == null) {
            return;
        }
        DialogAccountMerge mergeDialog = new DialogAccountMerge(a, data);
        // Cancel only closes the dialog. OK closes it and then posts data.param as the merge
        // request.
        mergeDialog.setmEventListener(new DialogAccountMerge.Event() {
            @Override
            public void onCancle() {
                mergeDialog.dismiss();
            }

            @Override
            public void onOk() {
                mergeDialog.dismiss();
                mergeAccount(data.param);
            }
        });
        mergeDialog.show();
    }

    /**
     * Expects a non-null resBean, and non-null data for the two dialog codes. A null merge or fail
     * part is then silently ignored by the show methods. For example, code 12017 with data.merge
     * set shows the merge dialog.
     */
    public void proccessResult(ResBean<BindResultData> resBean) {
        if(resBean.getCode() == 12017) { // 可以合并
            showMergeDialog(resBean.getData().merge);
        } else if(resBean.getCode() == 12016) { // 绑定失败
            showBindFailedDialog(resBean.getData().fail);
        } else {
            ToastUtils.showSingleToast(resBean.getMsg());
        }
    }

    /**
     * Notified only after a merge request returns success.
     */
    public interface Event {
        void onMergeSuccess();
    }
}
