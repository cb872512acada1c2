/*
 * Links a subscription to a page that implements IBaseView. onStart shows a loading dialog when
 * asked to, and onCompleted or onError hides it and then calls the onEnd hook. onNext checks each
 * result before passing it to onSuccess: it forces logout on code 10007 and shows any alert the
 * response carries. onError picks a user message by exception type and sends most failures, tagged
 * with the current page's URL and parameters, to NetModel.postJsonError through reportError.
 * baseView may be null, and then every UI step is skipped.
 */
package com.dalberix.dxw.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalberix.dxw.R;
import com.dalberix.dxw.behavior.BehaviorInterface;
import com.dalberix.dxw.error.net.NetModel;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.AlertBean;
import com.dalberix.library.bean.ResBaseBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 统一处理加载框、错误提示、强制退出与警告框的订阅者
 */

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public static final String TAG = "BaseSubscriber";
    // 是否显示加载动画
    boolean showLoading;
    /**
     * The page that receives loading, error, alert and logout calls; it may be null, and every use
     * checks it first.
     */
    IBaseView baseView;

    public BaseSubscriber(IBaseView baseView, boolean showLoading) {
        this.baseView = baseView;
        this.showLoading = showLoading;
    }

    /**
     * Sends the throwable's message to the error log together with the page it came from. A null
     * throwable is dropped, and so is a message that contains "time out" or "fragment" after
     * lowercasing; for example "Read Time Out" becomes "read time out" and is not reported.
     */
    private void reportError(Throwable throwable) {
        if (throwable == null) {
            return;
        }

        String error = throwable.getMessage()!=null ? throwable.getMessage().toLowerCase(): "";
        if(error==null){
            error = "";
        }

        if(error.contains("time out")
                || error.contains("fragment")) {
            return;
        }

        String pvUrl = "";
        String urlWithParaMap = "";

        if (baseView != null) {
            // An activity reports the page shown inside it when there is one, otherwise its own
            // URL and parameters. A fragment reports its own, and any other view reports only its
            // class name.
            if (baseView instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) baseView;
                BehaviorInterface pageInterface = activity.getCurrentPage();
                if (pageInterface != null) {
                    pvUrl = pageInterface.getPVUrl();
                    urlWithParaMap = MapUtils.getUrlWithParaMap("", pageInterface.getPageParam());
                } else {
                    pvUrl = activity.getPVUrl();
                    urlWithParaMap = MapUtils.getUrlWithParaMap("", activity.getPageParam());
                }
            } else if (baseView instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) baseView;
                pvUrl = baseFragment.getPVUrl();
                urlWithParaMap = MapUtils.getUrlWithParaMap("", baseFragment.getPageParam());
            } else {
                pvUrl = baseView.getClass().getName();
            }

            // A page without a PV URL falls back to its class name, so a set baseView always puts
            // a page name in the report.
            if (TextUtils.isEmpty(pvUrl)) {
                pvUrl = baseView.getClass().getName();
            }
        }

        NetModel.postJsonError(pvUrl, null, urlWithParaMap, null, throwable.getMessage());
    }

    /**
     * 显示警告框
     *
     * @param alertBean
     */
    private void showAlert(AlertBean alertBean) {
        LogUtils.e(AlertBean.TAG, "BaseSubscriber showAlertDialog");
        if (null == alertBean) {
            return;
        }

        if (baseView == null) {
            return;
        }
        LogUtils.e(AlertBean.TAG, "showAlertDialog alertBean --> " + alertBean.toString());
        baseView.showAlertDialog(alertBean);
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T t);

    /**
     * 请求完成后执行
     */
    public void onEnd() {

    }

    /**
     * Hides the loading dialog before calling onEnd, so the page is unblocked even if onEnd
     * throws; any exception is only printed.
     */
    @Override
    public void onCompleted() {
        try {
            if (baseView != null) {
                baseView.dismissLoadingDialog();
            }
            onEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    /**
     * With a view set, HTTP errors show the status code, and unmatched errors show the same text
     * with -100, e.g. a NullPointerException shows the request-error text followed by " -100".
     * Network errors and IllegalArgumentException about null parameter values return early after
     * calling onEnd, so reportError is skipped for them.
     */
    @Override
    public void onError(Throwable e) {
        try {
            if (e != null) {
                e.printStackTrace();
            }
            if (baseView != null) {
                baseView.dismissLoadingDialog();
                // A null error only gets the generic message; reportError then ignores it.
                if (e == null) {
                    baseView.showErrorMsg(ResUtils.getStringResource(R.string.request_data_error));
                } else {
                    int code = -100;
                    if (e instanceof HttpException) {             //   HTTP错误
                        HttpException httpException = (HttpException) e;
                        code = httpException.code();
                        baseView.showErrorMsg(ResUtils.getStringResource(R.string.request_error) + " " + code);
                        LogUtils.e(e.toString());
                    } else if (e instanceof UnknownHostException
                            || e instanceof SocketTimeoutException
                            || e instanceof BindException
                            || e instanceof ConnectException
                            || e instanceof HttpRetryException
                            || e instanceof NoRouteToHostException
                            || e instanceof PortUnreachableException
                            || e instanceof ProtocolException
                            || e instanceof SocketException
                            || e instanceof UnknownServiceException) {
                        baseView.showErrorMsg(ResUtils.getStringResource(R.string.net_connect_error));
                        onEnd();
                        return;
                    } else if (e instanceof IllegalArgumentException
                            && (e.getMessage() != null && e.getMessage().contains("contained null value for key"))) {
                        // 参数中含有空值的错误只记录日志，不提示
                        LogUtils.e(e.toString());
                        onEnd();
                        return;
                    } else {
                        baseView.showErrorMsg(ResUtils.getStringResource(R.string.request_error) + " " + code);
                        LogUtils.e(e.toString());
                    }
                }
            }
            onEnd();
            reportError(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 1.定制化对于已知状态和错误的大致应对处理
     * 2.对于ResBaseBean中需要进行处理的参数加以处理
     */
    @Override
    public void onNext(T t) {
        try {
            LogUtils.e(AlertBean.TAG, "onNext,getName:" + t.getClass().getName());
            // A raw ResponseBody is read as JSON to find a code and an optional alert, without
            // consuming the body that onSuccess will read.
            if (t instanceof ResponseBody) {
                LogUtils.e(AlertBean.TAG, "t is ResponseBody");
                ResponseBody responseBody = (ResponseBody) t;
                try {
                    // 读取缓冲区的副本，不消耗原始响应体
                    BufferedSource source = responseBody.source();
                    // Buffer the entire body.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Buffer clone = buffer.clone();
                    Charset UTF8 = Charset.forName("UTF-8");
                    String responseBodyString = clone.readString(UTF8);
                    // An empty body, or JSON without a "code" key, returns here, so onSuccess is
                    // not called for it.
                    if (TextUtils.isEmpty(responseBodyString)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(responseBodyString);
                    if (!jsonObject.has("code")) {
                        return;
                    }
                    //获取code
                    int code = jsonObject.getInt("code");
                    // getString throws JSONException when "msg" is missing; the catch below only
                    // prints it, and onSuccess still runs.
                    String msg = jsonObject.getString("msg");       //错误提示信息
                    // Forced logout skips onSuccess; if baseView is null, the code falls through
                    // and onSuccess runs as usual.
                    if (10007 == code) {
                        if (baseView != null) {
                            //强制退出
                            baseView.showForceLogout(msg);
                            //因为onSuccess内部不做空判断,所以这里调return
                            return;
                        }
                    }
                    // An alert needs code 10000 and a non-empty "alert" string, which Gson parses
                    // into an AlertBean. Malformed alert JSON throws JsonSyntaxException to the
                    // outer catch, which skips onSuccess and reports the error.
                    if (10000 == code &&
                            jsonObject.has("alert")) {
                        String alert = jsonObject.getString("alert");
                        if (!TextUtils.isEmpty(alert)) {
                            //获取alert后的json
                            Gson gson = new Gson();
                            AlertBean alertBean = gson.fromJson(alert, AlertBean.class);
                            LogUtils.e("alertBean --> " + alertBean.toString());
                            showAlert(alertBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (t instanceof ResBean) {
                LogUtils.e(AlertBean.TAG, "t is ResBean");
                // ResBean results use the code, message and alert they already hold. The same
                // 10007 logout rule applies, and for any other code showAlert ignores a null
                // alert.
                ResBaseBean resBaseBean = (ResBean) t;
                int code = resBaseBean.getCode();
                if (10007 == code) {
                    if (baseView != null) {
                        //强制退出
                        baseView.showForceLogout(resBaseBean.getMsg());
                        return;
                    }
                }
                showAlert(resBaseBean.getAlert());
            }else {
                LogUtils.e(AlertBean.TAG, "t is unknown");
            }
            // Reached for every type not stopped above, including unknown types, which are only
            // logged.
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown inside onSuccess also land here; only IllegalStateException and
            // JsonSyntaxException are reported, and others are only printed.
            if (e instanceof IllegalStateException || e instanceof JsonSyntaxException) {
                reportError(e);
            }
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // The dialog appears only when the constructor got both a view and showLoading true;
            // onCompleted or onError hides it.
            if (baseView != null && showLoading) {
                baseView.showLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
