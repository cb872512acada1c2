/*
 * A request listener that ties a network call to a BaseActivity's progress dialog and routes
 * responses to optional success, failure and cancel callbacks. onStart shows the dialog and
 * schedules an automatic dismiss. Every terminal callback removes that pending dismiss and, if the
 * activity still exists, closes the dialog directly. Because the activity is held weakly, results
 * that arrive after it is gone are dropped silently.
 */
package com.dalberix.dxw.base.interfaces;

import android.os.Handler;

import com.dalberix.dxw.app.device.ErrorReportManager;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.net.okhttp.OKClient;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.utils.StrUtils;

import java.lang.ref.WeakReference;

@SuppressWarnings("unchecked")
public class ResCallback<T> extends QuRequestListener<ResBean<T>> {
    /**
     * Held weakly so a pending request does not keep the activity reachable, and every use
     * re-reads get() because it may have been cleared.
     */
    private WeakReference<BaseActivity> activity;
    private ResponseSuccess<T> successCallback;
    private ResponseFailed failureCallback;
    private ResponseCancel cancelCallback;
    private boolean showProgress =  true;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this callback.
     */
    private Handler handler = new Handler();
    public ResCallback(BaseActivity activity, ResponseSuccess<T> successCallback) {
        this.activity = new WeakReference<>(activity);
        this.successCallback = successCallback;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public void onCancel(int tag) {
        // Drops the pending auto-dismiss scheduled by onStart before closing the dialog itself.
        handler.removeCallbacksAndMessages(null);
        if (null != activity.get()) {
            activity.get().dismissProgressDialog();
        }

        if(null != cancelCallback) {
            cancelCallback.onCancel(tag);
        }
    }

    @Override
    public void onFailed(int retCode, String msg, Object obj, String url, String sUrl, Throwable t) {
        // The superclass handling runs first, even when the activity is already gone.
        super.onFailed(retCode, msg, obj, url, sUrl, t);
        handler.removeCallbacksAndMessages(null);
        // If the activity is gone, the failure callback, the toast and the error report are all
        // skipped.
        if(null == activity || null == activity.get()) {
            return;
        }

        activity.get().dismissProgressDialog();

        // A failure callback replaces the default toast, and a null msg falls back to a fixed
        // message.
        if (null != failureCallback) {
            failureCallback.onFailed(retCode, msg, obj, url, sUrl, t);
        } else {
            activity.get().showToast(null == msg ? "系统繁忙，请稍后再试" : msg);
        }

        // The report text records the URL, or notes that it was blank, followed by the throwable's
        // message, or a note that it was null. reportException is called even when t is null.
        StringBuilder sb = new StringBuilder();
        if (StrUtils.isBlank(url)) {
            sb.append("请求url为空\n");
        } else {
            sb.append("响应中断URL:");
            sb.append(url);
        }

        if (null == t) {
            sb.append("Throwable is null \n");
        } else {
            sb.append("异常信息:");
            sb.append(t.getMessage());
            sb.append("\n");
        }

        //捕获崩溃
        ErrorReportManager.reportException(t, sb.toString());
    }

    @Override
    public void onProgress(int tag, float progress, long fileSize) {
        super.onProgress(tag, progress, fileSize);
    }

    @Override
    public void onStart(int tag) {
        // Nothing is shown or scheduled when showProgress is false or the activity is already
        // gone.
        if(null != activity.get() && showProgress){
            activity.get().showProgressDialog(Config.progress_dlg_cancelable);
            // This is a safety dismiss after half of OKClient.getTimeOut(), read as milliseconds.
            // For example, a value of 20000 closes the dialog after 10000 ms if no response has
            // arrived first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-reads the weak reference because the activity may be gone by the time the
                    // delay elapses.
                    BaseActivity baseActivity = activity.get();
                    if (null != baseActivity) {
                        baseActivity.dismissProgressDialog();
                    }
                }
            },OKClient.getTimeOut()/2);
        }
    }

    public void setCancel(ResponseCancel cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setFailure(ResponseFailed failureCallback) {
        this.failureCallback = failureCallback;
    }

    /**
     * Only onStart reads this flag, so it must be set before the request starts to have any
     * effect.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * This overload only clears the pending dismiss and closes the dialog. It never calls
     * successCallback or failureCallback.
     */
    @Override
    public void onSuccess(int tag, ResBean<T> res, Object obj) {
        handler.removeCallbacksAndMessages(null);
        if(null == activity || null == activity.get()) {
            return;
        }

        activity.get().dismissProgressDialog();
    }

    @Override
    public void onSuccess(int tag, ResBean<T> res) {
        handler.removeCallbacksAndMessages(null);
        if(null == activity || null == activity.get()) {
            return;
        }

        // When there is no success callback, the response is not dispatched at all, even if it
        // reports failure.
        if (null != successCallback) {
            if (res.isSuccess()) {
                successCallback.onRender(tag, res);
            } else {
                if (null == failureCallback) {
                    // An unsuccessful response goes to failureCallback with its code and message,
                    // an explanatory string as obj, empty URLs and a null throwable. Without a
                    // failureCallback, it goes to showErrorMessage instead.
                    activity.get().showErrorMessage(res.getMsg());
                } else {
                    failureCallback.onFailed(res.getCode(), res.getMsg(), "is response onSuccess,", "", "", null);
                }
            }
        }

        // The dialog is dismissed only after the callbacks above have returned.
        activity.get().dismissProgressDialog();
    }

    /**
     * Receives only responses whose isSuccess is true, and only through the two-argument
     * onSuccess.
     */
    public interface ResponseSuccess<T> {
        void onRender(int tag, ResBean<T> res);
    }

    /**
     * Called both for transport failures from onFailed and for unsuccessful responses from
     * onSuccess. In the latter case, url and sUrl are empty and t is null.
     */
    public interface ResponseFailed<T> {
        void onFailed(int retCode, String retString, Object obj, String url, String sUrl, Throwable t);
    }

    /**
     * Receives the cancel tag after the pending dismiss has been cleared and the dialog closed.
     */
    public interface ResponseCancel<T> {
        void onCancel(int tag);
    }
}
