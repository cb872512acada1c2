/*
 * Manages an HMS HuaweiApiClient bound to a BaseActivity. The constructor builds the client with
 * the push API, registers this object for connection callbacks and connects at once. onConnected
 * requests a token, and the result callback only logs. On a user-resolvable failure, an HMS
 * resolution screen is started with REQUEST_HMS_RESOLVE_ERROR. The owning activity must pass its
 * activity result to processResult, which reconnects on success. Suspensions reconnect while the
 * activity is alive. The owner releases the connection with disconnect, which nothing in this
 * class calls.
 */
package com.dalberix.dxw.sns.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.LogUtils;

public class HuaweiPushWrap implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {

    /**
     * Request code given to resolveError; the activity uses it to recognise the result it should
     * pass to processResult.
     */
    public final static int REQUEST_HMS_RESOLVE_ERROR = 1000;
    /**
     * Extra read by processResult with a default of 0. A RESULT_OK reply without this extra is
     * therefore treated as resolved and triggers a reconnect.
     */
    public final static String EXTRA_RESULT = "intent.extra.RESULT";
    private BaseActivity activity;
    private HuaweiApiClient apiClient;

    public HuaweiPushWrap(BaseActivity activity) {
        this.activity = activity;
        apiClient = new HuaweiApiClient.Builder(activity)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        apiClient.connect(this.activity);
    }

    /**
     * When the client is not connected, this connects instead of requesting. The token request
     * then happens through onConnected, which calls back here.
     */
    private void requestPushToken() {
        if (apiClient == null) {
            return;
        }

        if (!apiClient.isConnected()) {
            apiClient.connect(activity);
        } else {
            HuaweiPush.HuaweiPushApi.getToken(apiClient).setResultCallback(new ResultCallback<TokenResult>() {
                @Override
                public void onResult(TokenResult tokenResult) {
                    LogUtils.i("HuaweiPushWrap","token result");
                }
            });
        }
    }

    public void disconnect() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnected() {
        requestPushToken();
        LogUtils.i("HuaweiPushWrap", "onConnected");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtils.i("HuaweiPushWrap", "onConnectionFailed");
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
            final int errorCode = connectionResult.getErrorCode();
            // Posting to the main looper makes resolveError run on the UI thread, whatever thread
            // delivered the failure.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    HuaweiApiAvailability.getInstance().resolveError(activity, errorCode, REQUEST_HMS_RESOLVE_ERROR);
                }
            });
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        LogUtils.i("HuaweiPushWrap", "onConnectionSuspended");
        if (apiClient == null) {
            return;
        }

        // Reconnecting needs the activity, so nothing is attempted once it is finishing or
        // destroyed.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            apiClient.connect(activity);
        }
    }


    /**
     * 处理错误解决方案的返回结果
     */
    public void processResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int result = data.getIntExtra(EXTRA_RESULT, 0);
            if (apiClient == null) {
                return;
            }
            if (result == 0) {
                LogUtils.i("错误成功解决");
                // This guard prevents starting a second connection while one is underway or
                // already established.
                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                    apiClient.connect(activity);
                }
            } else if (result == 13) {
                LogUtils.i("解决错误过程被用户取消");
            } else if (result == 8) {
                LogUtils.i("发生内部错误，重试可以解决");
            } else {
                LogUtils.i("未知返回码");
            }
        } else {
            LogUtils.i("调用解决方案发生错误");
        }
    }
}
