/*
 * Sends an apply request with caller-given params and reports the outcome. A failed response
 * passes its message to the listener's onFailed. A successful one calls onSuccess and then shows a
 * one-button dialog built from the returned title and description. A null params map is replaced
 * by an empty one.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.base.view.dialog.bean.ContactOfficalData;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

public class CommunityTryUseWrap {
    private ApplyListener listener;
    private Map<String, String> params;
    private BaseActivity activity;

    public CommunityTryUseWrap(BaseActivity activity, Map<String, String> params, ApplyListener listener) {
        this.activity = activity;
        this.params = params;
        if (params == null) {
            this.params = new HashMap<>();
        }
        this.listener = listener;
    }

    private void showResultDialog(ContactOfficalData data) {
        // Null data skips the dialog, and its OK button only dismisses it.
        if (data == null) {
            return;
        }
        final TextViewDialog dialog = new TextViewDialog.Builder(activity)
                .setTitleStr(data.title)
                .setDescStr1(data.desc)
                .setShowOneBtn(true)
                .setOkStr("确定")
                .build();
        dialog.showDialog(activity);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void start() {
        HttpHelper.getInstance().getCommunityApplyData(params, new BaseSubscriber<ResBean<ContactOfficalData>>(activity, false) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResBean<ContactOfficalData> t) {
                // A null response returns silently, without telling the listener.
                if (t == null) {
                    return;
                }
                if (!t.isSuccess()) {
                    if (listener != null) {
                        listener.onFailed(t.getMsg());
                    }
                    return;
                }
                // The listener hears of success before the dialog is built, and even when the
                // response carries no data.
                if(listener != null){
                    listener.onSuccess();
                }
                ContactOfficalData data = t.getData();
                showResultDialog(data);
            }
        });
    }

    /**
     * Callback for apply results. The listener may be null, and each call site checks for that.
     */
    public interface ApplyListener{
        void onContactCustom();
        void onSuccess();
        void onFailed(String msg);
    }
}
